/*
 * Loads three sets of home screen data: banners, notices and init data. Each set has its own model
 * and its own pair of success and failure view callbacks. create must run first because it builds
 * all three models. The three load methods are independent, and none of them shows or hides
 * loading. Each one checks connectivity first and reports onNetworkError instead of sending, so
 * calling all three offline gives three onNetworkError calls.
 */
package com.velsavo.carservices.home.presenter;

import android.support.v4.app.Fragment;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.velsavo.carservices.home.api.BannerModel;
import com.velsavo.carservices.home.api.InitModel;
import com.velsavo.carservices.home.api.NoticeModel;
import com.velsavo.carservices.home.contract.HomeView;
import com.velsavo.carservices.net.ResponseCallback;
import com.velsavo.core.app.C;
import com.velsavo.core.http.bean.InitResponse;
import com.velsavo.core.http.bean.rsp.BannerResponse;
import com.velsavo.core.http.bean.rsp.NoticeResponse;
import com.velsavo.core.mvp.BasePresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomePresenter extends BasePresenter<HomeView> {
    private BannerModel bannerModel;
    private NoticeModel noticeModel;
    private InitModel initModel;

    @Override
    public void create() {
        bannerModel = new BannerModel();
        noticeModel = new NoticeModel();
        initModel = new InitModel();
    }

    public void loadBanner() {
        if (!NetworkUtils.isConnected()) {
            mView.onNetworkError();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("loginKey", SPUtils.getInstance().getString(C.SP.LOGIN_KEY));
        // The view is cast to Fragment to get a Context for the callback, so the HomeView must be
        // a Fragment. Only resData, not the whole response, reaches showBanners.
        bannerModel.loadBanner(params, new ResponseCallback<BannerResponse<List<BannerResponse.Data>>>(((Fragment) mView).getContext(),
                new ResponseCallback.ResultListener<BannerResponse<List<BannerResponse.Data>>>() {
                    @Override
                    public void onSuccess(final BannerResponse<List<BannerResponse.Data>> bannerResponse) {
                        mView.showBanners(bannerResponse.getResData());
                    }

                    @Override
                    public void onFailure() {
                        mView.onBannerFailed();
                    }
                }));
    }

    public void loadNotice() {
        if (!NetworkUtils.isConnected()) {
            mView.onNetworkError();
            return;
        }
        // Unlike the other two loads, this one sends no login key. It passes only the fixed string
        // "INDEX" to the model.
        noticeModel.loadNotice("INDEX", new ResponseCallback<NoticeResponse<List<NoticeResponse.Data>>>(((Fragment) mView).getContext(),
                new ResponseCallback.ResultListener<NoticeResponse<List<NoticeResponse.Data>>>() {
                    @Override
                    public void onSuccess(final NoticeResponse<List<NoticeResponse.Data>> noticeResponse) {
                        mView.showNotices(noticeResponse.getResData());
                    }

                    @Override
                    public void onFailure() {
                        mView.onNoticeFailed();
                    }
                }));
    }

    public void loadInit() {
        if (!NetworkUtils.isConnected()) {
            mView.onNetworkError();
            return;
        }
        // The login key is read through SPUtils and passed to the model as a plain string, not
        // inside a parameter map as loadBanner does.
        final String loginKey = SPUtils.getInstance().getString(C.SP.LOGIN_KEY);
        initModel.loadInit(loginKey, new ResponseCallback<>(((Fragment) mView).getContext(),
                new ResponseCallback.ResultListener<InitResponse<InitResponse.Data>>() {
                    @Override
                    public void onSuccess(InitResponse<InitResponse.Data> response) {
                        // As with banners and notices, only resData is unwrapped for the view, and
                        // the rest of the response is dropped.
                        mView.showInitData(response.getResData());
                    }

                    @Override
                    public void onFailure() {
                        mView.onInitFailed();
                    }
                }));
    }
}
