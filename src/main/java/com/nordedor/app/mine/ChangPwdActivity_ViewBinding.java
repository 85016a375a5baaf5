/*
 * Connects ChangPwdActivity to its layout. The constructor finds each required view under the
 * source and assigns the three password EditTexts, the confirm button and the title. It also
 * attaches debounced listeners that send confirm taps to action(View) and header-left taps to
 * back(). The one-argument form searches the window's decor view, so the content view must already
 * be set. unbind() may run only once; it nulls the fields and removes both listeners.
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

public class ChangPwdActivity_ViewBinding implements Unbinder {
  private ChangPwdActivity target;

  private View tvTrueView;

  private View llHeaderLeftView;

  @UiThread
  public ChangPwdActivity_ViewBinding(ChangPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangPwdActivity_ViewBinding(final ChangPwdActivity target, View source) {
    this.target = target;

    View view;
    // The old-password field is looked up by et_user_name, matching the id on the activity's
    // annotation.
    target.mEdOldPwd = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'mEdOldPwd'", EditText.class);
    target.mEdNewPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEdNewPwd'", EditText.class);
    target.mEdConfirmPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'mEdConfirmPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_true, "field 'mTvTrue' and method 'action'");
    target.mTvTrue = Utils.castView(view, R.id.tv_true, "field 'mTvTrue'", TextView.class);
    tvTrueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_header_left, "method 'back'");
    llHeaderLeftView = view;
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
    ChangPwdActivity target = this.target;
    // A second unbind() throws here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdOldPwd = null;
    target.mEdNewPwd = null;
    target.mEdConfirmPwd = null;
    target.mTvTrue = null;
    target.mTvTitle = null;

    tvTrueView.setOnClickListener(null);
    tvTrueView = null;
    llHeaderLeftView.setOnClickListener(null);
    llHeaderLeftView = null;
  }
}
