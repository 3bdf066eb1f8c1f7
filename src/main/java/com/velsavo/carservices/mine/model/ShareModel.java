/*
 * Wraps two asynchronous server calls keyed by the login key, one for the user's share link and
 * one for the list of share records; each enqueues on the shared Retrofit service, returns at once
 * and delivers its result to the callback.
 */
package com.velsavo.carservices.mine.model;

import com.velsavo.carservices.net.ResponseCallback;
import com.velsavo.core.http.RetrofitManager;
import com.velsavo.core.http.bean.rsp.GetShareLinkResponse;
import com.velsavo.core.http.bean.rsp.GetShareResponse;
import com.velsavo.core.mvp.IBaseModel;

public class ShareModel implements IBaseModel{
    public void getShareLink(String loginKey, ResponseCallback<GetShareLinkResponse<GetShareLinkResponse.Data>> callback){
        RetrofitManager.getInstance().getService()
                .getShareLink(loginKey).enqueue(callback);
    }

    public void getShareList(String loginKey, ResponseCallback<GetShareResponse<GetShareResponse.Data>> callback){
        RetrofitManager.getInstance().getService()
                .getShareList(loginKey).enqueue(callback);
    }
}
