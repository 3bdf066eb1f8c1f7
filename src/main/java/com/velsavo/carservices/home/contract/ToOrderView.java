/*
 * Callbacks for a ToOrder request: loading shown and hidden around it, then the typed response
 * handed over.
 */
package com.velsavo.carservices.home.contract;

import com.velsavo.core.http.bean.rsp.ToOrderResponse;
import com.velsavo.core.mvp.IBaseView;

public interface ToOrderView extends IBaseView {
  void showLoading();

  void hideLoading();

  void showToOrderResult(ToOrderResponse<ToOrderResponse.Data> response);
}
