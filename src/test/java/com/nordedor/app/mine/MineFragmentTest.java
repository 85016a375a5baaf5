/*
 * Robolectric tests of the mine tab of MainActivity and of four detail screens, run against the
 * server from ServerTestBase. Logged in as the demo user, the tab must show the profile figures
 * and each row must start its own screen. With the cached token changed to "stale", each detail
 * screen must start LoginActivity, finish itself and leave the cache logged out.
 */
package com.nordedor.app.mine;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.nordedor.app.R;
import com.nordedor.app.ServerTestBase;
import com.nordedor.app.common.CommonWebActivity;
import com.nordedor.app.contants.UserInfoCache;
import com.nordedor.app.home.GainDetailsActivity;
import com.nordedor.app.login.LoginActivity;
import com.nordedor.app.login.data.UserInfo;
import com.nordedor.app.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MineFragmentTest extends ServerTestBase {
    @Test
    public void showsProfileAndRowsOpenTheirScreens() {
        loginDemo();
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(a.mTvMine);
        TextView nick = a.findViewById(R.id.tv_nick_name);
        waitFor(() -> "演示用户".equals(nick.getText().toString()));
        assertEquals("ID ：10001", ((TextView) a.findViewById(R.id.tv_id)).getText().toString());
        assertEquals("128.50", ((TextView) a.findViewById(R.id.tv_total_price)).getText().toString());
        assertEquals("2", ((TextView) a.findViewById(R.id.tv_nengliang)).getText().toString());
        assertEquals("2", ((TextView) a.findViewById(R.id.tv_huoban)).getText().toString());
        int[] rows = {R.id.re_mine_income, R.id.re_mine_tixian, R.id.re_mine_huoban, R.id.re_order, R.id.re_user,
                R.id.re_user_pwd, R.id.re_share, R.id.re_share_download, R.id.re_faq};
        Class<?>[] screens = {MineInComeActivity.class, MinePrcieActivity.class, MineUnderActivity.class,
                MineOrderActivity.class, MineInfoActivity.class, ChangPwdActivity.class, ShareActivity.class,
                ShareDownloadActivity.class, CommonWebActivity.class};
        while (nextStarted() != null) ;
        // The loop just above empties every intent already started by login and the tab switch.
        // Each nextStarted here therefore returns the intent of that one click; rows and screens
        // pair by index, so both arrays must keep the same length and order.
        for (int i = 0; i < rows.length; i++) {
            click(a.findViewById(rows[i]));
            assertEquals(screens[i].getName(), nextStarted().getComponent().getClassName());
        }
    }

    @Test
    public void expiredSessionOnDetailScreensReturnsToLogin() {
        for (Class<? extends Activity> c : Arrays.asList(GainDetailsActivity.class, MineUnderActivity.class,
                MinePrcieActivity.class, MineInfoActivity.class)) {
            // Logging in runs again on each pass, since the previous pass ends with the cache
            // logged out.
            UserInfo u = loginDemo();
            // Only the cached token is altered, so the screen has to notice the expired session
            // through its own request.
            u.setToken("stale");
            UserInfoCache.putUser(u);
            Activity a = Robolectric.buildActivity(c).setup().get();
            Intent[] next = new Intent[1];
            // The one-element array lets the lambda keep the intent it waited for, since a lambda
            // can only capture effectively final locals.
            waitFor(() -> (next[0] = nextStarted()) != null);
            assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
            assertTrue(a.isFinishing());
            assertFalse(UserInfoCache.isLogined());
        }
    }
}
