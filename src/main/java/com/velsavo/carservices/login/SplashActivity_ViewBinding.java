/*
 * Finds the splash ImageView into SplashActivity's field; unbind nulls it again and throws if the
 * binding was already cleared.
 */
package com.velsavo.carservices.login;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsavo.carservices.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // Throws, naming the field, if iv_splash is missing or not an ImageView.
    target.splashIv = Utils.findRequiredViewAsType(source, R.id.iv_splash, "field 'splashIv'",
        ImageView.class);
  }

  @Override public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.splashIv = null;
  }
}
