/*
 * Robolectric tests of MineOrderActivity and PriceDetailActivity, whose three pages list orders or
 * withdrawals by status. One test pays an unpaid order from its badge, and one checks which
 * statuses each page keeps. A third destroys the screens while requests are held: a late pay
 * answer must start nothing, and late failures still toast. frag and badges read the pages through
 * the support fragment manager.
 */
package com.nordedor.app.mine;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.nordedor.app.R;
import com.nordedor.app.ServerTestBase;
import com.nordedor.app.common.PayWebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class MineOrderActivityTest extends ServerTestBase {
    @Test
    public void unpaidBadgeOpensPayment() {
        loginDemo();
        MineOrderActivity a = Robolectric.buildActivity(MineOrderActivity.class).setup().get();
        assertEquals("未付薪水", a.mViewPager.getAdapter().getPageTitle(1));
        // Runs main-looper work due within two seconds before polling, so work scheduled by the
        // pages has run.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        waitFor(() -> badges(a, OrderAllFragment.class).size() == 2 && badges(a, OrderWaitFragment.class).size() == 1);
        ListView l = ((Fragment) frag(a, OrderWaitFragment.class)).getView().findViewById(R.id.list_view);
        // The row is built fresh by the adapter rather than taken from the laid-out list. Clicking
        // its badge still reaches the page's logic, as the pay intent below shows.
        TextView badge = l.getAdapter().getView(0, null, l).findViewById(R.id.tv_type);
        click(badge);
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted()) != null);
        assertEquals(PayWebActivity.class.getName(), next[0].getComponent().getClassName());
        // Both the pay url and the title carry the order id, 2, which is the unpaid order in the
        // demo data.
        assertEquals(server.baseUrl() + "stub/pay?order_id=2", next[0].getStringExtra("url"));
        assertEquals("2", next[0].getStringExtra("title"));
        // Once the server marks order 2 paid, the same badge view answers with the "no need to
        // pay" toast, so each click consults the server again.
        markPaid("2");
        int n = ShadowToast.shownToastCount();
        click(badge);
        assertEquals("该订单无需支付", waitForToast(n));
    }

    @Test
    public void listTabsFilterOrdersAndWithdrawalsByStatus() {
        loginDemo();
        server.orders().add(JSON.parseObject("{\"id\":3,\"userId\":10001,\"product_num\":1,\"price\":\"100.00\",\"status\":0,\"add_time\":\"2024-05-04 09:00:00\"}"));
        server.withdrawals().add(JSON.parseObject("{\"id\":3,\"userId\":10001,\"price\":\"20.00\",\"feemoney\":\"1.00\",\"total_fee\":\"19.00\",\"status\":3,\"text_reason\":\"账号不符\",\"add_time\":\"2024-05-03 10:00:00\"}"));
        MineOrderActivity a = Robolectric.buildActivity(MineOrderActivity.class).setup().get();
        PriceDetailActivity p = Robolectric.buildActivity(PriceDetailActivity.class).setup().get();
        assertEquals("待审核", p.mViewPager.getAdapter().getPageTitle(1));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // The All pages are checked by exact size and the others only for not being empty; the
        // exact lists are compared below.
        waitFor(() -> badges(a, OrderAllFragment.class).size() == 3 && !badges(a, OrderWaitFragment.class).isEmpty()
                && !badges(a, OrderOffFragment.class).isEmpty() && badges(p, PriceAllFragment.class).size() == 3
                && !badges(p, PriceWaitFragment.class).isEmpty() && !badges(p, PriceOffFragment.class).isEmpty());
        // Badges follow adapter order, and 订单关闭 and 未通过 appear only on the All pages.
        assertEquals(Arrays.asList("订单关闭", "待支付", "已完成"), badges(a, OrderAllFragment.class));
        assertEquals(Arrays.asList("待支付"), badges(a, OrderWaitFragment.class));
        assertEquals(Arrays.asList("已完成"), badges(a, OrderOffFragment.class));
        assertEquals(Arrays.asList("未通过", "待审核", "已完成"), badges(p, PriceAllFragment.class));
        assertEquals(Arrays.asList("待审核"), badges(p, PriceWaitFragment.class));
        assertEquals(Arrays.asList("已完成"), badges(p, PriceOffFragment.class));
    }

    @Test
    public void answersAfterLeavingTheScreenOpenNothing() {
        loginDemo();
        ActivityController<MineOrderActivity> c = Robolectric.buildActivity(MineOrderActivity.class).setup();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        waitFor(() -> badges(c.get(), OrderWaitFragment.class).size() == 1);
        ListView l = ((Fragment) frag(c.get(), OrderWaitFragment.class)).getView().findViewById(R.id.list_view);
        TextView badge = l.getAdapter().getView(0, null, l).findViewById(R.id.tv_type);
        // The latch from holdCalls is counted down only after the screen is destroyed, so the pay
        // check made by the click answers after the screen is gone. finishCalls lets that call
        // complete, and no intent may follow.
        CountDownLatch open = holdCalls(chain -> chain.proceed(chain.request()));
        click(badge);
        c.pause().stop().destroy();
        open.countDown();
        finishCalls();
        assertNull(nextStarted());

        ActivityController<PriceDetailActivity> p = Robolectric.buildActivity(PriceDetailActivity.class).setup();
        // Now every held call fails with an IOException once released. The three price pages give
        // three more toasts even though their screen was destroyed first.
        open = holdCalls(chain -> {
            throw new IOException("offline");
        });
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        p.pause().stop().destroy();
        int n = ShadowToast.shownToastCount();
        open.countDown();
        finishCalls();
        assertEquals(n + 3, ShadowToast.shownToastCount());
    }

    /**
     * Matches the exact class, not subclasses, and gives null when no page matches; callers cast
     * and dereference the result at once.
     */
    private static Object frag(FragmentActivity a, Class<?> c) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (f.getClass() == c) return f;
        return null;
    }

    /**
     * getView with a null convertView builds every row, including off-screen ones that getChildAt
     * would miss.
     */
    private static List<String> badges(FragmentActivity a, Class<?> c) {
        ListView l = ((Fragment) frag(a, c)).getView().findViewById(R.id.list_view);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < l.getCount(); i++) {
            out.add(((TextView) l.getAdapter().getView(i, null, l).findViewById(R.id.tv_type)).getText().toString());
        }
        return out;
    }
}
