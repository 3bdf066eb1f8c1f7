/*
 * Reads the answer to an image upload: resData becomes Data, whose url is the address the backend
 * gives for the stored image, or null if absent.
 */
package com.velsavo.core.http.bean.rsp;

import java.io.Serializable;

/**
 * T is bound to Data, so the payload is read as the URL of the uploaded image.
 */
public class UploadImgResponse<T extends UploadImgResponse.Data> extends Response<T> implements Serializable {
    public class Data implements Serializable {
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
