/*
 * Holds a logged-in user's record: an int id, a token, a nickname, an avatar, a mobile and two
 * alipay strings. UserLoginResponse carries one as its data, and MinePrcieActivity reads the id
 * and token from the cached user to build its request.
 */
package com.nordedor.app.login.data;

public class UserInfo {
    /**
     * An int that is 0 when unset; MinePrcieActivity sends it as the request's userId.
     */
    private int id;
    /**
     * Sent together with the id in requests such as the withdraw query in MinePrcieActivity.
     */
    private String token;
    private String user_nickname;
    private String avatar;
    private String mobile;
    /**
     * The alipay name and account are plain strings that nothing here checks.
     */
    private String alipay_name;
    private String alipay_account;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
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
