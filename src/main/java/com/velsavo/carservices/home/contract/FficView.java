/*
 * Callbacks for a Ffic request: a loading indicator shown and hidden around it, then the typed
 * response handed over.
 */
package com.velsavo.carservices.home.contract;

import com.velsavo.core.http.bean.rsp.FficResponse;
import com.velsavo.core.mvp.IBaseView;

public interface FficView extends IBaseView {
  void showLoading();

  void hideLoading();

  void showFficResult(FficResponse<FficResponse.Data> response);
}
