/*
 * Template for screens. Subclasses supply the layout id, the attach view and initView, and
 * optionally a presenter. The base also owns a lazily built, non-cancelable loading dialog that
 * BaseFragment reaches through it. It adds Class-based startActivity shortcuts and a default
 * network-error toast. onDestroy dismisses the dialog before unbinding the views.
 */
package com.velsavo.core.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.velsavo.carservices.R;
import com.velsavo.core.mvp.BasePresenter;
import com.velsavo.core.mvp.IBaseView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of all screens. onCreate sets the layout, binds the views through the screen's
 * *_ViewBinding class, creates and attaches the presenter, and only then calls initView.
 */
public abstract class BaseActivity extends AppCompatActivity implements IBaseView {
    protected BasePresenter mPresenter;
    private Unbinder mUnbinder;
    private ProgressDialog mLoadingDialog;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Must follow setContentView, because binding before the layout exists finds no views.
        mUnbinder = ButterKnife.bind(this);
        mPresenter = createPresenter();
        if (mPresenter != null) {
            // create runs only after attachView, so the presenter already has its view when it
            // starts.
            mPresenter.attachView(initAttachView());
            mPresenter.create();
        }
        // mPresenter stays null here for screens that do not override createPresenter.
        initView(savedInstanceState);
    }

    protected abstract int getLayoutId();

    /**
     * The view the presenter reports to, usually the screen itself; null when there is no
     * presenter.
     */
    protected abstract IBaseView initAttachView();

    protected abstract void initView(Bundle savedInstanceState);

    /**
     * A screen with a presenter overrides this; the presenter is attached to initAttachView().
     */
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * Shows the modal loading dialog; repeated calls keep one dialog.
     */
    public void onLoadingStart() {
        // A finishing screen gets no dialog, since onDestroy is about to dismiss it anyway.
        if (isFinishing()) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(this);
            mLoadingDialog.setMessage(getString(R.string.tips_loading));
            // Neither the back key nor an outside touch cancels it, so only onLoadingEnd or
            // onDestroy removes it.
            mLoadingDialog.setCancelable(false);
            mLoadingDialog.setCanceledOnTouchOutside(false);
        }
        // Calls are not counted: two starts followed by one onLoadingEnd leave no dialog.
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    public void onLoadingEnd() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        // A null bundle starts the screen without extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    public void onNetworkError() {
        ToastUtils.showShort(R.string.tips_net_error);
    }

    @Override
    protected void onDestroy() {
        // Dismissed before destruction so that the dialog window does not outlive the activity.
        onLoadingEnd();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroy();
    }
}
