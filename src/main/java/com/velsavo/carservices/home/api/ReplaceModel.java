/*
 * Creates an order through the replace call of the RetrofitManager service. The reply is typed as
 * a YearlyInspectionResponse and reaches the caller only through the queued callback.
 */
package com.velsavo.carservices.home.api;

import com.velsavo.carservices.net.ResponseCallback;
import com.velsavo.core.http.RetrofitManager;
import com.velsavo.core.http.bean.rsp.YearlyInspectionResponse;
import com.velsavo.core.mvp.IBaseModel;

import java.util.Map;

import retrofit2.Call;

public class ReplaceModel implements IBaseModel {
    /**
     * 年检代办创建订单
     */
    public void loadReplace(Map<String, String> params, ResponseCallback<YearlyInspectionResponse<YearlyInspectionResponse.Data>> callback) {
        Call<YearlyInspectionResponse<YearlyInspectionResponse.Data>> call = RetrofitManager.getInstance().getService().replace(params);
        call.enqueue(callback);
    }
}
