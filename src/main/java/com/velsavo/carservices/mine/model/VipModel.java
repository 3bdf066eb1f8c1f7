/*
 * Requests VIP opening by enqueuing the parameter map on the shared Retrofit service's openVip
 * call; the outcome arrives asynchronously through the callback.
 */
package com.velsavo.carservices.mine.model;

import com.velsavo.carservices.net.ResponseCallback;
import com.velsavo.core.http.RetrofitManager;
import com.velsavo.core.http.bean.rsp.OpenVipResponse;
import com.velsavo.core.mvp.IBaseModel;

import java.util.Map;

public class VipModel implements IBaseModel{
    public void openVip(Map<String,String> params,ResponseCallback<OpenVipResponse<OpenVipResponse.Data>> callback){
        RetrofitManager.getInstance().getService()
                .openVip(params).enqueue(callback);
    }
}
