/*
 * Binds and releases the text view field of CooperationActivity. The constructor finds the view by
 * id and assigns it to the field, and unbind clears both the field and its own target reference.
 */
package com.velsavo.carservices.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsavo.carservices.R;

public class CooperationActivity_ViewBinding implements Unbinder {
  private CooperationActivity target;

  public CooperationActivity_ViewBinding(CooperationActivity target, View source) {
    this.target = target;

    target.cooperationTv = Utils.findRequiredViewAsType(source, R.id.tv_cooperation, "field 'cooperationTv'", TextView.class);
  }

  @Override
  public void unbind() {
    CooperationActivity target = this.target;
    // A second unbind throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cooperationTv = null;
  }
}
