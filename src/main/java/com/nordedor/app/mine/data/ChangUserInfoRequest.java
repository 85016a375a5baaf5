/*
 * Request body for a profile change. It carries the caller's id and token, a nickname, and an
 * Alipay name and account. Fields are plain values with no checks; unset strings stay null and
 * userId stays 0.
 */
package com.nordedor.app.mine.data;

public class ChangUserInfoRequest {
    private int userId;
    private String token;
    private String user_nickname;
    private String alipay_name;
    private String alipay_account;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getAlipay_name() {
        return alipay_name;
    }

    public void setAlipay_name(String alipay_name) {
        this.alipay_name = alipay_name;
    }

    public String getAlipay_account() {
        return alipay_account;
    }

    public void setAlipay_account(String alipay_account) {
        this.alipay_account = alipay_account;
    }
}
