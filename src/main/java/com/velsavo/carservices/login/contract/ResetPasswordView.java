package com.velsavo.carservices.login.contract;

import com.velsavo.core.mvp.IBaseView;

/**
 * 忘记密码页面 View层
 */

public interface ResetPasswordView extends IBaseView {

    /**
     * 验证码发送成功
     */
    void onAuthCodeSent();

    /**
     * 重置密码成功
     */
    void onResetPasswordSuccess();
}
