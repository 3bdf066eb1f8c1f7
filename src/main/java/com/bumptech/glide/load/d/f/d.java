package com.bumptech.glide.load.d.f;

import com.bumptech.glide.load.b.u;
import com.bumptech.glide.load.j;
import com.bumptech.glide.util.a_2;

import java.nio.ByteBuffer;

/**
 * Transcoder that yields a byte[] resource from the buffer of the input resource.
 */
public class d implements e<com.bumptech.glide.load.d.e.c, byte[]> {
    @Override // com.bumptech.glide.load.d.f.e
    public u<byte[]> a(u<com.bumptech.glide.load.d.e.c> toTranscode, j options) {
        ByteBuffer buffer = toTranscode.d().c();
        // Only a new resource is returned; nothing here releases the input resource.
        return new com.bumptech.glide.load.d.b.b(a_2.a(buffer));
    }
}
