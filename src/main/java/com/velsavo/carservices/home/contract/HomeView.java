/*
 * Callbacks for three separate loads (banners, notices and init data), each with a success method
 * taking its data and a failure method without arguments, so each load can fail on its own.
 */
package com.velsavo.carservices.home.contract;

import com.velsavo.core.http.bean.InitResponse;
import com.velsavo.core.http.bean.rsp.BannerResponse;
import com.velsavo.core.http.bean.rsp.NoticeResponse;
import com.velsavo.core.mvp.IBaseView;

import java.util.List;

public interface HomeView extends IBaseView {
  void onBannerFailed();

  void onNoticeFailed();

  void onInitFailed();

  void showBanners(List<BannerResponse.Data> banners);

  void showNotices(List<NoticeResponse.Data> notices);

  void showInitData(InitResponse.Data resData);
}
