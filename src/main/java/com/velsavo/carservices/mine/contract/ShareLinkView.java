/*
 * View contract through which share-link data reaches a screen, with a loading indicator toggled
 * around the request.
 */
package com.velsavo.carservices.mine.contract;

import com.velsavo.core.http.bean.rsp.GetShareLinkResponse;
import com.velsavo.core.mvp.IBaseView;

public interface ShareLinkView extends IBaseView{

    void showShareLink(GetShareLinkResponse.Data data);

    void showLoading();

    void hideLoading();

}
