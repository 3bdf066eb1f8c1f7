/*
 * Issues the login screen's two requests, an auth code for a phone number and a login from a field
 * map, through the shared Retrofit service; each is queued with enqueue, so it returns at once and
 * the result reaches the caller only through the given ResponseCallback.
 */
package com.velsavo.carservices.login.model;

import com.velsavo.carservices.net.ResponseCallback;
import com.velsavo.core.http.RetrofitManager;
import com.velsavo.core.http.bean.rsp.AuthCodeResponse;
import com.velsavo.core.http.bean.rsp.LoginResponse;
import com.velsavo.core.mvp.IBaseModel;

import java.util.Map;

/**
 * 登录逻辑 Model层
 */

public class LoginModel implements IBaseModel {
    /**
     * 获取验证码
     * @param phone
     */
    public void authCode(String phone, ResponseCallback<AuthCodeResponse<AuthCodeResponse.Data>> callback){
        RetrofitManager.getInstance().getService().authCode(phone).enqueue(callback);
    }
    /**
     * 登录
     * @param map
     */
    public void  login(Map<String,String> map, ResponseCallback<LoginResponse<LoginResponse.Data>> callback){
        RetrofitManager.getInstance().getService().login(map).enqueue(callback);
    }
}
