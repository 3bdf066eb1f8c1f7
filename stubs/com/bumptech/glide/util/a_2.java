package com.bumptech.glide.util;

import java.nio.ByteBuffer;

/**
 * Stand-in for Glide's ByteBufferUtil (shrunk to {@code a_2}): copies a buffer's bytes.
 */
public final class a_2 {

    private a_2() {
    }

    /**
     * The remaining bytes of the buffer, copied; the buffer's position does not move.
     */
    public static byte[] a(ByteBuffer buffer) {
        ByteBuffer copy = buffer.duplicate();
        byte[] bytes = new byte[copy.remaining()];
        copy.get(bytes);
        return bytes;
    }
}
