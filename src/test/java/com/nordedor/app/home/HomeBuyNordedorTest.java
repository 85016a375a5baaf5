/*
 * Covers the purchase dialog end to end and on its own. From the home card, a buy is refused while
 * an unpaid order exists, and the user is sent to the order list. Once that order is marked paid,
 * a buy from the robot tab creates a new order and opens the payment page for it. On its own, the
 * dialog shows count times unit price with two decimals, minus never drops the count below 1, and
 * a confirm with zero is refused.
 */
package com.nordedor.app.home;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.nordedor.app.R;
import com.nordedor.app.ServerTestBase;
import com.nordedor.app.common.PayWebActivity;
import com.nordedor.app.main.MainActivity;
import com.nordedor.app.mine.MineOrderActivity;
import com.nordedor.app.nordedor.NordedorFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeBuyNordedorTest extends ServerTestBase {
    /**
     * The dialog under test; press() clicks views inside whichever dialog is stored here, so this
     * field must be set before any press.
     */
    private HomeBuyNordedor dlg;

    @Test
    public void buyFromHomeAndRobotTab() {
        loginDemo();
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) a.getSupportFragmentManager().getFragments().get(0);
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        waitFor(() -> !home.mTvTotalNumber.getText().toString().equals("0"));
        click(home.getView().findViewById(R.id.tv_nordedor_type));
        dlg = (HomeBuyNordedor) ShadowDialog.getLatestDialog();
        // Unit price 100.00 is shown before plus is pressed.
        assertEquals("100.00", dlg.mTvPrice.getText().toString());
        press(R.id.tv_add);
        int toasts = ShadowToast.shownToastCount();
        press(R.id.tv_true);
        assertEquals("您有未支付的订单，请先完成支付", waitForToast(toasts));
        assertEquals(MineOrderActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse(dlg.isShowing());
        // The refusal left the server with two orders; the second is marked paid next.
        assertEquals(2, server.orders().size());

        // Marking order 2 paid removes the unpaid-order block, so the next confirm goes through.
        markPaid("2");
        NordedorFragment robot = (NordedorFragment) a.getSupportFragmentManager().getFragments().get(1);
        click(a.mTvNordedor);
        waitFor(() -> robot.mTvNordedorNumber.getText().toString().equals("3"));
        click(robot.getView().findViewById(R.id.tv_buy_nordedor));
        dlg = (HomeBuyNordedor) ShadowDialog.getLatestDialog();
        press(R.id.tv_add);
        // Count 2 at 100.00 gives 200.00.
        assertEquals("200.00", dlg.mTvTotalPrice.getText().toString());
        press(R.id.tv_true);
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent pay = nextStarted();
        assertEquals(PayWebActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("3", pay.getStringExtra("title"));
        assertTrue(pay.getStringExtra("url").endsWith("stub/pay?order_id=3"));
        // The new order is the third one (index 2, id 3), stored with count 2, status 10 and price
        // 200.00, and its id is both the payment page title and the URL's order_id.
        JSONObject o = server.orders().getJSONObject(2);
        assertEquals(2, o.getIntValue("product_num"));
        assertEquals(10, o.getIntValue("status"));
        assertEquals("200.00", o.getString("price"));
    }

    @Test
    public void totalIsCountTimesUnitPriceAndCountStaysAtLeastOne() {
        dlg = new HomeBuyNordedor(Robolectric.buildActivity(Activity.class).setup().get(), 19.9);
        List<Integer> confirmed = new ArrayList<>();
        dlg.show();
        // Confirmed counts are collected here; only the last confirm, with count 1, should reach
        // the list.
        dlg.registerListener(confirmed::add);
        assertEquals("19.90", dlg.mTvTotalPrice.getText().toString());
        // Minus at count 1 leaves the count at 1; then 1 + 1 + 1 - 1 = 2, and 2 × 19.9 = 39.80.
        press(R.id.tv_delete);
        assertEquals("1", dlg.mEdNumber.getText().toString());
        press(R.id.tv_add);
        press(R.id.tv_add);
        press(R.id.tv_delete);
        assertEquals("2", dlg.mEdNumber.getText().toString());
        assertEquals("39.80", dlg.mTvTotalPrice.getText().toString());
        // Typing 0 gives a 0.00 total, but confirm is refused with a prompt to enter a count, and
        // the listener gets nothing.
        dlg.mEdNumber.setText("0");
        assertEquals("0.00", dlg.mTvTotalPrice.getText().toString());
        press(R.id.tv_true);
        assertEquals("请输入购买数量", ShadowToast.getTextOfLatestToast());
        // From an empty field, plus yields 1, so the only confirmed value is 1.
        dlg.mEdNumber.setText("");
        press(R.id.tv_add);
        press(R.id.tv_true);
        assertEquals("[1]", confirmed.toString());
    }

    /**
     * Clicks the view with the given id inside the current dialog.
     */
    private void press(int id) {
        click(dlg.findViewById(id));
    }
}
