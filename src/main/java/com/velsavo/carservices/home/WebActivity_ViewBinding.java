/*
 * Looks up the CustomWebView for WebActivity in the given source view, throwing if the id is
 * missing or of another type, and unbind clears that field. A second unbind throws because target
 * is already null.
 */
package com.velsavo.carservices.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsavo.carservices.R;
import com.velsavo.carservices.widget.CustomWebView;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  public WebActivity_ViewBinding(WebActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", CustomWebView.class);
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.webView = null;
  }
}
