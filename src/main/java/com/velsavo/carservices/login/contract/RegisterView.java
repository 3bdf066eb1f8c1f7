package com.velsavo.carservices.login.contract;

import com.velsavo.core.mvp.IBaseView;

/**
 * 注册页面 View层
 */

public interface RegisterView extends IBaseView {

    /**
     * 验证码发送成功
     */
    void onAuthCodeSent();

    /**
     * 注册成功
     */
    void onRegisterSuccess();

    /**
     * 加载中
     */
    void showLoading();

    /**
     * 加载完成
     */
    void hideLoading();

}
