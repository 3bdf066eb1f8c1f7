/*
 * Response type whose payload Data is an empty serializable class with no fields to read.
 */
package com.velsavo.core.http.bean.rsp;

import java.io.Serializable;

public class AuthCodeResponse<T extends AuthCodeResponse.Data> extends Response<T> implements Serializable {
   public class Data implements Serializable{}
}
