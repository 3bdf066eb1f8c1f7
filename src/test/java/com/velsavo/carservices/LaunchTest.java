/*
 * Drives SplashActivity under Robolectric and checks where it goes once its delay has run. Without
 * a stored login key it opens the login screen, with one it opens the main screen, and it opens
 * nothing when the splash is left first.
 */
package com.velsavo.carservices;

import android.os.Looper;

import com.velsavo.carservices.login.LoginActivity;
import com.velsavo.carservices.login.SplashActivity;
import com.velsavo.carservices.navigation.NavigationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LaunchTest extends ScreenTestBase {

    /**
     * Idling 2000 ms of looper time runs whatever the splash posted with a delay up to that long.
     */
    private SplashActivity splashAfterTimer() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        return splash;
    }

    @Test
    public void withoutLoginKeyTheSplashOpensLogin() {
        SplashActivity splash = splashAfterTimer();
        assertEquals(LoginActivity.class.getName(), nextStarted(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void leavingTheSplashBeforeTheTimerOpensNothing() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        // Back and the full teardown happen before the clock moves, so the test passes only if
        // leaving cancels the pending start.
        controller.get().onBackPressed();
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertNull(nextStarted(controller.get()));
    }

    @Test
    public void withSavedLoginKeyTheSplashOpensTheMainScreen() throws Exception {
        // Stores a fresh user's phone and login key in preferences, so the splash finds a key.
        loginNewUser("");
        SplashActivity splash = splashAfterTimer();
        assertEquals(NavigationActivity.class.getName(), nextStarted(splash));
    }
}
