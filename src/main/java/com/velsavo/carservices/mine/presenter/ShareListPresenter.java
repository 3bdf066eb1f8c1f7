/*
 * Loads the logged-in user's share records and passes them to a view that must be an Activity,
 * since it is cast to one for the callback. The model is built in create, which must run before
 * loadShareList.
 */
package com.velsavo.carservices.mine.presenter;

import android.app.Activity;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.velsavo.carservices.mine.contract.ShareView;
import com.velsavo.carservices.mine.model.ShareModel;
import com.velsavo.carservices.net.ResponseCallback;
import com.velsavo.core.app.C;
import com.velsavo.core.http.bean.rsp.GetShareResponse;
import com.velsavo.core.mvp.BasePresenter;

public class ShareListPresenter extends BasePresenter<ShareView> {
    private ShareModel model;

    @Override
    public void create() {
        model = new ShareModel();
    }

    public void loadShareList() {
        if (!NetworkUtils.isConnected()) {
            mView.onNetworkError();
            // On the offline path the indicator is hidden as well, so one shown by the caller
            // beforehand is cleared.
            mView.hideLoading();
            return;
        }
        mView.showLoading();
        String loginKey = SPUtils.getInstance().getString(C.SP.LOGIN_KEY);
        model.getShareList(loginKey, new ResponseCallback<>((Activity) mView, new ResponseCallback.ResultListener<GetShareResponse<GetShareResponse.Data>>() {
            @Override
            public void onSuccess(GetShareResponse<GetShareResponse.Data> response) {
                // Success shows the response data and then hides the indicator; failure only hides
                // it.
                mView.showShare(response.getResData());
                mView.hideLoading();
            }

            @Override
            public void onFailure() {
                mView.hideLoading();
            }
        }));
    }
}
