package com.bumptech.glide.util;

/**
 * Glide's Preconditions under a shrunk name ({@code h}): hands on to the real one.
 */
public final class h {

    private h() {
    }

    /**
     * Returns the argument; throws NullPointerException when it is null ({@link Preconditions#checkNotNull}).
     */
    public static <T> T a(T arg) {
        return Preconditions.checkNotNull(arg);
    }
}
