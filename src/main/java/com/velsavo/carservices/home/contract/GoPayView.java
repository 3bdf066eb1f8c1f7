package com.velsavo.carservices.home.contract;

import com.velsavo.core.http.bean.rsp.GoPayResponse;
import com.velsavo.core.mvp.IBaseView;

/**
 * The outcome comes as a code and a message; payment data comes separately.
 */
public interface GoPayView extends IBaseView {
  void showLoading();

  void hideLoading();

  void showPayResult(String code, String errorMsg);

  void showPayData(GoPayResponse.Data data);
}
