package com.velsavo.carservices.login.contract;

import com.velsavo.core.http.bean.rsp.LoginResponse;
import com.velsavo.core.mvp.IBaseView;

/**
 * 登陆页面 View层
 */

public interface LoginView extends IBaseView {

    /**
     * 验证码发送成功
     */
    void onAuthCodeSent();

    /**
     * 登录成功
     */
    void onLoginSuccess(LoginResponse<LoginResponse.Data> response);

    /**
     * 加载中
     */
    void showLoading();

    /**
     * 加载完成
     */
    void hideLoading();
}
