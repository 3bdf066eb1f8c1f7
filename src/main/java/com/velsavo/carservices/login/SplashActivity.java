/*
 * Shows the splash image full screen, then after 2000 ms opens LoginActivity or NavigationActivity
 * depending on whether a login key is stored, and finishes. The delayed task is posted on the
 * image view and kept in a field so onDestroy can cancel it.
 */
package com.velsavo.carservices.login;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.velsavo.carservices.R;
import com.velsavo.carservices.navigation.NavigationActivity;
import com.velsavo.core.app.C;
import com.velsavo.core.base.BaseActivity;
import com.velsavo.core.mvp.IBaseView;

public class SplashActivity extends BaseActivity {
  @BindView(R.id.iv_splash) ImageView splashIv;
  /**
   * Assigned when posted in initView and read only by onDestroy to remove it.
   */
  private Runnable nextScreenTask;


  /**
   * Window features are set before super.onCreate because requestWindowFeature must run before any
   * content is added.
   */
  @Override protected void onCreate(Bundle savedInstanceState) {
    // 隐藏标题栏
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    // 隐藏状态栏
    //定义全屏参数
    int flag = WindowManager.LayoutParams.FLAG_FULLSCREEN;
    //设置当前窗体为全屏显示
    getWindow().setFlags(flag, flag);
    super.onCreate(savedInstanceState);
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_splash;
  }

  @Override protected IBaseView initAttachView() {
    // Null: this activity implements no view interface.
    return null;
  }

  @Override protected void initView(Bundle savedInstanceState) {
    Glide.with(this)
        .load(R.mipmap.splash)
        .transition(new DrawableTransitionOptions().crossFade())
        .into(splashIv);

    // After the delay, open login when no login key is saved, otherwise the main screen
    splashIv.postDelayed(nextScreenTask = new Runnable() {
      @Override public void run() {
        // StringUtils.isEmpty treats a missing and an empty key alike, so either sends the user to
        // login.
        String loginKey = SPUtils.getInstance().getString(C.SP.LOGIN_KEY);
        if (StringUtils.isEmpty(loginKey)) {
          startActivity(LoginActivity.class);
        } else {
          startActivity(NavigationActivity.class);
        }
        finish();
      }
    }, 2000);
  }

  /**
   * Leaving the splash before the delay cancels the pending screen change.
   */
  @Override protected void onDestroy() {
    splashIv.removeCallbacks(nextScreenTask);
    super.onDestroy();
  }
}
