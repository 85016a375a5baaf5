/*
 * Checks that a token the server does not recognise logs the user out. The cached user and home
 * window id are cleared, the screen finishes, and login opens. This runs through the robot tab,
 * the mine tab and the income screen. The stale cache is re-seeded each time, since the previous
 * run cleared it.
 */
package com.nordedor.app.main;

import android.app.Activity;

import com.nordedor.app.ServerTestBase;
import com.nordedor.app.contants.UserInfoCache;
import com.nordedor.app.login.LoginActivity;
import com.nordedor.app.login.data.UserInfo;
import com.nordedor.app.mine.MineInComeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class StatusExpiredTest extends ServerTestBase {
    /**
     * Logs in the demo user, replaces the token with one the server never issued, and stores a
     * window id so its clearing can be checked.
     */
    private void cacheStaleUser() {
        UserInfo user = loginDemo();
        user.setToken("stale-token");
        UserInfoCache.putUser(user);
        UserInfoCache.putHomeWindowId("1");
    }

    private static void assertBackToLogin(Activity a) {
        waitFor(a::isFinishing);
        assertNull(UserInfoCache.getUser());
        assertNull(UserInfoCache.getHomeWindowId());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void unknownTokenClearsCacheAndOpensLogin() {
        cacheStaleUser();
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(a.mTvNordedor);
        assertBackToLogin(a);

        cacheStaleUser();
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(a.mTvMine);
        assertBackToLogin(a);

        cacheStaleUser();
        assertBackToLogin(Robolectric.buildActivity(MineInComeActivity.class).setup().get());
    }
}
