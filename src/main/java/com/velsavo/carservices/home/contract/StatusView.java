package com.velsavo.carservices.home.contract;

import com.velsavo.core.mvp.IBaseView;

/**
 * Callbacks of the licence photo upload and of the supplement request.
 */
public interface StatusView extends IBaseView {
  void onImageUploadFailed();

  void onSupplementSubmitted();

  void onSupplementFinished();

  void showLoading();

  void hideLoading();

  void onImageUploaded(String url);
}
