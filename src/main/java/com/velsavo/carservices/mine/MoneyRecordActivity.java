/*
 * Shows the wallet record screen with pull-to-refresh. initView sets up the SwipeRefreshLayout and
 * posts a first refresh. Every refresh, whether pulled by hand or posted, stops the spinner and
 * shows the empty view, because no records are fetched.
 */
package com.velsavo.carservices.mine;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.velsavo.carservices.R;
import com.velsavo.core.base.BaseActivity;
import com.velsavo.core.mvp.IBaseView;

/**
 * Wallet records. There is no record service yet, so a refresh only ends showing the empty view.
 */
public class MoneyRecordActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    @BindView(R.id.layout_empty)
    View emptyView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_money_record;
    }

    @Override
    protected IBaseView initAttachView() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.mine_money_record);

        // The spinner arrow uses the app's primary color.
        srl.setColorSchemeColors(getResources().getColor(R.color.color_primary));
        srl.setOnRefreshListener(this);
        // Posted so the first refresh shows the same spinner as a manual pull.
        srl.post(new Runnable() {
            @Override
            public void run() {
                // onRefresh is called directly because setRefreshing(true) alone does not notify
                // the listener.
                srl.setRefreshing(true);
                onRefresh();
            }
        });
    }

    @Override
    public void onRefresh() {
        // When the bound layout field is null, a late call returns and does nothing.
        if (srl == null) {
            return;
        }
        srl.setRefreshing(false);
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
