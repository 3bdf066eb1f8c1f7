/*
 * Handles the profile screen's two server calls, uploading an avatar image and saving the profile
 * form. Both check connectivity first, cast the view to an Activity for the callback and report
 * back through the view. The upload only yields a URL; storing it in the profile takes a separate
 * updateUserInfo call. create must run first to build both models.
 */
package com.velsavo.carservices.mine.presenter;

import android.app.Activity;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.velsavo.carservices.home.api.SuppleModel;
import com.velsavo.carservices.mine.contract.MineOperationView;
import com.velsavo.carservices.mine.model.UserInfoModel;
import com.velsavo.carservices.net.ResponseCallback;
import com.velsavo.core.app.C;
import com.velsavo.core.http.bean.rsp.SetUserInfoResponse;
import com.velsavo.core.http.bean.rsp.UploadImgResponse;
import com.velsavo.core.mvp.BasePresenter;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UserInfoPresenter extends BasePresenter<MineOperationView> {
    private UserInfoModel model;
    /**
     * Uploader from the home package, used here only for the avatar image.
     */
    private SuppleModel uploader;

    @Override
    public void create() {
        model = new UserInfoModel();
        uploader = new SuppleModel();
    }

    /**
     * Uploads the file at path as multipart field "file". It is always labelled image/png,
     * whatever the file holds. On success the returned URL goes to onAvatarUploaded.
     */
    public void uploadAvatar(String path) {
        if (!NetworkUtils.isConnected()){
            mView.onNetworkError();
            return;
        }
        mView.showLoading();
        // The path is used as given, with no existence check here.
        File file = new File(path);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), file);

        // The file's own name travels with the part, so a path ending in a.jpg is sent as a.jpg
        // under the field "file".
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        uploader.uploadImage(body, new ResponseCallback<UploadImgResponse<UploadImgResponse.Data>>((Activity) mView, new ResponseCallback.ResultListener<UploadImgResponse<UploadImgResponse.Data>>() {
            @Override
            public void onSuccess(UploadImgResponse<UploadImgResponse.Data> response) {
                // Only the URL from the response data is passed on; this call does not change the
                // profile.
                mView.onAvatarUploaded(response.getResData().getUrl());
                mView.hideLoading();
            }

            @Override
            public void onFailure() {
                mView.hideLoading();
            }
        }));

    }

    /**
     * Sends the profile form together with the stored login key. This flow uses showSaving and
     * hideSaving, not showLoading and hideLoading, and hideSaving runs on both outcomes.
     */
    public void updateUserInfo(String userName, String userAlias, String mobile, String proImg, String idfroImg, String idbackImg) {
        if (!NetworkUtils.isConnected()) {
            mView.onNetworkError();
            return;
        }
        mView.showSaving();
        Map<String, String> params = new HashMap<>();
        params.put("name", userName);
        params.put("nikeName",userAlias);
        params.put("phone", mobile);
        params.put("profilePhoto", proImg);
        // The ID card number is always sent empty; only the front and back image values come from
        // the caller.
        params.put("idcardNo", "");
        params.put("idcardFront", idfroImg);
        params.put("idcardBack", idbackImg);
        params.put("loginKey", SPUtils.getInstance().getString(C.SP.LOGIN_KEY));
        model.setUserInfo(params, new ResponseCallback<>((Activity) mView, new ResponseCallback.ResultListener<SetUserInfoResponse<SetUserInfoResponse.Data>>() {
            @Override
            public void onSuccess(SetUserInfoResponse<SetUserInfoResponse.Data> response) {
                // onUserInfoSaved runs before hideSaving on success, and failure skips
                // onUserInfoSaved.
                mView.onUserInfoSaved();
                mView.hideSaving();
            }

            @Override
            public void onFailure() {
                mView.hideSaving();
            }
        }));
    }
}
