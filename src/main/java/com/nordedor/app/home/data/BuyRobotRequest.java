/*
 * Carries a buy request: user id, token and count, plus nonce, timestamp and sign strings. Nothing
 * here computes or checks the last three; they hold whatever the caller sets and stay null until
 * then.
 */
package com.nordedor.app.home.data;

public class BuyRobotRequest {
    private int userId;
    private String token;
    /**
     * Stays 0 when never set.
     */
    private int num;
    private String nonce;
    /**
     * The timestamp is held as a string, not a number.
     */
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

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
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
