/*
 * Base of the app's screen tests. One BackendServer per JVM answers the app's real HTTP calls. The
 * helpers start activities, tap views, read text, wait on the main looper for asynchronous results
 * and catch started intents. loginNewUser drives register and login through the app's own
 * ApiService, and pick answers an image picker with a row from the Gallery provider.
 */
package com.velsavo.carservices;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.velsavo.core.app.C;
import com.velsavo.core.http.ApiService;
import com.velsavo.core.http.RetrofitManager;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URI;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared set-up of the screen tests: the backend stand-in on the app's configured port, waiting for
 * its answers on the main looper, and a registered, logged-in user for the screens behind login.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTestBase {
    /**
     * Static and guarded by the null check below, so one server serves every test class in the
     * JVM.
     */
    protected static BackendServer server;
    /**
     * Seeded from the clock so each run begins at a different number; the counter then gives every
     * call its own number.
     */
    private static final AtomicInteger PHONES = new AtomicInteger((int) (System.nanoTime() % 1000000));

    @BeforeClass
    public static void startBackend() throws Exception {
        if (server == null) {
            // The port comes from C.BASE_URL, so the app's Retrofit calls reach this server
            // without changes.
            server = BackendServer.start(URI.create(C.BASE_URL).getPort());
        }
    }

    /** Runs the main looper until the condition holds (the backend answers on other threads). */
    protected static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                // Each pass first runs what the main looper has queued, since answers are
                // delivered there.
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    // fail throws AssertionError, which is not an Exception, so it passes the
                    // catch below unwrapped.
                    fail("timed out");
                }
                // A short sleep lets the network threads progress between checks; the limit is 10
                // s.
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    protected static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static String newPhone() {
        // The counter is cut to eight digits after 139, e.g. 1234 gives 13900001234.
        return "139" + String.format("%08d", PHONES.incrementAndGet() % 100000000);
    }

    /** Registers a new user over HTTP, logs it in and stores its key as the login screen does. */
    protected static String loginNewUser(String openNo) throws Exception {
        String phone = newPhone();
        ApiService api = RetrofitManager.getInstance().getService();
        // The code request must come first; the server records the code, which lastAuthCode then
        // reads for the registration.
        api.authCode(phone).execute();
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("password", "abc12345");
        map.put("authCode", server.lastAuthCode(phone));
        map.put("openNo", openNo);
        // execute runs each call synchronously on the test thread, so no looper idling is needed
        // here.
        api.register(map).execute();
        Map<String, String> login = new HashMap<>();
        login.put("account", phone);
        login.put("password", "abc12345");
        // body() is null on an HTTP error, which fails here with a NullPointerException.
        String key = api.login(login).execute().body().getResData().getLoginKey();
        SPUtils.getInstance().put(C.SP.PHONE, phone);
        SPUtils.getInstance().put(C.SP.LOGIN_KEY, key);
        return phone;
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent());
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        // setup runs create, start and resume; idling then runs anything they posted.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The class of the activity the given one started last, or null. */
    protected static String nextStarted(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so a second call yields the one
        // after it.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }

    /** Waits for the activity to start another one and returns its intent. */
    protected static Intent started(Activity activity) {
        // peek leaves the intent queued, so the wait does not consume it before it is returned.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The gallery's MediaStore lookup: the picked image is the file at path, or no row when it is null. */
    public static class Gallery extends ContentProvider {
        /**
         * Static so the test can set it before Robolectric creates the provider instance.
         */
        static String path;

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            // _data is the column a gallery lookup reads the file path from; every query, whatever
            // its arguments, returns this one-column cursor.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data"});
            if (path != null) {
                cursor.addRow(new Object[]{path});
            }
            return cursor;
        }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    /** Taps the view that picks an image, answers the picker as the gallery would and waits for the toast. */
    protected static void pickImage(Activity activity, int viewId, String toast) throws IOException {
        File png = File.createTempFile("picked", ".png");
        png.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        pick(activity, viewId, png.getAbsolutePath());
        waitForToast(toast);
    }

    /** Taps the view that picks an image and answers the picker with the gallery's row of path. */
    protected static void pick(Activity activity, int viewId, String path) {
        Gallery.path = path;
        // Registers the provider under test.gallery, the authority of the Uri returned below.
        Robolectric.buildContentProvider(Gallery.class).create("test.gallery");
        // Both storage permissions are granted so that a permission check before picking passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(activity, viewId);
        Intent pick = shadowOf(activity).getNextStartedActivity();
        // The tap must have started an ACTION_PICK intent; otherwise the test fails here.
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Delivers RESULT_OK with a content Uri of test.gallery, so the screen's lookup lands in
        // Gallery.query.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://test.gallery/1")));
    }
}
