/*
 * Drives the register screen: sendAuthCode and register each check connectivity first, then call
 * RegisterModel and turn the asynchronous reply into RegisterView calls. The model is made in
 * create, which must run before either action. The view is cast to Activity for each
 * ResponseCallback, so the attached view has to be an Activity.
 */
package com.velsavo.carservices.login.presenter;

import android.app.Activity;

import com.blankj.utilcode.util.NetworkUtils;
import com.velsavo.carservices.net.ResponseCallback;
import com.velsavo.carservices.login.contract.RegisterView;
import com.velsavo.carservices.login.model.RegisterModel;
import com.velsavo.core.http.bean.rsp.AuthCodeResponse;
import com.velsavo.core.http.bean.rsp.RegisterResponse;
import com.velsavo.core.mvp.BasePresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * 注册逻辑 Presenter层
 */
public class RegisterPresenter extends BasePresenter<RegisterView> {

    private RegisterModel model;

    @Override
    public void create() {
        model = new RegisterModel();
    }


    /**
     * 获取验证码
     * @param phone
     */
    public void sendAuthCode(String phone) {
        //判断网络是否可用
        if(!NetworkUtils.isConnected()){mView.onNetworkError();return;}
        // Only success reaches the view; a failed auth-code request calls nothing here and shows
        // no loading state.
        model.authCode(phone, new ResponseCallback<AuthCodeResponse<AuthCodeResponse.Data>>(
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
     * 注册
     * @param phone
     * @param password
     * @param authCode
     */
    public void register(String phone, String password, String authCode, String openNo) {
        //判断网络是否可用
        if(!NetworkUtils.isConnected()){mView.onNetworkError();return;}
        // The four fields, including openNo, are put in as passed in, under the key names the
        // register service receives.
        Map<String,String> map = new HashMap<>();
        map.put("phone",phone);
        map.put("password",password);
        map.put("authCode",authCode);
        map.put("openNo",openNo);

        //显示加载中提示
        mView.showLoading();
        model.register(map, new ResponseCallback<RegisterResponse<RegisterResponse.Data>>(
                (Activity) mView, new ResponseCallback.ResultListener<RegisterResponse<RegisterResponse.Data>>() {
            @Override
            public void onSuccess(RegisterResponse<RegisterResponse.Data> response) {
                // hideLoading runs on both outcomes, and before onRegisterSuccess, so the
                // indicator shown before the request is gone when the view reacts.
                mView.hideLoading();
                mView.onRegisterSuccess();
            }
            @Override
            public void onFailure() {
                mView.hideLoading();
            }
        }));

    }
}
