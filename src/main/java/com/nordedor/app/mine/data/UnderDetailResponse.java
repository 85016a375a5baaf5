/*
 * Reply bean whose data is a list of entries, each with user_nickname, mobile and create_time
 * strings. Unlike the other replies here that carry data, this one holds a List rather than a
 * single object, so callers must handle both a null list and an empty one.
 */
package com.nordedor.app.mine.data;

import java.util.List;

public class UnderDetailResponse {
    private int status;
    private String msg;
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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String user_nickname;
        private String mobile;
        /**
         * Raw text; no date parsing happens here.
         */
        private String create_time;

        public String getUser_nickname() {
            return user_nickname;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}
