package com.bumptech.glide.load.d.a;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.load.b.u;

/**
 * Stand-in for Glide's LazyBitmapDrawableResource (shrunk to {@code p}): a BitmapDrawable
 * resource over a Bitmap resource.
 */
public final class p implements u<BitmapDrawable> {

    private final BitmapDrawable drawable;

    private p(BitmapDrawable drawable) {
        this.drawable = drawable;
    }

    /**
     * A resource holding a BitmapDrawable of the bitmap, or null when the bitmap resource is null.
     */
    public static u<BitmapDrawable> a(Resources resources, u<Bitmap> bitmapResource) {
        if (bitmapResource == null) {
            return null;
        }
        return new p(new BitmapDrawable(resources, bitmapResource.d()));
    }

    @Override
    public BitmapDrawable d() {
        return drawable;
    }
}
