/*
 * Response bean for the banner list. Gson fills img_url from the JSON key of the same name.
 */
package com.velsavo.core.http.bean.rsp;

import java.io.Serializable;

/**
 * T is left open because the payload is a list: callers use BannerResponse<List<BannerResponse.Data>>,
 * one Data per banner image.
 */
public class BannerResponse<T> extends Response<T> implements Serializable {
    /**
     * A non-static inner class that holds only one banner's image address.
     */
    public class Data implements Serializable {
        private String img_url;

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }
    }
}
