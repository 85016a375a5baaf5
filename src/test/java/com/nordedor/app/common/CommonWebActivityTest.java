/*
 * Drives MainActivity against the test backend and checks that each link opens CommonWebActivity
 * with the expected title and url. It also checks that the pay flow opens PayWebActivity for the
 * new order and that a page without a url loads nothing. A second test checks that CustomerWebVIew
 * does not consume a touch even when clickable.
 */
package com.nordedor.app.common;

import android.content.Intent;
import android.view.MotionEvent;

import com.nordedor.app.R;
import com.nordedor.app.ServerTestBase;
import com.nordedor.app.contants.UserInfoCache;
import com.nordedor.app.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class CommonWebActivityTest extends ServerTestBase {
    @Test
    public void webPagesShowTitleAndLoadUrl() {
        loginDemo();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Advances the main looper by two seconds so delayed startup posts run before the wait
        // below.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // Waits until the server's reply has filled the cached FAQ url, which the re_faq entry
        // below reads.
        waitFor(() -> UserInfoCache.getFAQUrl() != null);
        String b = server.baseUrl() + "stub/page/";
        // Each row holds a view id, the expected title and the expected url; the last url lies
        // outside the test server.
        Object[][] pages = {{R.id.linear_kefu, "在线客服", b + "service"}, {R.id.linear_wangzhuang, "网赚攻略", b + "strategy"},
                {R.id.linear_xiaoer, "小二解答", b + "help"}, {R.id.iv_window, "新人福利", b + "ad"},
                {R.id.re_faq, "帮助中心", b + "help"}, {R.id.re_about, "项目介绍", "https://app-docs.example/jiqihtml/instruction.html"}};
        for (Object[] p : pages) {
            click(main.findViewById((Integer) p[0]));
            // Robolectric records started intents rather than launching them, so the activity is
            // built from the intent the click left behind.
            CommonWebActivity web = Robolectric.buildActivity(CommonWebActivity.class, nextStarted()).setup().get();
            assertEquals(p[1], web.mTvTitle.getText().toString());
            assertEquals(p[2], web.mWebView.getUrl());
        }
        // Marks order 2 paid beforehand; the assertions below expect the pay flow to open order 3.
        markPaid("2");
        click(main.findViewById(R.id.tv_nordedor_type));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_true));
        Intent[] pay = new Intent[1];
        // A single-element array lets the lambda store the intent it polls for.
        waitFor(() -> (pay[0] = nextStarted()) != null);
        CommonWebActivity web = Robolectric.buildActivity(PayWebActivity.class, pay[0]).setup().get();
        assertEquals("3", web.mTvTitle.getText().toString());
        assertEquals(server.baseUrl() + "stub/pay?order_id=3", web.mWebView.getUrl());
        // A true result means the client handled the link itself, loading it in the same view, as
        // the next assertion shows.
        assertTrue(web.mWebView.getWebViewClient().shouldOverrideUrlLoading(web.mWebView, b + "help"));
        assertEquals(b + "help", web.mWebView.getUrl());
        web = Robolectric.buildActivity(CommonWebActivity.class, new Intent().putExtra("title", "无地址")).setup().get();
        assertNull(web.mWebView.getUrl());
    }

    @Test
    public void customerWebViewLetsTouchesPass() {
        CustomerWebVIew view = new CustomerWebVIew(Robolectric.buildActivity(CommonWebActivity.class).setup().get());
        view.setClickable(true);
        // A false result means the view did not consume the down event, so the event can reach its
        // parents.
        assertFalse(view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0)));
    }
}
