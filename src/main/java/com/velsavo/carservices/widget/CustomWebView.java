/*
 * Configures a WebView the same way from both constructors: JavaScript is enabled, and a
 * WebViewClient loads every navigated URL back into this same view, so a tapped link never leaves
 * for an external browser.
 */
package com.velsavo.carservices.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebView that keeps every link inside itself instead of handing it to a browser. JavaScript is on.
 */
public class CustomWebView extends WebView {

    public CustomWebView(Context context) {
        super(context);
        init();
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 在当前页面内打开链接
                view.loadUrl(url);
                // Returning true marks the navigation as handled, because the loadUrl call above
                // has already loaded it here.
                return true;
            }
        });
    }
}
