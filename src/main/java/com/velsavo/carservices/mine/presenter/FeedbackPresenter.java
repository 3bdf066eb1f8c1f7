/*
 * Submits feedback for the logged-in user and drives the view's loading state around the request.
 * create must run before submitFeedback because the model is built there, and the view must be an
 * Activity because it is cast to one for the callback.
 */
package com.velsavo.carservices.mine.presenter;

import android.app.Activity;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.velsavo.carservices.mine.contract.MineMessageView;
import com.velsavo.carservices.mine.model.FeedbackModel;
import com.velsavo.carservices.net.ResponseCallback;
import com.velsavo.core.app.C;
import com.velsavo.core.http.bean.rsp.FeedbackResponse;
import com.velsavo.core.mvp.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class FeedbackPresenter extends BasePresenter<MineMessageView>{
    private FeedbackModel model;

    @Override
    public void create() {
    model = new FeedbackModel();
    }

    public void submitFeedback(String feedback){
        // When offline, no request is made and no loading indicator is shown.
        if (!NetworkUtils.isConnected()){
            mView.onNetworkError();
            return;
        }
        mView.showLoading();
        Map<String, String> params = new HashMap<>();
        // The login key is read from shared preferences at call time, so the request carries
        // whatever key is stored then.
        params.put("loginKey", SPUtils.getInstance().getString(C.SP.LOGIN_KEY));
        params.put("content",feedback);
        model.submitFeedback(params,new ResponseCallback<FeedbackResponse<FeedbackResponse.Data>>((Activity) mView,new ResponseCallback.ResultListener<FeedbackResponse<FeedbackResponse.Data>>() {
            @Override
            public void onSuccess(FeedbackResponse<FeedbackResponse.Data> response) {
                // On success the server's message is shown as it comes; on failure only the
                // indicator is hidden.
                mView.showMessage(response.getResMsg());
                mView.hideLoading();
            }
            @Override
            public void onFailure() {
                mView.hideLoading();
            }
        }));

    }
}
