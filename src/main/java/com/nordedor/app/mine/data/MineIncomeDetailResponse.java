/*
 * Nested beans for a reply made of status, msg and a data object that wraps a withdraw_list array
 * of entries. Each entry keeps its money and time values as strings and only status as an int, so
 * callers parse amounts themselves. Field and accessor names keep their underscores; renaming them
 * changes the property names that a bean-based JSON mapper reads and writes.
 */
package com.nordedor.app.mine.data;

import java.util.List;

public class MineIncomeDetailResponse {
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
         * Null until set, and it stays null if the reply leaves the key out, so check it before
         * iterating.
         */
        private List<WithdrawListBean> withdraw_list;

        public List<WithdrawListBean> getWithdraw_list() {
            return withdraw_list;
        }

        public void setWithdraw_list(List<WithdrawListBean> withdraw_list) {
            this.withdraw_list = withdraw_list;
        }

        public static class WithdrawListBean {
            /**
             * price, feemoney and total_fee are text, so nothing here rounds or converts them; any
             * arithmetic needs parsing first.
             */
            private String price;
            private String add_time;
            private String feemoney;
            private String total_fee;
            /**
             * Plain int code with no constants defined here; a missing key leaves it 0, the same
             * as a real zero.
             */
            private int status;
            /**
             * Null unless the reply supplies it.
             */
            private String text_reason;

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getAdd_time() {
                return add_time;
            }

            public void setAdd_time(String add_time) {
                this.add_time = add_time;
            }

            public String getFeemoney() {
                return feemoney;
            }

            public void setFeemoney(String feemoney) {
                this.feemoney = feemoney;
            }

            public String getTotal_fee() {
                return total_fee;
            }

            public void setTotal_fee(String total_fee) {
                this.total_fee = total_fee;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getText_reason() {
                return text_reason;
            }

            public void setText_reason(String text_reason) {
                this.text_reason = text_reason;
            }
        }
    }
}
