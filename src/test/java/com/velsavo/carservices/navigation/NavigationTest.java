/*
 * Checks NavigationActivity after a fresh login. The bottom bar and the ViewPager must follow each
 * other both ways, with home on page 0, orders on page 1 and mine on page 2. The to_order_fragment
 * extra opens page 1. Back must be pressed twice within about two seconds before the activity
 * finishes.
 */
package com.velsavo.carservices.navigation;

import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.ViewPager;
import android.view.Menu;

import com.velsavo.carservices.R;
import com.velsavo.carservices.ScreenTestBase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Bottom bar and pages in step, back twice to exit, the orders tab on request. */
public class NavigationTest extends ScreenTestBase {

    @Before
    public void login() throws Exception {
        loginNewUser("");
    }

    /**
     * Fails unless the pager shows page and exactly the menu item item is checked, so a check left
     * on another item also fails.
     */
    private static void assertPage(NavigationActivity a, int page, int item) {
        assertEquals(page, ((ViewPager) a.findViewById(R.id.view_pager)).getCurrentItem());
        Menu menu = ((BottomNavigationView) a.findViewById(R.id.bnv_navigation)).getMenu();
        for (int i = 0; i < menu.size(); i++) {
            assertEquals(menu.getItem(i).getItemId() == item, menu.getItem(i).isChecked());
        }
    }

    @Test
    public void bottomBarAndPagesFollowEachOther() {
        NavigationActivity a = start(NavigationActivity.class);
        assertPage(a, 0, R.id.navigation_home);
        BottomNavigationView bar = a.findViewById(R.id.bnv_navigation);
        bar.setSelectedItemId(R.id.navigation_mine);
        assertPage(a, 2, R.id.navigation_mine);
        bar.setSelectedItemId(R.id.navigation_order);
        assertPage(a, 1, R.id.navigation_order);
        ViewPager pager = a.findViewById(R.id.view_pager);
        // Moving the pager directly must move the check in the bar too, the reverse direction of
        // the calls above.
        pager.setCurrentItem(2);
        assertPage(a, 2, R.id.navigation_mine);
        pager.setCurrentItem(0);
        assertPage(a, 0, R.id.navigation_home);
    }

    @Test
    public void ordersExtraOpensTheOrdersTab() {
        NavigationActivity a = start(NavigationActivity.class, new Intent().putExtra("to_order_fragment", true));
        assertPage(a, 1, R.id.navigation_order);
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() throws Exception {
        NavigationActivity a = start(NavigationActivity.class);
        String tips = a.getString(R.string.tips_exit);
        // Toasts are reset before each press, so each assertion sees a toast raised by that press
        // and not an earlier one.
        ShadowToast.reset();
        a.onBackPressed();
        assertEquals(tips, ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        // Waiting 2100 ms, 100 ms past two seconds, lets the first press expire. The next press
        // therefore only shows the tip again, and the third, right after it, finishes.
        Thread.sleep(2100);
        ShadowToast.reset();
        a.onBackPressed();
        assertEquals(tips, ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }
}
