/*
 * Exercises login and registration against the test server. Tests cover a wrong then a right
 * password, and requests still in flight when the screen is destroyed. They also cover server
 * errors on the code and register calls, the registration form's checks and code countdown, and a
 * replay of the signed login body. The helpers find a page fragment by type and fill the login
 * form with the demo phone. Each test builds a fresh activity.
 */
package com.nordedor.app.login;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.nordedor.app.ServerTestBase;
import com.nordedor.app.contants.HttpConstants;
import com.nordedor.app.contants.UserInfoCache;
import com.nordedor.app.main.MainActivity;
import com.nordedor.app.utils.AlgorithmUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends ServerTestBase {
    /**
     * Returns the first attached fragment of the given type; throws if there is none.
     */
    private static <T> T page(LoginActivity activity, Class<T> type) {
        return activity.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).map(type::cast).findFirst().get();
    }

    /**
     * Fills in the demo phone and the given password, then clicks login. The result arrives
     * asynchronously, so callers wait on a toast or on the activity finishing.
     */
    private static void login(LoginFragment f, String pwd) {
        f.mEdUserName.setText(DEMO_PHONE);
        f.mEdUserPwd.setText(pwd);
        click(f.mTvUserLogin);
    }

    @Test
    public void loginToastsWrongPasswordThenOpensMain() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginFragment f = page(activity, LoginFragment.class);
        int toasts = ShadowToast.shownToastCount();
        login(f, "654321");
        assertEquals("账号或密码错误", waitForToast(toasts));
        // A wrong password leaves the user logged out.
        assertFalse(UserInfoCache.isLogined());
        login(f, "123456");
        waitFor(activity::isFinishing);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The cached token must be the one the server issued for the demo user.
        assertEquals(server.user(DEMO_PHONE).getString("token"), UserInfoCache.getUser().getToken());
        assertTrue(UserInfoCache.isLogined());
    }

    @Test
    public void loginAndRegisterAnsweredAfterLeavingTheScreen() {
        ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class).setup();
        // The returned latch gates the held calls. Counting it down after destroy lets the login
        // proceed, and finishCalls waits for the call to end, so the cached login shows its result
        // was still applied.
        CountDownLatch open = holdCalls(chain -> chain.proceed(chain.request()));
        login(page(c.get(), LoginFragment.class), "123456");
        c.pause().stop().destroy();
        open.countDown();
        finishCalls();
        assertTrue(UserInfoCache.isLogined());

        // Clearing the shared HTTP instance resets the client, so the code request below is not
        // held; a new hold is set just before register.
        HttpConstants.mHttpInstance = null;
        c = Robolectric.buildActivity(LoginActivity.class).setup();
        click(c.get().mReRegistern);
        RegisterFragment f = page(c.get(), RegisterFragment.class);
        String phone = "13900000009";
        f.mEdUserName.setText(phone);
        click(f.mTvGetCode);
        waitFor(() -> server.lastCode(phone) != null);
        f.mEdPwd.setText("abc123");
        f.mEdCode.setText(server.lastCode(phone));
        f.mEdAgent.setText("10001");
        open = holdCalls(chain -> chain.proceed(chain.request()));
        click(f.mTvGegister);
        c.pause().stop().destroy();
        open.countDown();
        finishCalls();
        // The register request reached the server even though the screen was gone: the new user
        // has referrer 10001.
        assertEquals(10001, server.user(phone).getIntValue("agentid"));
    }

    @Test
    public void registerAndCodeRequestsToastAServerError() {
        // Every request answers with a server error, so both the code call and the register call
        // must toast the generic error.
        intercept(ServerTestBase::serverError);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(activity.mReRegistern);
        RegisterFragment f = page(activity, RegisterFragment.class);
        f.mEdUserName.setText("13900000009");
        int toasts = ShadowToast.shownToastCount();
        click(f.mTvGetCode);
        assertEquals("服务端异常,请稍后再试", waitForToast(toasts));
        f.mEdPwd.setText("abc123");
        f.mEdCode.setText("123456");
        f.mEdAgent.setText("10001");
        click(f.mTvGegister);
        assertEquals("服务端异常,请稍后再试", waitForToast(toasts + 1));
    }

    @Test
    public void registerWithCodeAddsUserUnderReferrer() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(activity.mReRegistern);
        RegisterFragment f = page(activity, RegisterFragment.class);
        int users = server.users().size(), toasts = ShadowToast.shownToastCount();
        // Submitting the empty form shows five validation toasts, the last asking for the referrer
        // ID, and the user count stays unchanged.
        click(f.mTvGegister);
        assertEquals(toasts + 5, ShadowToast.shownToastCount());
        assertEquals("请输入您的推荐人ID", ShadowToast.getTextOfLatestToast());
        String phone = "13900000009";
        f.mEdUserName.setText(phone);
        click(f.mTvGetCode);
        // Requesting a code disables the button and starts a 60-second countdown label.
        assertEquals("60秒后重新获取", f.mTvGetCode.getText().toString());
        assertFalse(f.mTvGetCode.isEnabled());
        waitFor(() -> server.lastCode(phone) != null);
        f.mEdPwd.setText("abc123");
        f.mEdCode.setText(server.lastCode(phone));
        f.mEdAgent.setText("10002");
        assertEquals(users, server.users().size());
        click(f.mTvGegister);
        assertEquals("注册成功,请先登录", waitForToast(toasts + 5));
        // Success switches back to the login page: page 0, with the login tab checked.
        assertEquals(0, activity.mVpContent.getCurrentItem());
        assertTrue(activity.mCtvLogin.isChecked());
        assertEquals(users + 1, server.users().size());
        assertEquals(10002, server.user(phone).getIntValue("agentid"));
        // The server stores the AlgorithmUtils.Md532 digest of the password, not the plain text.
        assertEquals(AlgorithmUtils.Md532("abc123"), server.user(phone).getString("user_pass"));
        // After 60 s of looper time the button is enabled again with its original label.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("获取验证码", f.mTvGetCode.getText().toString());
        assertTrue(f.mTvGetCode.isEnabled());
    }

    @Test
    public void serverAcceptsTheLoginTheAppSignsAndRefusesAChangedField() throws Exception {
        // Record the body LoginFragment sends, then replay it unchanged and with one field changed.
        String[] sent = new String[1];
        // Copies the request body into a buffer to read it, then forwards the original request
        // unchanged.
        intercept(chain -> {
            Buffer body = new Buffer();
            chain.request().body().writeTo(body);
            sent[0] = body.readUtf8();
            return chain.proceed(chain.request());
        });
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login(page(activity, LoginFragment.class), "123456");
        waitFor(activity::isFinishing);
        // null stands for the unchanged body, which must log in. Appending 1 to any one of the
        // five named fields must fail the signature check, so each of those fields is covered by
        // the signature.
        for (String field : new String[]{null, "username", "pwd", "nonce", "timestamp", "uuid"}) {
            JSONObject body = JSON.parseObject(sent[0]);
            if (field != null) body.put(field, body.getString(field) + "1");
            // Posts directly with a fresh OkHttpClient, outside the app's client and its
            // interceptors.
            Request request = new Request.Builder().url(server.baseUrl() + "api/un/login/dologin")
                    .post(RequestBody.create(MediaType.parse("application/json"), body.toJSONString())).build();
            String answer = new OkHttpClient().newCall(request).execute().body().string();
            assertEquals(field == null ? "登录成功" : "签名验证失败", JSON.parseObject(answer).getString("msg"));
        }
    }
}
