package com.blankj.utilcode.util;

/**
 * Stand-in for utilcode's ToastUtils under its shrunk name {@code l}: hands on to
 * {@link ToastUtils}.
 */
public final class l {

    private l() {
    }

    public static void a(int resId) {
        ToastUtils.a(resId);
    }

    public static void a(CharSequence text) {
        ToastUtils.a(text);
    }
}
