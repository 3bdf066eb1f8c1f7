/*
 * Submits a payment built from the given parameter map through the shared Retrofit service. The
 * call is queued asynchronously, so callers must handle the outcome in the callback, not after pay
 * returns.
 */
package com.velsavo.carservices.order.model;

import com.velsavo.carservices.net.ResponseCallback;
import com.velsavo.core.http.RetrofitManager;
import com.velsavo.core.http.bean.rsp.GoPayResponse;
import com.velsavo.core.mvp.IBaseModel;

import java.util.Map;

public class GoPayModel implements IBaseModel {

    public void pay(Map<String, String> map, ResponseCallback<GoPayResponse<GoPayResponse.Data>> callback) {
        RetrofitManager.getInstance().getService().goPay(map).enqueue(callback);
    }
}
