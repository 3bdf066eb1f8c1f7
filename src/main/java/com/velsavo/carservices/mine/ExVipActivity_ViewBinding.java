package com.velsavo.carservices.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsavo.carservices.R;

/**
 * Connects ExVipActivity's five annotated fields to their layout views by id when constructed, and
 * unbind clears them; one instance serves one bind-unbind cycle.
 */
public class ExVipActivity_ViewBinding implements Unbinder {
  private ExVipActivity target;

  public ExVipActivity_ViewBinding(ExVipActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view has another type, so the
    // layout must hold all five.
    target.tipsTv = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tipsTv'", TextView.class);
    target.exvipSubmitTv = Utils.findRequiredViewAsType(source, R.id.tv_exvip_submit, "field 'exvipSubmitTv'", TextView.class);
    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'avatarIv'", ImageView.class);
    target.exvipIv = Utils.findRequiredViewAsType(source, R.id.iv_exvip, "field 'exvipIv'", ImageView.class);
    target.openNoEt = Utils.findRequiredViewAsType(source, R.id.et_open_no, "field 'openNoEt'", EditText.class);
  }

  @Override
  public void unbind() {
    ExVipActivity target = this.target;
    // target doubles as the bound flag: it is nulled before the fields, so a second unbind throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tipsTv = null;
    target.exvipSubmitTv = null;
    target.avatarIv = null;
    target.exvipIv = null;
    target.openNoEt = null;
  }
}
