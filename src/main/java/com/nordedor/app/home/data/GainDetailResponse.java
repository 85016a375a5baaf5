/*
 * Holds a gain-detail reply: status, message and a list of DataBean rows, each with a price, an
 * int type, an add time and a remark.
 */
package com.nordedor.app.home.data;

import java.util.List;

public class GainDetailResponse {
    private int status;
    private String msg;
    /**
     * getData returns this same list, not a copy; it stays null until set.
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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The price is kept as a string, so parse it before summing rows.
         */
        private String price;
        /**
         * A bare int code whose values aren't defined here; it is 0 when unset.
         */
        private int type;
        /**
         * The time is an unparsed string.
         */
        private String add_time;
        private String remark;

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
