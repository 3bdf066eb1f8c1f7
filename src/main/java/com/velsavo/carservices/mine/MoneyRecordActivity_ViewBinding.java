/*
 * Assigns MoneyRecordActivity's srl and emptyView by id, throwing if either is missing. unbind
 * nulls both, and a second unbind throws IllegalStateException. No click handlers are attached.
 */
package com.velsavo.carservices.mine;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsavo.carservices.R;

public class MoneyRecordActivity_ViewBinding implements Unbinder {
  private MoneyRecordActivity target;

  public MoneyRecordActivity_ViewBinding(MoneyRecordActivity target, View source) {
    this.target = target;

    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    // Found as a plain View, so layout_empty may be any widget type.
    target.emptyView = Utils.findRequiredView(source, R.id.layout_empty, "field 'emptyView'");
  }

  @Override
  public void unbind() {
    MoneyRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl = null;
    target.emptyView = null;
  }
}
