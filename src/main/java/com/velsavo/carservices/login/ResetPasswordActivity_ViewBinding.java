/*
 * Connects ResetPasswordActivity to its layout: three EditTexts are found into the activity's
 * fields, and the code and submit views forward debounced clicks to onClick. unbind may run once;
 * it nulls those fields and removes both listeners.
 */
package com.velsavo.carservices.login;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsavo.carservices.R;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind throws.
   */
  private ResetPasswordActivity target;

  private View viewGetAuthCode;

  private View viewSubmit;

  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target,
      View source) {
    this.target = target;

    View view;
    // Lookups throw with the field's name when a view is missing or of another type.
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'phoneEt'", EditText.class);
    target.authCodeEt = Utils.findRequiredViewAsType(source, R.id.et_auth_code, "field 'authCodeEt'", EditText.class);
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'passwordEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_auth_code, "method 'onClick'");
    viewGetAuthCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind() {
    ResetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneEt = null;
    target.authCodeEt = null;
    target.passwordEt = null;

    // Removing the listeners releases the anonymous classes that hold the activity.
    viewGetAuthCode.setOnClickListener(null);
    viewGetAuthCode = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
