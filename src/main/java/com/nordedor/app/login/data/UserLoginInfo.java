/*
 * Holds just a display name and an avatar URL string, both null until set; unlike UserInfo it has
 * no id or token.
 */
package com.nordedor.app.login.data;

public class UserLoginInfo {
    private String userName;
    private String userAvatarUrl;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserAvatarUrl() {
        return userAvatarUrl;
    }

    public void setUserAvatarUrl(String userAvatarUrl) {
        this.userAvatarUrl = userAvatarUrl;
    }
}
