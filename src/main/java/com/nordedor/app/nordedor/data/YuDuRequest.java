/*
 * Request bean with user id and token plus nonce, timestamp and sign strings, all with plain
 * pass-through accessors. The bean computes none of the last three; the caller must set each
 * before sending, or it stays null.
 */
package com.nordedor.app.nordedor.data;

public class YuDuRequest {
    private int userId;
    private String token;
    private String nonce;
    private String timestamp;
    private String sign;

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
