/*
 * Fragment counterpart of BaseActivity with the same subclass hooks, built for ViewPager pages
 * whose views may be destroyed and recreated. mViewCreated tracks whether the views currently
 * exist, so lazyLoad never runs before binding or after onDestroyView. The presenter survives view
 * recreation. Loading indication goes to the host activity and does nothing when the host is not a
 * BaseActivity.
 */
package com.velsavo.core.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ToastUtils;
import com.velsavo.carservices.R;
import com.velsavo.core.mvp.BasePresenter;
import com.velsavo.core.mvp.IBaseView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of all fragments. Once the view is inflated it is bound, the presenter is created (once
 * per fragment) and attached, and initView runs. lazyLoad runs each time the page becomes
 * visible while its views exist: right after the views are created when the page is already
 * visible, and on every later setUserVisibleHint(true) from the ViewPager.
 */
public abstract class BaseFragment extends Fragment implements IBaseView {
    protected BasePresenter mPresenter;
    private Unbinder mUnbinder;
    private boolean mViewCreated;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mUnbinder = ButterKnife.bind(this, view);
        // On a recreated view the existing presenter is kept and attachView is not repeated, so it
        // stays tied to the view from the first initAttachView call.
        if (mPresenter == null) {
            mPresenter = createPresenter();
            if (mPresenter != null) {
                mPresenter.attachView(initAttachView());
                mPresenter.create();
            }
        }
        initView(savedInstanceState);
        // Set before the check so lazyLoad can rely on bound views. It runs only if this page is
        // already the visible one.
        mViewCreated = true;
        if (getUserVisibleHint()) {
            lazyLoad();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint that arrives before onViewCreated is skipped here. onViewCreated catches it later
        // through getUserVisibleHint.
        if (isVisibleToUser && mViewCreated) {
            lazyLoad();
        }
    }

    protected abstract int getLayoutId();

    /**
     * The view the presenter reports to, usually the fragment itself; null when there is no
     * presenter.
     */
    protected abstract IBaseView initAttachView();

    protected abstract void initView(Bundle savedInstanceState);

    /**
     * A fragment with a presenter overrides this; the presenter is attached to initAttachView().
     */
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * Empty by default. An override loads data each time the page becomes visible, so it must
     * tolerate repeated calls.
     */
    protected void lazyLoad() {
    }

    /**
     * The loading dialog belongs to the hosting BaseActivity.
     */
    public void onLoadingStart() {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).onLoadingStart();
        }
    }

    public void onLoadingEnd() {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).onLoadingEnd();
        }
    }

    @Override
    public void onNetworkError() {
        ToastUtils.showShort(R.string.tips_net_error);
    }

    @Override
    public void onDestroyView() {
        // Cleared first, so a visibility hint arriving while the views are gone does not call
        // lazyLoad.
        mViewCreated = false;
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroyView();
    }
}
