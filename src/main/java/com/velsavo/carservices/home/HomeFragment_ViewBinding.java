/*
 * Binds HomeFragment's five injected view fields to the views found by ID in the given root.
 * findRequiredViewAsType fails if a required view is missing or has the wrong type. unbind sets
 * all five fields to null, which is why HomeFragment's callbacks null-check them.
 */
package com.velsavo.carservices.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsavo.carservices.R;
import com.velsavo.carservices.widget.MarqueeTextView;
import com.velsavo.core.ui.NoScrollGridView;
import com.velsavo.core.ui.banner.BannerView;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", BannerView.class);
    target.menuGv = Utils.findRequiredViewAsType(source, R.id.gv_menu, "field 'menuGv'", NoScrollGridView.class);
    target.btnGv = Utils.findRequiredViewAsType(source, R.id.gv_btn, "field 'btnGv'", NoScrollGridView.class);
    target.noticeTv = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'noticeTv'", MarqueeTextView.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // The target is cleared on the first unbind, so a second call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.bannerView = null;
    target.menuGv = null;
    target.btnGv = null;
    target.noticeTv = null;
  }
}
