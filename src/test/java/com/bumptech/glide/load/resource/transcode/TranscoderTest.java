/*
 * Checks two Glide transcoders under Robolectric. A Bitmap wrapped as a BitmapDrawable must keep
 * the same Bitmap and scale to the Resources it is given. A GIF drawable turned into bytes must
 * yield its whole buffer.
 */
package com.bumptech.glide.load.resource.transcode;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.gifdecoder.GifHeader;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.load.resource.UnitTransformation;
import com.bumptech.glide.load.resource.gif.GifBitmapProvider;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.ByteBuffer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

/** The Bitmap to BitmapDrawable and GIF buffer to bytes transcoders. */
@RunWith(RobolectricTestRunner.class)
public class TranscoderTest {

    @Test
    public void bitmapBecomesDrawableBoundToTheGivenResources() {
        Resources app = RuntimeEnvironment.getApplication().getResources();
        Configuration config = new Configuration(app.getConfiguration());
        // Resources at 320 dpi against a bitmap marked 160 dpi make the drawable scale by two.
        config.densityDpi = 320;
        Resources res = new Resources(app.getAssets(), app.getDisplayMetrics(), config);
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        bitmap.setDensity(160);
        BitmapDrawable drawable = new BitmapDrawableTranscoder(res)
                .transcode(new SimpleResource<>(bitmap), new Options()).get();
        // The drawable wraps the very Bitmap passed in; no copy is made.
        assertSame(bitmap, drawable.getBitmap());
        // 4 pixels times 320 / 160 gives an intrinsic width of 8.
        assertEquals(8, drawable.getIntrinsicWidth());
    }

    @Test
    public void gifBufferBecomesAllItsBytesEvenWhenAlreadyRead() {
        byte[] bytes = {71, 73, 70, 56, 57, 97, 0, 59};
        // A decoder leaves the buffer read; the copy still starts at 0.
        ByteBuffer buffer = ByteBuffer.allocateDirect(bytes.length).put(bytes);
        // After the put the position is 8; moving it back to 6 leaves two bytes unread.
        buffer.position(6);
        StandardGifDecoder decoder = new StandardGifDecoder(
                new GifBitmapProvider(new BitmapPoolAdapter()), new GifHeader(), buffer);
        // The drawable is built around this decoder, so the transcoder reaches the buffer through
        // it.
        GifDrawable gif = new GifDrawable(RuntimeEnvironment.getApplication(), decoder,
                UnitTransformation.<Bitmap>get(), 1, 1, Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        Resource<byte[]> out = new GifDrawableBytesTranscoder().transcode(new SimpleResource<>(gif), new Options());
        // All eight bytes must come back, not only the two still unread.
        assertArrayEquals(bytes, out.get());
    }
}
