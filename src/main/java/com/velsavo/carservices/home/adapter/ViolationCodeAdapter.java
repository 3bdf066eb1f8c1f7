/*
 * Serves eight violation-code pages to a ViewPager. For each position it returns the fragment at
 * that index in the list given at construction. The page's tab title comes from the same index of
 * the order_violation_fen_array string resource.
 */
package com.velsavo.carservices.home.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.velsavo.carservices.R;
import com.velsavo.carservices.home.ViolationCodeFragment;

import java.util.List;

/**
 * Description:违章代码Adapter
 */

public class ViolationCodeAdapter extends FragmentPagerAdapter {
    private Context context;
    /**
     * The caller's list is kept as given. getItem reads it by position, so it needs at least eight
     * entries to match getCount.
     */
    private List<ViolationCodeFragment> fragments;

    public ViolationCodeAdapter(Context context, FragmentManager fm, List<ViolationCodeFragment> fragments) {
        super(fm);
        this.context = context;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        CharSequence title;
        // Positions 0 to 7 map to the same array index, so position 3 gives element 3. The array
        // is fetched again on every call.
        switch (position) {
            case 0:
                title = context.getResources().getStringArray(R.array.order_violation_fen_array)[0];
                break;
            case 1:
                title = context.getResources().getStringArray(R.array.order_violation_fen_array)[1];
                break;
            case 2:
                title = context.getResources().getStringArray(R.array.order_violation_fen_array)[2];
                break;
            case 3:
                title = context.getResources().getStringArray(R.array.order_violation_fen_array)[3];
                break;
            case 4:
                title = context.getResources().getStringArray(R.array.order_violation_fen_array)[4];
                break;
            case 5:
                title = context.getResources().getStringArray(R.array.order_violation_fen_array)[5];
                break;
            case 6:
                title = context.getResources().getStringArray(R.array.order_violation_fen_array)[6];
                break;
            case 7:
                title = context.getResources().getStringArray(R.array.order_violation_fen_array)[7];
                break;
            // Any other position falls back to the first title.
            default:
                title = context.getResources().getStringArray(R.array.order_violation_fen_array)[0];
        }
        return title;
    }

    @Override
    public int getCount() {
        // The count is fixed at eight whatever the list's size, so both the fragment list and the
        // string array must hold at least eight items.
        return 8;
    }
}
