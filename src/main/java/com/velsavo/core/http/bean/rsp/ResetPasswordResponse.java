/*
 * Response type whose payload Data is an empty serializable class carrying no fields.
 */
package com.velsavo.core.http.bean.rsp;

import java.io.Serializable;

public class ResetPasswordResponse<T extends ResetPasswordResponse.Data> extends Response<T> implements Serializable {
    public class Data implements Serializable{}
}
