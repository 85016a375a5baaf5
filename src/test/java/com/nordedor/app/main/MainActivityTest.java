/*
 * Checks how the main screen starts. With no cached user it opens login and finishes itself. After
 * the demo login it stays open, starts nothing, and shows three labelled tabs backed by a
 * three-page adapter. Its fragments are home, robot and mine, in that order.
 */
package com.nordedor.app.main;

import com.nordedor.app.ServerTestBase;
import com.nordedor.app.home.HomeFragment;
import com.nordedor.app.login.LoginActivity;
import com.nordedor.app.mine.MineFragment;
import com.nordedor.app.nordedor.NordedorFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class MainActivityTest extends ServerTestBase {
    @Test
    public void launchWithoutUserOpensLogin() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void launchWithUserShowsThreeTabs() {
        loginDemo();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs pending main-looper work so a delayed redirect or finish would show up before the
        // asserts.
        idle();
        assertFalse(activity.isFinishing());
        assertNull(nextStarted());
        assertEquals("首页 机器人 我的", activity.mTvHome.getText() + " " + activity.mTvNordedor.getText() + " " + activity.mTvMine.getText());
        assertTrue(activity.mTvHome.isShown() && activity.mTvNordedor.isShown() && activity.mTvMine.isShown());
        assertEquals(3, activity.mVpContent.getAdapter().getCount());
        Class<?>[] tabs = {HomeFragment.class, NordedorFragment.class, MineFragment.class};
        assertEquals(3, activity.getSupportFragmentManager().getFragments().size());
        // Fragment order must match tab order, since other tests fetch tabs by index.
        for (int i = 0; i < 3; i++) {
            assertEquals(tabs[i], activity.getSupportFragmentManager().getFragments().get(i).getClass());
        }
    }
}
