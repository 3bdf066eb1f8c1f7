/*
 * Looks up ShareListActivity's three bound views by id when constructed, throwing if any is
 * missing or, for the typed ones, is of the wrong class. It attaches no click handlers. unbind
 * nulls the fields, which hideLoading's null check depends on, and a second call throws
 * IllegalStateException.
 */
package com.velsavo.carservices.mine;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsavo.carservices.R;

public class ShareListActivity_ViewBinding implements Unbinder {
  private ShareListActivity target;

  public ShareListActivity_ViewBinding(ShareListActivity target, View source) {
    this.target = target;

    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    target.shareListRlv = Utils.findRequiredViewAsType(source, R.id.rvl_share_list, "field 'shareListRlv'", RecyclerView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.layout_empty, "field 'emptyView'");
  }

  @Override
  public void unbind() {
    ShareListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl = null;
    target.shareListRlv = null;
    target.emptyView = null;
  }
}
