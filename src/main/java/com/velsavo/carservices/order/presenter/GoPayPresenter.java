/*
 * Requests payment data for one order. create builds the model; pay checks the network, shows
 * loading, sends the stored login key with a fixed pay type and module, and hands the result to
 * the view. create must run before pay, because the model field is set only there, and the view
 * must be an Activity because of the cast for the callback.
 */
package com.velsavo.carservices.order.presenter;

import android.app.Activity;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.velsavo.carservices.net.ResponseCallback;
import com.velsavo.carservices.order.contract.GoPayView;
import com.velsavo.carservices.order.model.GoPayModel;
import com.velsavo.core.app.C;
import com.velsavo.core.http.bean.rsp.GoPayResponse;
import com.velsavo.core.mvp.BasePresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * 说明:违章订单支付 Presenter
 */
public class GoPayPresenter extends BasePresenter<GoPayView> {
    private GoPayModel goPayModel;

    @Override
    public void create() {
        goPayModel = new GoPayModel();
    }

    /**
     * Asks the backend for the WeChat pay data of a violation order ("WZ"). Loading is hidden on
     * both paths.
     */
    public void pay(String orderId) {
        // With no connection the view gets only onNetworkError, and no loading is shown.
        if (!NetworkUtils.isConnected()) {
            mView.onNetworkError();
            return;
        }
        mView.showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("loginKey", SPUtils.getInstance().getString(C.SP.LOGIN_KEY));
        params.put("orderId", orderId);
        params.put("payType", "wx");
        params.put("payModule", "WZ");
        goPayModel.pay(params, new ResponseCallback<GoPayResponse<GoPayResponse.Data>>((Activity) mView, new ResponseCallback.ResultListener<GoPayResponse<GoPayResponse.Data>>() {
            @Override
            public void onSuccess(GoPayResponse<GoPayResponse.Data> response) {
                // The response data is passed on as it is, null included.
                mView.showPayData(response.getResData());
                mView.hideLoading();
            }

            @Override
            public void onFailure() {
                mView.hideLoading();
            }
        }));
    }
}
