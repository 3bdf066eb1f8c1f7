/*
 * Shows a list of items as pages. setView copies the items and installs a new PagerAdapter, which
 * asks the creator for each page's view and fills it. Each page's clicks go to creator.onClick
 * with that page's item and position.
 */
package com.velsavo.core.ui.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Swipeable banner: a ViewPager with one page per item. The creator makes and fills each page
 * and receives its clicks. Give the view a fixed height in the layout; the pager fills it.
 */
public class BannerView<T> extends FrameLayout {
    private final ViewPager mViewPager;

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Replaces all pages. The list is copied, so later changes to items do not reach the pager.
     */
    public void setView(List<T> items, final BannerViewCreator creator) {
        final List<T> data = items == null ? new ArrayList<T>() : new ArrayList<>(items);
        // A new adapter each call replaces all pages at once.
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return data.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                // The item and position are captured per page, so a tap reports the page that was
                // tapped.
                final T item = data.get(position);
                View view = creator.createView(position);
                creator.loadData(item, position, view);
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        creator.onClick(item, position);
                    }
                });
                // The page must be added to the container here; the pager does not add it itself.
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Pages the pager drops are removed and later rebuilt through createView and
                // loadData, so the creator may be called again for the same position.
                container.removeView((View) object);
            }
        });
    }
}
