/*
 * Attaches a NordedorFragment's view fields to views found under a given root view and sends
 * clicks on three of those views to the fragment's action method; unbind reverses this. The
 * constructor looks up every listed id, stores each view on the fragment or on this object, and
 * gives the three clickable views a debouncing listener. unbind can then run once: it clears the
 * same fragment fields and removes the same listeners the constructor set.
 */
package com.nordedor.app.nordedor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordedor.app.R;

public class NordedorFragment_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the fragment's fields; setting it to null is also how a second unbind
   * is detected.
   */
  private NordedorFragment target;

  /**
   * The three view fields keep the clickable views only so unbind can remove their listeners
   * later.
   */
  private View viewTvNordedorType;

  private View viewTvBuyNordedor;

  private View viewIvJilu;

  /**
   * Each lookup is a required one, so a source view missing any of these ids stops binding at that
   * view instead of leaving a null field.
   */
  @UiThread
  public NordedorFragment_ViewBinding(final NordedorFragment target, View source) {
    this.target = target;

    target.mIvNoYueDu = Utils.findRequiredViewAsType(source, R.id.iv_no_yuedu, "field 'mIvNoYueDu'", ImageView.class);
    target.mReNoYueDu = Utils.findRequiredViewAsType(source, R.id.re_no_yuedu, "field 'mReNoYueDu'", RelativeLayout.class);
    target.mReYueDu = Utils.findRequiredViewAsType(source, R.id.re_yuedu, "field 'mReYueDu'", RelativeLayout.class);
    target.mTvNordedorNumber = Utils.findRequiredViewAsType(source, R.id.tv_nordedor_number, "field 'mTvNordedorNumber'", TextView.class);
    // The type view is both a field and a click target, so it is found once, then cast, stored and
    // given a listener; the description names both uses for the error message.
    View view = Utils.findRequiredView(source, R.id.tv_nordedor_type, "field 'mTvType' and method 'action'");
    target.mTvType = Utils.castView(view, R.id.tv_nordedor_type, "field 'mTvType'", TextView.class);
    viewTvNordedorType = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's reset has
    // run, so a fast double tap calls action only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners forward to the same action(View), so that method must tell the views
        // apart by the one passed in.
        target.action(p0);
      }
    });
    target.mTvLastTime = Utils.findRequiredViewAsType(source, R.id.tv_last_time, "field 'mTvLastTime'", TextView.class);
    target.mTvNowTime = Utils.findRequiredViewAsType(source, R.id.tv_now_time, "field 'mTvNowTime'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListView.class);
    // The buy and record views only take clicks, so no fragment field is set and the local view
    // variable is reused.
    view = Utils.findRequiredView(source, R.id.tv_buy_nordedor, "method 'action'");
    viewTvBuyNordedor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_jilu, "method 'action'");
    viewIvJilu = view;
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
    NordedorFragment target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvNoYueDu = null;
    target.mReNoYueDu = null;
    target.mReYueDu = null;
    target.mTvNordedorNumber = null;
    target.mTvType = null;
    target.mTvLastTime = null;
    target.mTvNowTime = null;
    target.mListView = null;

    // Removing the listeners stops these views from holding the anonymous listeners, each of which
    // keeps a reference to the fragment.
    viewTvNordedorType.setOnClickListener(null);
    viewTvNordedorType = null;
    viewTvBuyNordedor.setOnClickListener(null);
    viewTvBuyNordedor = null;
    viewIvJilu.setOnClickListener(null);
    viewIvJilu = null;
  }
}
