/*
 * Registers a new account from phone, auth code, password, its confirmation and an optional
 * recommendPerson field, and links to password reset, login and ProvisionActivity. submitRegister
 * checks the fields in a fixed order, stops at the first failure with a toast, and only then calls
 * RegisterPresenter.register. The presenter reports back through RegisterView; on success a toast
 * is shown and the login screen is opened.
 */
package com.velsavo.carservices.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.velsavo.carservices.R;
import com.velsavo.carservices.home.ProvisionActivity;
import com.velsavo.carservices.login.contract.RegisterView;
import com.velsavo.carservices.login.presenter.RegisterPresenter;
import com.velsavo.core.base.BaseActivity;
import com.velsavo.core.mvp.BasePresenter;
import com.velsavo.core.mvp.IBaseView;

public class RegisterActivity extends BaseActivity implements RegisterView {
  @BindView(R.id.tv_phone) EditText phoneEt;
  @BindView(R.id.et_auth_code) EditText authCodeEt;
  @BindView(R.id.et_password) EditText passwordEt;
  @BindView(R.id.et_confirm_password) EditText confirmPasswordEt;
  @BindView(R.id.et_recommend_person) EditText recommendPersonEt;

  /**
   * Must be ticked before submitRegister sends anything.
   */
  @BindView(R.id.cb) CheckBox cb;

  @Override protected void initView(Bundle savedInstanceState) {
    setTitle(R.string.login_user_register);
  }

  /**
   * Requesting a code needs only a phone that passes RegexUtils.isMobileExact; the other fields are not read.
   */
  @OnClick({R.id.tv_get_auth_code, R.id.tv_register, R.id.tv_find_password, R.id.tv_to_login, R.id.tv_provision})
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.tv_get_auth_code:
        String phone = phoneEt.getText().toString();
        if (RegexUtils.isMobileExact(phone)) {
          ((RegisterPresenter) mPresenter).sendAuthCode(phone);
        } else {
          ToastUtils.showShort(R.string.login_incorrect_phone);
        }
        break;

      case R.id.tv_register:
        submitRegister();
        break;

      case R.id.tv_find_password:
        startActivity(new Intent(this, ResetPasswordActivity.class));
        break;

      case R.id.tv_to_login:
        goToLogin();
        break;

      case R.id.tv_provision:
        startActivity(ProvisionActivity.class);
        break;
    }
  }

  private void submitRegister() {
    String phone = phoneEt.getText().toString();
    String authCode = authCodeEt.getText().toString();
    String password = passwordEt.getText().toString();
    String confirmPassword = confirmPasswordEt.getText().toString();
    String recommendPerson = recommendPersonEt.getText().toString();

    // Checks run in this order and the first failure returns; for example a valid phone with an
    // empty code toasts login_auth_code_empty and never looks at the password.
    if (!RegexUtils.isMobileExact(phone)) {
      ToastUtils.showShort(R.string.login_incorrect_phone);
      return;
    }

    if (StringUtils.isEmpty(authCode)) {
      ToastUtils.showShort(R.string.login_auth_code_empty);
      return;
    }

    // Passwords need at least 8 characters: "abcd1234" passes, "abc1234" (7) is rejected; nothing
    // else about the content is checked.
    if (StringUtils.isEmpty(password) || password.length() < 8) {
      ToastUtils.showShort(R.string.login_password_format_tips);
      return;
    }

    if (StringUtils.isEmpty(confirmPassword)) {
      ToastUtils.showShort(R.string.login_confirm_password_empty);
      return;
    }

    // StringUtils.equals compares the two texts exactly, case included.
    if (!StringUtils.equals(password, confirmPassword)) {
      ToastUtils.showShort(R.string.login_password_not_same);
      return;
    }

    if (!cb.isChecked()) {
      ToastUtils.showShort(getString(R.string.tips_checkbox));
      return;
    }

    // recommendPerson is optional, so an empty field does not block registration; register takes
    // the password before the auth code, not in the order the fields are read.
    if (StringUtils.isEmpty(recommendPerson)) {
      recommendPerson = "";
    }

    ((RegisterPresenter) mPresenter).register(phone, password, authCode, recommendPerson);
  }

  @Override public void onAuthCodeSent() {
    ToastUtils.showShort(R.string.login_get_auth_success);
  }

  @Override public void showLoading() {
    onLoadingStart();
  }

  @Override public void hideLoading() {
    onLoadingEnd();
  }

  /**
   * A toast confirms the account, then goToLogin opens the login screen so the new credentials can
   * be used.
   */
  @Override public void onRegisterSuccess() {
    ToastUtils.showShort(getString(R.string.tips_register_success));
    goToLogin();
  }

  private void goToLogin() {
    startActivity(LoginActivity.class);
  }


  @Override protected int getLayoutId() {
    return R.layout.activity_register;
  }

  /**
   * Overridable hook that supplies the RegisterView given to initAttachView; by default this
   * activity itself.
   */
  protected RegisterView getRegisterView() {
    return this;
  }

  @Override protected IBaseView initAttachView() {
    return getRegisterView();
  }

  /**
   * The casts to RegisterPresenter in onClick and submitRegister rely on this returning one.
   */
  @Override protected BasePresenter createPresenter() {
    return new RegisterPresenter();
  }
}
