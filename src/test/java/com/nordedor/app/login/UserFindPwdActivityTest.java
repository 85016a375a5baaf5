/*
 * Tests the password reset screen against the test server. An empty form is refused with no change
 * to the stored password, and a new password under three characters is refused locally. A valid
 * code plus password updates the stored digest and opens login, where the new password works. The
 * second test routes every request to a server error and checks that both the code and reset
 * requests toast the generic error.
 */
package com.nordedor.app.login;

import android.content.Intent;

import com.nordedor.app.ServerTestBase;
import com.nordedor.app.main.MainActivity;
import com.nordedor.app.utils.AlgorithmUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

public class UserFindPwdActivityTest extends ServerTestBase {
    @Test
    public void resetPasswordWithCodeThenLoginWithIt() {
        UserFindPwdActivity activity = Robolectric.buildActivity(UserFindPwdActivity.class).setup().get();
        String oldPwd = server.user(DEMO_PHONE).getString("user_pass");
        // With the form empty, the code prompt appears and the stored password is unchanged.
        click(activity.mTvGegister);
        assertEquals("请输入您收到的验证码", ShadowToast.getTextOfLatestToast());
        assertEquals(oldPwd, server.user(DEMO_PHONE).getString("user_pass"));
        activity.mEdUserName.setText(DEMO_PHONE);
        click(activity.mTvGetCode);
        waitFor(() -> server.lastCode(DEMO_PHONE) != null);
        activity.mEdCode.setText(server.lastCode(DEMO_PHONE));
        // Two characters is under the three-character minimum; exactly one toast is shown,
        // synchronously.
        activity.mEdPwd.setText("65");
        int toasts = ShadowToast.shownToastCount();
        click(activity.mTvGegister);
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("新密码至少3位", ShadowToast.getTextOfLatestToast());
        activity.mEdPwd.setText("654321");
        click(activity.mTvGegister);
        assertEquals("修改成功", waitForToast(toasts + 1));
        assertEquals(AlgorithmUtils.Md532("654321"), server.user(DEMO_PHONE).getString("user_pass"));
        // The started login intent is passed to the new activity so it launches the way the app
        // would.
        Intent next = nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        // Fragment 0 is taken to be the login page here.
        LoginFragment f = (LoginFragment) login.getSupportFragmentManager().getFragments().get(0);
        f.mEdUserName.setText(DEMO_PHONE);
        f.mEdUserPwd.setText("654321");
        click(f.mTvUserLogin);
        waitFor(login::isFinishing);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void codeAndResetRequestsToastAServerError() {
        intercept(ServerTestBase::serverError);
        UserFindPwdActivity activity = Robolectric.buildActivity(UserFindPwdActivity.class).setup().get();
        activity.mEdUserName.setText(DEMO_PHONE);
        int toasts = ShadowToast.shownToastCount();
        click(activity.mTvGetCode);
        assertEquals("服务端异常,请稍后再试", waitForToast(toasts));
        activity.mEdCode.setText("123456");
        activity.mEdPwd.setText("654321");
        click(activity.mTvGegister);
        assertEquals("服务端异常,请稍后再试", waitForToast(toasts + 1));
    }
}
