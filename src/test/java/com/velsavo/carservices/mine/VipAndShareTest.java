/*
 * Checks two member screens against the backend: redeeming a VIP code on ExVipActivity and listing
 * invited users on ShareListActivity. The share test swaps the login key stored in SPUtils between
 * two users, since the screen lists for whichever key is stored when it starts.
 */
package com.velsavo.carservices.mine;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.velsavo.carservices.R;
import com.velsavo.carservices.ScreenTestBase;
import com.velsavo.core.app.C;
import com.velsavo.core.http.RetrofitManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** The VIP redeem code and the share list. */
public class VipAndShareTest extends ScreenTestBase {
    @Test
    public void redeemCodeOpensTheVipOrderOnceAndGoesOnToPay() throws Exception {
        String phone = loginNewUser("");
        ExVipActivity ex = start(ExVipActivity.class);
        assertEquals(phone + "，输入兑换码即可开通VIP会员", ((TextView) ex.findViewById(R.id.tv_tips)).getText().toString());
        click(ex, R.id.tv_exvip_submit);
        // The refusal of an empty code is read without waiting, so it must be shown synchronously
        // on the click.
        assertEquals("请输入兑换码", ShadowToast.getTextOfLatestToast());
        ((EditText) ex.findViewById(R.id.et_open_no)).setText("VIP2024A001");
        click(ex, R.id.tv_exvip_submit);
        String accepted = "开通码验证成功，请支付99元开通VIP会员";
        waitForToast(accepted);
        // Once the progress dialog has closed, the latest toast must still be the acceptance text,
        // so ending the request raises no second toast.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(accepted, ShadowToast.getTextOfLatestToast());
        click(ex, R.id.tv_exvip_submit);
        // Sending the same code again is rejected, so a code can open the order only once.
        waitForToast("该开通码已被使用");
    }

    @Test
    public void shareListShowsTheUsersInvitedWithTheLinksCode() throws Exception {
        loginNewUser("");
        String inviter = SPUtils.getInstance().getString(C.SP.LOGIN_KEY);
        String link = RetrofitManager.getInstance().getService().getShareLink(inviter).execute().body()
                .getResData().getLink();
        // The invitee logs in with what follows the last slash of the inviter's share link.
        String invitee = loginNewUser(link.substring(link.lastIndexOf('/') + 1));
        String inviteeKey = SPUtils.getInstance().getString(C.SP.LOGIN_KEY);
        // loginNewUser replaced the stored key with the invitee's, so the inviter's key is put
        // back before the list starts.
        SPUtils.getInstance().put(C.SP.LOGIN_KEY, inviter);
        ShareListActivity list = start(ShareListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rvl_share_list);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, list.findViewById(R.id.layout_empty).getVisibility());
        RecyclerView.ViewHolder row = rows.getAdapter().createViewHolder(rows, 0);
        rows.getAdapter().bindViewHolder(row, 0);
        // The row masks the invitee's phone, keeping characters 0 to 2 and 7 onward: 13812345678
        // shows as 138****5678.
        assertEquals(invitee.substring(0, 3) + "****" + invitee.substring(7),
                ((TextView) row.itemView.findViewById(R.id.tv_name)).getText().toString());

        SPUtils.getInstance().put(C.SP.LOGIN_KEY, inviteeKey);
        ShareListActivity none = start(ShareListActivity.class);
        // An empty list gives no row count to wait for, so the end of the refresh signals that
        // loading finished.
        waitFor(() -> !((SwipeRefreshLayout) none.findViewById(R.id.srl)).isRefreshing());
        assertEquals(View.VISIBLE, none.findViewById(R.id.layout_empty).getVisibility());
    }
}
