package com.blankj.utilcode.util;

import android.content.res.Resources;

/**
 * Stand-in for utilcode's SizeUtils: dp to px.
 */
public final class SizeUtils {

    private SizeUtils() {
    }

    /**
     * The dp value in pixels of the screen, rounded.
     */
    public static int dp2px(float dpValue) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }
}
