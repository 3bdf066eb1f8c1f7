/*
 * Supplies a ViewPager with four order-status pages, taken from a caller-supplied fragment list,
 * with titles from string resources. FragmentStatePagerAdapter asks getItem for a page when it is
 * needed and may drop off-screen pages while keeping their saved state.
 */
package com.velsavo.carservices.order.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.velsavo.carservices.R;

import java.util.List;

public class OrderPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Must hold at least four fragments, in the same order as the titles in getPageTitle.
     */
    private List<Fragment> fragments;
    private Context context;

    public OrderPagerAdapter(Context context, FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.context = context;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // Fixed at four regardless of fragments.size(); a shorter list makes getItem throw
        // IndexOutOfBoundsException for missing positions, and extra entries are never shown.
        return 4;
    }

    @Override
    public CharSequence getPageTitle(int position) {

        switch (position) {
            case 0:
                return context.getString(R.string.order_pre_offer);
            case 1:
                return context.getString(R.string.order_non_payment);
            case 2:
                return context.getString(R.string.order_in_progress);
            case 3:
                return context.getString(R.string.order_processed);
        }

        // Any position outside 0 to 3 falls back to the first page's title.
        return context.getString(R.string.order_pre_offer);
    }

}
