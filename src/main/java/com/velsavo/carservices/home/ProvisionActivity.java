/*
 * Shows the service terms as static text. BaseActivity inflates the returned layout, initView sets
 * the title and fills the bound text view from string resources, and the up arrow closes the
 * screen.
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
 * Service terms (服务条款), opened from the register, query and inspection forms.
 */
public class ProvisionActivity extends BaseActivity {

    @BindView(R.id.tv_provision)
    TextView provisionTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_provision;
    }

    @Override
    protected IBaseView initAttachView() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.provision_title);
        provisionTv.setText(R.string.provision_content);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow reports android.R.id.home; finishing returns to the previous screen, and
        // every other item falls through to the base handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
