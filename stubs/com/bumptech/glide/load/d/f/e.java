package com.bumptech.glide.load.d.f;

import com.bumptech.glide.load.b.u;
import com.bumptech.glide.load.j;

/**
 * Stand-in for Glide's ResourceTranscoder (shrunk to {@code e}): turns a resource of one type
 * into a resource of another.
 */
public interface e<Z, R> {

    u<R> a(u<Z> toTranscode, j options);
}
