/*
 * Robolectric tests of withdrawing from MinePrcieActivity through TiXianActivity. A too-large
 * amount toasts and keeps submit enabled. A valid amount lowers the server balance, adds a
 * withdrawal record and closes the form, and the balance screen shows the new figure after
 * resuming. A server error re-enables submit. A missing Alipay account opens TiXianDlg, whose
 * confirm leads to MineInfoActivity without touching the server data.
 */
package com.nordedor.app.mine;

import android.app.Dialog;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.nordedor.app.R;
import com.nordedor.app.ServerTestBase;
import com.nordedor.app.contants.UserInfoCache;
import com.nordedor.app.login.data.UserInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MinePrcieActivityTest extends ServerTestBase {
    @Test
    public void withdrawLowersBalanceAndAddsPendingRecord() {
        loginDemo();
        ActivityController<MinePrcieActivity> c = Robolectric.buildActivity(MinePrcieActivity.class).setup();
        MinePrcieActivity p = c.get();
        waitFor(() -> "128.50".equals(p.mTvBalance.getText().toString()));
        assertTrue(p.mTvNotice.getText().toString().startsWith("提现手续费5%，"));
        click(p.findViewById(R.id.tv_tixian));
        Intent next = nextStarted();
        assertEquals("128.50", next.getStringExtra("balance"));
        // The intent from the click is passed in, so the balance extra reaches TiXianActivity.
        TiXianActivity t = Robolectric.buildActivity(TiXianActivity.class, next).setup().get();
        assertEquals(p.mTvNotice.getText().toString(), t.mTvNotice.getText().toString());
        assertEquals("张三", t.mTvBankUser.getText().toString());
        // 200 is above the 128.50 balance, so this gives the "余额不足" toast with submit still
        // enabled.
        t.mEdPrice.setText("200");
        int n = ShadowToast.shownToastCount();
        click(t.mTvSure);
        assertEquals("余额不足", waitForToast(n));
        assertTrue(t.mTvSure.isEnabled());
        t.mEdPrice.setText("100");
        click(t.mTvSure);
        assertEquals("提现成功", waitForToast(n + 1));
        assertTrue(t.isFinishing());
        // The new balance is 128.50 − 100 = 28.50. The record sits at index 2 after the two demo
        // withdrawals, with the 5% fee taken: 100.00 − 5.00 = 95.00 as total_fee, and status 1.
        assertEquals("28.50", server.user(DEMO_PHONE).getString("balance"));
        JSONObject w = server.withdrawals().getJSONObject(2);
        assertEquals("100.00", w.getString("price"));
        assertEquals("95.00", w.getString("total_fee"));
        assertEquals(1, w.getIntValue("status"));
        // Pausing and resuming, without recreating the activity, is enough for the balance to
        // refresh.
        c.pause().resume();
        waitFor(() -> "28.50".equals(p.mTvBalance.getText().toString()));
        click(p.findViewById(R.id.ll_price_detail));
        assertEquals(PriceDetailActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void serverErrorEnablesSubmitAgain() {
        loginDemo();
        intercept(ServerTestBase::serverError);
        TiXianActivity t = Robolectric.buildActivity(TiXianActivity.class).setup().get();
        t.mEdPrice.setText("100");
        int n = ShadowToast.shownToastCount();
        click(t.mTvSure);
        assertEquals("服务端异常,请稍后再试", waitForToast(n));
        assertTrue(t.mTvSure.isEnabled());
    }

    @Test
    public void withoutAlipayAccountDialogLeadsToProfile() {
        UserInfo u = loginDemo();
        u.setAlipay_account("");
        UserInfoCache.putUser(u);
        TiXianActivity t = Robolectric.buildActivity(TiXianActivity.class).setup().get();
        t.mEdPrice.setText("10");
        click(t.mTvSure);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof TiXianDlg && d.isShowing());
        click(d.findViewById(R.id.tv_true));
        assertEquals(MineInfoActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The two demo withdrawals and the old balance are unchanged, because the dialog came
        // before any request.
        assertEquals(2, server.withdrawals().size());
        assertEquals("128.50", server.user(DEMO_PHONE).getString("balance"));
    }
}
