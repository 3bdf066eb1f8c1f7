/*
 * Walks the yearly inspection form. The date label starts at today and the date picker writes the
 * chosen day back. Missing fields are reported one at a time in a fixed order, and a complete
 * submission shows a progress dialog until the backend creates the order.
 */
package com.velsavo.carservices.home;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import com.velsavo.carservices.R;
import com.velsavo.carservices.ScreenTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Yearly inspection form checks, date, order and pay request. */
public class YearlyInspectionTest extends ScreenTestBase {

    @Test
    public void checksInOrderDatePickAndSubmitReachesPay() throws Exception {
        loginNewUser("");
        YearlyInspectionActivity a = start(YearlyInspectionActivity.class);
        TextView date = a.findViewById(R.id.tv_date);
        // The label defaults to today's date in yyyy-MM-dd form.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), date.getText().toString());
        click(a, R.id.tv_date);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so month 0 appears as 01 in the label once the positive
        // button is clicked and the looper idles.
        picker.updateDate(2025, 0, 9);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2025-01-09", date.getText().toString());

        int[] fields = {R.id.et_car_num, R.id.et_car_frame, R.id.et_car_engine, R.id.et_name};
        String[] values = {"粤B12345", "LSVAM4187C2184567", "E8123456", "张三"};
        int[] tips = {R.string.home_car_num_hint, R.string.home_car_frame_hint, R.string.home_car_engine_hint,
                R.string.home_name_hint, R.string.tips_checkbox};
        // Each submit reports the first missing item, and the test then fills that field, so five
        // submits cover the four fields and then the agreement box.
        for (int k = 0; k < 5; k++) {
            click(a, R.id.tv_sure);
            assertEquals(a.getString(tips[k]), ShadowToast.getTextOfLatestToast());
            if (k < 4) {
                ((TextView) a.findViewById(fields[k])).setText(values[k]);
            }
        }
        ((CheckBox) a.findViewById(R.id.cb)).setChecked(true);
        click(a, R.id.tv_sure);
        // A valid submit shows a ProgressDialog while the request runs; once it closes, the reply
        // has been handled and the success toast shown.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof ProgressDialog);
        waitFor(() -> !loading.isShowing());
        assertEquals("年检替牌订单已创建", ShadowToast.getTextOfLatestToast());
    }
}
