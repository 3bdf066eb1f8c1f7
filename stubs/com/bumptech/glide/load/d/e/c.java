package com.bumptech.glide.load.d.e;

import java.nio.ByteBuffer;

/**
 * Stand-in for Glide's GifDrawable (shrunk to {@code c}): only holds the GIF's data buffer,
 * which {@link #c()} gives.
 */
public class c {

    private final ByteBuffer buffer;

    public c(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    public ByteBuffer c() {
        return buffer;
    }
}
