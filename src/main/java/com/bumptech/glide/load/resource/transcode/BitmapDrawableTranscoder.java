/*
 * Turns a decoded Bitmap resource into a BitmapDrawable resource that is tied to one Resources
 * instance. The Resources passed to the constructor is checked once, then shared by every call to
 * transcode; the options argument is not read.
 */
package com.bumptech.glide.load.resource.transcode;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;
import com.bumptech.glide.util.Preconditions;

/**
 * Transcoder from a Bitmap resource to a BitmapDrawable resource, bound to the Resources given at
 * construction.
 */
public class BitmapDrawableTranscoder implements ResourceTranscoder<Bitmap, BitmapDrawable> {
    private final Resources resources;

    public BitmapDrawableTranscoder(Resources resources) {
        // A null Resources fails here at construction, so transcode never has to check it.
        this.resources = Preconditions.checkNotNull(resources);
    }

    @Override
    public Resource<BitmapDrawable> transcode(Resource<Bitmap> toTranscode, Options options) {
        // The stored resources are used for every transcoded bitmap.
        return LazyBitmapDrawableResource.obtain(this.resources, toTranscode);
    }
}
