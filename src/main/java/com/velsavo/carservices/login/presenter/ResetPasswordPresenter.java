/*
 * Drives the forgot-password screen: it requests an auth code and then submits the new password
 * with that code, checking connectivity before each request and reporting success to
 * ResetPasswordView. create must run first, as it builds both models. The view is cast to Activity
 * for each ResponseCallback, so it must be an Activity.
 */
package com.velsavo.carservices.login.presenter;

import android.app.Activity;

import com.blankj.utilcode.util.NetworkUtils;
import com.velsavo.carservices.net.ResponseCallback;
import com.velsavo.carservices.login.contract.ResetPasswordView;
import com.velsavo.carservices.login.model.RegisterModel;
import com.velsavo.carservices.login.model.ResetPasswordModel;
import com.velsavo.core.http.bean.rsp.AuthCodeResponse;
import com.velsavo.core.http.bean.rsp.ResetPasswordResponse;
import com.velsavo.core.mvp.BasePresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * 忘记密码逻辑 Presenter层
 */
public class ResetPasswordPresenter extends BasePresenter<ResetPasswordView> {

    /**
     * RegisterModel is used here only for its authCode request; the reset itself goes through
     * resetPasswordModel.
     */
    private RegisterModel registerModel;
    private ResetPasswordModel resetPasswordModel;

    @Override
    public void create() {
        registerModel = new RegisterModel();
        resetPasswordModel = new ResetPasswordModel();
    }


    /**
     * 获取验证码
     * @param phone
     */
    public void sendAuthCode(String phone) {
        //判断网络是否可用
        if(!NetworkUtils.isConnected()){mView.onNetworkError();return;}
        // Same auth-code endpoint as registration; only success is passed to the view.
        registerModel.authCode(phone, new ResponseCallback<AuthCodeResponse<AuthCodeResponse.Data>>(
                (Activity) mView, new ResponseCallback.ResultListener<AuthCodeResponse<AuthCodeResponse.Data>>() {
            @Override
            public void onSuccess(AuthCodeResponse<AuthCodeResponse.Data> response) {
                mView.onAuthCodeSent();
            }
            @Override
            public void onFailure() {}
        }));
    }

    /**
     * 重置密码
     * @param phone
     * @param password
     * @param authCode
     */
    public void resetPassword(String phone, String password, String authCode) {
        //判断网络是否可用
        if(!NetworkUtils.isConnected()){mView.onNetworkError();return;}
        // Phone, new password and auth code are sent together under these key names.
        Map<String,String> map = new HashMap<>();
        map.put("phone",phone);
        map.put("password",password);
        map.put("authCode",authCode);

        // Unlike login and register, no loading indicator is shown here, and on failure no view
        // method is called.
        resetPasswordModel.resetPassword(map,new ResponseCallback<ResetPasswordResponse<ResetPasswordResponse.Data>>(
                (Activity) mView,new ResponseCallback.ResultListener<ResetPasswordResponse<ResetPasswordResponse.Data>>() {
            @Override
            public void onSuccess(ResetPasswordResponse<ResetPasswordResponse.Data> response) {
                mView.onResetPasswordSuccess();
            }
            @Override
            public void onFailure() {}
        }));
    }
}
