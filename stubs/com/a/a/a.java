package com.a.a;

import android.app.Application;
import android.content.Context;

/**
 * Stand-in for LeakCanary (1.x, shrunk to {@code com.a.a.a}): never the analyzer process, and
 * install does nothing. Under Robolectric there is no separate analyzer process and no heap
 * dumps, so the real detector would have nothing to do there.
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
