/*
 * Carries a login: username, pwd, source and uuid, plus nonce, timestamp and sign strings, all
 * held exactly as set.
 */
package com.nordedor.app.login.data;

public class UserLoginRequest {
    private String username;
    private String pwd;
    /**
     * source and uuid are free strings with no fixed values defined here.
     */
    private String source;
    private String uuid;
    /**
     * The nonce, timestamp and sign are not computed here; they stay null until the caller sets
     * them, presumably before the request is sent.
     */
    private String nonce;
    private String timestamp;
    private String sign;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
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
