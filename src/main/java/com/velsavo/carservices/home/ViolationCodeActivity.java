/*
 * Shows violation codes as tabs. initView asks FficPresenter to load the data. When showFficResult
 * receives the response, it wraps eight of its code groups, each in a ViolationCodeFragment, and
 * puts them in a ViewPager tied to a TabLayout. Each list reaches its fragment through a Bundle
 * under listDataKey, which ViolationCodeFragment reads back. The loading callbacks map to the base
 * activity's loading indicator, and a network error shows a short toast.
 */
package com.velsavo.carservices.home;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.velsavo.carservices.R;
import com.velsavo.carservices.home.adapter.ViolationCodeAdapter;
import com.velsavo.carservices.home.contract.FficView;
import com.velsavo.carservices.home.presenter.FficPresenter;
import com.velsavo.core.base.BaseActivity;
import com.velsavo.core.http.bean.rsp.FficResponse;
import com.velsavo.core.mvp.BasePresenter;
import com.velsavo.core.mvp.IBaseView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ViolationCodeActivity extends BaseActivity implements FficView {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Bundle key shared with ViolationCodeFragment, which reads its list under the same name, so
     * both sides must go through this field.
     */
    public static String listDataKey = "list_data";

    @Override
    protected IBaseView initAttachView() {
        return attachView();
    }

    protected FficView attachView() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_violation_code;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Shows the up arrow whose android.R.id.home click is handled in onOptionsItemSelected,
        // then starts loading the code groups through the presenter.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ((FficPresenter) mPresenter).loadFfic();
    }

    @Override
    public void showLoading() {
        onLoadingStart();
    }

    @Override
    public void hideLoading() {
        onLoadingEnd();
    }

    @Override
    public void showFficResult(FficResponse<FficResponse.Data> response) {
        FficResponse.Data data = response.getResData();

        // Tab order follows the order of these calls: groups _0 through _6, then _12, and the
        // adapter receives the list exactly as built.
        List<ViolationCodeFragment> tabList = new ArrayList<>();
        tabList.add(createFragment(data.get_0()));
        tabList.add(createFragment(data.get_1()));
        tabList.add(createFragment(data.get_2()));
        tabList.add(createFragment(data.get_3()));
        tabList.add(createFragment(data.get_4()));
        tabList.add(createFragment(data.get_5()));
        tabList.add(createFragment(data.get_6()));
        tabList.add(createFragment(data.get_12()));

        ViolationCodeAdapter adapter = new ViolationCodeAdapter(this, getSupportFragmentManager(), tabList);
        viewPager.setAdapter(adapter);
        // setupWithViewPager fills the tabs from the pager's adapter, which is set just above.
        tabLayout.setupWithViewPager(viewPager);
        // 设置显示未选中时和选中后的标题文字颜色
        tabLayout.setTabTextColors(
                getResources().getColor(R.color.text_primary),
                getResources().getColor(R.color.color_primary));
        // 设置滑动指示条颜色
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.color_accent));
    }

    private ViolationCodeFragment createFragment(List<FficResponse.Data.ListData> codes){
        ViolationCodeFragment violationCodeFragment = new ViolationCodeFragment();
        Bundle bundle = new Bundle();
        // The cast needs the list object itself to be Serializable, as an ArrayList is. A null
        // list passes through, and the fragment then leaves its adapter without data.
        bundle.putSerializable(listDataKey, (Serializable) codes);
        violationCodeFragment.setArguments(bundle);
        return violationCodeFragment;
    }

    @Override
    public void onNetworkError() {
        // Shows a short toast only; no tabs are built on this path.
        ToastUtils.showShort(R.string.tips_net_error);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in initView closes this screen and consumes the event; other items
        // go to the base class.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected BasePresenter createPresenter() {
        // mPresenter is cast to FficPresenter in initView, so that cast relies on this returning a
        // FficPresenter.
        return new FficPresenter();
    }
}
