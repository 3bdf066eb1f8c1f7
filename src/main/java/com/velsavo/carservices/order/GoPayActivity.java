/*
 * Shows one unpaid order passed in the intent and starts a WeChat payment for it. initView reads
 * the order, fills the text views with its values plus unit strings, and wires the pay button to
 * GoPayPresenter.pay with the order id. The presenter's reply comes back through showPayData,
 * which hands the payment data to WxPayHelper. showLoading and hideLoading map onto the base
 * activity's loading hooks, and the action-bar up arrow closes the screen.
 */
package com.velsavo.carservices.order;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.velsavo.carservices.R;
import com.velsavo.carservices.order.contract.GoPayView;
import com.velsavo.carservices.order.presenter.GoPayPresenter;
import com.velsavo.carservices.wxapi.WxPayHelper;
import com.velsavo.core.base.BaseActivity;
import com.velsavo.core.http.bean.rsp.GetOrderResponse;
import com.velsavo.core.http.bean.rsp.GoPayResponse;
import com.velsavo.core.mvp.BasePresenter;
import com.velsavo.core.mvp.IBaseView;
import com.tencent.mm.opensdk.openapi.IWXAPI;

public class GoPayActivity extends BaseActivity implements GoPayView{

    @BindView(R.id.tv_order_id)
    TextView orderIdTv;
    @BindView(R.id.tv_car_num)
    TextView carNumberTv;
    @BindView(R.id.tv_money)
    TextView moneyTv;
    @BindView(R.id.tv_fen)
    TextView fenTv;
    @BindView(R.id.tv_violation)
    TextView violationTv;
    @BindView(R.id.tv_pay_info)
    TextView payInfoTv;
    @BindView(R.id.tv_to_pay)
    TextView toPayTv;

    protected GoPayView createAttachView() {
        return this;
    }

    @Override
    protected IBaseView initAttachView() {
        return createAttachView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_go_pay;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The intent must carry a ListData under "list_data"; without it, record is null and the
        // next line throws.
        GetOrderResponse.Data.ListData record = (GetOrderResponse.Data.ListData) getIntent().getSerializableExtra("list_data");

        // Declared final so the click listener below can capture it.
        final String orderId = record.getOrderid();
        String carNum = record.getCar_number(); // 违章车辆
        String amount = record.getWz_amount() + getString(R.string.home_query_money_unit); // 罚款金额
        String fen = record.getWz_fen() + getString(R.string.home_query_fen_unit); // 罚分
        String violation = record.getWz_count() + getString(R.string.order_violation_unit); // 违章数量
        String userAmount = record.getUser_amount() + getString(R.string.home_query_money_unit);//用户实际支付金额


        orderIdTv.setText(orderId);
        carNumberTv.setText(carNum);
        moneyTv.setText(amount);
        fenTv.setText(fen);
        violationTv.setText(violation);
        payInfoTv.setText(userAmount);

        // The formatted text embeds the same user amount shown in payInfoTv.
        String payText = String.format(getString(R.string.order_to_pay),userAmount);
        SpannableStringBuilder builder = new SpannableStringBuilder(payText);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.RED);
        // Colours from index 7 up to, but not including, the last character; e.g. a 20-character
        // text gets red on indices 7 to 18. The text needs at least 8 characters, or setSpan
        // rejects the range.
        builder.setSpan(foregroundColorSpan,7,payText.length()-1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        toPayTv.setText(builder);
        // The cast holds because createPresenter returns a GoPayPresenter.
        toPayTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((GoPayPresenter) mPresenter).pay(orderId);
            }
        });
    }

    @Override
    public void showPayData(GoPayResponse.Data data) {
        IWXAPI api = WxPayHelper.getApi(this);
        // When the helper returns no API, the request is skipped and nothing is shown.
        if (api != null) {
            WxPayHelper.sendPayReq(api,WxPayHelper.buildPayReq(data));
        }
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
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The up arrow enabled in initView lands here and closes the screen.
            case android.R.id.home:
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);

    }

    @Override
    protected BasePresenter createPresenter() {
        return new GoPayPresenter();
    }
}
