/*
 * Binds TiXianActivity's header title, bank number, bank user, amount input, notice and confirm
 * views into its fields. Both the confirm view and the header's left view call the activity's
 * action with the clicked view. The single-argument constructor searches the window, so the
 * content view must be set first. unbind nulls all six fields and detaches both listeners; a
 * second call throws.
 */
package com.nordedor.app.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordedor.app.R;

public class TiXianActivity_ViewBinding implements Unbinder {
  private TiXianActivity target;

  private View llHeaderLeftView;

  private View tvSureView;

  @UiThread
  public TiXianActivity_ViewBinding(TiXianActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TiXianActivity_ViewBinding(final TiXianActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'mTvTitle'", TextView.class);
    target.mTvBankNo = Utils.findRequiredViewAsType(source, R.id.tv_bank_no, "field 'mTvBankNo'", TextView.class);
    target.mTvBankUser = Utils.findRequiredViewAsType(source, R.id.tv_bank_user, "field 'mTvBankUser'", TextView.class);
    // mEdPrice is the only EditText here; every other field is a TextView.
    target.mEdPrice = Utils.findRequiredViewAsType(source, R.id.ed_price, "field 'mEdPrice'", EditText.class);
    target.mTvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'mTvNotice'", TextView.class);
    // tv_sure is both a field and a click source. It is looked up once, then cast for mTvSure and
    // kept in tvSureView for the listener.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'mTvSure' and method 'action'");
    // castView throws if the view under tv_sure is not a TextView.
    target.mTvSure = Utils.castView(view, R.id.tv_sure, "field 'mTvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same action, and the clicked view is the only thing passed to
        // tell the two controls apart.
        target.action(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_header_left, "method 'action'");
    llHeaderLeftView = view;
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
    TiXianActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvBankNo = null;
    target.mTvBankUser = null;
    target.mEdPrice = null;
    target.mTvNotice = null;
    // This clears only the activity's reference; tvSureView below still holds the same view until
    // its listener is removed.
    target.mTvSure = null;

    llHeaderLeftView.setOnClickListener(null);
    llHeaderLeftView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
