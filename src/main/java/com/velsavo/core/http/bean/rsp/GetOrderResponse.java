/*
 * Models an order-list response: the payload Data splits orders into four lists, tooffer, topay,
 * todeal and finish, and each entry is a ListData holding one order's details as raw strings. A
 * parser fills the lists from the JSON body; callers then fetch a list through its getter and walk
 * its entries. Field names are snake_case and carry no @SerializedName, so under Gson each must
 * match its JSON key exactly, and renaming a field leaves it null. These classes parse, check and
 * derive nothing.
 */
package com.velsavo.core.http.bean.rsp;

import java.io.Serializable;
import java.util.List;

public class GetOrderResponse<T extends GetOrderResponse.Data>  extends Response<T> implements Serializable {
    /**
     * Data and ListData are non-static inner classes, so each ListData belongs to an enclosing
     * Data, which belongs to a GetOrderResponse. Serializable is declared on all three levels;
     * Java serialization of an inner instance also writes its enclosing instance.
     */
    public class Data implements Serializable {
        /**
         * An order sits in whichever list the server puts it in; nothing here moves entries
         * between lists or checks that an id occurs in only one. A key absent from the JSON leaves
         * its list null rather than empty, so callers must null-check before iterating.
         */
        private List<ListData> tooffer;
        private List<ListData> topay;
        private List<ListData> todeal;
        private List<ListData> finish;

        /**
         * Getters return the stored list itself, not a copy, so changes a caller makes to it are
         * seen by every other reader of this Data.
         */
        public List<ListData> getTooffer() {
            return tooffer;
        }

        /**
         * Setters replace the whole list reference; a null argument is stored as is.
         */
        public void setTooffer(List<ListData> tooffer) {
            this.tooffer = tooffer;
        }

        public List<ListData> getTopay() {
            return topay;
        }

        public void setTopay(List<ListData> topay) {
            this.topay = topay;
        }

        public List<ListData> getTodeal() {
            return todeal;
        }

        public void setTodeal(List<ListData> todeal) {
            this.todeal = todeal;
        }

        public List<ListData> getFinish() {
            return finish;
        }

        public void setFinish(List<ListData> finish) {
            this.finish = finish;
        }

        /**
         * One order entry. Every field is a String, including those named for amounts, counts and
         * times, so values keep the server's exact text. Converting them, for example with new
         * BigDecimal(getWz_amount()), falls to the caller, who must handle null and text that does
         * not parse.
         */
        public class ListData implements Serializable {
            /**
             * id, uid, orderid, pay_order_no and in_order_no are separate values; nothing here
             * links or compares them.
             */
            private String id;
            private String uid;
            private String car_number;
            /**
             * wz_ids is one String, not a list; any structure inside it is left uninterpreted by
             * this class.
             */
            private String wz_ids;
            private String orderid;
            private String pay_order_no;
            private String in_order_no;
            /**
             * The *_fee fields and their *_all_fee counterparts are stored independently: no total
             * is computed from the per-item values here, so the two can disagree if the server
             * sends inconsistent data.
             */
            private String mjg_fee;
            private String age_fee;
            private String big_age_fee;
            private String big_age_all_fee;
            private String up_age_fee;
            /**
             * Kept as text: a wz_count of "3" stays the string "3" and is never converted to an
             * int here.
             */
            private String wz_fen;
            private String wz_count;
            private String wz_amount;
            private String eve_amount;
            private String mjg_all_fee;
            private String up_age_all_fee;
            private String age_all_fee;
            /**
             * ser_amount and user_amount are not checked against the fee fields above or against
             * each other.
             */
            private String ser_amount;
            private String user_amount;
            /**
             * status and pay_status are free strings with no enum or allowed-value check, so code
             * comparing them must match the server's exact text, including case.
             */
            private String status;
            private String pay_status;
            private String pay_type;
            private String pay_message;
            /**
             * pay_time is held as raw text with no date parsing or time-zone handling.
             */
            private String pay_time;
            /**
             * The four *_files_* fields hold plain strings; nothing here loads, checks or resolves
             * what they name.
             */
            private String car_files_front;
            private String car_files_back;
            private String dri_files_front;
            private String dri_files_back;
            /**
             * notify_url is stored as given, without any format validation.
             */
            private String notify_url;
            /**
             * createtime and updatetime, like pay_time, stay unparsed strings.
             */
            private String createtime;
            private String updatetime;
            private String ser_name;



            /**
             * The accessors below copy nothing and validate nothing: each getter returns its field
             * and each setter overwrites it, null included.
             */
            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getCar_number() {
                return car_number;
            }

            public void setCar_number(String car_number) {
                this.car_number = car_number;
            }

            public String getWz_ids() {
                return wz_ids;
            }

