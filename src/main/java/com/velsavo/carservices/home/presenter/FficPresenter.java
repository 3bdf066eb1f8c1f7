/*
 * Fetches an Ffic result for the logged-in user and hands it to an FficView. create must run
 * before loadFfic, because it builds the FficModel that loadFfic uses. With no network connection,
 * loadFfic reports onNetworkError and sends nothing.
 */
package com.velsavo.carservices.home.presenter;

import android.app.Activity;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.velsavo.carservices.home.api.FficModel;
import com.velsavo.carservices.home.contract.FficView;
import com.velsavo.carservices.net.ResponseCallback;
import com.velsavo.core.app.C;
import com.velsavo.core.http.bean.rsp.FficResponse;
import com.velsavo.core.mvp.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class FficPresenter extends BasePresenter<FficView> {

    private FficModel fficModel;

    @Override
    public void create() {
        fficModel = new FficModel();
    }


    public void loadFfic() {
        if (!NetworkUtils.isConnected()) {
            mView.onNetworkError();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("loginKey", SPUtils.getInstance().getString(C.SP.LOGIN_KEY));
        mView.showLoading();
        // The view is cast to Activity for the callback, so any FficView used here must be an
        // Activity. Loading is hidden on both paths, and on success it is hidden before the result
        // is shown.
        fficModel.loadFficCode(params, new ResponseCallback<FficResponse<FficResponse.Data>>((Activity) mView, new ResponseCallback.ResultListener<FficResponse<FficResponse.Data>>() {
            @Override
            public void onSuccess(FficResponse<FficResponse.Data> response) {
                mView.hideLoading();
                mView.showFficResult(response);
            }

            @Override
            public void onFailure() {
                mView.hideLoading();
            }
        }));
    }
}
