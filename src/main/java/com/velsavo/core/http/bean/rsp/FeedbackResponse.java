/*
 * Response type bound to an empty Data payload that holds no fields.
 */
package com.velsavo.core.http.bean.rsp;

public class FeedbackResponse<T extends FeedbackResponse.Data> extends Response<T>  {
    public class Data{}
}
