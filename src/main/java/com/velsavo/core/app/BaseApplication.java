/*
 * Holds a static helper that reads the debuggable flag from the app's ApplicationInfo.
 */
package com.velsavo.core.app;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * Base of the app's Application class.
 */
public class BaseApplication extends Application {

    /**
     * True when the installed APK is debuggable (a debug build).
     */
    public static boolean isApkInDebug(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        // A null ApplicationInfo is treated as a release build.
        return info != null && (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
