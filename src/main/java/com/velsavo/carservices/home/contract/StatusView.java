package com.velsavo.carservices.home.contract;

import com.velsavo.core.mvp.IBaseView;

/**
 * States a status screen can show, plus a plain text message.
 */
public interface StatusView extends IBaseView {
  void showEmptyState();

  void showRetry();

  void showCompleted();

  void showLoading();

  void hideLoading();

  void showMessage(String msg);
}
