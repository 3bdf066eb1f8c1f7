/*
 * Bean for the share-link call. Gson fills Data's link, title and description from JSON keys of
 * the same names and leaves a field null when its key is absent.
 */
package com.velsavo.core.http.bean.rsp;

import java.io.Serializable;

/**
 * T is bound to Data, so the payload is read as the user's invite link and its share texts.
 */
public class GetShareLinkResponse<T extends GetShareLinkResponse.Data> extends Response<T> implements Serializable {
    /**
     * Three plain strings with getters and setters and no checks or conversion.
     */
    public class Data implements Serializable {
        private String link;
        private String title;
        private String description;

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }
}
