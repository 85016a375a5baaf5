/*
 * Checks that the carousel's dot indicator follows its inner pager. With a four-page adapter, one
 * dot is built per page, and exactly one dot carries the selected background. That dot sits at the
 * selected position modulo the page count. A listener set on the carousel receives the raw
 * position before any modulo, both for a real page change and for a direct call to the inner
 * pager's listener.
 */
package com.nordedor.app.common.viewpager;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.nordedor.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CarouselViewPagerTest {
    @Test
    public void dotFollowsPagePositionModuloPageCount() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        CarouselViewPager c = new CarouselViewPager(a, Robolectric.buildAttributeSet().build());
        a.setContentView(c);
        c.setAdapter(new PagerAdapter() {
            public int getCount() { return 4; }
            public boolean isViewFromObject(View v, Object o) { return v == o; }
            public Object instantiateItem(ViewGroup g, int p) { View v = new View(a); g.addView(v); return v; }
            public void destroyItem(ViewGroup g, int p, Object o) { g.removeView((View) o); }
        });
        ViewGroup dots = c.findViewById(R.id.ll_indicator);
        ViewPager vp = c.findViewById(R.id.vp_content);
        assertEquals(4, dots.getChildCount());
        assertEquals(0, selectedDot(dots));
        List<Integer> seen = new ArrayList<>();
        c.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            public void onPageSelected(int p) { seen.add(p); }
        });
        vp.setCurrentItem(2, false);
        assertEquals(2, selectedDot(dots));
        // Reading the pager's private listener field lets the test feed position 9, which
        // scrolling a four-page adapter could never produce; 9 mod 4 = 1, so dot 1 must light.
        ViewPager.OnPageChangeListener l = ReflectionHelpers.getField(vp, "mOnPageChangeListener");
        l.onPageSelected(9);
        assertEquals(1, selectedDot(dots));
        assertEquals("[2, 9]", seen.toString());
    }

    /**
     * Returns the index of the single dot whose background was inflated from the selected image.
     * It fails if two dots are selected or if any other dot uses anything but the normal image,
     * and returns -1 when none is selected.
     */
    private static int selectedDot(ViewGroup dots) {
        int selected = -1;
        for (int i = 0; i < dots.getChildCount(); i++) {
            int res = shadowOf(dots.getChildAt(i).getBackground()).getCreatedFromResId();
            if (res == R.mipmap.point_selected) {
                assertEquals(-1, selected);
                selected = i;
            } else assertEquals(R.mipmap.point_nor, res);
        }
        return selected;
    }
}
