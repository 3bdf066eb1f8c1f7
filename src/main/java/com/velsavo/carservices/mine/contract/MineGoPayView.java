package com.velsavo.carservices.mine.contract;

import com.velsavo.core.http.bean.rsp.GoPayResponse;
import com.velsavo.core.mvp.IBaseView;

public interface MineGoPayView extends IBaseView{

    void showPayInfo(GoPayResponse.Data data);

    /**
     * Failures arrive with a code and a message instead of data.
     */
    void showPayError(String code, String message);

    void showLoading();

    void hideLoading();

}
