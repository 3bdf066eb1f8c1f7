/*
 * Bean for the profile call. Gson fills Data's nine string fields from keys of the same names, and
 * the getters and setters pass them through unchanged. Nothing is parsed here, so amount and
 * vipEndDate stay text and must be converted by the caller before arithmetic or a date comparison.
 */
package com.velsavo.core.http.bean.rsp;

import java.io.Serializable;

/**
 * T is bound to Data, so the payload is read as the user's profile. All values are strings,
 * nikename included as the backend spells it.
 */
public class GetUserInfoResponse<T extends GetUserInfoResponse.Data> extends Response<T> implements Serializable {
    public class Data implements Serializable {
        private String name;
        /**
         * The key must stay nikename exactly, because no SerializedName annotation is present and
         * renaming the field breaks the mapping.
         */
        private String nikename;
        private String sex;
        /**
         * Kept as text, so nothing is rounded while parsing. Convert it explicitly wherever a
         * number is needed.
         */
        private String amount;
        private String headImgUrl;
        /**
         * vipType and vipEndDate are the only VIP values here, and neither is a boolean flag.
         */
        private String vipType;
        private String vipEndDate;
        private String idcardFront;
        private String idcardBack;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNikename() {
            return nikename;
        }

        public void setNikename(String nikename) {
            this.nikename = nikename;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public void setHeadImgUrl(String headImgUrl) {
            this.headImgUrl = headImgUrl;
        }

        public String getVipType() {
            return vipType;
        }

        public void setVipType(String vipType) {
            this.vipType = vipType;
        }

        public String getVipEndDate() {
            return vipEndDate;
        }

        public void setVipEndDate(String vipEndDate) {
            this.vipEndDate = vipEndDate;
        }

        public String getIdcardFront() {
            return idcardFront;
        }

        public void setIdcardFront(String idcardFront) {
            this.idcardFront = idcardFront;
        }

        public String getIdcardBack() {
            return idcardBack;
        }

        public void setIdcardBack(String idcardBack) {
            this.idcardBack = idcardBack;
        }
    }
}
