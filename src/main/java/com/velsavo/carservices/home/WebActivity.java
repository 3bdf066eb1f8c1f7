/*
 * Shows one web page in a CustomWebView. The opener puts the address under EXTRA_URL and the title
 * under EXTRA_TITLE in the intent, initView reads both once, and the up arrow finishes the
 * activity.
 */
package com.velsavo.carservices.home;

import android.os.Bundle;
import android.view.MenuItem;

import butterknife.BindView;

import com.velsavo.carservices.R;
import com.velsavo.carservices.widget.CustomWebView;
import com.velsavo.core.base.BaseActivity;
import com.velsavo.core.mvp.IBaseView;

/**
 * Shows the page given by EXTRA_URL, titled with EXTRA_TITLE. Links open inside the same view.
 */
public class WebActivity extends BaseActivity {

    /**
     * Callers must use these exact keys. A caller that leaves one out gets a null title or no page
     * load at all.
     */
    public static final String EXTRA_URL = "extra_url";       //页面地址的键
    public static final String EXTRA_TITLE = "extra_title";   //页面标题的键

    @BindView(R.id.web_view)
    CustomWebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected IBaseView initAttachView() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getIntent().getStringExtra(EXTRA_TITLE));

        String url = getIntent().getStringExtra(EXTRA_URL);
        // Without a URL extra the view is left blank and nothing is loaded.
        if (url != null) {
            webView.loadUrl(url);
        }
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
