/*
 * Binds ToPayFragment's rlv and emptyView fields to the inflated layout and clears them again. The
 * constructor resolves R.id.rlv as a RecyclerView and R.id.layout_empty as a View; unbind nulls
 * both and works only once.
 */
package com.velsavo.carservices.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsavo.carservices.R;

public class ToPayFragment_ViewBinding implements Unbinder {
  private ToPayFragment target;

  public ToPayFragment_ViewBinding(ToPayFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a RecyclerView, with the field name in the
    // error.
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.layout_empty, "field 'emptyView'");
  }

  @Override
  public void unbind() {
    ToPayFragment target = this.target;
    // Calling unbind twice throws, since target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlv = null;
    target.emptyView = null;
  }
}
