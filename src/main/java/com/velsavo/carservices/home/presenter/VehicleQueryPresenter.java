/*
 * Queries a vehicle by plate number, type, frame number and engine number. It shows either the
 * result or an error message on a QueryView. Along with the login key, each request carries appId,
 * timeStamp, requestId and checkSign, read from C after CommonUtils.initC has run. The view must
 * be an Activity for the callback.
 */
package com.velsavo.carservices.home.presenter;

import android.app.Activity;

import com.blankj.utilcode.util.SPUtils;
import com.velsavo.carservices.home.api.QueryModel;
import com.velsavo.carservices.home.contract.QueryView;
import com.velsavo.carservices.net.ResponseCallback;
import com.velsavo.core.app.C;
import com.velsavo.core.http.bean.rsp.QueryResponse;
import com.velsavo.core.mvp.BasePresenter;
import com.velsavo.core.util.CommonUtils;

import java.util.HashMap;
import java.util.Map;

public class VehicleQueryPresenter extends BasePresenter<QueryView> {
    private QueryModel vehicleModel;

    @Override
    public void create() {
        vehicleModel = new QueryModel();
    }

    public void queryVehicle(String carNum, String carType, String carFrameNum, String engineNum) {
        CommonUtils.initC();
        Map<String, String> params = new HashMap<>();
        params.put("carNum", carNum);
        params.put("carType", carType);
        params.put("engineNum", engineNum);
        params.put("carFrameNum", carFrameNum);
        params.put("loginKey", SPUtils.getInstance().getString(C.SP.LOGIN_KEY));
        params.put("appId", C.APP_ID);
        params.put("timeStamp", C.TIME_STAMP);
        params.put("requestId", C.REQUEST_ID);
        params.put("checkSign", C.CHECK_SIGN);
        mView.showLoading();
        vehicleModel.loadQuery(params, new ResponseCallback<QueryResponse<QueryResponse.Data>>((Activity) mView, new ResponseCallback.ResultListener<QueryResponse<QueryResponse.Data>>() {
            @Override
            public void onSuccess(QueryResponse<QueryResponse.Data> response) {
                mView.hideLoading();
                // A reply that reaches onSuccess is still split on its code. resCode "9999" sends
                // resMsg to showQueryError, and any other code sends the whole response to
                // showQueryResult. Loading is hidden first in both cases. equals is called on
                // getResCode(), so the code must be non-null.
                if (response.getResCode().equals("9999")) {
                    mView.showQueryError(response.getResMsg());
                } else {
                    mView.showQueryResult(response);
                }
            }

            @Override
            public void onFailure() {
                mView.hideLoading();
            }
        }));
    }
}
