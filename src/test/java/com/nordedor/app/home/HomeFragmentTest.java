/*
 * Drives the home tab for the demo user through one long scenario. It checks the server totals,
 * the marquee rows and the banner, then the new-user ad window and its close button. Next comes a
 * pull-to-refresh after a revenue record is added. It then checks the shortcut rows that open
 * income, details and web pages. Last is a refresh under an unknown user id, which leaves the
 * totals unchanged. Clicked before data arrives, the service row opens nothing and only toasts, so
 * the web links depend on loaded data.
 */
package com.nordedor.app.home;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.nordedor.app.R;
import com.nordedor.app.ServerTestBase;
import com.nordedor.app.common.CommonWebActivity;
import com.nordedor.app.contants.UserInfoCache;
import com.nordedor.app.login.data.UserInfo;
import com.nordedor.app.main.MainActivity;
import com.nordedor.app.mine.MineInComeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class HomeFragmentTest extends ServerTestBase {
    /**
     * Root view of the home fragment; open() finds the clicked row inside it.
     */
    private View root;

    @Test
    public void summaryMarqueeBannerAdAndShortcuts() {
        UserInfo user = loginDemo();
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) a.getSupportFragmentManager().getFragments().get(0);
        root = home.getView();
        int before = ShadowToast.shownToastCount();
        // Clicked before the first load completes, the service row starts nothing and shows a
        // poor-network toast.
        assertNull(open(R.id.linear_kefu));
        assertEquals("您的网络信号差，请稍后在试", waitForToast(before));
        // Advances the main looper clock 1.5 s so posted delayed work can run before the totals
        // are polled.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        waitFor(() -> home.mTvTotalNumber.getText().toString().equals("26.30"));
        assertEquals("20.00", home.mTvFarmingNumber.getText().toString());
        assertEquals("3.50", home.mTvTodayNumber.getText().toString());
        assertEquals(2, home.mMarqueeView.getChildCount());
        View row = home.mMarqueeView.getChildAt(0);
        assertEquals("138****0000", ((TextView) row.findViewById(R.id.tv_phone)).getText().toString());
        assertEquals("购买1个机器人", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("2024-05-03", ((TextView) row.findViewById(R.id.tv_time)).getText().toString());
        // The banner's second child must hold two views.
        assertEquals(2, ((ViewGroup) home.mBannerView.getChildAt(1)).getChildCount());

        // The ad window is visible only after a further 800 ms of looper time.
        ShadowLooper.idleMainLooper(800, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, home.mReWindow.getVisibility());
        assertEquals("新人福利", home.mTvWindow.getText().toString());
        assertWeb(open(R.id.iv_window), "新人福利", "stub/page/ad");
        click(home.mIvClose);
        assertEquals(View.GONE, home.mReWindow.getVisibility());

        // A copy of the first revenue record with type 2 is appended. After refresh each figure
        // grows by 3.50: 26.30 to 29.80, 20.00 to 23.50, and 3.50 to 7.00.
        JSONObject r = (JSONObject) server.revenues().getJSONObject(0).clone();
        r.put("type", 2);
        server.revenues().add(r);
        home.ptrFrameLayout.autoRefresh(true);
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        waitFor(() -> home.mTvTotalNumber.getText().toString().equals("29.80"));
        assertEquals("23.50", home.mTvFarmingNumber.getText().toString());
        assertEquals("7.00", home.mTvTodayNumber.getText().toString());
        ShadowLooper.idleMainLooper(800, TimeUnit.MILLISECONDS);
        // Once closed, the ad window does not come back after a refresh.
        assertEquals(View.GONE, home.mReWindow.getVisibility());

        assertEquals(MineInComeActivity.class.getName(), open(R.id.ll_income).getComponent().getClassName());
        assertEquals(GainDetailsActivity.class.getName(), open(R.id.ll_income_detail).getComponent().getClassName());
        assertWeb(open(R.id.linear_kefu), "在线客服", "stub/page/service");
        assertWeb(open(R.id.linear_wangzhuang), "网赚攻略", "stub/page/strategy");
        assertWeb(open(R.id.linear_xiaoer), "小二解答", "stub/page/help");

        // An id the server does not know makes the refresh fail with a user-not-found toast, and
        // the totals keep their last values.
        user.setId(99999);
        UserInfoCache.putUser(user);
        int toasts = ShadowToast.shownToastCount();
        home.ptrFrameLayout.autoRefresh(true);
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertEquals("用户不存在", waitForToast(toasts));
        assertEquals("29.80", home.mTvTotalNumber.getText().toString());
    }

    /**
     * Clicks a row by id in the fragment and returns the next started intent, or null when nothing
     * started.
     */
    private Intent open(int id) {
        click(root.findViewById(id));
        return nextStarted();
    }

    /**
     * Checks that an intent opens the common web screen with the given title and a URL ending in
     * the given path.
     */
    private static void assertWeb(Intent i, String title, String url) {
        assertEquals(CommonWebActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(title, i.getStringExtra("title"));
        assertTrue(i.getStringExtra("url").endsWith(url));
    }
}
