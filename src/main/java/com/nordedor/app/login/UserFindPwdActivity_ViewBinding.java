/*
 * Connects UserFindPwdActivity to its layout. The constructor looks up each required view under
 * the source view, stores it in the activity's fields, and attaches debounced click listeners.
 * These send get-code and register taps to action(View) and header-left taps to back(). The
 * one-argument constructor searches the window's decor view, so the content view must already be
 * set. unbind() undoes this once, clearing fields and listeners.
 */
package com.nordedor.app.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordedor.app.R;

public class UserFindPwdActivity_ViewBinding implements Unbinder {
  private UserFindPwdActivity target;

  /**
   * Kept only so unbind() can detach the listener; the same view is also stored in mTvGetCode.
   */
  private View tvGetCodeView;

  private View tvRegisterView;

  private View llHeaderLeftView;

  @UiThread
  public UserFindPwdActivity_ViewBinding(UserFindPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserFindPwdActivity_ViewBinding(final UserFindPwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source; the quoted text names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'action'");
    target.mTvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'mTvGetCode'", TextView.class);
    tvGetCodeView = view;
    // The debouncing listener ignores repeated taps that arrive before it re-enables itself, so a
    // quick double tap calls action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'mTvGegister' and method 'action'");
    target.mTvGegister = Utils.castView(view, R.id.tv_register, "field 'mTvGegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    target.mEdCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEdCode'", EditText.class);
    target.mEdPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEdPwd'", EditText.class);
    target.mEdUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'mEdUserName'", EditText.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'mTvTitle'", TextView.class);
    // The header-left view has no field in the activity; it is looked up only to attach the back()
    // handler.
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
    UserFindPwdActivity target = this.target;
    // Clearing target first makes a second unbind() throw here instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvGetCode = null;
    target.mTvGegister = null;
    target.mEdCode = null;
    target.mEdPwd = null;
    target.mEdUserName = null;
    target.mTvTitle = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so these views no
    // longer reach it.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    llHeaderLeftView.setOnClickListener(null);
    llHeaderLeftView = null;
  }
}
