/*
 * Holds a buy reply: status, message, an int nopay_order and a DataBean carrying payInfo and
 * orderId strings.
 */
package com.nordedor.app.home.data;

public class BuyRobotResponse {
    private int status;
    private String msg;
    /**
     * An int, so it reads 0 when never set, the same as an explicit zero.
     */
    private int nopay_order;
    /**
     * Null until set; check it before reading payInfo or orderId.
     */
    private DataBean data;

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

    public int getNopay_order() {
        return nopay_order;
    }

    public void setNopay_order(int nopay_order) {
        this.nopay_order = nopay_order;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Both fields are opaque strings; nothing here parses payInfo.
     */
    public static class DataBean {
        private String payInfo;
        private String orderId;

        public String getPayInfo() {
            return payInfo;
        }

        public void setPayInfo(String payInfo) {
            this.payInfo = payInfo;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }
    }
}
