/*
 * Robolectric test of MineInComeActivity. The four counters come from the demo user's data, and
 * the three income rows open GainDetailsActivity with their own index. The last row opens
 * MineUnderActivity.
 */
package com.nordedor.app.mine;

import android.content.Intent;

import com.nordedor.app.R;
import com.nordedor.app.ServerTestBase;
import com.nordedor.app.home.GainDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class MineInComeActivityTest extends ServerTestBase {
    @Test
    public void showsCountersAndRowsOpenDetails() {
        loginDemo();
        MineInComeActivity a = Robolectric.buildActivity(MineInComeActivity.class).setup().get();
        // The total is awaited because it arrives with the answer; with the demo data it equals
        // 6.30 + 20.00.
        waitFor(() -> "26.30".equals(a.mTvTotalNumber.getText().toString()));
        assertEquals("6.30", a.mTvFarmNumber.getText().toString());
        assertEquals("20.00", a.mTvTodayNumber.getText().toString());
        assertEquals("2", a.mTvUnderPrice.getText().toString());
        int[] rows = {R.id.re_shouyi_details, R.id.re_yuedu_details, R.id.re_tuiguang_details};
        for (int i = 0; i < rows.length; i++) {
            click(a.findViewById(rows[i]));
            Intent next = nextStarted();
            assertEquals(GainDetailsActivity.class.getName(), next.getComponent().getClassName());
            // getIntExtra defaults to 0, so for the first row this check also passes when no extra
            // is sent.
            assertEquals(i, next.getIntExtra("index", 0));
        }
        click(a.findViewById(R.id.re_under_details));
        assertEquals(MineUnderActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
