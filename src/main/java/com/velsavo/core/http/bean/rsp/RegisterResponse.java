/*
 * Reads the register answer; success is judged from resCode alone, and any keys inside resData are
 * skipped.
 */
package com.velsavo.core.http.bean.rsp;

import java.io.Serializable;

/**
 * Data declares no fields, so only the fields of Response are read from the body.
 */
public class RegisterResponse<T extends RegisterResponse.Data> extends Response<T> implements Serializable {
    public class Data implements Serializable {}
}
