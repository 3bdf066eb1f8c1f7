/*
 * Reads the result of a violation query: resData becomes Data, which holds the int totals and the
 * list of rows, each row a ListData of strings. Totals and rows are kept as sent and are not
 * compared with each other here, so nothing makes count match the size of lists.
 */
package com.velsavo.core.http.bean.rsp;

import java.io.Serializable;
import java.util.List;

/**
 * T is bound to Data, so the payload is read as the totals and the violation rows below. The whole
 * response travels in a Bundle, so every part of it is Serializable.
 */
public class QueryResponse<T extends QueryResponse.Data> extends Response<T> implements Serializable {
    /**
     * count, money and fen are the totals over all rows; a missing key reads as 0.
     */
    public class Data implements Serializable {
        private int count;
        private int money;
        private int fen;
        /**
         * Null when the body has no lists key, so code that iterates it must guard against null
         * rather than expect an empty list.
         */
        private List<ListData> lists;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getMoney() {
            return money;
        }

        public void setMoney(int money) {
            this.money = money;
        }

        public int getFen() {
            return fen;
        }

        public void setFen(int fen) {
            this.fen = fen;
        }

        public List<ListData> getLists() {
            return lists;
        }

        public void setLists(List<ListData> lists) {
            this.lists = lists;
        }

        /**
         * One violation. All values are strings; checked is "true" when it can be handled online
         * and "false" otherwise.
         */
        public class ListData implements Serializable {
            /**
             * Field names match the JSON keys as written, underscore included, because no
             * SerializedName renames them; renaming a field changes the key it reads.
             */
            private String insert_id;
            private String date;
            private String area;
            private String act;
            /**
             * Per-row money and fen are strings while the totals in Data are ints, so summing rows
             * needs parsing, and a non-numeric value would fail there.
             */
            private String money;
            private String fen;
            /**
             * Compare checked as a string with equals; it is not a boolean field.
             */
            private String checked;

            public String getInsert_id() {
                return insert_id;
            }

            public void setInsert_id(String insert_id) {
                this.insert_id = insert_id;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getArea() {
                return area;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public String getAct() {
                return act;
            }

            public void setAct(String act) {
                this.act = act;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getFen() {
                return fen;
            }

            public void setFen(String fen) {
                this.fen = fen;
            }

            public String getChecked() {
                return checked;
            }

            public void setChecked(String checked) {
                this.checked = checked;
            }
        }
    }
}
