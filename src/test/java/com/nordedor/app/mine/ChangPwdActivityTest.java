/*
 * Changes the demo user's password through the settings screen. It checks the server-error toast,
 * then the confirmation mismatch, and finally success, which finishes the screen and changes the
 * stored digest.
 */
package com.nordedor.app.mine;

import com.nordedor.app.ServerTestBase;
import com.nordedor.app.contants.HttpConstants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ChangPwdActivityTest extends ServerTestBase {
    @Test
    public void changesServerPassword() {
        loginDemo();
        ChangPwdActivity a = Robolectric.buildActivity(ChangPwdActivity.class).setup().get();
        assertEquals("修改密码", a.mTvTitle.getText().toString());
        a.mEdOldPwd.setText("123456");
        a.mEdNewPwd.setText("654321");
        a.mEdConfirmPwd.setText("654320");
        int n = ShadowToast.shownToastCount();
        // With the confirmation still differing, the first click reaches the network and gets the
        // server error. The mismatch is therefore reported from the server's answer, not checked
        // before sending.
        intercept(ServerTestBase::serverError);
        click(a.mTvTrue);
        assertEquals("服务端异常,请稍后再试", waitForToast(n));
        // Clearing the shared HTTP instance drops the error interceptor for the next request.
        HttpConstants.mHttpInstance = null;
        click(a.mTvTrue);
        assertEquals("两次输入的密码不一致", waitForToast(n + 1));
        // The stored digest is still the original one after the rejected change.
        assertEquals("e10adc3949ba59abbe56e057f20f883e", server.user(DEMO_PHONE).getString("user_pass"));
        a.mEdConfirmPwd.setText("654321");
        click(a.mTvTrue);
        assertEquals("修改成功", waitForToast(n + 2));
        assertTrue(a.isFinishing());
        assertEquals("c33367701511b4f6020ec61ded352059", server.user(DEMO_PHONE).getString("user_pass"));
    }
}
