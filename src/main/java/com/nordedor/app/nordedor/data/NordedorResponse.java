/*
 * Plain data holder for a reply made of a numeric status, a message and one nested DataBean of
 * seven values. The getters and setters only read and write fields, with no checks, conversion or
 * defaults beyond Java's own. Nothing here reads or acts on the status.
 */
package com.nordedor.app.nordedor.data;

public class NordedorResponse {
    /**
     * Stays 0 if never set, so an absent status reads the same as an explicit 0.
     */
    private int status;
    private String msg;
    /**
     * Stays null until set, so callers must check it before reading nested values.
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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The two int fields default to 0 and the five String fields to null, so a missing number
     * can't be told apart from zero.
     */
    public static class DataBean {
        private String unitPrice;
        private String totalCount;
        /**
         * Unlike the String fields, jiqi_num and order_time are stored as ints, so they need no
         * parsing before arithmetic.
         */
        private int jiqi_num;
        private int order_time;
        private String is_auto;
        private String sc_time;
        private String last_time;

        public String getLast_time() {
            return last_time;
        }

        public void setLast_time(String last_time) {
            this.last_time = last_time;
        }

        public String getSc_time() {
            return sc_time;
        }

        public void setSc_time(String sc_time) {
            this.sc_time = sc_time;
        }

        public String getIs_auto() {
            return is_auto;
        }

        public void setIs_auto(String is_auto) {
            this.is_auto = is_auto;
        }

        public int getOrder_time() {
            return order_time;
        }

        public void setOrder_time(int order_time) {
            this.order_time = order_time;
        }

        public int getJiqi_num() {
            return jiqi_num;
        }

        public void setJiqi_num(int jiqi_num) {
            this.jiqi_num = jiqi_num;
        }

        public String getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(String totalCount) {
            this.totalCount = totalCount;
        }

        public String getUnitPrice() {
            return unitPrice;
        }

        public void setUnitPrice(String unitPrice) {
            this.unitPrice = unitPrice;
        }
    }
}
