/*
 * Runs a two-step VIP purchase: openVip creates an order and passes its id and message to
 * onOrderCreated, and payVip requests payment data for an order id and shows it through
 * showPayInfo. Both cast the view to an Activity, and create must run first to build both models.
 */
package com.velsavo.carservices.mine.presenter;

import android.app.Activity;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.velsavo.carservices.mine.contract.MineGoPayView;
import com.velsavo.carservices.mine.model.VipModel;
import com.velsavo.carservices.net.ResponseCallback;
import com.velsavo.carservices.order.model.GoPayModel;
import com.velsavo.core.app.C;
import com.velsavo.core.http.bean.rsp.GoPayResponse;
import com.velsavo.core.http.bean.rsp.OpenVipResponse;
import com.velsavo.core.mvp.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class VipPresenter extends BasePresenter<MineGoPayView> {
    private VipModel vipModel;
    private GoPayModel orderModel;

    @Override
    public void create() {
        vipModel = new VipModel();
        orderModel = new GoPayModel();
    }

    public void openVip(String openNo) {
        if (!NetworkUtils.isConnected()) {
            mView.onNetworkError();
            return;
        }
        mView.showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("loginKey", SPUtils.getInstance().getString(C.SP.LOGIN_KEY));
        params.put("open_no", openNo);
        vipModel.openVip(params, new ResponseCallback<>((Activity) mView, new ResponseCallback.ResultListener<OpenVipResponse<OpenVipResponse.Data>>() {
            @Override
            public void onSuccess(OpenVipResponse<OpenVipResponse.Data> response) {
                // Success leaves the loading indicator showing and only failure hides it here, so
                // it stays until payVip's callback or the view hides it.
                mView.onOrderCreated(response.getResData().getOrderId(),response.getResMsg());
            }

            @Override
            public void onFailure() {
                mView.hideLoading();
            }
        }));
    }

    public void payVip(String orderId) {
        // payVip never shows the indicator itself but hides it on every outcome, including the
        // offline path.
        if (!NetworkUtils.isConnected()) {
            mView.onNetworkError();
            mView.hideLoading();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("loginKey", SPUtils.getInstance().getString(C.SP.LOGIN_KEY));
        params.put("orderId", orderId);
        // Payment type and module are fixed, so this method only pays VIP orders through one
        // payment type.
        params.put("payType", "wx");
        params.put("payModule", "VIP");
        orderModel.pay(params, new ResponseCallback<>((Activity) mView, new ResponseCallback.ResultListener<GoPayResponse<GoPayResponse.Data>>() {
            @Override
            public void onSuccess(GoPayResponse<GoPayResponse.Data> response) {
                mView.showPayInfo(response.getResData());
                mView.hideLoading();
            }

            @Override
            public void onFailure() {
                mView.hideLoading();
            }
        }));
    }

}
