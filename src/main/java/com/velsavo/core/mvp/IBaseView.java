package com.velsavo.core.mvp;

/**
 * View层基类接口
 */
public interface IBaseView {

    /**
     * 网络不可用
     */
    void onNetworkError();
}
