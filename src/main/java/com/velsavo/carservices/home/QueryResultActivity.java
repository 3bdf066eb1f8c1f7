/*
 * Shows the result of a vehicle query passed in as a serialized QueryResponse. It builds a summary
 * line from count, money and fen, and a selectable list whose running total is shown below it.
 * Submitting sends the selected ids to ToOrderPresenter. The order id that comes back is handed to
 * UploadDrivingLicenceActivity with a flag telling that screen to show the order success dialog.
 */
package com.velsavo.carservices.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.velsavo.carservices.R;
import com.velsavo.carservices.home.adapter.DataListAdapter;
import com.velsavo.carservices.home.presenter.ToOrderPresenter;
import com.velsavo.carservices.home.contract.ToOrderView;
import com.velsavo.core.base.BaseActivity;
import com.velsavo.core.http.bean.rsp.QueryResponse;
import com.velsavo.core.http.bean.rsp.ToOrderResponse;
import com.velsavo.core.mvp.BasePresenter;
import com.velsavo.core.mvp.IBaseView;

import java.util.List;

public class QueryResultActivity extends BaseActivity implements ToOrderView{

    @BindView(R.id.tv_result)
    TextView resultTv;
    @BindView(R.id.tv_total_money)
    TextView totalMoneyTv;
    @BindView(R.id.tv_submit)
    TextView submitTv;
    @BindView(R.id.rlv_data)
    RecyclerView dataRlv;

    /**
     * Intent keys shared with PreciseQueryActivity and UploadDrivingLicenceActivity. In this code,
     * fromQueryResultExtra is true only when set by showToOrderResult.
     */
    public static String responseExtra = "query_response";
    public static String fromQueryResultExtra = "is_from_query_result";     //是否从查询结果页面到"上传行驶证界面"
    private DataListAdapter adapter;

    @Override
    protected void initView(Bundle savedInstanceState) {

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //设置默认金额
        totalMoneyTv.setText(String.format(getString(R.string.home_query_total_money), String.valueOf(0)));

        //获取查询结果
        QueryResponse response = (QueryResponse) getIntent().getExtras().getSerializable(responseExtra);
        // All three summary values default to 0, so a missing response or data still yields a
        // title showing count 0, money 0 and fen 0.
        int count = 0, money = 0, fen = 0;
        if(response != null){
            QueryResponse.Data data = (QueryResponse.Data) response.getResData();
            if(data != null){
                count = data.getCount();
                money = data.getMoney();
                fen = data.getFen();

                List<QueryResponse.Data.ListData> listData = data.getLists();
                // The list and its adapter are created only when there is at least one entry.
                if(listData != null && listData.size() > 0){
                    setupDataList(listData);
                }
            }
        }

        String resultTitle = String.format(getString(R.string.home_query_result_title),
                String.valueOf(count), String.valueOf(money), String.valueOf(fen));
        resultTv.setText(resultTitle);

        submitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ToOrderPresenter)mPresenter).toOrder(adapter.getSelectedIds());
            }
        });
    }

    /**
     * The total listener is attached before setData, so the shown total follows whatever the
     * adapter reports. For a reported total of 150, the money string is formatted with "150".
     */
    private void setupDataList(List<QueryResponse.Data.ListData> list){
        adapter = new DataListAdapter(this);
        adapter.setListener(new DataListAdapter.OnTotalChangedListener() {
            @Override
            public void onTotalChanged(int total) {
                totalMoneyTv.setText(String.format(getString(R.string.home_query_total_money), String.valueOf(total)));
            }
        });
        dataRlv.setLayoutManager(new LinearLayoutManager(this));
        dataRlv.setAdapter(adapter);
        adapter.setData(list);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home){
            finish();
            return true;
        }else{
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_query_result;
    }

    @Override
    protected IBaseView initAttachView() {
        return getAttachedView();
    }

    @Override
    public void showLoading() {
        this.onLoadingStart();
    }

    @Override
    public void hideLoading() {
        this.onLoadingEnd();
    }

    /**
     * Reads the new order id from the response and opens the upload screen with the
     * from-query-result flag true. That screen later submits the licence images against this order
     * id.
     */
    @Override
    public void showToOrderResult(ToOrderResponse<ToOrderResponse.Data> response) {
        //跳转到“上传行驶证”页面, 且传递一个请求成功提示
        Intent intent = new Intent(this, UploadDrivingLicenceActivity.class);
        intent.putExtra("order_id", response.getResData().getOrderId());
        intent.putExtra(fromQueryResultExtra, true);
        startActivity(intent);
    }

    /**
     * Returned by initAttachView so ToOrderPresenter reports back to this activity.
     */
    protected ToOrderView getAttachedView() {
        return this;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new ToOrderPresenter();
    }
}
