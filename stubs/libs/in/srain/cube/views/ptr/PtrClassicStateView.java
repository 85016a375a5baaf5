// Part of the in.srain.cube.views.ptr stand-in: a centred line of text naming the pull state.
package in.srain.cube.views.ptr;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Only a line of text shows the state; the library's classic header also shows a rotating arrow, a
 * progress spinner and the last update time.
 */
abstract class PtrClassicStateView extends FrameLayout implements PtrUIHandler {
    private final TextView mText;
    private final boolean mForLoadMore;
    private final String[] mWords;

    /** words: the texts for STATE_PULL, STATE_RELEASE, STATE_WORKING and STATE_COMPLETE. */
    PtrClassicStateView(Context context, boolean forLoadMore, String... words) {
        super(context);
        mForLoadMore = forLoadMore;
        mWords = words;
        mText = new TextView(context);
        mText.setTextColor(Color.DKGRAY);
        mText.setGravity(Gravity.CENTER);
        int pad = in.srain.cube.views.ptr.util.PtrLocalDisplay.dp2px(10);
        mText.setPadding(0, pad, 0, pad);
        mText.setText(words[0]);
        addView(mText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void onUIStateChange(PtrFrameLayout frame, boolean loadMore, int state) {
        if (loadMore == mForLoadMore) {
            mText.setText(mWords[state - 1]);
        }
    }
}
