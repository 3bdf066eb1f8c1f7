/*
 * Shows an about screen with the version name of the running package. The name is read from the
 * package manager when the screen starts and inserted into a format string; the up arrow finishes
 * the activity.
 */
package com.velsavo.carservices.mine;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;

import com.velsavo.carservices.R;
import com.velsavo.core.base.BaseActivity;
import com.velsavo.core.mvp.IBaseView;

/**
 * About screen. Shows the version name of the installed package.
 */
public class AboutActivity extends BaseActivity {

    @BindView(R.id.tv_version)
    TextView versionTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected IBaseView initAttachView() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.mine_about);

        // The name starts empty so that the format call below still gets a string if the lookup
        // throws.
        String versionName = "";
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Cannot happen for the app's own package; the version stays empty.
        }
        // String.format fills the about_version pattern with the version name; an empty name
        // leaves only the pattern's fixed text.
        versionTv.setText(String.format(getString(R.string.about_version), versionName));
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
