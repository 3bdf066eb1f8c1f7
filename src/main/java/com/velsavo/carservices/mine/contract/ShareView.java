/*
 * View contract that receives share data for display and toggles a loading indicator around the
 * request.
 */
package com.velsavo.carservices.mine.contract;

import com.velsavo.core.http.bean.rsp.GetShareResponse;
import com.velsavo.core.mvp.IBaseView;

public interface ShareView extends IBaseView{

    void showShare(GetShareResponse.Data data);

    void showLoading();

    void hideLoading();

}
