package com.bumptech.glide.load.d.b;

import com.bumptech.glide.load.b.u;
import com.bumptech.glide.util.h;

/**
 * Stand-in for Glide's BytesResource (shrunk to {@code b}): a resource holding a byte array.
 */
public class b implements u<byte[]> {

    private final byte[] bytes;

    public b(byte[] bytes) {
        this.bytes = h.a(bytes);
    }

    @Override
    public byte[] d() {
        return bytes;
    }
}
