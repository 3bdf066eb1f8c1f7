package com.bumptech.glide.load.b;

/**
 * Stand-in for Glide's Resource (shrunk to {@code u}): wraps a value; {@link #d()} gives it.
 */
public interface u<Z> {

    Z d();
}
