/*
 * Base of every response type here: Gson fills the three keys and types resData by the T that each
 * subclass binds. resCode is a string, so test for success with equals against "0" rather than by
 * parsing a number.
 */
package com.velsavo.core.http.bean.rsp;

import java.io.Serializable;

/**
 * Envelope of every backend answer: {"resCode": ..., "resMsg": ..., "resData": T}. resCode "0"
 * means success; ResponseCallback interprets the other codes.
 */
public class Response<T> implements Serializable {
    private String resCode;
    private String resMsg;
    private T resData;

    public String getResCode() {
        return resCode;
    }

    public void setResCode(String resCode) {
        this.resCode = resCode;
    }

    public String getResMsg() {
        return resMsg;
    }

    public void setResMsg(String resMsg) {
        this.resMsg = resMsg;
    }

    public T getResData() {
        return resData;
    }

    public void setResData(T resData) {
        this.resData = resData;
    }
}
