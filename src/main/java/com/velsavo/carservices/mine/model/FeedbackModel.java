/*
 * Sends a feedback form to the server asynchronously: the parameter map goes to the shared
 * Retrofit service's feedback call, and the result arrives later through the given callback.
 */
package com.velsavo.carservices.mine.model;

import com.velsavo.carservices.net.ResponseCallback;
import com.velsavo.core.http.RetrofitManager;
import com.velsavo.core.http.bean.rsp.FeedbackResponse;
import com.velsavo.core.mvp.IBaseModel;

import java.util.Map;

public class FeedbackModel implements IBaseModel{
    public void submitFeedback(Map<String,String> params,ResponseCallback<FeedbackResponse<FeedbackResponse.Data>> callback){
        RetrofitManager.getInstance().getService()
                .feedback(params).enqueue(callback);
    }
}
