/*
 * Thin wrapper over the WeChat OpenSDK. getApi creates and registers an IWXAPI for APP_ID.
 * buildPayReq copies the backend's prepay fields from a GoPayResponse.Data into a PayReq.
 * sendPayReq and shareWebLink hand their requests to that api. getApi comes first, since every
 * other call needs the IWXAPI it returns.
 */
package com.velsavo.carservices.wxapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.velsavo.core.http.bean.rsp.GoPayResponse;

/**
 * WeChat SDK calls for payment and sharing. Whatever the SDK answers is passed on as is; when
 * WeChat is not installed, sendReq returns false and nothing is paid or shared.
 */
public class WxPayHelper {

    /**
     * Placeholder: the app's real WeChat app id is not part of the sources and is set at release.
     */
    public static final String APP_ID = "wx0000000000000000";

    public static IWXAPI getApi(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID, true);
        // Runs on every getApi call, so each returned api is registered before it is used.
        api.registerApp(APP_ID);
        return api;
    }

    /**
     * 根据后台返回的预支付信息生成微信支付请求
     */
    public static PayReq buildPayReq(GoPayResponse.Data data) {
        PayReq req = new PayReq();
        // Every field is copied exactly as received, sign included. Nothing is computed or signed
        // on the device.
        req.appId = data.getAppid();
        req.partnerId = data.getPartnerid();
        req.prepayId = data.getPrepayid();
        req.packageValue = data.getPackageValue();
        req.nonceStr = data.getNoncestr();
        req.timeStamp = data.getTimestamp();
        req.sign = data.getSign();
        return req;
    }

    public static boolean sendPayReq(IWXAPI api, PayReq req) {
        return api.sendReq(req);
    }

    /**
     * 分享网页链接给微信好友
     */
    public static void shareWebLink(Context context, IWXAPI api, String url, String title, String description) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;

        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The millisecond timestamp makes the transaction id differ between shares.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        // WXSceneSession sends the link to a single chat.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }
}
