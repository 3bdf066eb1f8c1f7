/*
 * Runs the violation query flow against the test backend. A known car is queried, its three
 * violations are selected and deselected on the result screen while the total and selected ids are
 * checked, and the order is submitted. The test then uploads the front and back licence photos
 * until the order moves from the offer list to the pay list. A second test checks the form's
 * validation order and shows that an unknown car goes straight to the upload screen. It also
 * checks that the entered car details are saved and refilled.
 */
package com.velsavo.carservices.home;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.velsavo.carservices.R;
import com.velsavo.carservices.ScreenTestBase;
import com.velsavo.carservices.home.adapter.DataListAdapter;
import com.velsavo.carservices.navigation.NavigationActivity;
import com.velsavo.core.app.C;
import com.velsavo.core.http.RetrofitManager;
import com.velsavo.core.http.bean.rsp.GetOrderResponse;
import com.velsavo.core.http.bean.rsp.QueryResponse;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Violation query, result list, ordering, licence upload and supplement. */
public class ViolationQueryTest extends ScreenTestBase {
    /**
     * Ids of the plate, frame and engine inputs, in the order the form validates them.
     */
    private static final int[] FIELDS = {R.id.et_car_num, R.id.et_car_frame, R.id.et_car_engine};

    /**
     * Fills the three car fields from car, ticks the agreement box and submits, returning the
     * query screen so the caller can read what it started.
     */
    private static PreciseQueryActivity query(String... car) {
        PreciseQueryActivity q = start(PreciseQueryActivity.class);
        for (int k = 0; k < 3; k++) {
            ((TextView) q.findViewById(FIELDS[k])).setText(car[k]);
        }
        ((CheckBox) q.findViewById(R.id.cb)).setChecked(true);
        click(q, R.id.tv_sure);
        return q;
    }

    /**
     * Taps row pos, then checks the total label and the adapter's selected ids; the ids keep tap
     * order, so selecting row 1 and then row 0 gives [2, 1].
     */
    private static void tapRow(QueryResultActivity r, int pos, String total, String ids) {
        RecyclerView rv = r.findViewById(R.id.rlv_data);
        rv.findViewHolderForAdapterPosition(pos).itemView.performClick();
        assertEquals("合计：" + total + "元", text(r, R.id.tv_total_money));
        assertEquals(ids, ((DataListAdapter) rv.getAdapter()).getSelectedIds().toString());
    }

    /**
     * Message text of the most recently shown dialog.
     */
    private static String dialog() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Fetches the logged-in user's orders straight from the backend with the saved login key,
     * blocking until the reply arrives.
     */
    private static GetOrderResponse.Data orders() throws Exception {
        return RetrofitManager.getInstance().getService()
                .getOrder(SPUtils.getInstance().getString(C.SP.LOGIN_KEY)).execute().body().getResData();
    }

