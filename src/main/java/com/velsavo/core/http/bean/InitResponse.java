/*
 * Describes a response whose payload type T is bounded to the nested Data holder, which carries
 * four string values through plain getters and setters. Nothing is parsed or checked here; each
 * value stays null until set.
 */
package com.velsavo.core.http.bean;

import com.velsavo.core.http.bean.rsp.Response;

public class InitResponse<T extends InitResponse.Data> extends Response<T> {

    /**
     * Data is a non-static inner class, so each instance is tied to an enclosing InitResponse.
     */
    public class Data {

        private String FDDJWeb;
        private String JZNSWeb;
        private String DKWTSWeb;
        private String CLBXWeb;

        public String getFDDJWeb() {
            return FDDJWeb;
        }

        public void setFDDJWeb(String FDDJWeb) {
            this.FDDJWeb = FDDJWeb;
        }

        public String getJZNSWeb() {
            return JZNSWeb;
        }

        public void setJZNSWeb(String JZNSWeb) {
            this.JZNSWeb = JZNSWeb;
        }

        public String getDKWTSWeb() {
            return DKWTSWeb;
        }

        public void setDKWTSWeb(String DKWTSWeb) {
            this.DKWTSWeb = DKWTSWeb;
        }

        public String getCLBXWeb() {
            return CLBXWeb;
        }

        public void setCLBXWeb(String CLBXWeb) {
            this.CLBXWeb = CLBXWeb;
        }
    }
}
