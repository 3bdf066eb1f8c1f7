/*
 * Runs the vehicle query by forwarding the caller's parameter map unchanged to the RetrofitManager
 * service and queuing the call. The response goes to the callback once the call completes.
 */
package com.velsavo.carservices.home.api;

import com.velsavo.carservices.net.ResponseCallback;
import com.velsavo.core.http.RetrofitManager;
import com.velsavo.core.http.bean.rsp.QueryResponse;
import com.velsavo.core.mvp.IBaseModel;

import java.util.Map;

import retrofit2.Call;

public class QueryModel implements IBaseModel {
    /**
     * 查询车辆数据
     */
    public void loadQuery(Map<String, String> params, ResponseCallback<QueryResponse<QueryResponse.Data>> callback) {
        Call<QueryResponse<QueryResponse.Data>> call = RetrofitManager.getInstance().getService().query(params);
        call.enqueue(callback);
    }
}
