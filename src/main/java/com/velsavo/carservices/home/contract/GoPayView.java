package com.velsavo.carservices.home.contract;

import com.velsavo.core.http.bean.rsp.GoPayResponse;
import com.velsavo.core.mvp.IBaseView;

/**
 * The created order comes as its id and a message; payment data comes separately.
 */
public interface GoPayView extends IBaseView {
  void showLoading();

  void hideLoading();

  void onOrderCreated(String orderId, String message);

  void showPayData(GoPayResponse.Data data);
}
