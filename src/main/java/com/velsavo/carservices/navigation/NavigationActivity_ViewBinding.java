/*
 * Binds NavigationActivity's bottom navigation and pager fields to the views with the matching ids
 * in the given root view, and clears them again on unbind. Unbinding drops the reference to the
 * activity first, so a second call finds it null and throws instead of clearing twice.
 */
package com.velsavo.carservices.navigation;

import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsavo.carservices.R;

public class NavigationActivity_ViewBinding implements Unbinder {
    private NavigationActivity target;

    public NavigationActivity_ViewBinding(NavigationActivity target, View source) {
        this.target = target;

        target.navigationView = Utils.findRequiredViewAsType(source, R.id.bnv_navigation, "field 'navigationView'", BottomNavigationView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        NavigationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.navigationView = null;
        target.viewPager = null;
    }
}
