/*
 * Models a response whose payload Data groups ListData entries under the JSON keys "0" to "6" and
 * "12", one list per key. @SerializedName ties each numeric key to a Java field, because a field
 * name cannot start with a digit. Each ListData entry holds five strings kept as received; nothing
 * here parses or checks them. Callers pick a group through the matching getter, such as get_3()
 * for key "3".
 */
package com.velsavo.core.http.bean.rsp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FficResponse<T extends FficResponse.Data> extends Response<T> implements Serializable  {
    public class Data implements Serializable {
        /**
         * With Gson, a key that has no field here, such as "7", is skipped. A mapped key that is
         * absent from the JSON leaves its field null, not an empty list.
         */
        @SerializedName("0")
        private List<ListData> _0;

        @SerializedName("1")
        private List<ListData> _1;

        @SerializedName("2")
        private List<ListData> _2;

        @SerializedName("3")
        private List<ListData> _3;

        @SerializedName("4")
        private List<ListData> _4;

        @SerializedName("5")
        private List<ListData> _5;

        @SerializedName("6")
        private List<ListData> _6;

        @SerializedName("12")
        private List<ListData> _12;

        /**
         * Getters return the stored list itself rather than a copy, so edits made by one caller
         * are seen by every other reader.
         */
        public List<ListData> get_0() {
            return _0;
        }

        public void set_0(List<ListData> _0) {
            this._0 = _0;
        }

        public List<ListData> get_1() {
            return _1;
        }

        public void set_1(List<ListData> _1) {
            this._1 = _1;
        }

        public List<ListData> get_2() {
            return _2;
        }

        public void set_2(List<ListData> _2) {
            this._2 = _2;
        }

        public List<ListData> get_3() {
            return _3;
        }

        public void set_3(List<ListData> _3) {
            this._3 = _3;
        }

        public List<ListData> get_4() {
            return _4;
        }

        public void set_4(List<ListData> _4) {
            this._4 = _4;
        }

        public List<ListData> get_5() {
            return _5;
        }

        public void set_5(List<ListData> _5) {
            this._5 = _5;
        }

        public List<ListData> get_6() {
            return _6;
        }

        public void set_6(List<ListData> _6) {
            this._6 = _6;
        }

        public List<ListData> get_12() {
            return _12;
        }

        public void set_12(List<ListData> _12) {
            this._12 = _12;
        }

        /**
         * ListData is an inner class of the inner Data, so each entry is bound to a Data instance.
         * money and fen are Strings, so values keep the server's text form, and any arithmetic
         * needs explicit parsing with null checks.
         */
        public class ListData implements Serializable{

            private String code;
            private String ruldesc;
            private String money;
            private String fen;
            private String punish;

            public String getFen() {
                return fen;
            }

            public void setFen(String fen) {
                this.fen = fen;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getRuldesc() {
                return ruldesc;
            }

            public void setRuldesc(String ruldesc) {
                this.ruldesc = ruldesc;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getPunish() {
                return punish;
            }

            public void setPunish(String punish) {
                this.punish = punish;
            }
        }
    }
}
