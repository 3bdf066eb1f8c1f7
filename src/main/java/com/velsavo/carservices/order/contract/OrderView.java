/*
 * Callbacks that OrderPresenter uses to show the order lists, an empty state or a failure state,
 * and to stop the refresh spinner.
 */
package com.velsavo.carservices.order.contract;

import com.velsavo.core.http.bean.rsp.GetOrderResponse;
import com.velsavo.core.mvp.IBaseView;

/**
 * 我的订单视图
 */
public interface OrderView extends IBaseView {

    void showOrders(GetOrderResponse<GetOrderResponse.Data> response);

    void showEmptyOrders();

    void showNothing();

    void hideRefresh();
}
