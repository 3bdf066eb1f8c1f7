/*
 * Reads the login answer: next to resCode and resMsg, resData becomes Data, whose loginKey stays
 * null when the body lacks that key.
 */
package com.velsavo.core.http.bean.rsp;

import java.io.Serializable;

/**
 * T is bound to Data, so the payload is read as the login key that later requests carry.
 */
public class LoginResponse<T extends LoginResponse.Data> extends Response<T> implements Serializable {
    public class Data implements Serializable {
        private String loginKey;

        public String getLoginKey() {
            return loginKey;
        }

        public void setLoginKey(String loginKey) {
            this.loginKey = loginKey;
        }
    }
}
