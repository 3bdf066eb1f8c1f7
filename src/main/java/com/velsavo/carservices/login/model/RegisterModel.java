/*
 * Issues the register screen's requests through the shared Retrofit service: an auth code for a
 * phone number, and a registration built from a field map, both queued asynchronously.
 */
package com.velsavo.carservices.login.model;

import com.velsavo.carservices.net.ResponseCallback;
import com.velsavo.core.http.RetrofitManager;
import com.velsavo.core.http.bean.rsp.AuthCodeResponse;
import com.velsavo.core.http.bean.rsp.RegisterResponse;
import com.velsavo.core.mvp.IBaseModel;

import java.util.Map;

/**
 * 注册逻辑 Model层
 */

public class RegisterModel implements IBaseModel {
    /**
     * 获取验证码
     * @param phone
     */
    public void  authCode(String phone, ResponseCallback<AuthCodeResponse<AuthCodeResponse.Data>> callback){
        RetrofitManager.getInstance().getService().authCode(phone).enqueue(callback);
    }

    /**
     * 注册
     * @param map
     */
    public void register(Map<String,String> map, ResponseCallback<RegisterResponse<RegisterResponse.Data>> callback){
        // The map goes to the service unchanged, so its keys are whatever the caller, such as
        // RegisterPresenter, puts in; the reply arrives only through the callback.
        RetrofitManager.getInstance().getService().register(map).enqueue(callback);
    }
}
