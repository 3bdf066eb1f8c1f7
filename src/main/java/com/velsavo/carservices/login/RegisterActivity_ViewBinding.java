/*
 * Connects RegisterActivity to its layout: the constructor finds five EditTexts and the checkbox
 * into the activity's fields and sends clicks on five views to the activity's onClick. The click
 * views are also kept here so unbind can detach their listeners. unbind clears everything and
 * throws if it is called a second time.
 */
package com.velsavo.carservices.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsavo.carservices.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind; null means the bindings are already gone.
   */
  private RegisterActivity target;

  /**
   * Held only so unbind can remove the click listener.
   */
  private View viewGetAuthCode;

  private View viewRegister;

  private View viewFindPassword;

  private View viewToLogin;

  private View viewProvision;

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is missing from the layout or the view has
    // another type, so layout mismatches fail during binding.
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'phoneEt'", EditText.class);
    target.authCodeEt = Utils.findRequiredViewAsType(source, R.id.et_auth_code, "field 'authCodeEt'", EditText.class);
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'passwordEt'", EditText.class);
    target.confirmPasswordEt = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'confirmPasswordEt'",
        EditText.class);
    target.recommendPersonEt = Utils.findRequiredViewAsType(source, R.id.et_recommend_person, "field 'recommendPersonEt'", EditText.class);
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
    // Click-only views are not stored on the activity. The listener forwards the clicked view so
    // onClick can switch on its id, and debouncing drops a repeat tap that arrives before the main
    // thread resets it.
    view = Utils.findRequiredView(source, R.id.tv_get_auth_code, "method 'onClick'");
    viewGetAuthCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onClick'");
    viewRegister = view;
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
    view = Utils.findRequiredView(source, R.id.tv_to_login, "method 'onClick'");
    viewToLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_provision, "method 'onClick'");
    viewProvision = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind() {
    RegisterActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these leaves the activity holding no views after unbinding.
    target.phoneEt = null;
    target.authCodeEt = null;
    target.passwordEt = null;
    target.confirmPasswordEt = null;
    target.recommendPersonEt = null;
    target.cb = null;

    // Removing the listeners drops the anonymous classes that hold the activity.
    viewGetAuthCode.setOnClickListener(null);
    viewGetAuthCode = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
    viewFindPassword.setOnClickListener(null);
    viewFindPassword = null;
    viewToLogin.setOnClickListener(null);
    viewToLogin = null;
    viewProvision.setOnClickListener(null);
    viewProvision = null;
  }
}
