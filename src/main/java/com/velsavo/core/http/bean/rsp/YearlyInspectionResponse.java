/*
 * Reads the answer to booking a yearly inspection: next to resCode and resMsg, resData becomes
 * Data, whose orderId stays null when the key is absent.
 */
package com.velsavo.core.http.bean.rsp;

import java.io.Serializable;

/**
 * T is bound to Data, so the payload is read as the id of the new yearly inspection order.
 */
public class YearlyInspectionResponse<T extends YearlyInspectionResponse.Data> extends Response<T> implements Serializable {
    public class Data implements Serializable {
        private String orderId;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }
    }
}
