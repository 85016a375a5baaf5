/*
 * Request body for a password change. It carries the user's id and token, the current password,
 * the new one, and its confirmation, all exactly as set. Nothing here compares pwdnew with
 * confirm_password or checks either of them.
 */
package com.nordedor.app.mine.data;

public class EditPwdRequest {
    private int userId;
    private String token;
    private String pwd;
    private String pwdnew;
    private String confirm_password;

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

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getPwdnew() {
        return pwdnew;
    }

    public void setPwdnew(String pwdnew) {
        this.pwdnew = pwdnew;
    }

    public String getConfirm_password() {
        return confirm_password;
    }

    public void setConfirm_password(String confirm_password) {
        this.confirm_password = confirm_password;
    }
}
