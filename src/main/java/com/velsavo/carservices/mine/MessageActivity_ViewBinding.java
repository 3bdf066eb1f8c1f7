package com.velsavo.carservices.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsavo.carservices.R;

/**
 * Connects MessageActivity's RecyclerView, found under id rlv, on construction and clears it on
 * unbind.
 */
public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  public MessageActivity_ViewBinding(MessageActivity target, View source) {
    this.target = target;

    // Throws if rlv is absent or is not a RecyclerView.
    target.msgRlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'msgRlv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MessageActivity target = this.target;
    // Cleared before the field so that a later unbind fails at the check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msgRlv = null;
  }
}
