package com.velsavo.carservices.home.api;

import com.velsavo.carservices.net.ResponseCallback;
import com.velsavo.core.http.RetrofitManager;
import com.velsavo.core.http.bean.InitResponse;
import com.velsavo.core.mvp.IBaseModel;

import retrofit2.Call;

public class InitModel implements IBaseModel {

    /**
     * 获取首页数据
     */
    public void loadInit(String loginKey, ResponseCallback<InitResponse<InitResponse.Data>> callback) {
        // The login key is passed straight to init and the home data arrives later through callback;
        // nothing is returned here.
        Call<InitResponse<InitResponse.Data>> call = RetrofitManager.getInstance().getService().init(loginKey);
        call.enqueue(callback);

    }
}
