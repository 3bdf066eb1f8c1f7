package com.bumptech.glide.load.d.f;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.load.b.u;
import com.bumptech.glide.load.d.e.c;
import com.bumptech.glide.load.j;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.ByteBuffer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

/** Job 19: the Bitmap to BitmapDrawable and GIF buffer to bytes transcoders. */
@RunWith(RobolectricTestRunner.class)
public class TranscoderTest {

    @Test
    public void bitmapBecomesDrawableBoundToTheGivenResources() {
        Resources app = RuntimeEnvironment.getApplication().getResources();
        Configuration config = new Configuration(app.getConfiguration());
        config.densityDpi = 320;
        Resources res = new Resources(app.getAssets(), app.getDisplayMetrics(), config);
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        bitmap.setDensity(160);
        BitmapDrawable drawable = new b(res).a(() -> bitmap, new j()).d();
        assertSame(bitmap, drawable.getBitmap());
        assertEquals(8, drawable.getIntrinsicWidth());
    }

    @Test
    public void gifBufferBecomesAllItsBytesEvenWhenAlreadyRead() {
        byte[] bytes = {71, 73, 70, 56, 57, 97, 0, 59};
        // A decoder leaves the buffer read; the copy still starts at 0.
        ByteBuffer buffer = ByteBuffer.allocateDirect(bytes.length).put(bytes);
        buffer.position(6);
        u<byte[]> out = new d().a(() -> new c(buffer), new j());
        assertArrayEquals(bytes, out.d());
    }
}
