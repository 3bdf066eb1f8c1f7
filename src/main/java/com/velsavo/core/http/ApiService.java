package com.velsavo.core.http;

import com.velsavo.core.http.bean.InitResponse;
import com.velsavo.core.http.bean.rsp.AuthCodeResponse;
import com.velsavo.core.http.bean.rsp.BannerResponse;
import com.velsavo.core.http.bean.rsp.FeedbackResponse;
import com.velsavo.core.http.bean.rsp.FficResponse;
import com.velsavo.core.http.bean.rsp.GetOrderResponse;
import com.velsavo.core.http.bean.rsp.GetShareLinkResponse;
import com.velsavo.core.http.bean.rsp.GetShareResponse;
import com.velsavo.core.http.bean.rsp.GetUserInfoResponse;
import com.velsavo.core.http.bean.rsp.GoPayResponse;
import com.velsavo.core.http.bean.rsp.LoginResponse;
import com.velsavo.core.http.bean.rsp.NoticeResponse;
import com.velsavo.core.http.bean.rsp.OpenVipResponse;
import com.velsavo.core.http.bean.rsp.QueryResponse;
import com.velsavo.core.http.bean.rsp.RegisterResponse;
import com.velsavo.core.http.bean.rsp.ResetPasswordResponse;
import com.velsavo.core.http.bean.rsp.SetUserInfoResponse;
import com.velsavo.core.http.bean.rsp.ToOrderResponse;
import com.velsavo.core.http.bean.rsp.ToSuppleResponse;
import com.velsavo.core.http.bean.rsp.UploadImgResponse;
import com.velsavo.core.http.bean.rsp.YearlyInspectionResponse;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * The backend calls. Each one is a POST to the base URL plus the method name, sent as a form;
 * only uploadImg is multipart. The map keys are chosen by the presenters.
 */
public interface ApiService {

    /**
     * 获取验证码
     */
    @FormUrlEncoded
    @POST("authCode")
    Call<AuthCodeResponse<AuthCodeResponse.Data>> authCode(@Field("phone") String phone);

    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("login")
    Call<LoginResponse<LoginResponse.Data>> login(@FieldMap Map<String, String> params);

    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("register")
    Call<RegisterResponse<RegisterResponse.Data>> register(@FieldMap Map<String, String> params);

    /**
     * 重置密码
     */
    @FormUrlEncoded
    @POST("resetPassword")
    Call<ResetPasswordResponse<ResetPasswordResponse.Data>> resetPassword(@FieldMap Map<String, String> params);

    /**
     * 首页菜单链接
     */
    @FormUrlEncoded
    @POST("init")
    Call<InitResponse<InitResponse.Data>> init(@Field("loginKey") String loginKey);

    /**
     * 广告图片
     */
    @FormUrlEncoded
    @POST("banner")
    Call<BannerResponse<List<BannerResponse.Data>>> banner(@FieldMap Map<String, String> params);

    /**
     * 公告
     */
    @FormUrlEncoded
    @POST("notice")
    Call<NoticeResponse<List<NoticeResponse.Data>>> notice(@Field("noticeKey") String noticeKey);

    /**
     * 违章代码
     */
    @FormUrlEncoded
    @POST("fficCode")
    Call<FficResponse<FficResponse.Data>> fficCode(@FieldMap Map<String, String> params);

    /**
     * 违章查询
     */
    @FormUrlEncoded
    @POST("query")
    Call<QueryResponse<QueryResponse.Data>> query(@FieldMap Map<String, String> params);

    /**
     * 上传图片
     */
    @Multipart
    @POST("uploadImg")
    Call<UploadImgResponse<UploadImgResponse.Data>> uploadImg(@Part MultipartBody.Part file);

    /**
     * 补录行驶证照片
     */
    @FormUrlEncoded
    @POST("toSupple")
    Call<ToSuppleResponse<ToSuppleResponse.Data>> toSupple(@FieldMap Map<String, String> params);

    /**
     * 创建违章订单
     */
    @FormUrlEncoded
    @POST("toOrder")
    Call<ToOrderResponse<ToOrderResponse.Data>> toOrder(@FieldMap Map<String, String> params);

    /**
     * 订单列表
     */
    @FormUrlEncoded
    @POST("getOrder")
    Call<GetOrderResponse<GetOrderResponse.Data>> getOrder(@Field("loginKey") String loginKey);

    /**
     * 支付
     */
    @FormUrlEncoded
    @POST("goPay")
    Call<GoPayResponse<GoPayResponse.Data>> goPay(@FieldMap Map<String, String> params);

    /**
     * 年检代办
     */
    @FormUrlEncoded
    @POST("replace")
    Call<YearlyInspectionResponse<YearlyInspectionResponse.Data>> replace(@FieldMap Map<String, String> params);

    /**
     * 用户信息
     */
    @FormUrlEncoded
    @POST("getUserInfo")
    Call<GetUserInfoResponse<GetUserInfoResponse.Data>> getUserInfo(@Field("loginKey") String loginKey);

    /**
     * 修改用户信息
     */
    @FormUrlEncoded
    @POST("setUserInfo")
    Call<SetUserInfoResponse<SetUserInfoResponse.Data>> setUserInfo(@FieldMap Map<String, String> params);

    /**
     * 意见反馈
     */
    @FormUrlEncoded
    @POST("feedback")
    Call<FeedbackResponse<FeedbackResponse.Data>> feedback(@FieldMap Map<String, String> params);

    /**
     * 分享链接
     */
    @FormUrlEncoded
    @POST("getShareLink")
    Call<GetShareLinkResponse<GetShareLinkResponse.Data>> getShareLink(@Field("loginKey") String loginKey);

    /**
     * 分享列表
     */
    @FormUrlEncoded
    @POST("getShareList")
    Call<GetShareResponse<GetShareResponse.Data>> getShareList(@Field("loginKey") String loginKey);

    /**
     * 兑换VIP
     */
    @FormUrlEncoded
    @POST("openVip")
    Call<OpenVipResponse<OpenVipResponse.Data>> openVip(@FieldMap Map<String, String> params);
}
