/*
 * Wraps two asynchronous requests on the RetrofitManager service. uploadImage sends one multipart
 * part, and loadSupplement sends a parameter map through toSupple. Each result goes to its own
 * callback.
 */
package com.velsavo.carservices.home.api;

import com.velsavo.carservices.net.ResponseCallback;
import com.velsavo.core.http.RetrofitManager;
import com.velsavo.core.http.bean.rsp.ToSuppleResponse;
import com.velsavo.core.http.bean.rsp.UploadImgResponse;
import com.velsavo.core.mvp.IBaseModel;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;

/**
 * Description:上传Model
 */

public class SuppleModel implements IBaseModel {
    /**
     * 上传图片
     */
    public void uploadImage(MultipartBody.Part part, ResponseCallback<UploadImgResponse<UploadImgResponse.Data>> callback) {
        // The part is passed on exactly as the caller built it, and this method adds nothing to
        // it.
        Call<UploadImgResponse<UploadImgResponse.Data>> call = RetrofitManager.getInstance().getService().uploadImg(part);
        call.enqueue(callback);
    }

    /**
     * 创建补录订单
     */
    public void loadSupplement(Map<String, String> params, ResponseCallback<ToSuppleResponse<ToSuppleResponse.Data>> callback) {
        // Like the upload, this call is queued and returns at once.
        Call<ToSuppleResponse<ToSuppleResponse.Data>> call = RetrofitManager.getInstance().getService().toSupple(params);
        call.enqueue(callback);
    }
}
