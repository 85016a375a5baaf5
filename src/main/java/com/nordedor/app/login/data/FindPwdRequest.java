/*
 * Carries a password reset: mobile, the new password in pwdnew, and a code. All three are strings
 * held exactly as set, with no checks.
 */
package com.nordedor.app.login.data;

public class FindPwdRequest {
    private String mobile;
    private String pwdnew;
    private String code;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPwdnew() {
        return pwdnew;
    }

    public void setPwdnew(String pwdnew) {
        this.pwdnew = pwdnew;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
