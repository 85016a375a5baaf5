package com.nordedor.app;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.nordedor.app.contants.BizConstants;
import com.nordedor.app.contants.HttpConstants;
import com.nordedor.app.contants.SPrefHelper;
import com.nordedor.app.contants.UserInfoCache;
import com.nordedor.app.login.data.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each test gets a fresh backend stand-in, the app pointed at it, and the user cache of this
 * test's application.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {
    protected static final String DEMO_PHONE = "13800000000";
    protected BackendServer server;

    @Before
    public void startServer() {
        server = BackendServer.start(0);
        System.setProperty("nordedor.baseUrl", server.baseUrl());
        HttpConstants.mHttpInstance = null;
        UserInfoCache.mSPrefHelper = new SPrefHelper(BizConstants.User.CACHE_SCHEMA);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Puts the demo user in the cache, as a login leaves it. */
    protected UserInfo loginDemo() {
        UserInfo user = JSON.parseObject(server.user(DEMO_PHONE).toJSONString(), UserInfo.class);
        UserInfoCache.putUser(user);
        return user;
    }

    /** What the billing service would do once the order is paid: the stand-in itself leaves orders unpaid. */
    protected void markPaid(String orderId) {
        synchronized (server) {
            for (int i = 0; i < server.orders().size(); i++) {
                JSONObject o = server.orders().getJSONObject(i);
                if (orderId.equals(o.getString("id"))) o.put("status", 20);
            }
        }
    }

    /** Sends the app's calls from now on through the interceptor, as a slow or failing network would. */
    protected static void intercept(Interceptor interceptor) {
        HttpConstants http = HttpConstants.getInstance();
        http.retrofit = http.retrofit.newBuilder().client(new OkHttpClient.Builder().addInterceptor(interceptor).build()).build();
    }

    /** Answers a call with HTTP 500 and no body, as a failing server does. */
    protected static Response serverError(Interceptor.Chain chain) {
        return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(500)
                .message("Internal Server Error").body(ResponseBody.create(null, "")).build();
    }

    /** Holds the app's calls until the returned latch opens, then hands each to {@code then}. */
    protected static CountDownLatch holdCalls(Interceptor then) {
        CountDownLatch open = new CountDownLatch(1);
        intercept(chain -> {
            try {
                open.await();
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            return then.intercept(chain);
        });
        return open;
    }

    /** Waits until no call is running, then runs the callbacks that their answers posted. */
    protected static void finishCalls() {
        waitFor(() -> ((OkHttpClient) HttpConstants.getInstance().retrofit.callFactory()).dispatcher().runningCallsCount() == 0);
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (the server's answer has arrived). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            idle();
        }
    }

    /** Waits for a toast after the given count of toasts and returns its text. */
    protected static String waitForToast(int shownBefore) {
        waitFor(() -> ShadowToast.shownToastCount() > shownBefore);
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }

    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
