package com.velsavo.carservices;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.squareup.leakcanary.LeakCanary;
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
     * Returns early in LeakCanary's analyzer process, so LeakCanary is installed only in the app's own.
     */
    private void setupLeakCanary() {
        if (LeakCanary.isInAnalyzerProcess(this)) {
            return;
        }
        LeakCanary.install(this);
    }

    private void initUtils() {
        // The crash handler is set up before the utility library and the log settings below.
        CrashHandler.getInstance().init(this);
        Utils.init(this);

        // The debug flag comes from the running APK.
        LogUtils.getConfig().setLogSwitch(isApkInDebug(this));
        LogUtils.getConfig().setGlobalTag("CarServices");
    }
}
