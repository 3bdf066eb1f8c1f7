package com.blankj.utilcode.util;

import android.content.res.Resources;

/**
 * Stand-in for utilcode's SizeUtils under its shrunk name {@code b}: dp to px.
 */
public final class b {

    private b() {
    }

    /**
     * The dp value in pixels of the screen, rounded.
     */
    public static int a(float dpValue) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }
}
