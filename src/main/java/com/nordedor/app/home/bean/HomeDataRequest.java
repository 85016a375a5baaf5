/*
 * Carries one int userId for the home data request; it is 0 until set.
 */
package com.nordedor.app.home.bean;

public class HomeDataRequest {
    private int userId;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
