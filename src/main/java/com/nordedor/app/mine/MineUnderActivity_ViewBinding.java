/*
 * ButterKnife binding for MineUnderActivity. It fills the activity's header title and ListView
 * fields from the view tree and makes the header's left view call back() when tapped. unbind
 * clears both fields and the listener, and may run only once.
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

public class MineUnderActivity_ViewBinding implements Unbinder {
  private MineUnderActivity target;

  /**
   * Kept only so unbind can remove the listener it was given.
   */
  private View llHeaderLeftView;

  @UiThread
  public MineUnderActivity_ViewBinding(MineUnderActivity target) {
    // Searches the whole window, so the activity's content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineUnderActivity_ViewBinding(final MineUnderActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'mTvTitle'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.ll_header_left, "method 'back'");
    llHeaderLeftView = view;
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
    MineUnderActivity target = this.target;
    // Guards against a second unbind after the fields are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mListView = null;

    llHeaderLeftView.setOnClickListener(null);
    llHeaderLeftView = null;
  }
}
