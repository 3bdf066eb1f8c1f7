/*
 * Resets a forgotten password from phone, auth code and new password. A code request needs a phone
 * that passes RegexUtils.isMobileExact. Submit checks that phone and code are non-empty and that
 * the password has at least 8 characters, then calls ResetPasswordPresenter.resetPassword. On
 * success the presenter calls back and the login screen is started as the root of a fresh task;
 * the action bar's up arrow closes the screen.
 */
package com.velsavo.carservices.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.velsavo.carservices.R;
import com.velsavo.carservices.login.contract.ResetPasswordView;
import com.velsavo.carservices.login.presenter.ResetPasswordPresenter;
import com.velsavo.core.base.BaseActivity;
import com.velsavo.core.mvp.BasePresenter;
import com.velsavo.core.mvp.IBaseView;

public class ResetPasswordActivity extends BaseActivity implements ResetPasswordView {
  @BindView(R.id.tv_phone) EditText phoneEt;
  @BindView(R.id.et_auth_code) EditText authCodeEt;
  @BindView(R.id.et_password) EditText passwordEt;

  @Override protected void initView(Bundle savedInstanceState) {
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      // The up arrow only finishes this screen; other items go to the superclass.
      case android.R.id.home:
        finish();
        return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @OnClick({R.id.tv_get_auth_code, R.id.tv_submit})
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.tv_get_auth_code:
        String phone = phoneEt.getText().toString();
        if (RegexUtils.isMobileExact(phone)) {
          ((ResetPasswordPresenter) mPresenter).sendAuthCode(phone);
        } else {
          ToastUtils.showShort(R.string.login_incorrect_phone);
        }
        break;

      case R.id.tv_submit:
        // phone was declared in the previous case; switch cases share one scope, so here it is
        // only reassigned.
        phone = phoneEt.getText().toString();
        String authCode = authCodeEt.getText().toString();
        String password = passwordEt.getText().toString();
        // Submit checks only that the phone is non-empty, not its format; each failed check toasts
        // and returns before the presenter is called.
        if (StringUtils.isEmpty(phone)) {
          ToastUtils.showShort(getString(R.string.login_phone_tips));
          return;
        }

        if (StringUtils.isEmpty(authCode)) {
          ToastUtils.showShort(getString(R.string.login_auth_code_tips));
          return;
        }

        // Same rule as registration: at least 8 characters, so "abc1234" is rejected.
        if (StringUtils.isEmpty(password) || password.length() < 8) {
          ToastUtils.showShort(getString(R.string.login_password_format_tips));
          return;
        }

        ((ResetPasswordPresenter) mPresenter).resetPassword(phone, password, authCode);
        break;
    }
  }


  private void goToLogin() {
    Intent intent = new Intent(this, LoginActivity.class);
    // NEW_TASK with CLEAR_TASK removes every activity in the task, this one included, so login
    // becomes the only screen.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    startActivity(intent);
  }

  @Override public void onAuthCodeSent() {
    ToastUtils.showShort(R.string.login_get_auth_success);
  }

  @Override public void onResetPasswordSuccess() {
    ToastUtils.showShort(R.string.login_reset_password_success);
    goToLogin();
  }


  @Override protected int getLayoutId() {
    return R.layout.activity_reset_password;
  }

  protected ResetPasswordView getResetView() {
    return this;
  }

  @Override protected IBaseView initAttachView() {
    return getResetView();
  }

  /**
   * The ResetPasswordPresenter casts in onClick rely on this returning one.
   */
  @Override protected BasePresenter createPresenter() {
    return new ResetPasswordPresenter();
  }
}
