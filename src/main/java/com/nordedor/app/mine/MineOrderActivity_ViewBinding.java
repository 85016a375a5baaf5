/*
 * Looks up MineOrderActivity's sliding tab strip, pager and title under a root view, puts them
 * into the target's fields, and sends clicks on the header's left area to back. unbind undoes this
 * once: it nulls the three fields and clears the listener.
 */
package com.nordedor.app.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordedor.app.R;

import com.flyco.tablayout.SlidingTabLayout;

public class MineOrderActivity_ViewBinding implements Unbinder {
  private MineOrderActivity target;

  private View llHeaderLeftView;

  @UiThread
  public MineOrderActivity_ViewBinding(MineOrderActivity target) {
    // The root is the window's decor view, so the content layout must be in place before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineOrderActivity_ViewBinding(final MineOrderActivity target, View source) {
    this.target = target;

    View view;
    target.mSlidLayout = Utils.findRequiredViewAsType(source, R.id.slid_layout, "field 'mSlidLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mViewPager'", ViewPager.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'mTvTitle'", TextView.class);
    // Only a listener is bound here, no field; the view is saved for unbind.
    view = Utils.findRequiredView(source, R.id.ll_header_left, "method 'back'");
    llHeaderLeftView = view;
    // The debouncing listener drops rapid repeat clicks, so back runs once per burst.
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
    MineOrderActivity target = this.target;
    // Calling unbind a second time throws, since target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSlidLayout = null;
    target.mViewPager = null;
    target.mTvTitle = null;

    llHeaderLeftView.setOnClickListener(null);
    llHeaderLeftView = null;
  }
}