    @Test
    public void seededCarIsListedOrderedAndSupplemented() throws Exception {
        loginNewUser("");
        Intent res = started(query("粤B12345", "LSVAM4187C2184567", "E8123456"));
        assertEquals(QueryResultActivity.class.getName(), res.getComponent().getClassName());
        assertTrue(res.getSerializableExtra(QueryResultActivity.responseExtra) instanceof QueryResponse);
        // A taller screen qualifier lets all three result rows be laid out, since
        // findViewHolderForAdapterPosition returns holders only for laid-out rows.
        RuntimeEnvironment.setQualifiers("+h1200dp");
        QueryResultActivity r = start(QueryResultActivity.class, res);
        assertEquals("共3条违章，罚款600元，扣9分", text(r, R.id.tv_result));
        // Each row is worth 200 of the 600 total. The first tap on row 2 leaves all three ids
        // selected, a second tap drops id 3 for 400, and tapping row 0 drops id 1 for 200.
        tapRow(r, 2, "600", "[1, 2, 3]");
        tapRow(r, 2, "400", "[1, 2]");
        tapRow(r, 0, "200", "[2]");
        RecyclerView rv = r.findViewById(R.id.rlv_data);
        // Rebinding every row and idling shows that the selection lives in the adapter and
        // survives the rebind: tapping row 1 now removes id 2 and empties it.
        rv.getAdapter().notifyDataSetChanged();
        shadowOf(Looper.getMainLooper()).idle();
        tapRow(r, 1, "0", "[]");
        click(r, R.id.tv_submit);
        // Submitting with nothing selected only toasts and starts no activity.
        waitForToast("请选择要办理的违章");
        assertNull(shadowOf(r).getNextStartedActivity());
        tapRow(r, 1, "200", "[2]");
        tapRow(r, 0, "400", "[2, 1]");
        click(r, R.id.tv_submit);
        // Submit creates an order and opens the licence upload screen with the order id and a flag
        // marking that it came from the results.
        Intent up = started(r);
        assertEquals(UploadDrivingLicenceActivity.class.getName(), up.getComponent().getClassName());
        assertTrue(up.getBooleanExtra(QueryResultActivity.fromQueryResultExtra, false));
        String orderId = up.getStringExtra("order_id");
        GetOrderResponse.Data.ListData order = (GetOrderResponse.Data.ListData) orders().getTooffer().get(0);
        // The new order is the first entry in the offer list and records ids 2,1 in tap order with
        // a count of 2.
        assertEquals(orderId + " 2,1 2", order.getOrderid() + " " + order.getWz_ids() + " " + order.getWz_count());
        QueryResponse.Data result = (QueryResponse.Data) ((QueryResponse) res.getSerializableExtra(QueryResultActivity.responseExtra)).getResData();
        ((DataListAdapter) rv.getAdapter()).setData(result.getLists());
        assertEquals(3, rv.getAdapter().getItemCount());

        UploadDrivingLicenceActivity u = start(UploadDrivingLicenceActivity.class, up);
        // On arrival the upload screen shows the order-success dialog; confirming before any photo
        // is picked asks for the front side first.
        assertEquals(u.getString(R.string.home_order_success_tips2), dialog());
        click(u, R.id.tv_sure);
        assertEquals(u.getString(R.string.home_upload_front_tips), dialog());
        // A pick with no path and then an empty temp file are tried; the empty file makes the
        // upload fail with a toast, and the front side is still requested.
        pick(u, R.id.iv_upload_front, null);
        pick(u, R.id.iv_upload_front, File.createTempFile("empty", ".png").getPath());
        waitForToast(u.getString(R.string.home_upload_failed));
        click(u, R.id.tv_sure);
        assertEquals(u.getString(R.string.home_upload_front_tips), dialog());
        // Only after the front succeeds does confirming ask for the back; once both succeed,
        // confirming returns to navigation on the order tab.
        pickImage(u, R.id.iv_upload_front, u.getString(R.string.home_upload_front_success));
        click(u, R.id.tv_sure);
        assertEquals(u.getString(R.string.home_upload_back_tips), dialog());
        pickImage(u, R.id.iv_upload_back, u.getString(R.string.home_upload_back_success));
        click(u, R.id.tv_sure);
        Intent nav = started(u);
        assertEquals(NavigationActivity.class.getName(), nav.getComponent().getClassName());
        assertTrue(nav.getBooleanExtra("to_order_fragment", false));
        // With both photos uploaded, the order has moved to the pay list.
        assertEquals(orderId, ((GetOrderResponse.Data.ListData) orders().getTopay().get(0)).getOrderid());
    }

    @Test
    public void formChecksInOrderThenUnknownCarOpensUploadWithMessageAndFieldsRefill() throws Exception {
        loginNewUser("");
        String[] car = {"粤Z99999", "LTEST0000000001", "X123"};
        // Toasts expected, in order, when submitting an incomplete form: each missing field is
        // reported before the next, and the agreement box comes last.
        int[] tips = {R.string.home_car_num_hint, R.string.home_car_frame_hint, R.string.home_car_engine_hint, R.string.tips_checkbox};
        PreciseQueryActivity q = start(PreciseQueryActivity.class);
        // Each pass submits, checks the toast, then fills only the field that was reported, so the
        // next submit reaches the next check.
        for (int k = 0; k < 4; k++) {
            click(q, R.id.tv_sure);
            assertEquals(q.getString(tips[k]), ShadowToast.getTextOfLatestToast());
            if (k < 3) {
                ((TextView) q.findViewById(FIELDS[k])).setText(car[k]);
            }
        }
        // None of the failed submits started a screen.
        assertNull(shadowOf(q).getNextStartedActivity());
        Intent up = started(query(car));
        assertEquals(UploadDrivingLicenceActivity.class.getName(), up.getComponent().getClassName());
        start(UploadDrivingLicenceActivity.class, up);
        // A car the backend has no record of still goes to the upload screen, whose dialog asks
        // for a licence photo so the car can be checked by hand.
        assertEquals("未查询到该车辆的违章信息，请上传行驶证照片人工核查", dialog());
        // The query stores the plate in preferences, and a new query screen refills all three
        // fields from what was saved.
        assertEquals(car[0], SPUtils.getInstance().getString(C.SP.CAR_NUM));
        PreciseQueryActivity again = start(PreciseQueryActivity.class);
        for (int k = 0; k < 3; k++) {
            assertEquals(car[k], text(again, FIELDS[k]));
        }
    }
}
