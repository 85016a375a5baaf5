/*
 * Checks that each tab of the main screen loads its data only when shown. Home fills its total on
 * start, while the robot count and the mine balance stay at 0 until their tab is clicked. Clicking
 * a tab selects the matching pager page, and an unselected tab label is drawn gray.
 */
package com.nordedor.app.main;

import android.widget.TextView;

import com.nordedor.app.R;
import com.nordedor.app.ServerTestBase;
import com.nordedor.app.home.HomeFragment;
import com.nordedor.app.nordedor.NordedorFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;

public class MainTabsTest extends ServerTestBase {
    @Test
    public void tabsLoadWhenShown() {
        loginDemo();
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) a.getSupportFragmentManager().getFragments().get(0);
        NordedorFragment robot = (NordedorFragment) a.getSupportFragmentManager().getFragments().get(1);
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        waitFor(() -> home.mTvTotalNumber.getText().toString().equals("26.30"));
        // The robot fragment already exists, but its count is not loaded yet.
        assertEquals("0", robot.mTvNordedorNumber.getText().toString());
        click(a.mTvNordedor);
        assertEquals(1, a.mVpContent.getCurrentItem());
        waitFor(() -> robot.mTvNordedorNumber.getText().toString().equals("2"));
        TextView balance = a.getSupportFragmentManager().getFragments().get(2).getView().findViewById(R.id.tv_total_price);
        assertEquals("0", balance.getText().toString());
        click(a.mTvMine);
        assertEquals(2, a.mVpContent.getCurrentItem());
        waitFor(() -> balance.getText().toString().equals("128.50"));
        // After moving to mine, the robot label is opaque gray 0x999999.
        assertEquals(0xFF999999, a.mTvNordedor.getCurrentTextColor());
        click(a.mTvHome);
        assertEquals(0, a.mVpContent.getCurrentItem());
    }
}
