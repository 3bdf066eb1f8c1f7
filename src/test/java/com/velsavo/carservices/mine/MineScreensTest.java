/*
 * Checks several self-contained mine screens by starting each and reading its views. It covers the
 * feedback counter, its validation and reset, the wallet balance taken from cached preferences
 * with its menu and notice dialog, and an empty records list. It also compares the messages list
 * with the backend's INDEX notices, checks fixed texts on static screens, and checks the VIP label
 * driven by the cached VIP flag.
 */
package com.velsavo.carservices.mine;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.velsavo.carservices.R;
import com.velsavo.carservices.ScreenTestBase;
import com.velsavo.carservices.home.ProvisionActivity;
import com.velsavo.core.app.C;
import com.velsavo.core.http.RetrofitManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Feedback, wallet and records, messages, about, cooperation, VIP info, provision. */
public class MineScreensTest extends ScreenTestBase {
    /**
     * Reads the text of TextView id under any root view, such as a dialog's decor view.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void feedbackCountsRefusesEmptyAndIsThankedAndCleared() throws Exception {
        loginNewUser("");
        FeedbackActivity feedback = start(FeedbackActivity.class);
        // The counter shows the typed length against a 200-character limit.
        assertEquals("已输入0/200字", text(feedback, R.id.tv_num));
        click(feedback, R.id.tv_sure);
        assertEquals("请输入您的意见或建议", ShadowToast.getTextOfLatestToast());
        EditText content = feedback.findViewById(R.id.et_feedback);
        // 201 copies of one character are typed, yet the counter reads 200, so the extra character
        // is not counted.
        content.setText(new String(new char[201]).replace('\0', '长'));
        assertEquals("已输入200/200字", text(feedback, R.id.tv_num));
        content.setText("查询很快");
        assertEquals("已输入4/200字", text(feedback, R.id.tv_num));
        click(feedback, R.id.tv_sure);
        waitForToast("感谢您的反馈，我们会尽快处理");
        // A successful send clears the text, which resets the counter to zero.
        assertEquals("", content.getText().toString());
        assertEquals("已输入0/200字", text(feedback, R.id.tv_num));
    }

    @Test
    public void walletShowsTheCachedBalanceAndOpensRecordsAndTheNoticeDialog() {
        // With nothing cached the balance reads 0.0; once NICK_NAME and AMOUNT are stored, a new
        // wallet screen shows them as stored, so 12.50 stays 12.50.
        MoneyActivity empty = start(MoneyActivity.class);
        assertEquals("账户余额：0.0元", text(empty, R.id.tv_money_tips));
        SPUtils.getInstance().put(C.SP.NICK_NAME, "小王");
        SPUtils.getInstance().put(C.SP.AMOUNT, "12.50");
        MoneyActivity money = start(MoneyActivity.class);
        assertEquals("小王", text(money, R.id.tv_name));
        assertEquals("账户余额：12.50元", text(money, R.id.tv_money_tips));
        // Menu item 1 opens the records screen, while the confirm button only shows a
        // not-yet-available notice.
        shadowOf(money).clickMenuItem(1);
        assertEquals(MoneyRecordActivity.class.getName(), nextStarted(money));
        click(money, R.id.tv_sure);
        assertEquals("该功能暂未开放，敬请期待", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                android.R.id.message));

        MoneyRecordActivity records = start(MoneyRecordActivity.class);
        // A new user's records list ends not refreshing, with the empty layout visible.
        assertFalse(((SwipeRefreshLayout) records.findViewById(R.id.srl)).isRefreshing());
        assertEquals(View.VISIBLE, records.findViewById(R.id.layout_empty).getVisibility());
    }

    @Test
    public void messagesListTheIndexNotices() throws Exception {
        // The expected count is fetched straight from the backend, and requiring it to be positive
        // stops the check from passing on an empty list.
        int notices = RetrofitManager.getInstance().getService().notice("INDEX").execute().body().getResData().size();
        RecyclerView list = start(MessageActivity.class).findViewById(R.id.rlv);
        waitFor(() -> notices > 0 && list.getAdapter().getItemCount() == notices);
    }

    @Test
    public void staticScreensShowTheirTexts() {
        assertEquals("版本号：1.0.0", text(start(AboutActivity.class), R.id.tv_version));
        Activity cooperation = start(CooperationActivity.class);
        assertEquals(cooperation.getString(R.string.cooperation_content), text(cooperation, R.id.tv_cooperation));
        Activity provision = start(ProvisionActivity.class);
        assertEquals(provision.getString(R.string.provision_content), text(provision, R.id.tv_provision));
    }

    @Test
    public void vipInfoFollowsTheCachedVipState() {
        // With no VIP flag cached, the screen shows the normal-user label and hides the end date;
        // after the flag and an end date are cached, a new screen shows the VIP label and the
        // date.
        VipActivity normal = start(VipActivity.class);
        assertEquals("普通用户", text(normal, R.id.tv_vip_state));
        assertEquals(View.GONE, normal.findViewById(R.id.tv_vip_end_date).getVisibility());
        SPUtils.getInstance().put(C.SP.IS_VIP, true);
        SPUtils.getInstance().put(C.SP.VIP_END_DATE, "2025-12-31");
        VipActivity vip = start(VipActivity.class);
        assertEquals("VIP会员", text(vip, R.id.tv_vip_state));
        assertEquals("到期时间：2025-12-31", text(vip, R.id.tv_vip_end_date));
    }
}
