/*
 * Requests violation code data by passing the parameter map to the RetrofitManager service's
 * fficCode call.
 */
package com.velsavo.carservices.home.api;

import com.velsavo.carservices.net.ResponseCallback;
import com.velsavo.core.http.RetrofitManager;
import com.velsavo.core.http.bean.rsp.FficResponse;
import com.velsavo.core.mvp.IBaseModel;

import java.util.Map;

import retrofit2.Call;

/**
 * Description:违章代码Model
 */

public class FficModel implements IBaseModel {
    /**
     * 加载违章代码
     */
    public void loadFficCode(Map<String, String> params, ResponseCallback<FficResponse<FficResponse.Data>> callback) {
        Call<FficResponse<FficResponse.Data>> call = RetrofitManager.getInstance().getService().fficCode(params);
        // The call runs asynchronously, so the method returns before any data arrives and the
        // response reaches only the callback.
        call.enqueue(callback);
    }
}
