/*
 * Glide bitmap transformation that paints the source through a clamped BitmapShader into a pooled
 * ARGB_8888 bitmap of the source's own size. Only a rounded rectangle inset by margin is filled,
 * so the corners and margins stay transparent. equals, hashCode and updateDiskCacheKey all derive
 * from radius and margin, which lets Glide share memory and disk cache entries between instances
 * with equal settings.
 */
package com.velsavo.carservices.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Glide transformation that rounds the corners of the image, inset by margin on every side.
 * Radius and margin are in pixels.
 */
public class RoundedCornersTransform extends BitmapTransformation {
    private static final String ID = "com.velsavo.carservices.widget.RoundedCornersTransform";
    /**
     * Encoded once with Glide's CHARSET and written first into every disk cache key.
     */
    private static final byte[] ID_BYTES = ID.getBytes(CHARSET);

    private final int radius;
    private final int margin;

    public RoundedCornersTransform(int radius, int margin) {
        this.radius = radius;
        this.margin = margin;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();

        // The output keeps the source's width and height rather than outWidth/outHeight. Alpha is
        // needed because the area outside the rounded shape stays transparent.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(margin, margin, width - margin, height - margin), radius, radius, paint);
        // Detaches the canvas from the result before the bitmap is handed back to Glide.
        canvas.setBitmap(null);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof RoundedCornersTransform) {
            RoundedCornersTransform other = (RoundedCornersTransform) o;
            return radius == other.radius && margin == other.margin;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Example: radius 10 and margin 4 give ID.hashCode() + 10000 + 40.
        return ID.hashCode() + radius * 1000 + margin * 10;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // Eight bytes hold radius and then margin as big-endian ints, so different settings give
        // different disk keys.
        messageDigest.update(ByteBuffer.allocate(8).putInt(radius).putInt(margin).array());
    }
}
