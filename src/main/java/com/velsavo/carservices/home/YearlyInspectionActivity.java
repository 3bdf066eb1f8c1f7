/*
 * Collects the details for a yearly vehicle inspection order and starts payment for it.
 * initFormFields styles the first character of nine explanatory texts with a RoundedBackgroundSpan
 * and wires the submit button. It also keeps the car number, frame and engine fields in SPUtils so
 * they are refilled on the next visit. initDatePicker fills the date field with today and lets the
 * user change it. A valid submit goes to YearlyInspectionPresenter.submitInspection.
 * onOrderCreated then asks the presenter for payment data with the new order id, and showPayData
 * hands that data to WxPayHelper to send the payment request.
 */
package com.velsavo.carservices.home;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.velsavo.carservices.R;
import com.velsavo.carservices.home.contract.GoPayView;
import com.velsavo.carservices.home.presenter.YearlyInspectionPresenter;
import com.velsavo.carservices.widget.RoundedBackgroundSpan;
import com.velsavo.carservices.wxapi.WxPayHelper;
import com.velsavo.core.app.C;
import com.velsavo.core.base.BaseActivity;
import com.velsavo.core.http.bean.rsp.GoPayResponse;
import com.velsavo.core.mvp.BasePresenter;
import com.velsavo.core.mvp.IBaseView;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class YearlyInspectionActivity extends BaseActivity implements GoPayView {
    @BindView(R.id.tv_commission_step_1)
    TextView stepFirstTv;
    @BindView(R.id.tv_commission_step_2)
    TextView stepSecondTv;
    @BindView(R.id.tv_commission_step_3)
    TextView stepThirdTv;
    @BindView(R.id.tv_commission_step_4)
    TextView stepFourthTv;
    @BindView(R.id.tv_commission_1)
    TextView commissionFirstTv;
    @BindView(R.id.tv_commission_2)
    TextView commissionSecondTv;
    @BindView(R.id.tv_commission_before_1)
    TextView commissionBeforeFirstTv;
    @BindView(R.id.tv_commission_before_2)
    TextView commissionBeforeSecondTv;
    @BindView(R.id.tv_commission_before_3)
    TextView commissionBeforeThirdTv;
    @BindView(R.id.tv_date)
    TextView dateTv;
    @BindView(R.id.tv_sure)
    TextView sureTv;
    @BindView(R.id.et_car_num)
    EditText carNumEt;
    @BindView(R.id.et_car_frame)
    EditText carFrameEt;
    @BindView(R.id.et_car_engine)
    EditText carEngineEt;
    @BindView(R.id.et_name)
    EditText nameEt;
    /**
     * Agreement checkbox; submit is refused with a toast until it is checked.
     */
    @BindView(R.id.cb)
    CheckBox cb;

    @Override
    protected IBaseView initAttachView() {
        return attachView();
    }

    /**
     * Returns this activity as the GoPayView that initAttachView hands to the base class.
     */
    protected GoPayView attachView() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yearly_inspection;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Shows the up arrow handled in onOptionsItemSelected. initFormFields then restores the
        // saved values, and initDatePicker writes today's date.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initFormFields();
        initDatePicker();
    }

    private void initFormFields() {
        // Each of the nine texts gets its own span over its first character only (range 0 to 1).
        // Every string resource used here must therefore be at least one character long, or
        // setSpan throws.
        SpannableString spannableString1 = new SpannableString(getString(R.string.home_commission_step_1));
        spannableString1.setSpan(new RoundedBackgroundSpan(SizeUtils.dp2px(2.0F),
                SizeUtils.dp2px(5.0F), getResources().getColor(R.color.color_primary)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        stepFirstTv.setText(spannableString1);

        SpannableString spannableString2 = new SpannableString(getString(R.string.home_commission_step_2));
        spannableString2.setSpan(new RoundedBackgroundSpan(SizeUtils.dp2px(2.0F),
                SizeUtils.dp2px(5.0F), getResources().getColor(R.color.color_primary)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        stepSecondTv.setText(spannableString2);

        SpannableString spannableString3 = new SpannableString(getString(R.string.home_commission_step_3));
        spannableString3.setSpan(new RoundedBackgroundSpan(SizeUtils.dp2px(2.0F),
                SizeUtils.dp2px(5.0F), getResources().getColor(R.color.color_primary)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        stepThirdTv.setText(spannableString3);

        SpannableString spannableString4 = new SpannableString(getString(R.string.home_commission_step_4));
        spannableString4.setSpan(new RoundedBackgroundSpan(SizeUtils.dp2px(2.0F),
                SizeUtils.dp2px(5.0F), getResources().getColor(R.color.color_primary)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        stepFourthTv.setText(spannableString4);

        SpannableString spannableString5 = new SpannableString(getString(R.string.home_commission_1));
        spannableString5.setSpan(new RoundedBackgroundSpan(SizeUtils.dp2px(2.0F),
                SizeUtils.dp2px(5.0F), getResources().getColor(R.color.color_primary)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        commissionFirstTv.setText(spannableString5);

        SpannableString spannableString6 = new SpannableString(getString(R.string.home_commission_2));
        spannableString6.setSpan(new RoundedBackgroundSpan(SizeUtils.dp2px(2.0F),
                SizeUtils.dp2px(5.0F), getResources().getColor(R.color.color_primary)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        commissionSecondTv.setText(spannableString6);

        SpannableString spannableString7 = new SpannableString(getString(R.string.home_commission_before_1));
        spannableString7.setSpan(new RoundedBackgroundSpan(SizeUtils.dp2px(2.0F),
                SizeUtils.dp2px(5.0F), getResources().getColor(R.color.color_primary)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        commissionBeforeFirstTv.setText(spannableString7);

        SpannableString spannableString8 = new SpannableString(getString(R.string.home_commission_before_2));
        spannableString8.setSpan(new RoundedBackgroundSpan(SizeUtils.dp2px(2.0F),
                SizeUtils.dp2px(5.0F), getResources().getColor(R.color.color_primary)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        commissionBeforeSecondTv.setText(spannableString8);

        SpannableString spannableString9 = new SpannableString(getString(R.string.home_commission_before_3));
        spannableString9.setSpan(new RoundedBackgroundSpan(SizeUtils.dp2px(2.0F),
                SizeUtils.dp2px(5.0F), getResources().getColor(R.color.color_primary)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        commissionBeforeThirdTv.setText(spannableString9);

        // Checks run in a fixed order and stop at the first failure, showing that field's hint as
        // a toast and focusing the field. The date is not checked because initDatePicker always
        // fills it.
        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String carNum = carNumEt.getText().toString();
                String carFrame = carFrameEt.getText().toString();
                String carEngine = carEngineEt.getText().toString();
                String name = nameEt.getText().toString();
                String date = dateTv.getText().toString();
                // StringUtils.isEmpty only rejects null or zero length, so a value made of spaces,
                // such as "  ", passes and is submitted as is.
                if (StringUtils.isEmpty(carNum)) {
                    ToastUtils.showShort(getString(R.string.home_car_num_hint));
                    carNumEt.requestFocus();
                    return;
                }
                if (StringUtils.isEmpty(carFrame)) {
                    ToastUtils.showShort(getString(R.string.home_car_frame_hint));
                    carFrameEt.requestFocus();
                    return;
                }
                if (StringUtils.isEmpty(carEngine)) {
                    ToastUtils.showShort(getString(R.string.home_car_engine_hint));
                    carEngineEt.requestFocus();
                    return;
                }
                if (StringUtils.isEmpty(name)) {
                    ToastUtils.showShort(getString(R.string.home_name_hint));
                    nameEt.requestFocus();
                    return;
                }
                // The checkbox is checked last and has no field to focus. Only when it passes is
                // the order submitted, with the date text as shown in yyyy-MM-dd form.
                if (!cb.isChecked()) {
                    ToastUtils.showShort(getString(R.string.tips_checkbox));
                    return;
                }
                ((YearlyInspectionPresenter) mPresenter).submitInspection(carNum, carFrame, carEngine, name, date);
            }
        });

        // Every change to the car number is written to SPUtils under C.SP.CAR_NUM at once, so the
        // stored value follows each keystroke, not only submitted values.
        carNumEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                SPUtils.getInstance().put(C.SP.CAR_NUM, s.toString());
            }
        });
        // Same as the car number watcher, stored under C.SP.CAR_FRAME.
        carFrameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                SPUtils.getInstance().put(C.SP.CAR_FRAME, s.toString());
            }
        });
        // Same pattern, stored under C.SP.CAR_ENGINE.
        carEngineEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                SPUtils.getInstance().put(C.SP.CAR_ENGINE, s.toString());
            }
        });

        // Values are restored after the watchers are attached, so each setText here also fires
        // afterTextChanged and writes the same value straight back to SPUtils.
        carNumEt.setText(SPUtils.getInstance().getString(C.SP.CAR_NUM));
        carFrameEt.setText(SPUtils.getInstance().getString(C.SP.CAR_FRAME));
        carEngineEt.setText(SPUtils.getInstance().getString(C.SP.CAR_ENGINE));
        // The name is filled from C.SP.NICK_NAME but has no watcher, so an edited name is not
        // saved and is replaced by the stored nickname on the next visit.
        nameEt.setText(SPUtils.getInstance().getString(C.SP.NICK_NAME));
    }

    private void initDatePicker() {
        // One Calendar instance is kept by the listeners below, so the dialog always opens at the
        // date chosen last, or at today before any choice.
        final Calendar calendar = Calendar.getInstance();
        final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // Writes today's date, so the date field already holds a value when submit reads it.
        dateTv.setText(TimeUtils.date2String(calendar.getTime(), dateFormat));
        dateTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(YearlyInspectionActivity.this,
                        new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // Calendar.MONTH and DatePicker both count months from 0, so the value
                        // passes straight through. Picking March gives monthOfYear 2, which the MM
                        // pattern prints as 03.
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, monthOfYear);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        dateTv.setText(TimeUtils.date2String(calendar.getTime(), dateFormat));
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in initView closes the screen; other items go to the base class.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Bound by YearlyInspectionActivity_ViewBinding, which routes clicks on tv_provision through a
     * debouncing listener; opens ProvisionActivity.
     */
    @OnClick(R.id.tv_provision)
    public void provision(View view) {
        startActivity(ProvisionActivity.class);
    }

    @Override
    public void showLoading() {
        onLoadingStart();
    }

    @Override
    public void hideLoading() {
        onLoadingEnd();
    }

    @Override
    public void onOrderCreated(String orderId, String message) {
        // Shows the given message, then requests payment data for the new order. showPayData is
        // the GoPayView callback that receives that data.
        ToastUtils.showShort(message);
        ((YearlyInspectionPresenter) mPresenter).goPay(orderId);
    }

    @Override
    public void showPayData(GoPayResponse.Data data) {
        IWXAPI api = WxPayHelper.getApi(this);
        // When WxPayHelper.getApi returns null, the payment request is not sent and nothing is
        // shown to the user.
        if (api != null) {
            WxPayHelper.sendPayReq(api, WxPayHelper.buildPayReq(data));
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // mPresenter is cast to YearlyInspectionPresenter in the submit listener and in
        // onOrderCreated, so those casts depend on this returning that type.
        return new YearlyInspectionPresenter();
    }
}
