package com.blankj.utilcode.util;

/**
 * Stand-in for utilcode's SPUtils under its shrunk name {@code i}: the same store as
 * {@link SPUtils}, so both names read and write the same values.
 */
public final class i {

    private static final i INSTANCE = new i();

    private i() {
    }

    public static i a() {
        return INSTANCE;
    }

    /**
     * The stored string, or "" when the key is absent.
     */
    public String a(String key) {
        return SPUtils.getInstance().getString(key);
    }

    public void a(String key, String value) {
        SPUtils.getInstance().put(key, value);
    }
}
