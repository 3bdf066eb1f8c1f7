/*
 * Fetches the logged-in user's share link and hands its data to the view. Unlike the other
 * presenters here, the view is a support Fragment whose context is passed to the callback, and
 * create must run first so the model exists.
 */
package com.velsavo.carservices.mine.presenter;

import android.support.v4.app.Fragment;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.velsavo.carservices.mine.contract.ShareLinkView;
import com.velsavo.carservices.mine.model.ShareModel;
import com.velsavo.carservices.net.ResponseCallback;
import com.velsavo.core.app.C;
import com.velsavo.core.http.bean.rsp.GetShareLinkResponse;
import com.velsavo.core.mvp.BasePresenter;

public class ShareLinkPresenter extends BasePresenter<ShareLinkView> {
    private ShareModel model;

    @Override
    public void create() {
        model = new ShareModel();
    }

    public void loadShareLink() {
        // Offline, the view is told of the network error and no request or indicator is started.
        if (!NetworkUtils.isConnected()) {
            mView.onNetworkError();
            return;
        }
        mView.showLoading();

        String loginKey = SPUtils.getInstance().getString(C.SP.LOGIN_KEY);
        model.getShareLink(loginKey, new ResponseCallback<GetShareLinkResponse<GetShareLinkResponse.Data>>(((Fragment) mView).getContext(), new ResponseCallback.ResultListener<GetShareLinkResponse<GetShareLinkResponse.Data>>() {

            @Override
            public void onSuccess(GetShareLinkResponse<GetShareLinkResponse.Data> response) {
                // The data is passed on before the indicator is hidden; a failure only hides it.
                mView.showShareLink(response.getResData());
                mView.hideLoading();
            }

            @Override
            public void onFailure() {
                mView.hideLoading();
            }
        }));
    }
}
