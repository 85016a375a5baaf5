/*
 * Reply bean with status, msg and a data object of totals: three money values as strings and one
 * int count. Because the amounts stay strings, whatever text arrives is shown unchanged, with no
 * rounding or locale formatting applied here.
 */
package com.nordedor.app.mine.data;

public class MineIncomeResponse {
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
        /**
         * order_price, all_price and promotion_price are never parsed here, so decimals and other
         * formatting pass through exactly as received.
         */
        private String order_price;
        private String all_price;
        /**
         * An int, so a missing key yields 0 and cannot be told apart from a real count of zero.
         */
        private int subordinate_num;
        private String promotion_price;

        public String getOrder_price() {
            return order_price;
        }

        public void setOrder_price(String order_price) {
            this.order_price = order_price;
        }

        public String getAll_price() {
            return all_price;
        }

        public void setAll_price(String all_price) {
            this.all_price = all_price;
        }

        public int getSubordinate_num() {
            return subordinate_num;
        }

        public void setSubordinate_num(int subordinate_num) {
            this.subordinate_num = subordinate_num;
        }

        public String getPromotion_price() {
            return promotion_price;
        }

        public void setPromotion_price(String promotion_price) {
            this.promotion_price = promotion_price;
        }
    }
}
