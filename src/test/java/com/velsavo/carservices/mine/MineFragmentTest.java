/*
 * Logs in a new user, opens navigation and finds its MineFragment. It then checks the profile
 * fields and that each menu row and header control opens its screen. It also checks that profile
 * edits made on the backend reach the screen on resume, and reach the cached nickname after a
 * refresh even once the activity is gone. The ActivityController is kept so the test can drive
 * pause, resume and destroy itself.
 */
package com.velsavo.carservices.mine;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.velsavo.carservices.R;
import com.velsavo.carservices.ScreenTestBase;
import com.velsavo.carservices.home.DisclaimerActivity;
import com.velsavo.carservices.home.QuestionsActivity;
import com.velsavo.carservices.navigation.NavigationActivity;
import com.velsavo.core.app.C;
import com.velsavo.core.http.RetrofitManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The mine tab's profile and its entries, and the share link request. */
public class MineFragmentTest extends ScreenTestBase {
    @Test
    public void profileIsShownAndEveryEntryOpensItsScreen() throws Exception {
        String phone = loginNewUser("");
        ActivityController<NavigationActivity> controller = Robolectric.buildActivity(NavigationActivity.class).setup();
        NavigationActivity nav = controller.get();
        MineFragment mine = null;
        // The fragment is found by type among those the navigation activity has added.
        for (Fragment f : nav.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) mine = (MineFragment) f;
        }
        View root = mine.getView();
        TextView name = root.findViewById(R.id.tv_name);
        waitFor(() -> name.length() > 0);
        // Before a nickname is set, the name is built from the phone's characters after index 7,
        // for example the last four digits of an eleven-digit number.
        assertEquals("用户" + phone.substring(7), name.getText().toString());
        assertEquals("0.00元", ((TextView) root.findViewById(R.id.tv_money)).getText().toString());
        // Reading with a default of true shows that false was actually stored for a new user.
        assertFalse(SPUtils.getInstance().getBoolean(C.SP.IS_VIP, true));

        RecyclerView menu = root.findViewById(R.id.recycler_view);
        RecyclerView.Adapter adapter = menu.getAdapter();
        // Target screen of each menu row by position; row 1 opens nothing, and runs behind a
        // dialog without raising a toast.
        Class<?>[] screens = {VipActivity.class, null, ShareListActivity.class, CooperationActivity.class,
                DisclaimerActivity.class, QuestionsActivity.class, FeedbackActivity.class, AboutActivity.class};
        assertEquals(screens.length, adapter.getItemCount());
        for (int i = 0; i < screens.length; i++) {
            // A holder is created and bound for each position rather than taken from the laid-out
            // list, so every row can be clicked however few fit on screen.
            RecyclerView.ViewHolder row = adapter.createViewHolder(menu, 0);
            adapter.bindViewHolder(row, i);
            row.itemView.findViewById(R.id.rl_root).performClick();
            if (i == 1) {
                waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
                assertNull(ShadowToast.getTextOfLatestToast());
            }
            assertEquals(screens[i] == null ? null : screens[i].getName(), nextStarted(nav));
        }
        int[] ids = {R.id.tv_msg, R.id.ll_money, R.id.ll_exvip, R.id.iv_avatar};
        Class<?>[] targets = {MessageActivity.class, MoneyActivity.class, ExVipActivity.class, UserSettingActivity.class};
        for (int i = 0; i < ids.length; i++) {
            root.findViewById(ids[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(targets[i].getName(), nextStarted(nav));
        }
        Map<String, String> edit = new HashMap<>();
        edit.put("loginKey", SPUtils.getInstance().getString(C.SP.LOGIN_KEY));
        edit.put("nikeName", "新昵称");
        RetrofitManager.getInstance().getService().setUserInfo(edit).execute();
        // Pausing and resuming makes the fragment reload the profile, so the nickname changed on
        // the backend appears.
        controller.pause().resume();
        waitFor(() -> "新昵称".equals(name.getText().toString()));
        edit.put("nikeName", "离开后");
        RetrofitManager.getInstance().getService().setUserInfo(edit).execute();
        mine.onRefresh();
        // The refresh is started and the activity destroyed right away; the cached NICK_NAME still
        // updates afterwards, and the final idle runs any main-thread work still queued.
        controller.pause().stop().destroy();
        waitFor(() -> "离开后".equals(SPUtils.getInstance().getString(C.SP.NICK_NAME)));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
