/*
 * Looks up MineHelpActivity's title text, pull-to-refresh frame and list view under a root view,
 * puts them into the target's fields, and sends clicks on the back icon to back. unbind undoes
 * this once: it nulls the fields, removes the listener and drops the saved view.
 */
package com.nordedor.app.mine;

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

public class MineHelpActivity_ViewBinding implements Unbinder {
  private MineHelpActivity target;

  private View ivBackView;

  @UiThread
  public MineHelpActivity_ViewBinding(MineHelpActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineHelpActivity_ViewBinding(final MineHelpActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'mTvTitle'", TextView.class);
    target.ptrFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptr_classic_frame_layout, "field 'ptrFrameLayout'", PtrFrameLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListView.class);
    // The back icon has no field of its own; the view is kept only so unbind can clear its
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    ivBackView = view;
    // Rapid repeat taps are dropped by the debouncing listener, so back runs once per burst.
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
    MineHelpActivity target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.ptrFrameLayout = null;
    target.mListView = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
