/*
 * Wires ViolationCodeActivity's tab layout and view pager from the given source view, throwing if
 * either id is absent or of another type. unbind nulls both fields and throws if called a second
 * time.
 */
package com.velsavo.carservices.home;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsavo.carservices.R;

public class ViolationCodeActivity_ViewBinding implements Unbinder {
  private ViolationCodeActivity target;

  public ViolationCodeActivity_ViewBinding(ViolationCodeActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ViolationCodeActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target first is what makes a repeat unbind fail at the check above.
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
