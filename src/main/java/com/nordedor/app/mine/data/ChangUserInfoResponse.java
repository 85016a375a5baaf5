/*
 * Reply to a profile change: a status code, a message, and the updated user as UserInfo. data
 * stays null when the reply has no such field, so check status first.
 */
package com.nordedor.app.mine.data;

import com.nordedor.app.login.data.UserInfo;

public class ChangUserInfoResponse {
    private int status;
    private String msg;
    private UserInfo data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public UserInfo getData() {
        return data;
    }

    public void setData(UserInfo data) {
        this.data = data;
    }
}
