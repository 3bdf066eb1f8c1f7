package com.blankj.utilcode.util;

import android.widget.Toast;

/**
 * Stand-in for utilcode's ToastUtils: shows a short toast over the application context.
 */
public final class ToastUtils {

    private ToastUtils() {
    }

    public static void showShort(int resId) {
        Toast.makeText(Utils.getApp(), resId, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(CharSequence text) {
        // utilcode runs this on the main thread and cancels the previous toast; this stub does
        // neither.
        Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show();
    }
}
