/*
 * Checks the orders tab of NavigationActivity, its four child tabs and GoPayActivity against the
 * backend. Orders are created straight through ApiService with the stored login key, and the tabs
 * are found among the OrderFragment's child fragments once their views exist. The first test
 * follows a to-pay row into GoPayActivity and presses pay. It then confirms through the API that
 * the order stays unpaid and that its pay data builds a valid PayReq. The second test checks the
 * empty views and that a refresh loads an order made after the screen opened.
 */
package com.velsavo.carservices.order;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.velsavo.carservices.R;
import com.velsavo.carservices.ScreenTestBase;
import com.velsavo.carservices.navigation.NavigationActivity;
import com.velsavo.carservices.wxapi.WxPayHelper;
import com.velsavo.core.app.C;
import com.velsavo.core.http.ApiService;
import com.velsavo.core.http.RetrofitManager;
import com.velsavo.core.http.bean.rsp.GetOrderResponse;
import com.velsavo.core.util.CommonUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The orders tab, GoPayActivity and the pay request. */
public class OrdersTest extends ScreenTestBase {
    /**
     * Builds a map from alternating keys and values. An odd count throws
     * ArrayIndexOutOfBoundsException at the last key, and a repeated key keeps the later value.
     */
    private static Map<String, String> map(String... kv) {
        Map<String, String> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }

