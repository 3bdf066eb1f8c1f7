/*
 * Posts the profile form map to the shared Retrofit service's setUserInfo call without blocking;
 * the response or failure reaches the caller through the given callback.
 */
package com.velsavo.carservices.mine.model;

import com.velsavo.carservices.net.ResponseCallback;
import com.velsavo.core.http.RetrofitManager;
import com.velsavo.core.http.bean.rsp.SetUserInfoResponse;
import com.velsavo.core.mvp.IBaseModel;

import java.util.Map;

public class UserInfoModel implements IBaseModel{
    public void setUserInfo(Map<String,String> params,ResponseCallback<SetUserInfoResponse<SetUserInfoResponse.Data>> callback){
        RetrofitManager.getInstance().getService()
                .setUserInfo(params).enqueue(callback);
    }
}
