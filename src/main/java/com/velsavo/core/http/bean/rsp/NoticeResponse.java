/*
 * Reads the notice answer: resData is a JSON array, and each element becomes a Data holding one
 * notice's text in content, which is null if that key is absent.
 */
package com.velsavo.core.http.bean.rsp;

import java.io.Serializable;

/**
 * T is left open because the payload is a list: callers use NoticeResponse<List<NoticeResponse.Data>>,
 * one Data per notice.
 */
public class NoticeResponse<T> extends Response<T> implements Serializable {
    public class Data implements Serializable {
        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
