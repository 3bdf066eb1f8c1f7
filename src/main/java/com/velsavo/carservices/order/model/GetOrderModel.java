/*
 * Requests the user's order list by sending the login key through the shared Retrofit service.
 * enqueue returns at once and runs the request asynchronously, so the result reaches the caller
 * only through the callback.
 */
package com.velsavo.carservices.order.model;

import com.velsavo.carservices.net.ResponseCallback;
import com.velsavo.core.http.RetrofitManager;
import com.velsavo.core.http.bean.rsp.GetOrderResponse;
import com.velsavo.core.mvp.IBaseModel;

public class GetOrderModel implements IBaseModel {

    public void queryOrder(String loginKey, ResponseCallback<GetOrderResponse<GetOrderResponse.Data>> callback) {
        RetrofitManager.getInstance().getService().getOrder(loginKey).enqueue(callback);
    }
}
