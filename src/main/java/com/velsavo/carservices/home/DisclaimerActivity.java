/*
 * Shows a fixed disclaimer text screen. BaseActivity inflates the layout id returned here,
 * initView sets the title and fills the bound text view from string resources, and the action
 * bar's up arrow finishes the activity.
 */
package com.velsavo.carservices.home;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;

import com.velsavo.carservices.R;
import com.velsavo.core.base.BaseActivity;
import com.velsavo.core.mvp.IBaseView;

/**
 * Disclaimer (免责声明): static text from the string resources, nothing is loaded.
 */
public class DisclaimerActivity extends BaseActivity {

    @BindView(R.id.tv_disclaimer)
    TextView disclaimerTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_disclaimer;
    }

    @Override
    protected IBaseView initAttachView() {
        // No IBaseView is handed to the base class for this screen, because no presenter work
        // happens here.
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.home_disclaimer);
        disclaimerTv.setText(R.string.disclaimer_content);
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
