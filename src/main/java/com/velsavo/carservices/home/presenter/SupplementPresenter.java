/*
 * Uploads a car image and submits a supplement for an order with front and back image URLs,
 * reporting each step to a StatusView. uploadImage yields a URL through onImageUploaded, and
 * submitSupplement takes the front and back URLs as arguments. The presenter keeps no URL between
 * calls, so the caller must carry them from one to the other. Both requests cast the view to
 * Activity for their callbacks, and create must run first to build the model.
 */
package com.velsavo.carservices.home.presenter;

import android.app.Activity;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.velsavo.carservices.home.api.SuppleModel;
import com.velsavo.carservices.home.contract.StatusView;
import com.velsavo.carservices.net.ResponseCallback;
import com.velsavo.core.app.C;
import com.velsavo.core.http.bean.rsp.ToSuppleResponse;
import com.velsavo.core.http.bean.rsp.UploadImgResponse;
import com.velsavo.core.mvp.BasePresenter;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SupplementPresenter extends BasePresenter<StatusView> {
    private SuppleModel supplementModel;

    @Override
    public void create() {
        supplementModel = new SuppleModel();
    }

    public void uploadImage(String path) {
        if (!NetworkUtils.isConnected()) {
            mView.onNetworkError();
            return;
        }
        mView.showLoading();
        File file = new File(path);
        // Every file is sent with the image/png media type, whatever its extension. The part is a
        // form field named "file" whose filename is the last path segment, so
        // "/sdcard/a/front.jpg" gives "front.jpg".
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        supplementModel.uploadImage(part, new ResponseCallback<UploadImgResponse<UploadImgResponse.Data>>((Activity) mView, new ResponseCallback.ResultListener<UploadImgResponse<UploadImgResponse.Data>>() {
            @Override
            public void onSuccess(UploadImgResponse<UploadImgResponse.Data> response) {
                // On success the uploaded image's URL goes to the view through onImageUploaded, before
                // loading is hidden.
                mView.onImageUploaded(response.getResData().getUrl());
                mView.hideLoading();
            }

            @Override
            public void onFailure() {
                // On failure the upload failure is shown first, then loading is hidden.
                mView.onImageUploadFailed();
                mView.hideLoading();
            }
        }));
    }

    /**
     * Loading is shown here but never hidden directly. onSupplementFinished is the one callback reached on
     * both paths, and on success it comes after onSupplementSubmitted.
     */
    public void submitSupplement(String orderId, String carUrlFront, String carUrlBack) {
        // All four values go into the map as given. A null orderId or URL is stored as null, since
        // HashMap accepts null values.
        Map<String, String> params = new HashMap<>();
        params.put("loginKey", SPUtils.getInstance().getString(C.SP.LOGIN_KEY));
        params.put("orderId", orderId);
        params.put("carUrlFront", carUrlFront);
        params.put("carUrlBack", carUrlBack);
        mView.showLoading();
        supplementModel.loadSupplement(params, new ResponseCallback<ToSuppleResponse<ToSuppleResponse.Data>>((Activity) mView, new ResponseCallback.ResultListener<ToSuppleResponse<ToSuppleResponse.Data>>() {
            @Override
            public void onSuccess(ToSuppleResponse<ToSuppleResponse.Data> response) {
                // onSupplementSubmitted is reached only on success, so code that must also run on
                // failure belongs in onSupplementFinished.
                mView.onSupplementSubmitted();
                mView.onSupplementFinished();
            }

            @Override
            public void onFailure() {
                mView.onSupplementFinished();
            }
        }));
    }
}
