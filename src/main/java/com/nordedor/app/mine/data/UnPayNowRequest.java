/*
 * Request bean with user id, token, an int num and an int order_id plus nonce, timestamp and sign
 * strings. None of these are derived here: the caller fills each one, sign included, and any field
 * left unset goes out as 0 or null.
 */
package com.nordedor.app.mine.data;

public class UnPayNowRequest {
    private int userId;
    private String token;
    private int num;
    /**
     * An int here, while the reply's orderId is a String, so comparing the two needs a conversion.
     */
    private int order_id;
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

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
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
