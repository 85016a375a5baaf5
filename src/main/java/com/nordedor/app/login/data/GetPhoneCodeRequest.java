/*
 * Carries one field, username, for a phone-code request; it is null until set.
 */
package com.nordedor.app.login.data;

public class GetPhoneCodeRequest {
    private String username;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
