package com.velsavo.carservices;

import android.content.Context;

import com.a.a.a;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.e;
import com.velsavo.core.app.BaseApplication;
import com.velsavo.core.app.CrashHandler;

public class CarServicesApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        setupLeakCanary();
        initUtils();
    }

    /**
     * Returns early when a.a(this) is true, so a.a(this) is called only in the other case.
     */
    private void setupLeakCanary() {
        if (a.a((Context) this)) {
            return;
        }
        a.a(this);
    }

    private void initUtils() {
        // The crash handler is set up before the utility library and the e.a() settings below.
        CrashHandler.getInstance().init(this);
        Utils.a(this);

        // The debug flag comes from the running APK.
        e.a().a(isApkInDebug(this));
        e.a().a("CarServices");
    }
}
