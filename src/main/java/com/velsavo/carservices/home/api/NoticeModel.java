/*
 * Loads notices by sending one noticeKey string to the RetrofitManager service and queuing the
 * call. The list of notices arrives later through the callback, since nothing is returned.
 */
package com.velsavo.carservices.home.api;

import com.velsavo.carservices.net.ResponseCallback;
import com.velsavo.core.http.RetrofitManager;
import com.velsavo.core.http.bean.rsp.NoticeResponse;
import com.velsavo.core.mvp.IBaseModel;

import java.util.List;

import retrofit2.Call;

/**
 * Description:公告Model
 */

public class NoticeModel implements IBaseModel {
    public void loadNotice(String noticeKey, ResponseCallback<NoticeResponse<List<NoticeResponse.Data>>> callback) {
        Call<NoticeResponse<List<NoticeResponse.Data>>> call = RetrofitManager.getInstance().getService().notice(noticeKey);
        call.enqueue(callback);
    }
}
