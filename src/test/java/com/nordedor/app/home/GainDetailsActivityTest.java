/*
 * Opens the earnings detail screen at tab index 2 for the demo user. It checks that the three tab
 * lists split six server records 3, 2 and 1 by type, and that the pager is scrolled to the third
 * list. The first row of that list must show the remark and the signed amount with two decimals.
 */
package com.nordedor.app.home;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.nordedor.app.R;
import com.nordedor.app.ServerTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Comparator;

import static org.junit.Assert.assertEquals;

public class GainDetailsActivityTest extends ServerTestBase {
    @Test
    public void tabsSplitRecordsByType() {
        loginDemo();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GainDetailsActivity.class).putExtra("index", 2);
        GainDetailsActivity a = Robolectric.buildActivity(GainDetailsActivity.class, intent).setup().get();
        assertEquals(2, a.mViewPager.getCurrentItem());
        assertEquals("推广收益", a.mViewPager.getAdapter().getPageTitle(2));
        ListView[] lists = new ListView[3];
        // Lists are taken in child order, which need not match page order, so they are sorted by
        // left edge before their counts are compared.
        for (int i = 0; i < 3; i++) lists[i] = (ListView) a.mViewPager.getChildAt(i);
        waitFor(() -> lists[0].getCount() + lists[1].getCount() + lists[2].getCount() == 6);
        Arrays.sort(lists, Comparator.comparingInt(View::getLeft));
        // Adjacent pages sit one pager width apart, and the scroll offset equals the third page's
        // left edge, so that page is the one on screen.
        assertEquals(a.mViewPager.getWidth(), lists[2].getLeft() - lists[1].getLeft());
        assertEquals(a.mViewPager.getScrollX(), lists[2].getLeft());
        assertEquals(Arrays.asList(3, 2, 1), Arrays.asList(lists[0].getCount(), lists[1].getCount(), lists[2].getCount()));
        View row = lists[2].getAdapter().getView(0, null, lists[2]);
        assertEquals("推广收益：小明", ((TextView) row.findViewById(R.id.tv_remark)).getText().toString());
        assertEquals("+20.00", ((TextView) row.findViewById(R.id.tv_price)).getText().toString());
    }
}
