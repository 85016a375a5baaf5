/*
 * Reply bean whose data object combines a balance string, two int counts and a nested UserInfo.
 * Reading a profile field means walking getData() then getUserinfo(), and either step returns null
 * when that part of the reply is absent.
 */
package com.nordedor.app.mine.data;

import com.nordedor.app.login.data.UserInfo;

public class PersonCenterResponse {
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
        private String balance;
        /**
         * jiqi_num and xiaji_num are ints, so a missing key yields 0 rather than null.
         */
        private int jiqi_num;
        private int xiaji_num;
        /**
         * Same UserInfo type the login package uses, so profile data has one shape across both
         * replies.
         */
        private UserInfo userinfo;

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public int getJiqi_num() {
            return jiqi_num;
        }

        public void setJiqi_num(int jiqi_num) {
            this.jiqi_num = jiqi_num;
        }

        public int getXiaji_num() {
            return xiaji_num;
        }

        public void setXiaji_num(int xiaji_num) {
            this.xiaji_num = xiaji_num;
        }

        public UserInfo getUserinfo() {
            return userinfo;
        }

        public void setUserinfo(UserInfo userinfo) {
            this.userinfo = userinfo;
        }
    }
}
