/*
 * Logs a user in with a phone number and either a password or an auth code, switching between the
 * two input rows on tap. The login button and the keyboard Done action both lead to submitLogin,
 * which hands the fields to LoginPresenter; the presenter answers through the LoginView callbacks.
 * On success the phone and the returned login key are stored with SPUtils under C.SP keys, the
 * stored phone prefills the field next time, and NavigationActivity is started while this screen
 * finishes. The useAuthCode flag is the state shared between the toggle and submitLogin.
 */
package com.velsavo.carservices.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.velsavo.carservices.R;
import com.velsavo.carservices.login.contract.LoginView;
import com.velsavo.carservices.login.presenter.LoginPresenter;
import com.velsavo.carservices.navigation.NavigationActivity;
import com.velsavo.core.app.C;
import com.velsavo.core.base.BaseActivity;
import com.velsavo.core.http.bean.rsp.LoginResponse;
import com.velsavo.core.mvp.BasePresenter;
import com.velsavo.core.mvp.IBaseView;

public class LoginActivity extends BaseActivity implements LoginView {
  @BindView(R.id.ll_auth_code) LinearLayout authCodeLayout;
  @BindView(R.id.ll_password) LinearLayout passwordLayout;
  @BindView(R.id.tv_phone) EditText phoneEt;
  @BindView(R.id.et_password) EditText passwordEt;
  @BindView(R.id.et_auth_code) EditText authCodeEt;
  @BindView(R.id.tv_use_auth_code) TextView useAuthCodeTv;
  @BindView(R.id.iv_password_divider) ImageView passwordDividerIv;
  @BindView(R.id.iv_auth_code_divider) ImageView authCodeDividerIv;

  /**
   * Picks which credential submitLogin sends; false (password) at start, flipped by each tap on
   * tv_use_auth_code.
   */
  private boolean useAuthCode = false;

  @Override protected void initView(Bundle savedInstanceState) {
    setTitle(R.string.login_user_login);

    // Done on the password or the code keyboard submits just as the login button does; returning
    // true marks every editor action as handled, Done or not.
    passwordEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
          submitLogin();
        }
        return true;
      }
    });
    authCodeEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
          submitLogin();
        }
        return true;
      }
    });


    // Prefill runs after the listeners are set and only writes the field when a phone is stored,
    // for example by saveLoginInfo.
    fillSavedPhone();
  }

  @OnClick({R.id.tv_use_auth_code, R.id.tv_get_auth_code, R.id.tv_login, R.id.tv_find_password, R.id.tv_to_register})
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.tv_get_auth_code:
        // Only the code request checks the phone format here; a number failing
        // RegexUtils.isMobileExact shows a toast and nothing is sent.
        String phone = phoneEt.getText().toString();
        if (RegexUtils.isMobileExact(phone)) {
          ((LoginPresenter) mPresenter).sendAuthCode(phone);
        } else {
          ToastUtils.showShort(R.string.login_incorrect_phone);
        }
        break;

      case R.id.tv_use_auth_code:
        // When the code row is showing, switch back to the password row and relabel the button to
        // offer codes; otherwise show the code row. Example: the first tap, from false, shows the
        // code row, sets the label to login_use_password and makes the flag true.
        if (useAuthCode) {
          useAuthCodeTv.setText(getString(R.string.login_use_auth_code));
          passwordLayout.setVisibility(View.VISIBLE);
          passwordDividerIv.setVisibility(View.VISIBLE);
          authCodeLayout.setVisibility(View.GONE);
          authCodeDividerIv.setVisibility(View.GONE);
        } else {
          useAuthCodeTv.setText(getString(R.string.login_use_password));
          passwordLayout.setVisibility(View.GONE);
          passwordDividerIv.setVisibility(View.GONE);
          authCodeLayout.setVisibility(View.VISIBLE);
          authCodeDividerIv.setVisibility(View.VISIBLE);
        }
        // Flipped after the branch, which keyed on the old value.
        useAuthCode = !useAuthCode;
        break;

      case R.id.tv_login:
        submitLogin();
        break;

      case R.id.tv_to_register:
        goToRegister();
        break;

      case R.id.tv_find_password:
        startActivity(new Intent(this, ResetPasswordActivity.class));
        break;
    }
  }

  private void fillSavedPhone() {
    String savedPhone = SPUtils.getInstance().getString(C.SP.PHONE);
    // StringUtils.isEmpty treats a missing and an empty stored phone alike, so either leaves the
    // field untouched.
    if (!StringUtils.isEmpty(savedPhone)) {
      phoneEt.setText(savedPhone);
    }
  }

  private void submitLogin() {
    String phone = phoneEt.getText().toString();
    String password = passwordEt.getText().toString();
    String authCode = authCodeEt.getText().toString();

    // Both modes call the same login(phone, secret); the flag only decides whether the second
    // argument is the code or the password.
    if (useAuthCode) ((LoginPresenter) mPresenter).login(phone, authCode);
    else ((LoginPresenter) mPresenter).login(phone, password);
  }

  private void goToRegister() {
    startActivity(new Intent(this, RegisterActivity.class));
  }

  /**
   * The response is not read; finishing this screen after starting NavigationActivity removes
   * login from the back stack.
   */
  private void goToNavigation(LoginResponse<LoginResponse.Data> response) {
    startActivity(new Intent(this, NavigationActivity.class));
    finish();
  }

  private void saveLoginInfo(LoginResponse<LoginResponse.Data> response) {
    LoginResponse.Data data = response.getResData();
    // The phone stored is the field's current text, not a value from the response; only the login
    // key comes from getResData().
    String phone = phoneEt.getText().toString();

    SPUtils.getInstance().put(C.SP.PHONE, phone);
    SPUtils.getInstance().put(C.SP.LOGIN_KEY, data.getLoginKey());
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
   * Saving runs before navigation, so the login key that SplashActivity checks on later launches
   * is stored before this screen finishes.
   */
  @Override public void onLoginSuccess(LoginResponse<LoginResponse.Data> response) {
    saveLoginInfo(response);
    goToNavigation(response);
  }


  @Override protected int getLayoutId() {
    return R.layout.activity_login;
  }

  /**
   * Overridable hook that supplies the LoginView given to initAttachView; by default this activity
   * itself.
   */
  protected LoginView getLoginView() {
    return this;
  }

  @Override protected IBaseView initAttachView() {
    return getLoginView();
  }

  /**
   * The casts of mPresenter to LoginPresenter above rely on this returning one.
   */
  @Override protected BasePresenter createPresenter() {
    return new LoginPresenter();
  }
}
