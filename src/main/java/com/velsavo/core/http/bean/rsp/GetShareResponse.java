/*
 * Bean for the invite list call. Data wraps one list, and each ListData row holds addTime,
 * userName, activeNum and isVip. All values are strings that Gson fills from keys of the same
 * names, with nothing parsed or checked here.
 */
package com.velsavo.core.http.bean.rsp;

import java.io.Serializable;
import java.util.List;

/**
 * T is bound to Data, so the payload is read as the list of users who registered with the
 * user's invite code.
 */
public class GetShareResponse<T extends GetShareResponse.Data> extends Response<T> implements Serializable {
    public class Data implements Serializable {
        /**
         * Null rather than empty when the key is missing from the JSON, so callers check before
         * iterating.
         */
        private List<ListData> list;

        public List<ListData> getList() {
            return list;
        }

        public void setList(List<ListData> list) {
            this.list = list;
        }

        /**
         * All values are strings; isVip is "1" for a VIP user.
         */
        public class ListData implements Serializable {
            private String addTime;
            private String userName;
            /**
             * activeNum stays text. Parse it before any arithmetic, and expect empty or
             * non-numeric text to fail.
             */
            private String activeNum;
            private String isVip;

            public String getAddTime() {
                return addTime;
            }

            public void setAddTime(String addTime) {
                this.addTime = addTime;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getActiveNum() {
                return activeNum;
            }

            public void setActiveNum(String activeNum) {
                this.activeNum = activeNum;
            }

            public String getIsVip() {
                return isVip;
            }

            public void setIsVip(String isVip) {
                this.isVip = isVip;
            }
        }
    }
}
