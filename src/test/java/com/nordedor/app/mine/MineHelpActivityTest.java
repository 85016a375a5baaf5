/*
 * Robolectric test of the FAQ list in MineHelpActivity. Rows come newest first, and a row opens
 * CommonWebActivity with the entry's title and page url. A pull on ptrFrameLayout reloads the
 * list; when the server is down, the pull toasts and keeps the old rows.
 */
package com.nordedor.app.mine;

import android.content.Intent;
import android.view.MotionEvent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.nordedor.app.R;
import com.nordedor.app.ServerTestBase;
import com.nordedor.app.common.CommonWebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;

public class MineHelpActivityTest extends ServerTestBase {
    /**
     * This reads a laid-out child, so index 0 is the top row on screen.
     */
    private static String title(MineHelpActivity a, int i) {
        return ((TextView) a.mListView.getChildAt(i).findViewById(R.id.tv_title)).getText().toString();
    }

    /**
     * Sends a down at y 100, moves to 150 and then 900, and lifts there, an 800 px drag along y.
     * It then runs main-looper work due within a second so the refresh can start.
     */
    private static void pull(MineHelpActivity a) {
        for (int[] m : new int[][]{{MotionEvent.ACTION_DOWN, 100}, {MotionEvent.ACTION_MOVE, 150}, {MotionEvent.ACTION_MOVE, 900}, {MotionEvent.ACTION_UP, 900}}) {
            a.ptrFrameLayout.dispatchTouchEvent(MotionEvent.obtain(0, 0, m[0], 100, m[1], 0));
        }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void faqListShowsNewestFirstAndRefreshes() {
        MineHelpActivity a = Robolectric.buildActivity(MineHelpActivity.class).setup().get();
        waitFor(() -> a.mListView.getChildCount() == 2);
        assertEquals("FAQ问答", a.mTvTitle.getText().toString());
        assertEquals("提现多久到账", title(a, 0));
        assertEquals("如何购买机器人", title(a, 1));
        click(a.mListView.getChildAt(0));
        Intent i = nextStarted();
        assertEquals(CommonWebActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("提现多久到账", i.getStringExtra("title"));
        assertEquals(server.baseUrl() + "stub/page/faq/2", i.getStringExtra("url"));

        // The new entry has id 3 and the latest publish time, so after the pull it must be the top
        // row.
        JSONObject f = new JSONObject();
        f.put("id", 3);
        f.put("title", "如何邀请好友");
        f.put("published_time", "2024-05-01 12:00:00");
        server.state().getJSONArray("faqs").add(f);
        pull(a);
        waitFor(() -> a.mListView.getChildCount() == 3);
        assertEquals("如何邀请好友", title(a, 0));

        server.stop();
        int n = ShadowToast.shownToastCount();
        pull(a);
        assertEquals("服务端异常,请稍后再试", waitForToast(n));
        assertEquals(3, a.mListView.getChildCount());
    }
}
