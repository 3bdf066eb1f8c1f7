/*
 * Connects MineFragment's annotated fields and its click method to the inflated layout, and undoes
 * that on unbind. The constructor looks up each required view by id. It assigns eight fields and
 * attaches debounced listeners to three views, all calling target.onClick. unbind clears target,
 * nulls every field and detaches the listeners, and a second unbind throws. Those nulled fields
 * are why MineFragment's callbacks check swipeRefreshLayout.
 */
package com.velsavo.carservices.mine;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsavo.carservices.R;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * Kept so unbind can remove the click listeners from these three views.
   */
  private View msgView;

  private View moneyView;

  private View ticketView;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // Throws when the id is absent or the view has another type. The quoted text names the field
    // in that error.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'avatarIv'", ImageView.class);
    target.vipIv = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'vipIv'", ImageView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'moneyTv'", TextView.class);
    target.tipsTv = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tipsTv'", TextView.class);
    target.exvipLl = Utils.findRequiredViewAsType(source, R.id.ll_exvip, "field 'exvipLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_msg, "method 'onClick'");
    msgView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a double tap starts one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_money, "method 'onClick'");
    moneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ticket, "method 'onClick'");
    ticketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.nameTv = null;
    target.avatarIv = null;
    target.vipIv = null;
    target.moneyTv = null;
    target.tipsTv = null;
    target.exvipLl = null;

    msgView.setOnClickListener(null);
    msgView = null;
    moneyView.setOnClickListener(null);
    moneyView = null;
    ticketView.setOnClickListener(null);
    ticketView = null;
  }
}
