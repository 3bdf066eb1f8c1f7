/*
 * Shows the business cooperation text as static content. The base class inflates the returned
 * layout, initView sets the title and the bound text view, and the action bar's up arrow finishes
 * the activity.
 */
package com.velsavo.carservices.mine;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;

import com.velsavo.carservices.R;
import com.velsavo.core.base.BaseActivity;
import com.velsavo.core.mvp.IBaseView;

/**
 * Business cooperation (商务合作): static text from the string resources, nothing is loaded.
 */
public class CooperationActivity extends BaseActivity {

    @BindView(R.id.tv_cooperation)
    TextView cooperationTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cooperation;
    }

    @Override
    protected IBaseView initAttachView() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.mine_cooperation);
        // The field is filled by CooperationActivity_ViewBinding, which looks up tv_cooperation in
        // the inflated layout; the text comes from cooperation_content.
        cooperationTv.setText(R.string.cooperation_content);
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
