/*
 * Turns a GIF drawable resource into a byte array resource. It reads the buffer held by the
 * drawable and wraps the resulting bytes in a new resource; the options are not read.
 */
package com.bumptech.glide.load.resource.transcode;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.ByteBufferUtil;

import java.nio.ByteBuffer;

/**
 * Transcoder that yields a byte[] resource from the buffer of the input resource.
 */
public class GifDrawableBytesTranscoder implements ResourceTranscoder<GifDrawable, byte[]> {
    @Override
    public Resource<byte[]> transcode(Resource<GifDrawable> toTranscode, Options options) {
        // The bytes placed in the result come only from this buffer, not from the drawable's
        // frames.
        ByteBuffer buffer = toTranscode.get().getBuffer();
        // Only a new resource is returned; nothing here releases the input resource.
        return new BytesResource(ByteBufferUtil.toBytes(buffer));
    }
}
