/*
 * Wires ViolationCodeFragment's RecyclerView from the given source view, failing if the id is
 * absent or not a RecyclerView. unbind clears the field and throws if called again after the
 * bindings are cleared.
 */
package com.velsavo.carservices.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsavo.carservices.R;

public class ViolationCodeFragment_ViewBinding implements Unbinder {
  private ViolationCodeFragment target;

  public ViolationCodeFragment_ViewBinding(ViolationCodeFragment target, View source) {
    this.target = target;

    target.violationCodeRlv = Utils.findRequiredViewAsType(source, R.id.rlv_violation_code, "field 'violationCodeRlv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ViolationCodeFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first so a second unbind hits the check above.
    this.target = null;

    target.violationCodeRlv = null;
  }
}
