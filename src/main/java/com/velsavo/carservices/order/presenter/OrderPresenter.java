/*
 * Loads the user's orders for a Fragment view. create builds the GetOrderModel, and loadOrders
 * checks the network, queries with the cached login key and sorts the outcome into three view
 * states. If any of the four categories has orders, the full response is shown; otherwise the
 * empty state appears, and a failed request shows the nothing state.
 */
package com.velsavo.carservices.order.presenter;

import android.support.v4.app.Fragment;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.velsavo.carservices.net.ResponseCallback;
import com.velsavo.carservices.order.contract.OrderView;
import com.velsavo.carservices.order.model.GetOrderModel;
import com.velsavo.core.app.C;
import com.velsavo.core.http.bean.rsp.GetOrderResponse;
import com.velsavo.core.mvp.BasePresenter;

import java.util.List;

/**
 * 说明:我的订单 Presenter. The view must be a Fragment, because the callback context comes from
 * that cast.
 */
public class OrderPresenter extends BasePresenter<OrderView> {
    private GetOrderModel orderModel;

    @Override
    public void create() {
        orderModel = new GetOrderModel();
    }

    /**
     * Loads all four order lists with the stored login key. The refresh spinner is hidden
     * whichever way the request ends.
     */
    public void loadOrders() {
        // Offline, the method returns after onNetworkError without calling hideRefresh.
        if (!NetworkUtils.isConnected()) {
            mView.onNetworkError();
            return;
        }
        final String loginKey = SPUtils.getInstance().getString(C.SP.LOGIN_KEY);
        orderModel.queryOrder(loginKey, new ResponseCallback<>(((Fragment) mView).getContext(),
                new ResponseCallback.ResultListener<GetOrderResponse<GetOrderResponse.Data>>() {
                    @Override
                    public void onSuccess(GetOrderResponse<GetOrderResponse.Data> response) {
                        GetOrderResponse.Data data = response.getResData();
                        // Example: an empty tooffer, a topay with one order and null todeal and
                        // finish give showOrders; null data, or all four lists null or empty, give
                        // showEmptyOrders.
                        if (data != null && (hasItems(data.getTooffer()) || hasItems(data.getTopay())
                                || hasItems(data.getTodeal()) || hasItems(data.getFinish()))) {
                            mView.showOrders(response);
                        } else {
                            mView.showEmptyOrders();
                        }
                        mView.hideRefresh();
                    }

                    @Override
                    public void onFailure() {
                        mView.showNothing();
                        mView.hideRefresh();
                    }
                }));
    }

    private static boolean hasItems(List<?> list) {
        // Null and empty lists count the same, so a missing category means no orders.
        return list != null && !list.isEmpty();
    }
}
