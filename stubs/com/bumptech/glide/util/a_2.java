package com.bumptech.glide.util;

import java.nio.ByteBuffer;

/**
 * Glide's ByteBufferUtil under a shrunk name ({@code a_2}): hands on to the real one.
 */
public final class a_2 {

    private a_2() {
    }

    /**
     * The buffer's bytes from 0 to its limit, whatever its position ({@link ByteBufferUtil#toBytes}).
     */
    public static byte[] a(ByteBuffer buffer) {
        return ByteBufferUtil.toBytes(buffer);
    }
}
