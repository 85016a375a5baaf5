/*
 * Holds a register reply as msg and data, both strings; unlike the login and reset replies it has
 * no status field.
 */
package com.nordedor.app.login.data;

public class UserRegisterResponse {
    private String msg;
    private String data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
