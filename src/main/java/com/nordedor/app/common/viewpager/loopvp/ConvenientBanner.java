/*
 * Shows items as ViewPager pages built by a holder creator, with an optional row of dots marking
 * the current item. With looping on and at least two items, the adapter reports LOOP_ROUNDS copies
 * of the list and setPages starts in the middle, and every pager position maps back to an item
 * modulo the list size. startTurning posts a runnable that advances the pager on a timer until the
 * view is detached, and each page change recolours the dots.
 */
package com.nordedor.app.common.viewpager.loopvp;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nordedor.app.common.viewpager.loopvp.holder.CBViewHolderCreator;
import com.nordedor.app.common.viewpager.loopvp.holder.Holder;

import java.util.ArrayList;
import java.util.List;

/**
 * A banner pager that can loop past its last page, turn by itself and show a dot per page.
 */
public class ConvenientBanner<T> extends FrameLayout {

    public enum PageIndicatorAlign {
        ALIGN_PARENT_LEFT, ALIGN_PARENT_RIGHT, CENTER_HORIZONTAL
    }

    /**
     * With looping on, the pager holds this many rounds of the list and starts in the middle one.
     */
    private static final int LOOP_ROUNDS = 1000;

    private final ViewPager mViewPager;
    private final LinearLayout mIndicatorLayout;
    private final List<ImageView> mIndicators = new ArrayList<>();
    private List<T> mDatas = new ArrayList<>();
    private CBViewHolderCreator mCreator;
    /**
     * Kept so setPages can rebuild the dots when the item count changes.
     */
    private int[] mIndicatorIds;
    private boolean mCanLoop = true;
    /**
     * Checked at the start of each run; detaching clears it as well as removing the callback.
     */
    private boolean mTurning;
    private long mTurningTime;

    private final Runnable mTurnTask = new Runnable() {
        @Override
        public void run() {
            if (!mTurning) return;
            if (mViewPager.getAdapter() != null && mViewPager.getAdapter().getCount() > 1) {
                int next = mViewPager.getCurrentItem() + 1;
                // Past the adapter's last position the pager jumps back to 0; with 3 looping items
                // that happens after position 2999.
                mViewPager.setCurrentItem(next < mViewPager.getAdapter().getCount() ? next : 0);
            }
            // Reposts even while there is only one page, so turning resumes if more pages are set
            // later.
            postDelayed(this, mTurningTime);
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicatorLayout = new LinearLayout(context);
        // The dots sit bottom centre, 8 dp up from the edge, until setPageIndicatorAlign changes
        // the horizontal gravity.
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = (int) (8 * getResources().getDisplayMetrics().density);
        addView(mIndicatorLayout, lp);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectIndicator(position);
            }
        });
    }

    public ConvenientBanner setCanLoop(boolean canLoop) {
        mCanLoop = canLoop;
        return this;
    }

    public ConvenientBanner setPageIndicatorAlign(PageIndicatorAlign align) {
        LayoutParams lp = (LayoutParams) mIndicatorLayout.getLayoutParams();
        int horizontal = align == PageIndicatorAlign.ALIGN_PARENT_LEFT ? Gravity.LEFT
                : align == PageIndicatorAlign.ALIGN_PARENT_RIGHT ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL;
        lp.gravity = Gravity.BOTTOM | horizontal;
        mIndicatorLayout.setLayoutParams(lp);
        return this;
    }

    /**
     * Turns to the next page every turningTime ms until the view leaves the window.
     */
    public ConvenientBanner startTurning(long turningTime) {
        // Removing first keeps repeated calls from queuing several turn loops.
        removeCallbacks(mTurnTask);
        mTurning = true;
        mTurningTime = turningTime;
        postDelayed(mTurnTask, turningTime);
        return this;
    }

    public ConvenientBanner setPages(CBViewHolderCreator creator, List<T> datas) {
        mCreator = creator;
        mDatas = datas == null ? new ArrayList<T>() : datas;
        mViewPager.setAdapter(new LoopAdapter());
        // With 3 items and looping on, the pager starts at 3 * 500 = 1500, and 1500 % 3 = 0 is the
        // first item, with 1500 pages on either side; without looping it starts at 0.
        mViewPager.setCurrentItem(isLooping() ? mDatas.size() * (LOOP_ROUNDS / 2) : 0, false);
        // Dots set before any data were built for zero items, so they are rebuilt for the new
        // count.
        if (mIndicatorIds != null) {
            setPageIndicator(mIndicatorIds);
        }
        return this;
    }

    /**
     * ids holds the dot drawable when not selected, then when selected.
     */
    public ConvenientBanner setPageIndicator(int[] ids) {
        mIndicatorIds = ids;
        mIndicatorLayout.removeAllViews();
        mIndicators.clear();
        int margin = (int) (3 * getResources().getDisplayMetrics().density);
        // There is one dot per item, not per pager page, and the dots get their images only from
        // selectIndicator below.
        for (int i = 0; i < mDatas.size(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(margin, 0, margin, 0);
            mIndicators.add(dot);
            mIndicatorLayout.addView(dot);
        }
        selectIndicator(mViewPager.getCurrentItem());
        return this;
    }

    /**
     * A single item never loops, so the pager cannot be swiped past it.
     */
    private boolean isLooping() {
        return mCanLoop && mDatas.size() > 1;
    }

    private void selectIndicator(int position) {
        // Returns early until dots are set or when there are no items, which also keeps the modulo
        // below from dividing by zero.
        if (mIndicatorIds == null || mDatas.isEmpty()) return;
        // Maps a pager position to its item; for example, position 1501 with 3 items gives index
        // 1.
        int real = position % mDatas.size();
        for (int i = 0; i < mIndicators.size(); i++) {
            mIndicators.get(i).setImageResource(i == real ? mIndicatorIds[1] : mIndicatorIds[0]);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        mTurning = false;
        removeCallbacks(mTurnTask);
        super.onDetachedFromWindow();
    }

    private class LoopAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return isLooping() ? mDatas.size() * LOOP_ROUNDS : mDatas.size();
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(ViewGroup container, int position) {
            // The count is 0 when the list is empty, so this modulo only runs with at least one
            // item.
            int real = position % mDatas.size();
            // A new holder and view are made for every page the pager instantiates; nothing is
            // reused.
            Holder<T> holder = (Holder<T>) mCreator.createHolder();
            View view = holder.createView(getContext());
            holder.UpdateUI(getContext(), real, mDatas.get(real));
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
