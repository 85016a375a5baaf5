/*
 * Binds MinePrcieActivity's views for ButterKnife. The constructor looks up three TextViews by id
 * and stores them in the activity's fields. It then gives each of three clickable views a listener
 * that calls the activity's action with the clicked view. Those three views are kept here so
 * unbind can detach the listeners later. Every lookup is required, so binding must run after the
 * layout is set; unbind may run only once.
 */
package com.nordedor.app.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordedor.app.R;

public class MinePrcieActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as used up.
   */
  private MinePrcieActivity target;

  private View llHeaderLeftView;

  private View tvTixianView;

  private View llPriceDetailView;

  @UiThread
  public MinePrcieActivity_ViewBinding(MinePrcieActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MinePrcieActivity_ViewBinding(final MinePrcieActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or the view has another type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'mTvTitle'", TextView.class);
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTvBalance'", TextView.class);
    target.mTvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'mTvNotice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_header_left, "method 'action'");
    llHeaderLeftView = view;
    // The debouncing listener drops taps that come in rapid succession, so a quick double tap
    // calls action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tixian, "method 'action'");
    tvTixianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_price_detail, "method 'action'");
    llPriceDetailView = view;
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
    MinePrcieActivity target = this.target;
    // A second unbind fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvBalance = null;
    target.mTvNotice = null;

    // Removing each listener releases the anonymous class, which holds the activity through the
    // captured target.
    llHeaderLeftView.setOnClickListener(null);
    llHeaderLeftView = null;
    tvTixianView.setOnClickListener(null);
    tvTixianView = null;
    llPriceDetailView.setOnClickListener(null);
    llPriceDetailView = null;
  }
}
