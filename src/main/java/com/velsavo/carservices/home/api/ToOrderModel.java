/*
 * Creates an order by sending the parameter map to the RetrofitManager service's toOrder call and
 * queuing it. The ToOrderResponse arrives later in the callback rather than as a return value.
 */
package com.velsavo.carservices.home.api;

import com.velsavo.carservices.net.ResponseCallback;
import com.velsavo.core.http.RetrofitManager;
import com.velsavo.core.http.bean.rsp.ToOrderResponse;
import com.velsavo.core.mvp.IBaseModel;

import java.util.Map;

import retrofit2.Call;

public class ToOrderModel implements IBaseModel {
    /**
     * 创建订单
     */
    public void loadToOrder(Map<String, String> params, ResponseCallback<ToOrderResponse<ToOrderResponse.Data>> callback) {
        Call<ToOrderResponse<ToOrderResponse.Data>> call = RetrofitManager.getInstance().getService().toOrder(params);
        call.enqueue(callback);
    }
}
