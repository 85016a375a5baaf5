/*
 * Reply holding a DataBean with a balance and a text, wrapped in the usual status and msg pair.
 */
package com.nordedor.app.mine.data;

public class GetMineWithdrawResponse {
    private int status;
    private String msg;
    /**
     * Null when the reply has no data field, so check it before reading the balance.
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

    public static class DataBean {
        /**
         * The balance is a String kept exactly as sent; parse it before doing any arithmetic.
         */
        private String balance;
        private String text;

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
