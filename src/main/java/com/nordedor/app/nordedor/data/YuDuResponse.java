/*
 * Reply bean with status, msg, a top-level nopic string and a list of entries, each holding title,
 * image and url strings.
 */
package com.nordedor.app.nordedor.data;

import java.util.List;

public class YuDuResponse {
    private int status;
    private String msg;
    /**
     * Sits beside data rather than inside each entry, so it is a single value for the whole reply.
     */
    private String nopic;
    /**
     * Null until set, so check it before iterating; each entry's fields may also be null.
     */
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getNopic() {
        return nopic;
    }

    public void setNopic(String nopic) {
        this.nopic = nopic;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String title;
        /**
         * Image and url are kept as text, with no checks on their form.
         */
        private String image;
        private String url;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
