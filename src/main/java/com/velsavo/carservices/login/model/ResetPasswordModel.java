/*
 * Sends a password-reset request built from a field map through the shared Retrofit service,
 * queued asynchronously so the outcome arrives only through the given ResponseCallback.
 */
package com.velsavo.carservices.login.model;

import com.velsavo.carservices.net.ResponseCallback;
import com.velsavo.core.http.RetrofitManager;
import com.velsavo.core.http.bean.rsp.ResetPasswordResponse;
import com.velsavo.core.mvp.IBaseModel;

import java.util.Map;

/**
 * 重置密码逻辑 Model层
 */

public class ResetPasswordModel implements IBaseModel {

    public void resetPassword(Map<String,String> map, ResponseCallback<ResetPasswordResponse<ResetPasswordResponse.Data>> callback){
        RetrofitManager.getInstance().getService().resetPassword(map).enqueue(callback);
    }
}
