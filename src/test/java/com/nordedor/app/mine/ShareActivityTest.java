/*
 * Robolectric tests of ShareActivity and ShareDownloadActivity. A share row needs its target
 * package installed in the shadow package manager; otherwise it toasts and starts nothing. With
 * the package installed, the row starts ACTION_SEND aimed at it. Rows aimed at com.tencent.mm send
 * the invite text with the image url, and those aimed at com.tencent.mobileqq send the url alone.
 * When the share data cannot load, opening the screen toasts and sharing toasts again.
 */
package com.nordedor.app.mine;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.nordedor.app.R;
import com.nordedor.app.ServerTestBase;
import com.nordedor.app.contants.UserInfoCache;
import com.nordedor.app.login.data.UserInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class ShareActivityTest extends ServerTestBase {
    /**
     * Calling finishCalls right after setup lets the screen's startup requests complete before the
     * test clicks.
     */
    private <T extends Activity> T open(Class<T> c) {
        T a = Robolectric.buildActivity(c).setup().get();
        finishCalls();
        return a;
    }

    /**
     * Clicks the row, then checks the started intent's action, target package and EXTRA_TEXT.
     */
    private static Intent share(Activity a, int id, String pkg, String text) {
        click(a.findViewById(id));
        Intent i = nextStarted();
        assertEquals(Intent.ACTION_SEND, i.getAction());
        assertEquals(pkg, i.getPackage());
        assertEquals(text, i.getStringExtra(Intent.EXTRA_TEXT));
        return i;
    }

    /**
     * Registers the package with the shadow PackageManager, where the screens' installed checks
     * then find it.
     */
    private static void install(String pkg) {
        PackageInfo p = new PackageInfo();
        p.packageName = pkg;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(p);
    }

    @Test
    public void shareAppAndDownloadToInstalledClients() {
        loginDemo();
        ShareActivity a = open(ShareActivity.class);
        int n = ShadowToast.shownToastCount();
        click(a.findViewById(R.id.re_share_wechat));
        assertEquals("请安装微信", waitForToast(n));
        click(a.findViewById(R.id.re_share_qzone));
        assertEquals("请安装QQ", waitForToast(n + 1));
        // Neither of the two missing-package clicks may start an intent.
        assertNull(nextStarted());
        install("com.tencent.mm");
        install("com.tencent.mobileqq");
        String img = server.baseUrl() + "stub/img/share.png";
        share(a, R.id.re_share_wechat, "com.tencent.mm", "一起来阅读赚收益，邀请码 10001\n" + img);
        share(a, R.id.re_share_moment, "com.tencent.mm", "一起来阅读赚收益，邀请码 10001\n" + img);
        share(a, R.id.re_share_qq, "com.tencent.mobileqq", img);
        share(a, R.id.re_share_qzone, "com.tencent.mobileqq", img);
        ShareDownloadActivity d = open(ShareDownloadActivity.class);
        Intent i = share(d, R.id.re_share_moment, "com.tencent.mm", "扫码或点击链接下载安装。 最新版本 1.1");
        assertEquals("下载应用", i.getStringExtra(Intent.EXTRA_SUBJECT));
        share(d, R.id.re_share_qzone, "com.tencent.mobileqq", server.baseUrl() + "stub/app.apk");
    }

    @Test
    public void shareWithoutDataToasts() {
        UserInfo u = loginDemo();
        // With the token set to "stale", the opening load fails with the expired-login toast. The
        // share click then toasts instead of sharing, even with com.tencent.mm installed.
        u.setToken("stale");
        UserInfoCache.putUser(u);
        install("com.tencent.mm");
        int n = ShadowToast.shownToastCount();
        ShareActivity a = open(ShareActivity.class);
        assertEquals("登录已失效，请重新登录", waitForToast(n));
        click(a.findViewById(R.id.re_share_wechat));
        assertEquals("获取分享数据失败，请稍后重试", waitForToast(n + 1));
        assertNull(nextStarted());
    }
}
