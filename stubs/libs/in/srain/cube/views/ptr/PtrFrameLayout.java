// Stand-in for in.srain.cube.views.ptr.PtrFrameLayout (ultra pull-to-refresh with a footer):
// a layout around one content view; a pull down at the top shows the header and starts a refresh,
// a pull up at the bottom shows the footer and starts loading more.
package in.srain.cube.views.ptr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import in.srain.cube.views.ptr.util.PtrLocalDisplay;

public class PtrFrameLayout extends ViewGroup {
    private static final int NONE = 0, REFRESH = 1, LOAD_MORE = 2;

    private View mHeader, mFooter, mContent;
    private PtrHandler2 mHandler;
    private final List<PtrUIHandler> mUIHandlers = new ArrayList<>();
    private boolean mDisableHorizontalMove;
    private final int mTouchSlop;

    private int mOffset;          // > 0: header shown above the content; < 0: footer shown below it
    private int mWorking = NONE;  // refresh or load-more running, until refreshComplete()
    private int mDrag = NONE;     // the pull under way in the current gesture
    private int mUIState;
    private boolean mGiveUp;
    private float mDownX, mDownY, mDragStartY;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * attrs go to ViewGroup alone; none of the library's ptr_ attributes, such as resistance,
     * durations or header and content ids, are read here.
     */
    public PtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            mContent = getChildAt(0);
        }
    }

    private View content() {
        for (int i = 0; mContent == null && i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeader && child != mFooter) {
                mContent = child;
            }
        }
        return mContent;
    }

    public void setHeaderView(View header) {
        mHeader = replace(mHeader, header);
    }

    public void setFooterView(View footer) {
        mFooter = replace(mFooter, footer);
    }

    private View replace(View old, View view) {
        content();
        if (old != null) {
            removeView(old);
        }
        view.setVisibility(INVISIBLE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return view;
    }

    public void addPtrUIHandler(PtrUIHandler handler) {
        if (!mUIHandlers.contains(handler)) {
            mUIHandlers.add(handler);
        }
    }

    public void setPtrHandler(PtrHandler2 handler) {
        mHandler = handler;
    }

    public void disableWhenHorizontalMove(boolean disable) {
        mDisableHorizontalMove = disable;
    }

    /** Shows the header and starts a refresh, as a full pull would. */
    public void autoRefresh(boolean atOnce) {
        // atOnce is ignored and the header jumps straight to its full height; the library animates
        // the header into place.
        if (mWorking == NONE && mHandler != null) {
            begin(REFRESH);
        }
    }

    /** Ends the refresh or load-more under way and hides the header or footer. */
    public void refreshComplete() {
        if (mWorking == NONE) {
            return;
        }
        int mode = mWorking;
        mWorking = NONE;
        notifyState(mode, PtrUIHandler.STATE_COMPLETE);
        // The header or footer snaps away with no scroll-back animation, unlike the library, which
        // scrolls it out over a set duration.
        setOffset(0);
    }

    private void begin(int mode) {
        mWorking = mode;
        setOffset(mode == REFRESH ? extent(mHeader) : -extent(mFooter));
        notifyState(mode, PtrUIHandler.STATE_WORKING);
        if (mode == REFRESH) {
            mHandler.onRefreshBegin(this);
        } else {
            mHandler.onLoadMoreBegin(this);
        }
    }

    /** The pull distance that starts the work, and the offset kept while it runs. */
    private int extent(View v) {
        int h = v == null ? 0 : v.getMeasuredHeight();
        return h > 0 ? h : PtrLocalDisplay.dp2px(60);
    }

    private void notifyState(int mode, int state) {
        mUIState = state;
        for (PtrUIHandler h : new ArrayList<>(mUIHandlers)) {
            h.onUIStateChange(this, mode == LOAD_MORE, state);
        }
    }

    private void setOffset(int offset) {
        mOffset = offset;
        if (mHeader != null) {
            mHeader.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
        }
        if (mFooter != null) {
            mFooter.setVisibility(offset < 0 ? VISIBLE : INVISIBLE);
        }
        requestLayout();
        invalidate();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (mHandler == null || content() == null || !isEnabled()) {
            return super.dispatchTouchEvent(e);
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = e.getX();
                mDownY = e.getY();
                mDrag = NONE;
                mGiveUp = mWorking != NONE;
                super.dispatchTouchEvent(e);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDrag == NONE && !mGiveUp) {
                    float dx = e.getX() - mDownX, dy = e.getY() - mDownY;
                    if (Math.abs(dx) <= mTouchSlop && Math.abs(dy) <= mTouchSlop) {
                        break;
                    }
                    if (mDisableHorizontalMove && Math.abs(dx) > Math.abs(dy)) {
                        mGiveUp = true;
                    } else if (dy > 0 && mHandler.checkCanDoRefresh(this, mContent, mHeader)) {
                        startDrag(REFRESH, e);
                    } else if (dy < 0 && mHandler.checkCanDoLoadMore(this, mContent, mFooter)) {
                        startDrag(LOAD_MORE, e);
                    } else {
                        mGiveUp = true;
                    }
                }
                if (mDrag != NONE) {
                    // The pull uses a fixed resistance of 2, so a 120 px finger move gives an
                    // offset of 60 px; in the library the resistance can be set.
                    int offset = (int) ((e.getY() - mDragStartY) / 2);
                    offset = mDrag == REFRESH ? Math.max(offset, 0) : Math.min(offset, 0);
                    setOffset(offset);
                    int far = mDrag == REFRESH ? extent(mHeader) : extent(mFooter);
                    // The release point here is always the full header or footer height; in the
                    // library the ratio of pull distance to header height can be set.
                    int state = Math.abs(offset) >= far ? PtrUIHandler.STATE_RELEASE : PtrUIHandler.STATE_PULL;
                    if (state != mUIState) {
                        notifyState(mDrag, state);
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDrag != NONE) {
                    int mode = mDrag;
                    mDrag = NONE;
                    if (e.getActionMasked() == MotionEvent.ACTION_UP && mUIState == PtrUIHandler.STATE_RELEASE) {
                        begin(mode);
                    } else {
                        setOffset(0);
                    }
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(e);
    }

    private void startDrag(int mode, MotionEvent e) {
        mDrag = mode;
        mDragStartY = e.getY();
        mUIState = 0;
        MotionEvent cancel = MotionEvent.obtain(e);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.dispatchTouchEvent(cancel);
        cancel.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightSpec));
        int innerWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == mHeader || child == mFooter) {
                child.measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            } else {
                measureChild(child, widthSpec, heightSpec);
            }
        }
        if (mWorking != NONE) { // keep the whole header or footer in view while working
            mOffset = mWorking == REFRESH ? extent(mHeader) : -extent(mFooter);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop() + mOffset;
        int bottom = getHeight() - getPaddingBottom() + mOffset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            if (child == mHeader) {
                child.layout(left, top - h, left + w, top);
            } else if (child == mFooter) {
                child.layout(left, bottom, left + w, bottom + h);
            } else {
                child.layout(left, top, left + w, top + h);
            }
        }
    }
}
