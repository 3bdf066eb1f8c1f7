/*
 * Collects a plate number, frame number, engine number and vehicle type code, checks them, and
 * asks VehicleQueryPresenter to run the vehicle query. Every field is mirrored into SPUtils
 * preferences as it changes and restored when the screen starts, so the form refills with the last
 * input. The presenter answers through the QueryView callbacks. A non-empty result is serialized
 * and sent to QueryResultActivity. An error message goes to UploadDrivingLicenceActivity. The
 * loading calls map onto BaseActivity's loading hooks.
 */
package com.velsavo.carservices.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.velsavo.carservices.R;
import com.velsavo.carservices.home.presenter.VehicleQueryPresenter;
import com.velsavo.carservices.home.contract.QueryView;
import com.velsavo.core.app.C;
import com.velsavo.core.base.BaseActivity;
import com.velsavo.core.http.bean.rsp.QueryResponse;
import com.velsavo.core.mvp.BasePresenter;
import com.velsavo.core.mvp.IBaseView;

public class PreciseQueryActivity extends BaseActivity implements QueryView{

    @BindView(R.id.et_car_num)
    EditText carNumEt;
    @BindView(R.id.et_car_frame)
    EditText carFrameEt;
    @BindView(R.id.et_car_engine)
    EditText carEngineEt;
    @BindView(R.id.sp_car_type)
    Spinner carTypeSpinner;
    @BindView(R.id.tv_sure)
    TextView sureTv;
    @BindView(R.id.cb)
    CheckBox cb;

    /**
     * Code sent with the query. It starts as "02" and is replaced by the code array entry at the
     * chosen position whenever the spinner reports a selection.
     */
    private String carTypeCode = "02";  //车辆类型
    /**
     * Intent key under which showQueryError passes the message; UploadDrivingLicenceActivity reads
     * it back and shows it in a dialog.
     */
    public static String messageExtra = "msg";      //传递错误信息的键

    @OnClick(R.id.tv_provision)
    public void provision(View view){
        startActivity(ProvisionActivity.class);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Checks in a fixed order: plate, frame, engine, then the agreement box. The first failure
        // shows its hint toast, focuses that field where there is one, and stops. A query is sent
        // only when all three fields are non-empty and the box is ticked.
        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String carNum = carNumEt.getText().toString();
                String carFrame = carFrameEt.getText().toString();
                String carEngine = carEngineEt.getText().toString();

                if(StringUtils.isEmpty(carNum)){
                    ToastUtils.showShort(getString(R.string.home_car_num_hint));
                    carNumEt.requestFocus();
                }else if(StringUtils.isEmpty(carFrame)){
                    ToastUtils.showShort(getString(R.string.home_car_frame_hint));
                    carFrameEt.requestFocus();
                }else if(StringUtils.isEmpty(carEngine)){
                    ToastUtils.showShort(getString(R.string.home_car_engine_hint));
                    carEngineEt.requestFocus();
                }else if(!cb.isChecked()){
                    ToastUtils.showShort(getString(R.string.tips_checkbox));
                }else{
                    //查询车辆信息
                    ((VehicleQueryPresenter)mPresenter).queryVehicle(carNum, carTypeCode, carFrame, carEngine);
                }
            }
        });

        // The spinner is set up before the restore below, because the restore's setSelection needs
        // the adapter in place.
        initCarTypeSpinner();

        //保存车牌号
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
        //保存车架号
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
        //保存发动机号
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

        carNumEt.setText(SPUtils.getInstance().getString(C.SP.CAR_NUM));
        carFrameEt.setText(SPUtils.getInstance().getString(C.SP.CAR_FRAME));
        carEngineEt.setText(SPUtils.getInstance().getString(C.SP.CAR_ENGINE));

        //恢复车辆类型
        String carType = SPUtils.getInstance().getString(C.SP.CAR_TYPE);
        // Maps a stored code to a spinner position: "01" to 0, "02" to 1, "15" to 2, and anything
        // else to 1. For example, a stored "15" selects position 2, and the selection listener
        // then sets carTypeCode to the code at index 2.
        switch (carType){
            case "01":
                carTypeSpinner.setSelection(0);
                break;
            case "02":
                carTypeSpinner.setSelection(1);
                break;
            case "15":
                carTypeSpinner.setSelection(2);
                break;
            default:
                carTypeSpinner.setSelection(1);
        }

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
        return R.layout.activity_precise_query;
    }

    @Override
    protected IBaseView initAttachView() {
        return getAttachedView();
    }

    /**
     * The text array feeds the spinner and the code array turns a position back into a code, so
     * both arrays must be in the same order. The initial selection of 1 made here is overridden by
     * the restore in initView.
     */
    public void initCarTypeSpinner(){

        final String[] carTypesCode = getResources().getStringArray(R.array.home_car_types_code);
        String[] carTypesText = getResources().getStringArray(R.array.home_car_types_text);
        ArrayAdapter arrayAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, carTypesText);
        carTypeSpinner.setAdapter(arrayAdapter);
        carTypeSpinner.setSelection(1);
        carTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                //当前选中的车辆类型编码
                carTypeCode = carTypesCode[position];
                // Saving on every selection means the type is restored on the next visit even if
                // no query is made.
                SPUtils.getInstance().put(C.SP.CAR_TYPE, carTypeCode);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * Sends the presenter's message to the licence upload screen with the from-query-result flag
     * false. That screen shows the message instead of the order success dialog, and because no
     * order id is passed, its submit leads to the orders page.
     */
    @Override
    public void showQueryError(String msg) {
        //跳转到“上传行驶证”界面，并传递错误信息
        Intent intent = new Intent(this, UploadDrivingLicenceActivity.class);
        intent.putExtra(QueryResultActivity.fromQueryResultExtra, false);
        intent.putExtra(messageExtra, msg);
        startActivity(intent);
    }

    @Override
    public void showLoading() {
        this.onLoadingStart();
    }

    @Override
    public void hideLoading() {
        this.onLoadingEnd();
    }

    @Override
    public void showQueryResult(QueryResponse<QueryResponse.Data> response) {
        // A null response, or a missing or empty list, only shows the no-record toast and keeps
        // the user on this screen.
        if(response == null || response.getResData().getLists() == null || response.getResData().getLists().size() == 0){
            ToastUtils.showShort(getString(R.string.home_query_no_record));
        }else{
            //保存此次查询条件
            String carNum = carNumEt.getText().toString();
            String carFrame = carFrameEt.getText().toString();
            String carEngine = carEngineEt.getText().toString();
            // Stores the submitted values again together with the type code, so the saved state
            // matches the last query that returned records.
            SPUtils.getInstance().put(C.SP.CAR_NUM, carNum);
            SPUtils.getInstance().put(C.SP.CAR_FRAME, carFrame);
            SPUtils.getInstance().put(C.SP.CAR_ENGINE, carEngine);
            SPUtils.getInstance().put(C.SP.CAR_TYPE, carTypeCode);

            //跳转到列表页面
            Bundle bundle = new Bundle();
            // The whole response travels as a Serializable under
            // QueryResultActivity.responseExtra, where that screen reads count, money, fen and the
            // list from it.
            bundle.putSerializable(QueryResultActivity.responseExtra, response);
            startActivity(QueryResultActivity.class, bundle);
        }
    }

    protected QueryView getAttachedView() {
        return this;
    }

    @Override
    protected BasePresenter createPresenter() {
        // mPresenter is cast to VehicleQueryPresenter when querying, so this must keep returning
        // that type.
        return new VehicleQueryPresenter();
    }
}
