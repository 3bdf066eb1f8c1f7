/*
 * Fetches banner image data. loadBanner sends the given parameter map through the RetrofitManager
 * service and passes the list response to the callback.
 */
package com.velsavo.carservices.home.api;

import com.velsavo.carservices.net.ResponseCallback;
import com.velsavo.core.http.RetrofitManager;
import com.velsavo.core.http.bean.rsp.BannerResponse;
import com.velsavo.core.mvp.IBaseModel;

import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * Description:广告链接Model层
 */

public class BannerModel implements IBaseModel {
    /**
     * 获取广告图片
     */
    public void loadBanner(Map<String, String> params, ResponseCallback<BannerResponse<List<BannerResponse.Data>>> callback) {
        Call<BannerResponse<List<BannerResponse.Data>>> call = RetrofitManager.getInstance().getService().banner(params);
        // enqueue returns at once, and the result or failure reaches the callback later.
        call.enqueue(callback);
    }
}
