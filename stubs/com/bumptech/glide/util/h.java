package com.bumptech.glide.util;

/**
 * Stand-in for Glide's Preconditions (shrunk to {@code h}): the not-null check.
 */
public final class h {

    private h() {
    }

    /**
     * Returns the argument; throws NullPointerException when it is null.
     */
    public static <T> T a(T arg) {
        if (arg == null) {
            throw new NullPointerException("Argument must not be null");
        }
        return arg;
    }
}
