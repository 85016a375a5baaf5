/*
 * Robolectric test of saving the profile in MineInfoActivity. Empty fields give a toast and
 * nothing else. A full form updates the server's user record and the cached UserInfo, keeping the
 * token, and closes the screen.
 */
package com.nordedor.app.mine;

import com.alibaba.fastjson.JSONObject;
import com.nordedor.app.R;
import com.nordedor.app.ServerTestBase;
import com.nordedor.app.contants.UserInfoCache;
import com.nordedor.app.login.data.UserInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class MineInfoActivityTest extends ServerTestBase {
    @Test
    public void savesProfileToServerAndCache() {
        loginDemo();
        // The nickname is changed on the server before opening, so waiting for it proves the form
        // is filled from the server's answer and not from the cache.
        server.user(DEMO_PHONE).put("user_nickname", "服务端昵称");
        MineInfoActivity a = Robolectric.buildActivity(MineInfoActivity.class).setup().get();
        waitFor(() -> "服务端昵称".equals(a.mTvName.getText().toString()));
        assertEquals("张三", a.mEdPayName.getText().toString());
        // One empty field is enough for the "fill in everything" toast, and no dialog may appear.
        a.mEdPayNumberr.setText("");
        int n = ShadowToast.shownToastCount();
        click(a.findViewById(R.id.tv_sure));
        assertEquals("请填写完整信息", waitForToast(n));
        assertNull(ShadowDialog.getLatestDialog());
        a.mEdNickName.setText("小张");
        a.mEdPayName.setText("李四");
        a.mEdPayNumberr.setText("lisi@example.com");
        click(a.findViewById(R.id.tv_sure));
        assertEquals("修改成功", waitForToast(n + 1));
        assertTrue(a.isFinishing());
        JSONObject s = server.user(DEMO_PHONE);
        assertEquals("小张", s.getString("user_nickname"));
        assertEquals("李四", s.getString("alipay_name"));
        assertEquals("lisi@example.com", s.getString("alipay_account"));
        UserInfo c = UserInfoCache.getUser();
        assertEquals("小张", c.getUser_nickname());
        assertEquals("李四", c.getAlipay_name());
        assertEquals("lisi@example.com", c.getAlipay_account());
        // The save must leave the cached token as it was.
        assertEquals("demo-token-10001", c.getToken());
    }
}
