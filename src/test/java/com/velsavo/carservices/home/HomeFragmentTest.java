/*
 * Drives the home screen end to end. After a user logs in, it waits for the banner and notice to
 * load, then taps every entry in the menu and button grids and checks the intent, toast or dialog
 * each one produces. The parallel arrays WEB, PAGE and TITLE describe the four entries that open
 * WebActivity, and the last of those intents is reused to start WebActivity itself. A second test
 * starts the screen without logging in or waiting, and checks that the same four entries only show
 * a hint toast.
 */
package com.velsavo.carservices.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.TextView;

import com.velsavo.carservices.R;
import com.velsavo.carservices.ScreenTestBase;
import com.velsavo.carservices.navigation.NavigationActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home page (init URLs, banners, notices, menu entries) and WebActivity. */
public class HomeFragmentTest extends ScreenTestBase {
    /**
     * Positions in gv_menu of the entries that open WebActivity; index k matches PAGE[k] and
     * TITLE[k], so position 6 pairs with CLBXWeb and home_insurance.
     */
    private static final int[] WEB = {1, 3, 4, 6};
    /**
     * Page name that each web entry appends to the backend's web base path, in the same order as
     * WEB.
     */
    private static final String[] PAGE = {"FDDJWeb", "DKWTSWeb", "JZNSWeb", "CLBXWeb"};
    /**
     * String resources expected as the WebActivity title extra, in the same order as WEB.
     */
    private static final int[] TITLE = {R.string.home_violation_pay, R.string.home_open_commission,
            R.string.home_license_yearly_inspection, R.string.home_insurance};

    /**
     * Simulates a click on item pos of the AdapterView with id grid; no child view is passed, and
     * the position doubles as the row id.
     */
    private static void tap(Activity a, int grid, int pos) {
        ((AdapterView<?>) a.findViewById(grid)).performItemClick(null, pos, pos);
    }

    /**
     * Taps an entry and pops the next activity intent the shadow recorded, or null when the tap
     * started nothing, so each call consumes at most one intent.
     */
    private static Intent open(Activity a, int grid, int pos) {
        tap(a, grid, pos);
        return shadowOf(a).getNextStartedActivity();
    }

    private static String cls(Intent i) {
        return i.getComponent().getClassName();
    }

    @Test
    public void homeLoadsFromBackendAndEachEntryOpensItsScreen() throws Exception {
        loginNewUser("");
        NavigationActivity nav = start(NavigationActivity.class);
        View banner = nav.findViewById(R.id.banner_view);
        TextView notice = nav.findViewById(R.id.tv_notice);
        waitFor(() -> banner.getVisibility() == View.VISIBLE && notice.length() > 0);
        assertEquals(3, ((ViewPager) ((ViewGroup) banner).getChildAt(0)).getAdapter().getCount());
        assertTrue(notice.getText().toString().matches("违章代办服务已开通.*年检替牌预约请提前.*"));
        // The web entry at position 1 starts nothing until the screen has what it needs (see the
        // second test), so the tap is retried until an intent is queued; the next line discards
        // that intent so each following open call sees only its own.
        waitFor(() -> {
            tap(nav, R.id.gv_menu, 1);
            return shadowOf(nav).peekNextStartedActivity() != null;
        });
        shadowOf(nav).getNextStartedActivity();
        Intent web = null;
        // After the loop, web holds the intent for the last entry, position 6, which is started as
        // a real WebActivity at the end.
        for (int k = 0; k < 4; k++) {
            web = open(nav, R.id.gv_menu, WEB[k]);
            assertEquals(WebActivity.class.getName(), cls(web));
            assertEquals("http://localhost:8089/web/" + PAGE[k], web.getStringExtra(WebActivity.EXTRA_URL));
            assertEquals(nav.getString(TITLE[k]), web.getStringExtra(WebActivity.EXTRA_TITLE));
        }
        assertEquals(PreciseQueryActivity.class.getName(), cls(open(nav, R.id.gv_menu, 0)));
        assertEquals(YearlyInspectionActivity.class.getName(), cls(open(nav, R.id.gv_menu, 2)));
        assertEquals(ViolationCodeActivity.class.getName(), cls(open(nav, R.id.gv_menu, 5)));
        Intent dial = open(nav, R.id.gv_menu, 7);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + nav.getString(R.string.home_phone), dial.getDataString());
        // Position 8 starts no activity; it shows a confirm dialog with the default message
        // instead.
        assertNull(open(nav, R.id.gv_menu, 8));
        Dialog more = ShadowDialog.getLatestDialog();
        assertTrue(more.isShowing());
        assertEquals(nav.getString(R.string.confirm_dialog_default),
                ((TextView) more.findViewById(android.R.id.message)).getText().toString());
        // gv_btn is a second grid, whose positions 0 and 1 open the disclaimer and questions
        // screens.
        assertEquals(DisclaimerActivity.class.getName(), cls(open(nav, R.id.gv_btn, 0)));
        assertEquals(QuestionsActivity.class.getName(), cls(open(nav, R.id.gv_btn, 1)));

        // Starting WebActivity with the captured intent shows that it loads the URL extra in
        // web_view and uses the title extra as the activity title.
        WebActivity page = start(WebActivity.class, web);
        assertEquals(web.getStringExtra(WebActivity.EXTRA_URL), ((WebView) page.findViewById(R.id.web_view)).getUrl());
        assertEquals(nav.getString(R.string.home_insurance), page.getTitle().toString());
    }

    @Test
    public void webEntriesWithoutInitUrlsShowTheHint() {
        NavigationActivity nav = start(NavigationActivity.class);
        // Drains every intent recorded during startup so the null checks below see only what the
        // taps start.
        while (shadowOf(nav).getNextStartedActivity() != null) {
        }
        for (int pos : WEB) {
            // Resetting before each tap makes the latest toast belong to that tap, not an earlier
            // one.
            ShadowToast.reset();
            assertNull(open(nav, R.id.gv_menu, pos));
            assertEquals(nav.getString(R.string.home_init_tips), ShadowToast.getTextOfLatestToast());
        }
    }
}
