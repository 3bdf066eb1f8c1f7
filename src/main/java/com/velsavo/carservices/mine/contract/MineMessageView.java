/*
 * View contract for a screen that displays one message string, with loading shown and hidden
 * around it.
 */
package com.velsavo.carservices.mine.contract;

import com.velsavo.core.mvp.IBaseView;

public interface MineMessageView extends IBaseView{

    void showMessage(String result);

    void showLoading();

    void hideLoading();

}
