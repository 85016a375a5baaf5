/*
 * Binds HomeFragment's display fields and eight clickable views to a root view, sending every
 * click to the fragment's single action method with the tapped view. Only a constructor with an
 * explicit root exists, so the caller supplies the view to search. unbind nulls every field,
 * detaches every listener and throws if called twice.
 */
package com.nordedor.app.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordedor.app.R;
import com.nordedor.app.common.MarqueeView;
import com.nordedor.app.common.viewpager.loopvp.ConvenientBanner;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Each clickable view keeps one reference here, used only by unbind to detach its listener.
   */
  private View ivCloseView;

  private View ivWindowView;

  private View llIncomeView;

  private View linearKefuView;

  private View linearWangzhuangView;

  private View linearXiaoerView;

  private View llIncomeDetailView;

  private View tvNordedorTypeView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field in its message, when the id is missing from
    // the root, so the layout must contain every id listed here.
    target.ptrFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptr_classic_frame_layout, "field 'ptrFrameLayout'", PtrFrameLayout.class);
    target.mTvTotalNumber = Utils.findRequiredViewAsType(source, R.id.tv_total_number, "field 'mTvTotalNumber'", TextView.class);
    target.mTvFarmingNumber = Utils.findRequiredViewAsType(source, R.id.tv_farming_number, "field 'mTvFarmingNumber'", TextView.class);
    target.mTvTodayNumber = Utils.findRequiredViewAsType(source, R.id.tv_today_number, "field 'mTvTodayNumber'", TextView.class);
    target.mBannerView = Utils.findRequiredViewAsType(source, R.id.cb_content, "field 'mBannerView'", ConvenientBanner.class);
    target.mMarqueeView = Utils.findRequiredViewAsType(source, R.id.marquee, "field 'mMarqueeView'", MarqueeView.class);
    // The window image is both a field and a click source: it is found once, and the message names
    // both uses.
    view = Utils.findRequiredView(source, R.id.iv_window, "field 'mIvWindow' and method 'action'");
    // castView fails, naming the field, if the view with this id is not an ImageView.
    target.mIvWindow = Utils.castView(view, R.id.iv_window, "field 'mIvWindow'", ImageView.class);
    ivWindowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, so action can tell the click sources apart by id.
        target.action(p0);
      }
    });
    target.mTvWindow = Utils.findRequiredViewAsType(source, R.id.tv_window, "field 'mTvWindow'", TextView.class);
    target.mReWindow = Utils.findRequiredViewAsType(source, R.id.re_window, "field 'mReWindow'", RelativeLayout.class);
    // The close image is bound the same way as the window image, as both a field and a click
    // source.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'action'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    // The remaining six ids are click sources only, with no field on the fragment.
    view = Utils.findRequiredView(source, R.id.ll_income, "method 'action'");
    llIncomeView = view;
    // Each uses ButterKnife's debouncing listener, which ignores rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_kefu, "method 'action'");
    linearKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_wangzhuang, "method 'action'");
    linearWangzhuangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_xiaoer, "method 'action'");
    linearXiaoerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_income_detail, "method 'action'");
    llIncomeDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nordedor_type, "method 'action'");
    tvNordedorTypeView = view;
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
    HomeFragment target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled before listeners are cleared; every field and listener set in the
    // constructor is undone.
    target.ptrFrameLayout = null;
    target.mTvTotalNumber = null;
    target.mTvFarmingNumber = null;
    target.mTvTodayNumber = null;
    target.mBannerView = null;
    target.mMarqueeView = null;
    target.mIvWindow = null;
    target.mTvWindow = null;
    target.mReWindow = null;
    target.mIvClose = null;

    // Detaching the listeners drops their hold on the fragment through target.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    ivWindowView.setOnClickListener(null);
    ivWindowView = null;
    llIncomeView.setOnClickListener(null);
    llIncomeView = null;
    linearKefuView.setOnClickListener(null);
    linearKefuView = null;
    linearWangzhuangView.setOnClickListener(null);
    linearWangzhuangView = null;
    linearXiaoerView.setOnClickListener(null);
    linearXiaoerView = null;
    llIncomeDetailView.setOnClickListener(null);
    llIncomeDetailView = null;
    tvNordedorTypeView.setOnClickListener(null);
    tvNordedorTypeView = null;
  }
}
