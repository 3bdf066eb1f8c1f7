/*
 * Checks that the violation code screen builds eight tabs from backend data, gives them the
 * order_violation_fen_array strings as titles, and lists each tab's codes on its own RecyclerView
 * page.
 */
package com.velsavo.carservices.home;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.velsavo.carservices.R;
import com.velsavo.carservices.ScreenTestBase;
import com.velsavo.carservices.home.adapter.ViolationCodeAdapter;

import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Violation codes in eight tabs filled from the backend's point groups. */
public class ViolationCodeTest extends ScreenTestBase {

    @Test
    public void eightTabsEachListTheCodesOfItsPointGroup() throws Exception {
        loginNewUser("");
        ViolationCodeActivity a = start(ViolationCodeActivity.class);
        TabLayout tabs = a.findViewById(R.id.tab_layout);
        ViewPager pager = a.findViewById(R.id.view_pager);
        // Tabs appear only after the backend reply, so the test waits for all eight before reading
        // them.
        waitFor(() -> tabs.getTabCount() == 8);
        String[] titles = a.getResources().getStringArray(R.array.order_violation_fen_array);
        // Expected code list per tab, in tab order, written as the row codes joined by single
        // spaces.
        String[] codes = {"1039 1090", "1019 1120", "1208 1230", "1345 1344", "1352 1373", "1636 1648", "1625 1603", "1701 1711"};
        String[] shown = new String[8];
        String[] seen = new String[8];
        for (int k = 0; k < 8; k++) {
            shown[k] = tabs.getTabAt(k).getText().toString();
            pager.setCurrentItem(k);
            // Idling the main looper lets the pager create and lay out the page for tab k before
            // its fragment view is read.
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView rv = ((ViolationCodeAdapter) pager.getAdapter()).getItem(k).getView().findViewById(R.id.rlv_violation_code);
            StringBuilder s = new StringBuilder();
            for (int row = 0; row < rv.getAdapter().getItemCount(); row++) {
                TextView code = rv.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_item_code);
                TextView fen = rv.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_item_fen);
                // Every row in a tab carries that tab's title as its points label.
                assertEquals(titles[k], fen.getText().toString());
                s.append(row > 0 ? " " : "").append(code.getText());
            }
            seen[k] = s.toString();
        }
        assertArrayEquals(titles, shown);
        assertArrayEquals(codes, seen);
    }
}
