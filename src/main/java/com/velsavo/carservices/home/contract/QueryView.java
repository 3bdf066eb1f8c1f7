/*
 * Callbacks for a query request: loading shown and hidden around it, then either the typed
 * response or an error message string.
 */
package com.velsavo.carservices.home.contract;

import com.velsavo.core.http.bean.rsp.QueryResponse;
import com.velsavo.core.mvp.IBaseView;

public interface QueryView extends IBaseView {
  void showLoading();

  void hideLoading();

  void showQueryResult(QueryResponse<QueryResponse.Data> response);

  void showQueryError(String msg);
}
