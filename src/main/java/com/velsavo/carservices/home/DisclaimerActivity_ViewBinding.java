/*
 * Finds the disclaimer TextView by ID in the source view and stores it in DisclaimerActivity's
 * field. unbind nulls that field and clears the stored target, so calling unbind a second time
 * throws IllegalStateException.
 */
package com.velsavo.carservices.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsavo.carservices.R;

public class DisclaimerActivity_ViewBinding implements Unbinder {
  private DisclaimerActivity target;

  public DisclaimerActivity_ViewBinding(DisclaimerActivity target, View source) {
    this.target = target;

    target.disclaimerTv = Utils.findRequiredViewAsType(source, R.id.tv_disclaimer, "field 'disclaimerTv'", TextView.class);
  }

  @Override
  public void unbind() {
    DisclaimerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.disclaimerTv = null;
  }
}
