package com.blankj.utilcode.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for utilcode's SPUtils: string and boolean values in the app's default
 * SharedPreferences (the file {@code <packageName>_preferences}).
 */
public final class SPUtils {

    private static SPUtils sInstance;

    private final Context mContext;
    private final SharedPreferences mPrefs;

    private SPUtils(Context context) {
        mContext = context;
        // utilcode's getInstance() uses a file named spUtils, not this default preferences file,
        // so values written by either do not show in the other.
        mPrefs = context.getSharedPreferences(context.getPackageName() + "_preferences",
                Context.MODE_PRIVATE);
    }

    public static synchronized SPUtils getInstance() {
        Context app = Utils.getApp();
        // A new application (as in each Robolectric test) gets the store of that application.
        if (sInstance == null || sInstance.mContext != app) {
            sInstance = new SPUtils(app);
        }
        return sInstance;
    }

    /**
     * The stored string, or "" when the key is absent.
     */
    public String getString(String key) {
        return mPrefs.getString(key, "");
    }

    public boolean getBoolean(String key, boolean defValue) {
        return mPrefs.getBoolean(key, defValue);
    }

    public void put(String key, String value) {
        mPrefs.edit().putString(key, value).apply();
    }

    public void put(String key, boolean value) {
        mPrefs.edit().putBoolean(key, value).apply();
    }
}
