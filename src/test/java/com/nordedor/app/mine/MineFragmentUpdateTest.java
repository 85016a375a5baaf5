/*
 * Robolectric tests of the update and logout rows on the mine tab of MainActivity. mineTab logs in
 * and opens the tab, and awaitDialog polls until the wanted dialog type is showing. Both rows ask
 * through a dialog first: its tv_fail button closes it and starts nothing. Its tv_true button runs
 * the action, either a download ending in an install intent or a logout that clears UserInfoCache
 * and starts LoginActivity.
 */
package com.nordedor.app.mine;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import com.nordedor.app.R;
import com.nordedor.app.ServerTestBase;
import com.nordedor.app.contants.UserInfoCache;
import com.nordedor.app.login.LoginActivity;
import com.nordedor.app.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class MineFragmentUpdateTest extends ServerTestBase {
    private MainActivity mineTab() {
        loginDemo();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.mTvMine);
        return main;
    }

    /**
     * The isShowing check matters on the second round: the dismissed first dialog is still the
     * latest until the new one is created, and it would otherwise pass at once.
     */
    private static Dialog awaitDialog(Class<? extends Dialog> c) {
        waitFor(() -> c.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void checkUpdateToastsOrDownloadsAndInstalls() throws Exception {
        MainActivity main = mineTab();
        // With versionCode 1 on the server the click gives the up-to-date toast and no dialog, and
        // with 2 it shows CheckUpdateDlg. The app's own code must therefore lie between these two
        // values.
        server.state().getJSONObject("version").put("versionCode", 1);
        // The toast count is taken before the click so that waitForToast looks only at toasts the
        // click causes.
        int n = ShadowToast.shownToastCount();
        click(main.findViewById(R.id.re_update));
        assertEquals("当前已是最新版本", waitForToast(n));
        assertNull(ShadowDialog.getLatestDialog());

        server.state().getJSONObject("version").put("versionCode", 2);
        click(main.findViewById(R.id.re_update));
        Dialog d = awaitDialog(CheckUpdateDlg.class);
        click(d.findViewById(R.id.tv_fail));
        assertFalse(d.isShowing());
        assertNull(nextStarted());

        click(main.findViewById(R.id.re_update));
        Dialog d2 = awaitDialog(CheckUpdateDlg.class);
        click(d2.findViewById(R.id.tv_true));
        assertFalse(d2.isShowing());
        assertEquals("开始下载", ShadowToast.getTextOfLatestToast());
        Intent[] install = new Intent[1];
        waitFor(() -> (install[0] = nextStarted()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        Uri apk = install[0].getData();
        // The file behind the install Uri must hold exactly the bytes the server serves for
        // version 2, read back as UTF-8.
        assertEquals("stand-in package 1.1 (2)", new String(Files.readAllBytes(new File(apk.getPath()).toPath()), "UTF-8"));
    }

    @Test
    public void logoutClearsCacheAndOpensLogin() {
        MainActivity main = mineTab();
        click(main.findViewById(R.id.tv_out_login));
        Dialog d = awaitDialog(LoginOutDlg.class);
        click(d.findViewById(R.id.tv_fail));
        assertFalse(d.isShowing());
        assertTrue(UserInfoCache.isLogined());
        assertNull(nextStarted());

        click(main.findViewById(R.id.tv_out_login));
        Dialog d2 = awaitDialog(LoginOutDlg.class);
        click(d2.findViewById(R.id.tv_true));
        assertFalse(d2.isShowing());
        assertFalse(UserInfoCache.isLogined());
        assertNull(UserInfoCache.getUser());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }
}
