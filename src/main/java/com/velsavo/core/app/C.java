/*
 * Static values only. TIME_STAMP, REQUEST_ID and CHECK_SIGN are shared mutable state written from
 * elsewhere, with no synchronisation, so a request reads whatever the last initC call left there.
 */
package com.velsavo.core.app;

/**
 * App-wide constants: the backend address, the request signature values that
 * {@link com.velsavo.core.util.CommonUtils#initC()} fills before a query, and the preference keys.
 */
public class C {

    /**
     * Base URL of the backend. The default points at this machine, where the backend stand-in
     * listens.
     */
    public static final String BASE_URL = "http://localhost:8089/";

    /**
     * A fixed identifier of this client, separate from the WeChat APP_ID in WxPayHelper.
     */
    public static final String APP_ID = "carservices";

    /**
     * Filled by CommonUtils.initC() right before a signed request; null until then.
     */
    public static String TIME_STAMP;
    /**
     * Same lifecycle as TIME_STAMP: not final, and overwritten by each initC call.
     */
    public static String REQUEST_ID;
    public static String CHECK_SIGN;

    /**
     * Keys of the values kept in the shared preferences.
     */
    public static class SP {
        /**
         * Each key is a fixed string. Renaming one leaves values already stored under the old name
         * unreachable.
         */
        public static final String PHONE = "phone";
        public static final String LOGIN_KEY = "login_key";
        public static final String CAR_NUM = "car_num";
        public static final String CAR_FRAME = "car_frame";
        public static final String CAR_ENGINE = "car_engine";
        public static final String CAR_TYPE = "car_type";
        public static final String NICK_NAME = "nick_name";
        public static final String NAME = "name";
        public static final String SEX = "sex";
        public static final String AMOUNT = "amount";
        public static final String HEAD_IMG_URL = "head_img_url";
        public static final String VIP_END_DATE = "vip_end_date";
        public static final String IS_VIP = "is_vip";
        public static final String IDCARD_FRONT = "idcard_front";
        public static final String IDCARD_BACK = "idcard_back";
    }
}
