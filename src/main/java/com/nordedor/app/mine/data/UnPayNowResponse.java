/*
 * Reply bean whose data holds a payInfo string and an orderId string, both passed through
 * unchanged; data is null if the reply has none.
 */
package com.nordedor.app.mine.data;

public class UnPayNowResponse {
    private int status;
    private String msg;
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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String payInfo;
        /**
         * A String here while the request's order_id is an int, so code matching a reply to its
         * request must convert one side.
         */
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
