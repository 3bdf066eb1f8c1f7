/*
 * Binds ProvisionActivity's provisionTv to the tv_provision view of a source view and clears it
 * again on unbind. A missing or wrongly typed view fails the lookup, and a second unbind throws
 * IllegalStateException.
 */
package com.velsavo.carservices.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsavo.carservices.R;

public class ProvisionActivity_ViewBinding implements Unbinder {
  private ProvisionActivity target;

  public ProvisionActivity_ViewBinding(ProvisionActivity target, View source) {
    this.target = target;

    target.provisionTv = Utils.findRequiredViewAsType(source, R.id.tv_provision, "field 'provisionTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ProvisionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.provisionTv = null;
  }
}
