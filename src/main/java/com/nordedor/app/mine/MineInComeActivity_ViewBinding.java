/*
 * Wires MineInComeActivity to its layout. The constructor looks up five TextViews by id into the
 * activity's fields and hangs a click listener on five clickable views: four forward to action
 * with the clicked view and one calls back. The clickable views are kept in fields so unbind can
 * detach their listeners. unbind also nulls the activity's bound fields, so the activity must not
 * use them afterwards.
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

public class MineInComeActivity_ViewBinding implements Unbinder {
  private MineInComeActivity target;

  private View viewShouyiDetails;

  private View viewYueduDetails;

  private View viewTuiguangDetails;

  private View viewUnderDetails;

  private View viewHeaderLeft;

  @UiThread
  public MineInComeActivity_ViewBinding(MineInComeActivity target) {
    // The window's decor view is the lookup root, so the layout must be set with setContentView
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineInComeActivity_ViewBinding(final MineInComeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the quoted field when the id is absent or
    // the view has another type. A layout change therefore fails at bind time rather than as a
    // later null.
    target.mTvTotalNumber = Utils.findRequiredViewAsType(source, R.id.tv_total_number, "field 'mTvTotalNumber'", TextView.class);
    target.mTvFarmNumber = Utils.findRequiredViewAsType(source, R.id.tv_farming_number, "field 'mTvFarmNumber'", TextView.class);
    target.mTvTodayNumber = Utils.findRequiredViewAsType(source, R.id.tv_today_number, "field 'mTvTodayNumber'", TextView.class);
    target.mTvUnderPrice = Utils.findRequiredViewAsType(source, R.id.tv_under_number, "field 'mTvUnderPrice'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.re_shouyi_details, "method 'action'");
    viewShouyiDetails = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables, so a double
    // tap starts one activity instead of two. Passing p0 lets action switch on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_yuedu_details, "method 'action'");
    viewYueduDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_tuiguang_details, "method 'action'");
    viewTuiguangDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_under_details, "method 'action'");
    viewUnderDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_header_left, "method 'back'");
    viewHeaderLeft = view;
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
    MineInComeActivity target = this.target;
    // Clearing target first makes a second unbind throw here instead of touching fields that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTotalNumber = null;
    target.mTvFarmNumber = null;
    target.mTvTodayNumber = null;
    target.mTvUnderPrice = null;
    target.mTvTitle = null;

    // Removing each listener releases the anonymous class that holds a reference to the activity.
    viewShouyiDetails.setOnClickListener(null);
    viewShouyiDetails = null;
    viewYueduDetails.setOnClickListener(null);
    viewYueduDetails = null;
    viewTuiguangDetails.setOnClickListener(null);
    viewTuiguangDetails = null;
    viewUnderDetails.setOnClickListener(null);
    viewUnderDetails = null;
    viewHeaderLeft.setOnClickListener(null);
    viewHeaderLeft = null;
  }
}
