package com.velsavo.carservices.mine.contract;

import com.velsavo.core.http.bean.rsp.GoPayResponse;
import com.velsavo.core.mvp.IBaseView;

public interface MineGoPayView extends IBaseView{

    void showPayInfo(GoPayResponse.Data data);

    /**
     * The VIP order was created; orderId is the order to pay.
     */
    void onOrderCreated(String orderId, String message);

    void showLoading();

    void hideLoading();

}