            public void setWz_ids(String wz_ids) {
                this.wz_ids = wz_ids;
            }

            public String getOrderid() {
                return orderid;
            }

            public void setOrderid(String orderid) {
                this.orderid = orderid;
            }

            public String getPay_order_no() {
                return pay_order_no;
            }

            public void setPay_order_no(String pay_order_no) {
                this.pay_order_no = pay_order_no;
            }

            public String getIn_order_no() {
                return in_order_no;
            }

            public void setIn_order_no(String in_order_no) {
                this.in_order_no = in_order_no;
            }

            public String getMjg_fee() {
                return mjg_fee;
            }

            public void setMjg_fee(String mjg_fee) {
                this.mjg_fee = mjg_fee;
            }

            public String getAge_fee() {
                return age_fee;
            }

            public void setAge_fee(String age_fee) {
                this.age_fee = age_fee;
            }

            public String getBig_age_fee() {
                return big_age_fee;
            }

            public void setBig_age_fee(String big_age_fee) {
                this.big_age_fee = big_age_fee;
            }

            public String getBig_age_all_fee() {
                return big_age_all_fee;
            }

            public void setBig_age_all_fee(String big_age_all_fee) {
                this.big_age_all_fee = big_age_all_fee;
            }

            public String getUp_age_fee() {
                return up_age_fee;
            }

            public void setUp_age_fee(String up_age_fee) {
                this.up_age_fee = up_age_fee;
            }

            public String getWz_fen() {
                return wz_fen;
            }

            public void setWz_fen(String wz_fen) {
                this.wz_fen = wz_fen;
            }

            public String getWz_count() {
                return wz_count;
            }

            public void setWz_count(String wz_count) {
                this.wz_count = wz_count;
            }

            public String getWz_amount() {
                return wz_amount;
            }

            public void setWz_amount(String wz_amount) {
                this.wz_amount = wz_amount;
            }

            public String getEve_amount() {
                return eve_amount;
            }

            public void setEve_amount(String eve_amount) {
                this.eve_amount = eve_amount;
            }

            public String getMjg_all_fee() {
                return mjg_all_fee;
            }

            public void setMjg_all_fee(String mjg_all_fee) {
                this.mjg_all_fee = mjg_all_fee;
            }

            public String getUp_age_all_fee() {
                return up_age_all_fee;
            }

            public void setUp_age_all_fee(String up_age_all_fee) {
                this.up_age_all_fee = up_age_all_fee;
            }

            public String getAge_all_fee() {
                return age_all_fee;
            }

            public void setAge_all_fee(String age_all_fee) {
                this.age_all_fee = age_all_fee;
            }

            public String getSer_amount() {
                return ser_amount;
            }

            public void setSer_amount(String ser_amount) {
                this.ser_amount = ser_amount;
            }

            public String getUser_amount() {
                return user_amount;
            }

            public void setUser_amount(String user_amount) {
                this.user_amount = user_amount;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getPay_status() {
                return pay_status;
            }

            public void setPay_status(String pay_status) {
                this.pay_status = pay_status;
            }

            public String getPay_type() {
                return pay_type;
            }

            public void setPay_type(String pay_type) {
                this.pay_type = pay_type;
            }

            public String getPay_message() {
                return pay_message;
            }

            public void setPay_message(String pay_message) {
                this.pay_message = pay_message;
            }

            public String getPay_time() {
                return pay_time;
            }

            public void setPay_time(String pay_time) {
                this.pay_time = pay_time;
            }

            public String getCar_files_front() {
                return car_files_front;
            }

            public void setCar_files_front(String car_files_front) {
                this.car_files_front = car_files_front;
            }

            public String getCar_files_back() {
                return car_files_back;
            }

            public void setCar_files_back(String car_files_back) {
                this.car_files_back = car_files_back;
            }

            public String getDri_files_front() {
                return dri_files_front;
            }

            public void setDri_files_front(String dri_files_front) {
                this.dri_files_front = dri_files_front;
            }

            public String getDri_files_back() {
                return dri_files_back;
            }

            public void setDri_files_back(String dri_files_back) {
                this.dri_files_back = dri_files_back;
            }

            public String getNotify_url() {
                return notify_url;
            }

            public void setNotify_url(String notify_url) {
                this.notify_url = notify_url;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public String getUpdatetime() {
                return updatetime;
            }

            public void setUpdatetime(String updatetime) {
                this.updatetime = updatetime;
            }

            public String getSer_name() {
                return ser_name;
            }

            /**
             * Like every setter in ListData, setSer_name accepts null and leaves the other fields
             * untouched.
             */
            public void setSer_name(String ser_name) {
                this.ser_name = ser_name;
            }
        }
    }
}
