/*
 * Request bean with user id, token and a free-form type string; no set of allowed type values is
 * enforced here, so any text passes through.
 */
package com.nordedor.app.mine.data;

public class ShareResquest {
    private int userId;
    private String token;
    private String type;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
