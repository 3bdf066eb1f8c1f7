package com.bumptech.glide.load.d.f;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.load.b.u;
import com.bumptech.glide.load.d.a.p;
import com.bumptech.glide.load.j;
import com.bumptech.glide.util.h;

/**
 * Transcoder from a Bitmap resource to a BitmapDrawable resource, bound to the Resources given at
 * construction.
 */
public class b implements e<Bitmap, BitmapDrawable> {
    private final Resources resources;

    public b(Resources resources2) {
        this.resources = h.a(resources2);
    }

    @Override // com.bumptech.glide.load.d.f.e
    public u<BitmapDrawable> a(u<Bitmap> toTranscode, j options) {
        // The stored resources are used for every transcoded bitmap.
        return p.a(this.resources, toTranscode);
    }
}
