/*
 * Binds the two buttons of TiXianDlg: tapping tv_fail or tv_true calls the dialog's action with
 * the clicked view. No fields of the dialog are set. The single-argument constructor searches the
 * dialog window's decor view, so the dialog's content must be set before binding.
 */
package com.nordedor.app.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordedor.app.R;

public class TiXianDlg_ViewBinding implements Unbinder {
  private TiXianDlg target;

  private View tvFailView;

  private View tvTrueView;

  @UiThread
  public TiXianDlg_ViewBinding(TiXianDlg target) {
    // Uses the dialog's own window as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TiXianDlg_ViewBinding(final TiXianDlg target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_fail, "method 'action'");
    tvFailView = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    TiXianDlg target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // unbind only detaches the two listeners, since no dialog fields were assigned.
    tvFailView.setOnClickListener(null);
    tvFailView = null;
    tvTrueView.setOnClickListener(null);
    tvTrueView = null;
  }
}
