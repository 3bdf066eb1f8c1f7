package com.blankj.utilcode.util;

import android.app.Application;

/**
 * Stand-in for utilcode's Utils: keeps the application so that
 * the other stand-ins in this package can reach a context.
 */
public final class Utils {

    private static Application sApp;

    private Utils() {
    }

    /**
     * Keeps the application; called once from Application.onCreate.
     */
    public static void init(Application app) {
        sApp = app;
    }

    /**
     * The application given to {@link #init(Application)}; throws when it was never given.
     */
    public static Application getApp() {
        // utilcode's getApp finds the application by reflection here instead of throwing.
        if (sApp == null) {
            throw new IllegalStateException("Utils.init(Application) has not been called");
        }
        return sApp;
    }
}
