/*
 * Places an order for a set of selected item ids. The ids are joined into one comma-separated
 * checkIds string and sent with the login key, and the ToOrderResponse goes to the view. create
 * must run first to build the model. Offline, onNetworkError is reported and nothing is sent.
 */
package com.velsavo.carservices.home.presenter;

import android.app.Activity;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.velsavo.carservices.home.api.ToOrderModel;
import com.velsavo.carservices.home.contract.ToOrderView;
import com.velsavo.carservices.net.ResponseCallback;
import com.velsavo.core.app.C;
import com.velsavo.core.http.bean.rsp.ToOrderResponse;
import com.velsavo.core.mvp.BasePresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ToOrderPresenter extends BasePresenter<ToOrderView> {

    private ToOrderModel toOrderModel;

    @Override
    public void create() {
        toOrderModel = new ToOrderModel();
    }

    public void toOrder(List<String> ids) {
        if (!NetworkUtils.isConnected()) {
            mView.onNetworkError();
            return;
        }
        Map<String, String> params = new HashMap<>();
        StringBuilder joined = new StringBuilder();
        // Every id is followed by a comma, so ["3","7"] becomes "3,7,". The trim below removes the
        // last comma to give "3,7".
        for (String id : ids) {
            joined.append(id).append(",");
        }
        String checkIds = joined.toString();
        // An empty list leaves an empty string. lastIndexOf then returns -1, so nothing is cut and
        // checkIds is sent as "".
        if (checkIds.lastIndexOf(",") > 0 && checkIds.length() > 0) {//切掉最后一个逗号
            checkIds = checkIds.substring(0, checkIds.length() - 1);
        }
        params.put("loginKey", SPUtils.getInstance().getString(C.SP.LOGIN_KEY));
        params.put("checkIds", checkIds);
        mView.showLoading();
        toOrderModel.loadToOrder(params, new ResponseCallback<ToOrderResponse<ToOrderResponse.Data>>((Activity) mView, new ResponseCallback.ResultListener<ToOrderResponse<ToOrderResponse.Data>>() {
            @Override
            public void onSuccess(ToOrderResponse<ToOrderResponse.Data> response) {
                mView.hideLoading();
                mView.showToOrderResult(response);
            }

            @Override
            public void onFailure() {
                mView.hideLoading();
            }
        }));
    }

}
