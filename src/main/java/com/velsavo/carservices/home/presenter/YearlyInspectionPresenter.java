/*
 * Submits a yearly inspection replacement request, then requests payment for an order.
 * submitInspection sends vehicle details, a name and a replace date. goPay sends an order id with
 * fixed payment settings. The two calls share one loading indicator: submitInspection shows it,
 * and only its failure path or either outcome of goPay hides it. create must run first to build
 * both models.
 */
package com.velsavo.carservices.home.presenter;

import android.app.Activity;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.velsavo.carservices.home.api.ReplaceModel;
import com.velsavo.carservices.home.contract.GoPayView;
import com.velsavo.carservices.net.ResponseCallback;
import com.velsavo.carservices.order.model.GoPayModel;
import com.velsavo.core.app.C;
import com.velsavo.core.http.bean.rsp.GoPayResponse;
import com.velsavo.core.http.bean.rsp.YearlyInspectionResponse;
import com.velsavo.core.mvp.BasePresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * 说明:年检替牌 Presenter
 */
public class YearlyInspectionPresenter extends BasePresenter<GoPayView> {
    private ReplaceModel inspectionModel;
    private GoPayModel goPayModel;

    @Override
    public void create() {
        inspectionModel = new ReplaceModel();
        goPayModel = new GoPayModel();
    }

    /**
     * Loading is shown before the request. On success it stays up, because only the failure path
     * hides it. The order id and server message are passed to onOrderCreated, which leads into
     * goPay.
     */
    public void submitInspection(String carNum, String carFrameNum, String engineNum, String name, String replaceDate) {
        if (!NetworkUtils.isConnected()) {
            mView.onNetworkError();
            return;
        }
        mView.showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("loginKey", SPUtils.getInstance().getString(C.SP.LOGIN_KEY));
        params.put("carNum", carNum);
        params.put("carFrameNum", carFrameNum);
        params.put("engineNum", engineNum);
        params.put("name", name);
        params.put("replaceDate", replaceDate);
        inspectionModel.loadReplace(params, new ResponseCallback<YearlyInspectionResponse<YearlyInspectionResponse.Data>>((Activity) mView, new ResponseCallback.ResultListener<YearlyInspectionResponse<YearlyInspectionResponse.Data>>() {
            @Override
            public void onSuccess(YearlyInspectionResponse<YearlyInspectionResponse.Data> response) {
                // getResData() is dereferenced directly, so a successful reply must carry data or
                // this line throws.
                String orderId = response.getResData().getOrderId();
                mView.onOrderCreated(orderId, response.getResMsg());
            }

            @Override
            public void onFailure() {
                mView.hideLoading();
            }
        }));
    }

    public void goPay(String orderId) {
        // goPay hides loading even when offline. On the chained path the indicator left up by
        // submitInspection would otherwise stay on screen.
        if (!NetworkUtils.isConnected()) {
            mView.onNetworkError();
            mView.hideLoading();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("loginKey", SPUtils.getInstance().getString(C.SP.LOGIN_KEY));
        params.put("orderId", orderId);
        // Payment is always requested with payType "wx" and payModule "NS", and callers cannot
        // choose other values.
        params.put("payType", "wx");
        params.put("payModule", "NS");
        goPayModel.pay(params, new ResponseCallback<GoPayResponse<GoPayResponse.Data>>((Activity) mView, new ResponseCallback.ResultListener<GoPayResponse<GoPayResponse.Data>>() {
            @Override
            public void onSuccess(GoPayResponse<GoPayResponse.Data> response) {

                // The pay data reaches the view before loading is hidden. On failure, only
                // hideLoading runs.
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
