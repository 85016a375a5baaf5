/*
 * Robolectric tests of NordedorFragment, the page at index 1 of MainActivity's fragments, and of
 * YueDuShouYi. For a user with robots, the page shows the count, login dates and reading list and
 * keeps one auto-scroll chain on its handler, which is removed when the activity is destroyed. A
 * user with none gets the no-reading picture and no chain. YueDuShouYi toasts on a server error
 * and otherwise lists income rows.
 */
package com.nordedor.app.nordedor;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.nordedor.app.R;
import com.nordedor.app.ServerTestBase;
import com.nordedor.app.contants.HttpConstants;
import com.nordedor.app.contants.UserInfoCache;
import com.nordedor.app.login.data.UserInfo;
import com.nordedor.app.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class NordedorFragmentTest extends ServerTestBase {
    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void robotsDatesReadingsAndIncomeList() {
        loginDemo();
        intercept(ServerTestBase::serverError);
        int n = ShadowToast.shownToastCount();
        YueDuShouYi failed = Robolectric.buildActivity(YueDuShouYi.class).setup().get();
        // Moves the main-looper clock on 1.5 s so the screen's delayed work runs.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertEquals("服务端异常,请稍后再试", waitForToast(n));
        assertEquals(0, failed.mAdapter.getCount());
        // Cleared after the failing part, because the loads below must succeed.
        HttpConstants.mHttpInstance = null;

        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = c.get();
        // Index 1 depends on the order in which MainActivity adds its fragments.
        NordedorFragment robot = (NordedorFragment) a.getSupportFragmentManager().getFragments().get(1);
        int[] ticks = {0};
        // The runnable is swapped for one that counts ticks and reposts itself every 50 ms, so the
        // test can see how many chains are running.
        robot.runnable = new Runnable() {
            @Override
            public void run() {
                ticks[0]++;
                robot.handler.postDelayed(this, 50);
            }
        };
        click(a.mTvNordedor);
        waitFor(() -> robot.mReYueDu.getVisibility() == View.VISIBLE);
        assertEquals("2", robot.mTvNordedorNumber.getText().toString());
        assertEquals("上次登录时间: 2024年05月02日", robot.mTvLastTime.getText().toString());
        assertEquals("本次登录时间: 2024年05月03日", robot.mTvNowTime.getText().toString());
        assertEquals(View.GONE, robot.mReNoYueDu.getVisibility());
        assertEquals(2, robot.mYueDuAdapter.getCount());
        assertEquals("每天阅读十分钟", text(robot.mYueDuAdapter.getView(0, null, robot.mListView), R.id.tv_title));
        assertEquals("如何提高阅读收益", text(robot.mYueDuAdapter.getView(1, null, robot.mListView), R.id.tv_title));
        assertTrue(robot.handler.hasCallbacks(robot.runnable));
        // Shown again while the auto-scroll runs: still one tick each 50 ms, not one for each load.
        click(a.mTvHome);
        click(a.mTvNordedor);
        // mYueDuList grows from 2 to 4 because the second show adds the two readings again.
        waitFor(() -> robot.mYueDuList.size() == 4);
        int before = ticks[0];
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        assertEquals(before + 1, ticks[0]);

        click(robot.getView().findViewById(R.id.iv_jilu));
        // The intent from the iv_jilu click is passed in so that YueDuShouYi receives its extras.
        YueDuShouYi income = Robolectric.buildActivity(YueDuShouYi.class, nextStarted()).setup().get();
        assertEquals("阅读收益", income.mTvTitle.getText().toString());
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        waitFor(() -> income.mAdapter.getCount() == 3);
        View row = income.mAdapter.getView(0, null, income.mListView);
        assertEquals("阅读收益", text(row, R.id.tv_remark));
        assertEquals("+3.50", text(row, R.id.tv_price));
        c.pause().stop().destroy();
        assertFalse(robot.handler.hasCallbacks(robot.runnable));
    }

    @Test
    public void userWithoutRobotsSeesNoReadingPicture() {
        // User 13800000001 gets the token token-10002 on the server, and the same record is
        // cached, so requests run as that user, who has no robots.
        server.user("13800000001").put("token", "token-10002");
        UserInfoCache.putUser(JSON.parseObject(server.user("13800000001").toJSONString(), UserInfo.class));
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        NordedorFragment robot = (NordedorFragment) a.getSupportFragmentManager().getFragments().get(1);
        // The picture changes only after the answer arrives, so waiting for a different drawable
        // keeps the views from being read too early.
        Drawable before = robot.mIvNoYueDu.getDrawable();
        click(a.mTvNordedor);
        waitFor(() -> robot.mIvNoYueDu.getDrawable() != before);
        assertEquals("0", robot.mTvNordedorNumber.getText().toString());
        assertEquals(View.VISIBLE, robot.mReNoYueDu.getVisibility());
        assertEquals(View.GONE, robot.mReYueDu.getVisibility());
        assertEquals(0, robot.mYueDuAdapter.getCount());
        assertFalse(robot.handler.hasCallbacks(robot.runnable));
    }
}
