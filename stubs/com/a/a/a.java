package com.a.a;

import android.app.Application;
import android.content.Context;

/**
 * Stand-in for LeakCanary (1.x, shrunk to {@code com.a.a.a}): never the analyzer process, and
 * install does nothing. The served leakcanary-android 1.6.3 does not suit Robolectric: it installs
 * once per process and throws when the next test's Application installs it again, and there is no
 * separate analyzer process nor heap dumps here.
 */
public final class a {

    private a() {
    }

    /**
     * Whether this is the heap analyzer's process; never here.
     */
    public static boolean a(Context context) {
        return false;
    }

    /**
     * Installs the leak detector; does nothing here.
     */
    public static void a(Application application) {
    }
}
