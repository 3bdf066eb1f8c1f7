/*
 * Loads the user's orders and shows them as four tabs, to offer, to pay, to deal and finished,
 * under a pull-to-refresh layout. The first lazyLoad starts a refresh once, and both that refresh
 * and the pull gesture ask OrderPresenter to load orders; results come back through the OrderView
 * callbacks. showOrders and showEmptyOrders each build four new tab fragments carrying their lists
 * as arguments, install a fresh pager adapter and rebuild the tabs, while onNetworkError and
 * hideRefresh stop the spinner. Swipe-to-refresh is disabled while the pager is moving, so
 * horizontal swipes do not start a refresh.
 */
package com.velsavo.carservices.order;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.velsavo.carservices.R;
import com.velsavo.carservices.order.adapter.OrderPagerAdapter;
import com.velsavo.carservices.order.contract.OrderView;
import com.velsavo.carservices.order.presenter.OrderPresenter;
import com.velsavo.core.base.BaseFragment;
import com.velsavo.core.http.bean.rsp.GetOrderResponse;
import com.velsavo.core.mvp.BasePresenter;
import com.velsavo.core.mvp.IBaseView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OrderView {

    @Override
    protected IBaseView initAttachView() {
        return createAttachView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }

    @BindView(R.id.srl)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * The title is set on every call; firstLoad limits the automatic refresh to the first call.
     */
    @Override
    protected void lazyLoad() {
        getActivity().setTitle(R.string.tab_violation_order);
        if (firstLoad) {
            // Posting runs the start on the view's message queue after this call returns;
            // setRefreshing(true) is needed because calling onRefresh directly does not show the
            // spinner the way a pull does.
            swipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    swipeRefreshLayout.setRefreshing(true);
                    onRefresh();
                }
            });
            // Cleared at once rather than when loading ends, so later calls never reload even if
            // this load fails; only a pull does.
            firstLoad = false;
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.color_primary));
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    protected OrderView createAttachView() {
        return this;
    }

    /**
     * True until the first lazyLoad triggers the automatic refresh.
     */
    private boolean firstLoad = true;

    /**
     * Shared by the pull gesture and the first lazyLoad; the cast relies on createPresenter
     * returning an OrderPresenter.
     */
    @Override
    public void onRefresh() {
        ((OrderPresenter) mPresenter).loadOrders();
    }

    @Override
    public void onNetworkError() {
        ToastUtils.showShort(getString(R.string.tips_net_error));
        // The field is nulled when the views are unbound, so a reply arriving after that must not
        // touch the layout.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showNothing() {

    }

    //待报价
    private ToOfferFragment createToOfferFragment(List<GetOrderResponse.Data.ListData> listData) {
        // Each tab fragment reads its list back under its own key; the cast requires the list
        // object to be Serializable, and a null list passes through as null.
        ToOfferFragment toOfferFragment = new ToOfferFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ToOfferFragment.listKey, (Serializable) listData);
        toOfferFragment.setArguments(bundle);
        return toOfferFragment;
    }

    //待支付
    private ToPayFragment createToPayFragment(List<GetOrderResponse.Data.ListData> listData) {
        ToPayFragment toPayFragment = new ToPayFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ToPayFragment.listKey, (Serializable) listData);
        toPayFragment.setArguments(bundle);
        return toPayFragment;
    }
    //待处理
    private ToDealFragment createToDealFragment(List<GetOrderResponse.Data.ListData> listData) {
        ToDealFragment toDealFragment = new ToDealFragment();
        Bundle bundle = new Bundle();
        // ToDealFragment reads this key in initView and shows its empty layout when the value is
        // null.
        bundle.putSerializable(ToDealFragment.listArgKey, (Serializable) listData);
        toDealFragment.setArguments(bundle);
        return toDealFragment;
    }

    //已完成
    private FinishFragment createFinishFragment(List<GetOrderResponse.Data.ListData> listData) {
        FinishFragment finishFragment = new FinishFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(FinishFragment.listArgKey, (Serializable) listData);
        finishFragment.setArguments(bundle);
        return finishFragment;
    }

    @Override
    public void showOrders(GetOrderResponse<GetOrderResponse.Data> orderResponse) {
        // Expects the response data to be present; any of the four lists may be null and reaches
        // its tab unchanged.
        GetOrderResponse.Data data = orderResponse.getResData();
        List<GetOrderResponse.Data.ListData> toOfferData = data.getTooffer(); //待报价数据
        List<GetOrderResponse.Data.ListData> toPayData = data.getTopay(); //待支付数据
        List<GetOrderResponse.Data.ListData> toDealData = data.getTodeal();//待处理数据
        List<GetOrderResponse.Data.ListData> finishData = data.getFinish();//已完成数据


        // List order fixes tab order: index 0 to offer, 1 to pay, 2 to deal, 3 finished.
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(createToOfferFragment(toOfferData));
        fragmentList.add(createToPayFragment(toPayData));
        fragmentList.add(createToDealFragment(toDealData));
        fragmentList.add(createFinishFragment(finishData));

        // A new adapter with new fragments replaces the previous one on every successful load, so
        // a refresh rebuilds all four tabs.
        viewPager.setAdapter(new OrderPagerAdapter(getContext(), getChildFragmentManager(), fragmentList));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Refresh is allowed only while the pager is idle; dragging or settling between
                // tabs disables it, so a sideways swipe cannot start a refresh.
                swipeRefreshLayout.setEnabled(state == ViewPager.SCROLL_STATE_IDLE);
            }
        });
        // Keeps all four tabs alive, so switching tabs never rebuilds a list.
        viewPager.setOffscreenPageLimit(4);
        // Rebuilds the tabs from the new adapter's pages and page titles.
        tabLayout.setupWithViewPager(viewPager);
        // The first colour is for unselected tab text, the second for the selected tab.
        tabLayout.setTabTextColors(getResources().getColor(R.color.text_primary), getResources().getColor(R.color.color_primary));
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.color_accent));
    }

    @Override
    public void showEmptyOrders() {
        // Passing null for every list makes FinishFragment and ToDealFragment show their empty
        // layouts instead of rows.
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(createToOfferFragment(null));
        fragmentList.add(createToPayFragment(null));
        fragmentList.add(createToDealFragment(null));
        fragmentList.add(createFinishFragment(null));

        // The pager setup below mirrors showOrders, so a change to one must be made in the other.
        viewPager.setAdapter(new OrderPagerAdapter(getContext(), getChildFragmentManager(), fragmentList));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                swipeRefreshLayout.setEnabled(state == ViewPager.SCROLL_STATE_IDLE);
            }
        });
        viewPager.setOffscreenPageLimit(4);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabTextColors(getResources().getColor(R.color.text_primary), getResources().getColor(R.color.color_primary));
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.color_accent));

    }

    @Override
    public void hideRefresh() {
        // Guards against calls after the views are unbound and the field is null.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onDestroy() {
        // Stops the spinner before the base class tears the fragment down.
        hideRefresh();
        super.onDestroy();
    }

    @Override
    protected BasePresenter createPresenter() {
        return new OrderPresenter();
    }
}
