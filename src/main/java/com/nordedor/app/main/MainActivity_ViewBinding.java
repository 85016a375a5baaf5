/*
 * Wires MainActivity's annotated fields and tab clicks to views found under a root view. The
 * one-argument constructor uses the window's decor view. The two-argument constructor looks up
 * each id, stores the view both in the target's field and in a private field of its own, and
 * routes clicks to action. unbind reverses this once: it nulls the target's fields, removes the
 * click listeners and drops its own references.
 */
package com.nordedor.app.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordedor.app.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View tvHomeView;

  private View tvNordedorView;

  private View tvMineView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The layout must already be set on the activity, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type fails here at once; the quoted text names the field
    // in the error.
    target.mVpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mVpContent'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_home, "field 'mTvHome' and method 'action'");
    target.mTvHome = Utils.castView(view, R.id.tv_home, "field 'mTvHome'", TextView.class);
    // Kept so unbind can still reach this view after it has nulled the target's field.
    tvHomeView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap runs action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nordedor, "field 'mTvNordedor' and method 'action'");
    target.mTvNordedor = Utils.castView(view, R.id.tv_nordedor, "field 'mTvNordedor'", TextView.class);
    tvNordedorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine, "field 'mTvMine' and method 'action'");
    target.mTvMine = Utils.castView(view, R.id.tv_mine, "field 'mTvMine'", TextView.class);
    tvMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVpContent = null;
    target.mTvHome = null;
    target.mTvNordedor = null;
    target.mTvMine = null;

    // Listeners are removed through the saved views, since the target's fields were already nulled
    // above.
    tvHomeView.setOnClickListener(null);
    tvHomeView = null;
    tvNordedorView.setOnClickListener(null);
    tvNordedorView = null;
    tvMineView.setOnClickListener(null);
    tvMineView = null;
  }
}
