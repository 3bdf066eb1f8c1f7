/*
 * Callbacks through which GoPayPresenter hands pay data to its screen and turns the loading state
 * on and off around the request.
 */
package com.velsavo.carservices.order.contract;

import com.velsavo.core.http.bean.rsp.GoPayResponse;
import com.velsavo.core.mvp.IBaseView;

/**
 * 订单支付视图
 */
public interface GoPayView extends IBaseView {

    void showPayData(GoPayResponse.Data data);

    void showLoading();

    void hideLoading();
}
