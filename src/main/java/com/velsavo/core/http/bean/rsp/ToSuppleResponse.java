/*
 * Response type bound to an empty serializable Data payload with no fields.
 */
package com.velsavo.core.http.bean.rsp;

import java.io.Serializable;

public class ToSuppleResponse<T extends ToSuppleResponse.Data> extends Response<T> implements Serializable {
    public class Data implements Serializable{}
}
