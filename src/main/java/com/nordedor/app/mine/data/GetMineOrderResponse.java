/*
 * Reply with the user's orders: a status, a message and a list of DataBean orders. DataBean is the
 * type OrderAllFragment's keep method receives, one order at a time. The reply-level status and
 * each order's own status are separate values.
 */
package com.nordedor.app.mine.data;

import java.util.List;

public class GetMineOrderResponse {
    private int status;
    private String msg;
    /**
     * Null when the reply has no data field; an empty list means no orders.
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

    /**
     * One order: its id, the avatar and nickname shown with it, the time it was added, its price,
     * its own status and a product count.
     */
    public static class DataBean {
        private int id;
        private String avatar;
        private String user_nickname;
        /**
         * The time is kept as text, so ordering by it means parsing it first.
         */
        private String add_time;
        /**
         * The price is text, so any sum or comparison must parse it first.
         */
        private String price;
        /**
         * Belongs to this order, not to the reply; it is the value a status-based keep would test.
         */
        private int status;
        private int product_num;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getProduct_num() {
            return product_num;
        }

        public void setProduct_num(int product_num) {
            this.product_num = product_num;
        }
    }
}
