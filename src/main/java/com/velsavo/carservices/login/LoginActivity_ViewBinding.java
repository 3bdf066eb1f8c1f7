/*
 * Connects LoginActivity to its inflated layout: the constructor looks up each annotated view in
 * source, stores it into the activity's fields and routes clicks on five views to the activity's
 * single onClick. Each click view is also kept in a field here so unbind can later detach its
 * listener. unbind may run once; it clears the activity's view fields and the listeners, and a
 * second call throws.
 */
package com.velsavo.carservices.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsavo.carservices.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first in unbind; null marks the binding as already cleared.
   */
  private LoginActivity target;

  /**
   * Click views are kept only so unbind can remove their listeners.
   */
  private View viewUseAuthCode;

  private View viewGetAuthCode;

  private View viewLogin;

  private View viewFindPassword;

  private View viewToRegister;

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is absent or the view has
    // another type, so a layout mismatch fails here rather than as a later null.
    target.authCodeLayout = Utils.findRequiredViewAsType(source, R.id.ll_auth_code, "field 'authCodeLayout'",
        LinearLayout.class);
    target.passwordLayout = Utils.findRequiredViewAsType(source, R.id.ll_password, "field 'passwordLayout'",
        LinearLayout.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'phoneEt'", EditText.class);
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'passwordEt'", EditText.class);
    target.authCodeEt = Utils.findRequiredViewAsType(source, R.id.et_auth_code, "field 'authCodeEt'", EditText.class);
    // tv_use_auth_code is both a field and a click target, so it is found once, cast to TextView,
    // then given the listener.
    view = Utils.findRequiredView(source, R.id.tv_use_auth_code, "field 'useAuthCodeTv' and method 'onClick'");
    target.useAuthCodeTv = Utils.castView(view, R.id.tv_use_auth_code, "field 'useAuthCodeTv'", TextView.class);
    viewUseAuthCode = view;
    // DebouncingOnClickListener drops any click, on this or another debounced view, that arrives
    // before its posted reset runs on the main thread; otherwise it forwards the view to onClick,
    // which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.passwordDividerIv = Utils.findRequiredViewAsType(source, R.id.iv_password_divider, "field 'passwordDividerIv'", ImageView.class);
    target.authCodeDividerIv = Utils.findRequiredViewAsType(source, R.id.iv_auth_code_divider, "field 'authCodeDividerIv'", ImageView.class);

    // The remaining views are click-only, so their description names just the method and no
    // activity field is set.
    view = Utils.findRequiredView(source, R.id.tv_get_auth_code, "method 'onClick'");
    viewGetAuthCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onClick'");
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_find_password, "method 'onClick'");
    viewFindPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_register, "method 'onClick'");
    viewToRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.authCodeLayout = null;
    target.passwordLayout = null;
    target.phoneEt = null;
    target.passwordEt = null;
    target.authCodeEt = null;
    target.useAuthCodeTv = null;
    target.passwordDividerIv = null;
    target.authCodeDividerIv = null;

    // Removing the listeners drops the anonymous classes that hold the activity.
    viewUseAuthCode.setOnClickListener(null);
    viewUseAuthCode = null;
    viewGetAuthCode.setOnClickListener(null);
    viewGetAuthCode = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewFindPassword.setOnClickListener(null);
    viewFindPassword = null;
    viewToRegister.setOnClickListener(null);
    viewToRegister = null;
  }
}
