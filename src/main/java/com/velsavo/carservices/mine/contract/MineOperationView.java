package com.velsavo.carservices.mine.contract;

import com.velsavo.core.mvp.IBaseView;

/**
 * Besides text, the view switches between empty, content and error states.
 */
public interface MineOperationView extends IBaseView{

    void showText(String text);

    void showLoading();

    void hideLoading();

    void showEmpty();

    void showContent();

    void showError();
}
