/*
 * Supplies the three top-level fragments, home, orders and mine, to a ViewPager by position. The
 * fragments are built once in the constructor, and the same instances are returned on every
 * getItem call.
 */
package com.velsavo.carservices.navigation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.velsavo.carservices.home.HomeFragment;
import com.velsavo.carservices.mine.MineFragment;
import com.velsavo.carservices.order.OrderFragment;

public class NavigationPagerAdapter extends FragmentPagerAdapter {

    private Fragment homeFragment;
    private Fragment orderFragment;
    private Fragment mineFragment;

    public NavigationPagerAdapter(FragmentManager fm) {
        super(fm);
        initFragments();
    }

    private void initFragments() {
        homeFragment = new HomeFragment();
        orderFragment = new OrderFragment();
        mineFragment = new MineFragment();
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return homeFragment;
            case 1:
                return orderFragment;
            case 2:
                return mineFragment;
        }
        // Positions outside 0 to 2 yield null; getCount keeps the pager from asking for them.
        return null;
    }

    @Override
    public int getCount() {
        // Must match the switch cases above and the three bottom menu items.
        return 3;
    }
}
