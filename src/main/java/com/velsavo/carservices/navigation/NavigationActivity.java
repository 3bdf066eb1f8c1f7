/*
 * Hosts the app's three top-level pages in a ViewPager and keeps a BottomNavigationView in step
 * with it in both directions. Tapping a bottom item moves the pager to the matching index, and
 * every page change, by swipe or by tap, checks the menu item at that index. The menu order must
 * therefore equal the page order of NavigationPagerAdapter. An intent flag can open the activity
 * on the order page, and the back key must be pressed twice within two seconds to leave.
 */
package com.velsavo.carservices.navigation;

import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.velsavo.carservices.R;
import com.velsavo.core.base.BaseActivity;
import com.velsavo.core.mvp.IBaseView;

public class NavigationActivity extends BaseActivity{

    @BindView(R.id.bnv_navigation)
    BottomNavigationView navigationView;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    NavigationPagerAdapter pagerAdapter;

    @Override
    protected IBaseView initAttachView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    MenuItem selectedItem;

    @Override
    protected void initView(Bundle savedInstanceState) {
        getSupportActionBar().setElevation(0f);
        navigationView.setOnNavigationItemSelectedListener(itemSelectedListener);

        pagerAdapter = new NavigationPagerAdapter(getSupportFragmentManager());
        // Three off-screen pages covers every page of the three-page adapter, so swiping never
        // destroys one.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(pageChangeListener);

        // The page listener is already registered, so jumping to page 1 here also checks the
        // matching bottom item.
        if (getIntent().getBooleanExtra("to_order_fragment", false)) {
            viewPager.setCurrentItem(1);
        }
    }


    private BottomNavigationView.OnNavigationItemSelectedListener itemSelectedListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    viewPager.setCurrentItem(0);
                    return true;
                case R.id.navigation_order:
                    viewPager.setCurrentItem(1);
                    return true;
                case R.id.navigation_mine:
                    viewPager.setCurrentItem(2);
                    return true;
            }
            // Unknown ids return false, which leaves the tapped item unselected.
            return false;
        }
    };

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Until a page has been tracked, the menu still has its default first item checked,
            // and that item must be cleared by hand.
            if (selectedItem != null)
                selectedItem.setChecked(false);
            else
                /**
                 * 将第一个底部设置为未选择
                 */
                navigationView.getMenu().getItem(0).setChecked(false);

            // The menu item at the page index is taken as its tab, e.g. page 2 checks the third
            // item.
            selectedItem = navigationView.getMenu().getItem(position);
            selectedItem.setChecked(true);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * Starts at 0, so the first press is always more than 2000 ms later and only shows the hint.
     */
    private long lastBackPressTime;

    @Override
    public void onBackPressed() {
        long now = System.currentTimeMillis();
        // E.g. presses at 10000 and 11500 ms: the second is 1500 ms later and finishes; at 12500
        // ms it would show the hint again and restart the window.
        if (now - lastBackPressTime > 2000) {
            ToastUtils.showShort(R.string.tips_exit);
            lastBackPressTime = now;
        } else {
            finish();
        }
    }
}
