/*
 * Describes the backend's answer to a pay request as Gson reads it. Response carries resCode and
 * resMsg, and the bound on T makes resData fill a Data. Data is a plain holder with a getter and a
 * setter for each key. Nothing here checks or signs the values; they are passed on as received.
 */
package com.velsavo.core.http.bean.rsp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * T is bound to Data, so the payload is read as the fields of a WeChat pay request.
 */
public class GoPayResponse<T extends GoPayResponse.Data> extends Response<T> implements Serializable {
    /**
     * "package" is a Java keyword, so that key is mapped to packageValue by its annotation.
     */
    public class Data implements Serializable {
        /**
         * All seven values stay strings as received, timestamp included, so none is parsed here; a
         * key missing from the body leaves its field null.
         */
        private String appid;
        private String partnerid;
        private String prepayid;
        @SerializedName("package")
        private String packageValue;
        private String noncestr;
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public String getPackageValue() {
            return packageValue;
        }

        public void setPackageValue(String packageValue) {
            this.packageValue = packageValue;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
