/*
 * Process-wide singleton that takes over the default uncaught-exception handler once init is
 * called and remembers the handler it displaced. On a crash it logs the exception, then writes a
 * timestamped report with thread and device details into the app's private files/crash directory.
 * It then forwards the exception to the remembered handler. Any failure while recording is
 * swallowed, so the forwarding still happens.
 */
package com.velsavo.core.app;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Default handler for uncaught exceptions. It logs the crash, writes it to a file under
 * files/crash and then hands the exception on to the handler that was installed before, which
 * ends the process as usual.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final String TAG = "CrashHandler";
    /**
     * Eager singleton with a private constructor. Calling init on this instance installs it.
     */
    private static final CrashHandler INSTANCE = new CrashHandler();

    private Context mContext;
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    /**
     * A second call only updates the context, so the handler never hands on to itself.
     */
    public void init(Context context) {
        // The application context is kept so that a crashing Activity is not held by this static
        // singleton.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        if (current != this) {
            mDefaultHandler = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        try {
            Log.e(TAG, "Uncaught exception in thread " + thread.getName(), ex);
            saveToFile(thread, ex);
        } catch (Throwable ignored) {
            // Recording must never stop the exception from reaching the previous handler.
        }
        // Null when no default handler existed before init. Then nothing runs after the recording.
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }

    private void saveToFile(Thread thread, Throwable ex) throws Exception {
        // Null when the handler was installed without init, in which case only the log line is
        // written.
        if (mContext == null) {
            return;
        }
        File dir = new File(mContext.getFilesDir(), "crash");
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        Date now = new Date();
        // Milliseconds in the file name stop two crashes in the same second from overwriting each
        // other's report.
        String stamp = new SimpleDateFormat("yyyyMMdd-HHmmss-SSS", Locale.US).format(now);
        PrintWriter writer = new PrintWriter(new FileWriter(new File(dir, "crash-" + stamp + ".log")));
        try {
            writer.println("time: " + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(now));
            writer.println("thread: " + thread.getName());
            writer.println("device: " + Build.MANUFACTURER + " " + Build.MODEL + ", SDK " + Build.VERSION.SDK_INT);
            writer.println();
            ex.printStackTrace(writer);
        } finally {
            // Closing in finally flushes and releases the file even when printStackTrace throws.
            writer.close();
        }
    }
}
