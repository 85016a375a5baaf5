/*
 * Wires a YueDuShouYi screen to its views: the constructor looks up the pull-to-refresh frame, the
 * list and the title view by id, stores them in the target's fields, and hooks the back icon to
 * target.back() through a debouncing click listener. unbind() reverses this exactly once, nulling
 * the fields and detaching the listener; a second call throws. Construct it only after the layout
 * is set, or the required lookups throw.
 */
package com.nordedor.app.nordedor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordedor.app.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class YueDuShouYi_ViewBinding implements Unbinder {
  private YueDuShouYi target;

  /**
   * Kept so unbind() can remove the click listener it installed.
   */
  private View ivHeaderBackView;

  @UiThread
  public YueDuShouYi_ViewBinding(YueDuShouYi target) {
    // Uses the activity's decor view as the root, so each id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YueDuShouYi_ViewBinding(final YueDuShouYi target, View source) {
    this.target = target;

    View view;
    target.ptrFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptr_classic_frame_layout, "field 'ptrFrameLayout'", PtrFrameLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_header_back, "method 'back'");
    ivHeaderBackView = view;
    // After a click, the debouncing listener ignores further clicks until a re-enable it posts to
    // the main thread has run, so a rapid double tap calls back() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YueDuShouYi target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views, so a repeat unbind() fails the check above instead of touching
    // views that are already nulled.
    this.target = null;

    target.ptrFrameLayout = null;
    target.mListView = null;
    target.mTvTitle = null;

    ivHeaderBackView.setOnClickListener(null);
    ivHeaderBackView = null;
  }
}
