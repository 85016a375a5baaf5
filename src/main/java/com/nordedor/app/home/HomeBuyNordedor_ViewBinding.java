/*
 * Wires a HomeBuyNordedor dialog to its layout. The constructor looks up three price views and
 * stores them on the target, then finds four clickable views and sends each click to the same
 * action method, which tells them apart by view id. The view references are kept so that unbind
 * can detach the listeners and null everything, and unbind may run only once.
 */
package com.nordedor.app.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordedor.app.R;

/**
 * Binds the purchase dialog's price fields and routes four clicks to HomeBuyNordedor.action; unbind()
 * undoes every step.
 */
public class HomeBuyNordedor_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private HomeBuyNordedor target;

  /**
   * Each click view is kept only so that unbind can remove its listener.
   */
  private View tvCancleView;

  private View tvTrueView;

  private View tvAddView;

  private View tvDeleteView;

  @UiThread
  public HomeBuyNordedor_ViewBinding(HomeBuyNordedor target) {
    // Uses the dialog window's whole decor view as the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeBuyNordedor_ViewBinding(final HomeBuyNordedor target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type fails here with an exception naming the field, so the
    // layout must contain all seven ids.
    target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mEdNumber = Utils.findRequiredViewAsType(source, R.id.ed_number, "field 'mEdNumber'", EditText.class);
    // All four clicks share one handler, so action must branch on the clicked view's id.
    view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'action'");
    tvCancleView = view;
    // The debouncing listener drops a second click that arrives before the first is handled, so a
    // double tap does not reach action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_true, "method 'action'");
    tvTrueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'action'");
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'action'");
    tvDeleteView = view;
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
    HomeBuyNordedor target = this.target;
    // A second call fails instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTotalPrice = null;
    target.mTvPrice = null;
    target.mEdNumber = null;

    // Removing each listener drops that listener's reference to the target dialog before the view
    // fields are nulled.
    tvCancleView.setOnClickListener(null);
    tvCancleView = null;
    tvTrueView.setOnClickListener(null);
    tvTrueView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
  }
}
