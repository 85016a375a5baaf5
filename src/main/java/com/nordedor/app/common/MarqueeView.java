/*
 * Cycles through a set of child views, sliding the next one up from below while the current one
 * leaves upward, driven by a runnable that reposts itself. setViews replaces the rows and restarts
 * the cycle, and leaving the window stops it.
 */
package com.nordedor.app.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ViewAnimator;

import java.util.List;

/**
 * Shows one row at a time and turns to the next every three seconds, rolling up.
 */
public class MarqueeView extends ViewAnimator {
    private static final int INTERVAL = 3000;

    /**
     * Each run shows the next child, with ViewAnimator wrapping from the last back to the first,
     * and queues itself again.
     */
    private final Runnable mTurnTask = new Runnable() {
        @Override
        public void run() {
            showNext();
            postDelayed(this, INTERVAL);
        }
    };

    public MarqueeView(Context context) {
        super(context);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViews(List<View> views) {
        // Drops any pending turn so two cycles never run at once.
        removeCallbacks(mTurnTask);
        removeAllViews();
        for (View view : views) {
            addView(view);
        }
        // Enters from one own height below to its resting place over 500 ms.
        TranslateAnimation in = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 1,
                TranslateAnimation.RELATIVE_TO_SELF, 0);
        in.setDuration(500);
        TranslateAnimation out = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, -1);
        out.setDuration(500);
        setInAnimation(in);
        setOutAnimation(out);
        // A single row or an empty list never turns.
        if (views.size() > 1) {
            postDelayed(mTurnTask, INTERVAL);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mTurnTask);
        super.onDetachedFromWindow();
    }
}
