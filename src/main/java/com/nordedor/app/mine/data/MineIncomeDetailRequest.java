/*
 * Carries a user id and token as a plain mutable bean; no checks are made, and an unset userId
 * stays 0.
 */
package com.nordedor.app.mine.data;

public class MineIncomeDetailRequest {
    private int userId;
    private String token;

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
}
