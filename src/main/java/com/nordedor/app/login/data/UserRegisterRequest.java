/*
 * Carries a sign-up: user_login, user_pass, code and an int agentid, plus nonce, timestamp and
 * sign strings.
 */
package com.nordedor.app.login.data;

public class UserRegisterRequest {
    private String user_login;
    private String user_pass;
    private String code;
    /**
     * Stays 0 when unset, which can't be told apart from an explicit agent id of 0.
     */
    private int agentid;
    /**
     * The nonce, timestamp and sign are not derived here; they hold whatever is set and are null
     * otherwise.
     */
    private String nonce;
    private String timestamp;
    private String sign;

    public String getUser_login() {
        return user_login;
    }

    public void setUser_login(String user_login) {
        this.user_login = user_login;
    }

    public String getUser_pass() {
        return user_pass;
    }

    public void setUser_pass(String user_pass) {
        this.user_pass = user_pass;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getAgentid() {
        return agentid;
    }

    public void setAgentid(int agentid) {
        this.agentid = agentid;
    }

    public String getNonce() {
        return nonce;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
