/*
 * Lists the user's shares with pull-to-refresh, loading them through ShareListPresenter, which
 * reports back through the ShareView methods. initView installs the adapter and starts a first
 * load at once. Results reach showShare, which fills the adapter or reveals the empty layout, and
 * hideLoading stops the spinner.
 */
package com.velsavo.carservices.mine;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.velsavo.carservices.R;
import com.velsavo.carservices.mine.adapter.ShareListAdapter;
import com.velsavo.carservices.mine.contract.ShareView;
import com.velsavo.carservices.mine.presenter.ShareListPresenter;
import com.velsavo.core.base.BaseActivity;
import com.velsavo.core.http.bean.rsp.GetShareResponse;
import com.velsavo.core.mvp.BasePresenter;
import com.velsavo.core.mvp.IBaseView;

import java.util.List;

public class ShareListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, ShareView {

    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    @BindView(R.id.rvl_share_list)
    RecyclerView shareListRlv;
    @BindView(R.id.layout_empty)
    View emptyView;

    /**
     * Created in initView before the first load is posted, so showShare always finds it set.
     */
    private ShareListAdapter adapter;

    @Override
    protected IBaseView initAttachView() {
        return getAttachView();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0);

        shareListRlv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ShareListAdapter(this);
        shareListRlv.setAdapter(adapter);

        srl.setColorSchemeColors(getResources().getColor(R.color.color_primary));
        srl.setOnRefreshListener(this);
        // Posted so the spinner shows once the layout has run. onRefresh is called directly
        // because setRefreshing does not notify the listener.
        srl.post(new Runnable() {
            @Override
            public void run() {
                srl.setRefreshing(true);
                onRefresh();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_list;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The spinner is already running from the pull gesture or the post in initView, so nothing is
     * needed here.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        // The null check covers calls that arrive after unbind has cleared srl.
        if (srl != null) {
            srl.setRefreshing(false);
        }
    }

    @Override
    public void showShare(GetShareResponse.Data shares) {
        // Null data changes nothing. A non-empty list replaces the adapter's data and hides the
        // empty layout, while a null or empty list only shows the empty layout.
        if (shares != null) {
            List list = shares.getList();
            if (list != null && list.size() > 0) {
                adapter.setData(list);
                emptyView.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Runs for both the pull gesture and the initial post. The cast holds because createPresenter
     * returns ShareListPresenter.
     */
    @Override
    public void onRefresh() {
        ((ShareListPresenter) mPresenter).loadShareList();
    }

    protected ShareView getAttachView() {
        return this;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new ShareListPresenter();
    }
}