    private static OrderFragment openOrders() {
        NavigationActivity nav = start(NavigationActivity.class, new Intent().putExtra("to_order_fragment", true));
        // get throws NoSuchElementException when no OrderFragment is attached, which fails the
        // test at once.
        return (OrderFragment) nav.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof OrderFragment).findFirst().get();
    }

    private static Fragment[] openTabs() {
        return tabs(openOrders());
    }

    /**
     * Polls until each of the four tab classes has a fragment with a view, and places each one by
     * indexOf. The result is therefore always ordered to offer, to pay, to deal, finished,
     * whatever order the manager keeps. A child of any other class gives index -1 and throws.
     */
    private static Fragment[] tabs(OrderFragment orders) {
        Fragment[] tabs = new Fragment[4];
        waitFor(() -> {
            for (Fragment f : orders.getChildFragmentManager().getFragments()) {
                if (f.getView() != null) tabs[indexOf(f)] = f;
            }
            return !Arrays.asList(tabs).contains(null);
        });
        assertEquals(4, orders.tabLayout.getTabCount());
        return tabs;
    }

    private static int indexOf(Fragment f) {
        return Arrays.<Class<?>>asList(ToOfferFragment.class, ToPayFragment.class, ToDealFragment.class,
                FinishFragment.class).indexOf(f.getClass());
    }

    private static int emptyVisibility(Fragment tab) {
        return tab.getView().findViewById(R.id.layout_empty).getVisibility();
    }

    @Test
    public void tabsListTheOrdersAndAToPayRowIsPaidWithoutBeingPaid() throws Exception {
        loginNewUser("");
        String key = SPUtils.getInstance().getString(C.SP.LOGIN_KEY);
        ApiService api = RetrofitManager.getInstance().getService();
        CommonUtils.initC();
        assertEquals("0", api.query(map("carNum", "粤B12345", "carType", "02", "carFrameNum", "LSVAM4187C2184567",
                "engineNum", "E8123456", "loginKey", key, "appId", C.APP_ID, "timeStamp", C.TIME_STAMP,
                "requestId", C.REQUEST_ID, "checkSign", C.CHECK_SIGN)).execute().body().getResCode());
        // Two orders are made. The one for checks 1,2 is left alone and is expected under to
        // offer. The one for 4,5 gets car photos through toSupple and is expected under to pay, as
        // the counts below assert.
        api.toOrder(map("loginKey", key, "checkIds", "1,2")).execute();
        String payId = api.toOrder(map("loginKey", key, "checkIds", "4,5")).execute().body().getResData().getOrderId();
        api.toSupple(map("loginKey", key, "orderId", payId, "carUrlFront", "f", "carUrlBack", "b")).execute();

        Fragment[] tabs = openTabs();
        assertEquals(1, ((ToOfferFragment) tabs[0]).toOfferRlv.getAdapter().getItemCount());
        RecyclerView payList = ((ToPayFragment) tabs[1]).rlv;
        assertEquals(1, payList.getAdapter().getItemCount());
        assertEquals(View.GONE, emptyVisibility(tabs[0]));
        assertEquals(View.VISIBLE, emptyVisibility(tabs[2]));
        assertEquals(View.VISIBLE, emptyVisibility(tabs[3]));

        RecyclerView.Adapter adapter = payList.getAdapter();
        RecyclerView.ViewHolder row = adapter.createViewHolder(payList, 0);
        adapter.bindViewHolder(row, 0);
        // The row is created and bound by hand and clicked on rl_root. The started intent must
        // carry the row's ListData under list_data, with the same order id.
        row.itemView.findViewById(R.id.rl_root).performClick();
        Intent intent = shadowOf(tabs[1].getActivity()).getNextStartedActivity();
        assertEquals(GoPayActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(payId, ((GetOrderResponse.Data.ListData) intent.getSerializableExtra("list_data")).getOrderid());

        // Starting GoPayActivity with the captured intent makes it read exactly the list_data the
        // row sent.
        GoPayActivity pay = start(GoPayActivity.class, intent);
        assertEquals(payId, ((TextView) pay.findViewById(R.id.tv_order_id)).getText().toString());
        assertEquals("京A88888", ((TextView) pay.findViewById(R.id.tv_car_num)).getText().toString());
        assertEquals("200元", ((TextView) pay.findViewById(R.id.tv_money)).getText().toString());
        assertEquals("3分", ((TextView) pay.findViewById(R.id.tv_fen)).getText().toString());
        assertEquals("2条", ((TextView) pay.findViewById(R.id.tv_violation)).getText().toString());
        assertEquals("240元", ((TextView) pay.findViewById(R.id.tv_pay_info)).getText().toString());
        click(pay, R.id.tv_to_pay);
        // Pressing pay must end with the dialog closed and no toast at all, so no error was
        // reported.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertNull(ShadowToast.getTextOfLatestToast());

        // Reading the order back shows that pressing pay only recorded wx as the pay type. The
        // order is still first in topay, with pay_status 0.
        GetOrderResponse.Data.ListData after = (GetOrderResponse.Data.ListData) api.getOrder(key).execute().body()
                .getResData().getTopay().get(0);
        assertEquals(payId, after.getOrderid());
        assertEquals("0", after.getPay_status());
        assertEquals("wx", after.getPay_type());
        // The pay data is fetched again through the API and turned into a PayReq by WxPayHelper.
        // The PayReq must pass checkArgs and carry Sign=WXPay as its package.
        PayReq req = WxPayHelper.buildPayReq(api.goPay(map("loginKey", key, "orderId", payId, "payType", "wx",
                "payModule", "WZ")).execute().body().getResData());
        assertTrue(req.checkArgs());
        assertEquals("Sign=WXPay", req.packageValue);
    }

    @Test
    public void withoutOrdersEveryTabShowsItsEmptyViewAndAPullShowsANewOrder() throws Exception {
        loginNewUser("");
        OrderFragment orders = openOrders();
        for (Fragment tab : tabs(orders)) {
            assertEquals(View.VISIBLE, emptyVisibility(tab));
        }
        // The order is made through the API after the screen opened, so only a reload can show it.
        RetrofitManager.getInstance().getService().toOrder(map("loginKey",
                SPUtils.getInstance().getString(C.SP.LOGIN_KEY), "checkIds", "1,2")).execute();
        // Turning the indicator on first mimics a swipe. Without it, isRefreshing would already be
        // false, and the wait below could pass before the reload ends.
        orders.swipeRefreshLayout.setRefreshing(true);
        orders.onRefresh();
        waitFor(() -> !orders.swipeRefreshLayout.isRefreshing());
        // The tabs are collected again after the reload, which also waits until every tab has a
        // view.
        Fragment[] tabs = tabs(orders);
        assertEquals(1, ((ToOfferFragment) tabs[0]).toOfferRlv.getAdapter().getItemCount());
        assertEquals(View.GONE, emptyVisibility(tabs[0]));
        assertEquals(View.VISIBLE, emptyVisibility(tabs[1]));
    }
}
