/*
 * Drives the login screen: each action first checks connectivity, then builds the request, hands
 * it to LoginModel and turns the asynchronous reply into LoginView calls. create must run before
 * either action, since it makes the model they use. Each ResponseCallback is given the view cast
 * to Activity, so the attached view must be an Activity.
 */
package com.velsavo.carservices.login.presenter;

import android.app.Activity;

import com.blankj.utilcode.util.NetworkUtils;
import com.velsavo.carservices.net.ResponseCallback;
import com.velsavo.carservices.login.contract.LoginView;
import com.velsavo.carservices.login.model.LoginModel;
import com.velsavo.core.http.bean.rsp.AuthCodeResponse;
import com.velsavo.core.http.bean.rsp.LoginResponse;
import com.velsavo.core.mvp.BasePresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * 登陆逻辑 Presenter层
 */
public class LoginPresenter extends BasePresenter<LoginView> {

    private LoginModel model;

    @Override
    public void create() {
        model = new LoginModel();
    }

    /**
     * 获取验证码
     * @param phone
     */
    public void sendAuthCode(String phone) {
        //判断网络是否可用
        if(!NetworkUtils.isConnected()){mView.onNetworkError();return;}
        // Nothing is shown while the code is requested, and on failure no view method is called
        // here.
        model.authCode(phone, new ResponseCallback<AuthCodeResponse<AuthCodeResponse.Data>>((Activity) mView,
                new ResponseCallback.ResultListener<AuthCodeResponse<AuthCodeResponse.Data>>() {
                    @Override
                    public void onSuccess(AuthCodeResponse<AuthCodeResponse.Data> response) {
                        mView.onAuthCodeSent();
                    }
                    @Override
                    public void onFailure() {}
                }));

    }

    /**
     * 登录
     * @param account  账号
     * @param password 密码
     */
    public void login(String account, String password) {
        //判断网络是否可用
        if(!NetworkUtils.isConnected()){mView.onNetworkError();return;}
        // Only account and password are sent, under the key names the login service receives.
        Map<String,String> map = new HashMap<>();
        map.put("account",account);
        map.put("password",password);
        //显示加载中提示
        mView.showLoading();
        model.login(map, new ResponseCallback<LoginResponse<LoginResponse.Data>>(
                (Activity) mView, new ResponseCallback.ResultListener<LoginResponse<LoginResponse.Data>>() {
            @Override
            public void onSuccess(LoginResponse<LoginResponse.Data> response) {
                // hideLoading runs on both reply paths, and before onLoginSuccess, so the
                // indicator shown before the request is gone when the view reacts.
                mView.hideLoading();
                mView.onLoginSuccess(response);
            }
            @Override
            public void onFailure() {
                mView.hideLoading();
            }
        }));
    }
}
