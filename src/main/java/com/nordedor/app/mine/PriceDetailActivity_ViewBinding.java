/*
 * Binds PriceDetailActivity's SlidingTabLayout, ViewPager and header title into its fields. It
 * also makes the ll_back view call the activity's back() when tapped. The single-argument
 * constructor searches the window's decor view, so the content view must be set first. unbind
 * clears the three fields and removes the back listener once; a second call throws.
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

public class PriceDetailActivity_ViewBinding implements Unbinder {
  private PriceDetailActivity target;

  /**
   * Held only so unbind can detach its click listener.
   */
  private View llBackView;

  @UiThread
  public PriceDetailActivity_ViewBinding(PriceDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PriceDetailActivity_ViewBinding(final PriceDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field if its id is missing or
    // the view has another type.
    target.mSlidLayout = Utils.findRequiredViewAsType(source, R.id.slid_layout, "field 'mSlidLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mViewPager'", ViewPager.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'mTvTitle'", TextView.class);
    // This screen's back control is ll_back rather than ll_header_left, so the layout must contain
    // that id.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'back'");
    llBackView = view;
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
    PriceDetailActivity target = this.target;
    // Fails fast on a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSlidLayout = null;
    target.mViewPager = null;
    target.mTvTitle = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
