package com.velsavo.carservices.mine.contract;

import com.velsavo.core.mvp.IBaseView;

/**
 * The avatar upload and the profile save, each with its own loading.
 */
public interface MineOperationView extends IBaseView{

    void onAvatarUploaded(String url);

    void showLoading();

    void hideLoading();

    void showSaving();

    void hideSaving();

    void onUserInfoSaved();
}
