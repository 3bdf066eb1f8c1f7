/*
 * Connects ToOfferFragment's two @BindView fields to views in the inflated layout and later clears
 * them. The constructor looks up R.id.rlv as a RecyclerView and R.id.layout_empty as a plain View;
 * unbind nulls both fields and may run only once.
 */
package com.velsavo.carservices.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsavo.carservices.R;

public class ToOfferFragment_ViewBinding implements Unbinder {
  private ToOfferFragment target;

  public ToOfferFragment_ViewBinding(ToOfferFragment target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a RecyclerView, naming the field in the
    // message.
    target.toOfferRlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'toOfferRlv'", RecyclerView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.layout_empty, "field 'emptyView'");
  }

  @Override
  public void unbind() {
    ToOfferFragment target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toOfferRlv = null;
    target.emptyView = null;
  }
}
