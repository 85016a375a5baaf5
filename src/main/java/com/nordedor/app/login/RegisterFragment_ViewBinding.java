/*
 * Connects RegisterFragment to its inflated layout. The constructor looks up each required view,
 * stores it in the fragment's fields and routes clicks on both buttons to action. unbind undoes
 * all of this, using the two clickable views kept here to remove their listeners.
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

public class RegisterFragment_ViewBinding implements Unbinder {
  private RegisterFragment target;

  private View viewGetCode;

  private View viewRegister;

  @UiThread
  public RegisterFragment_ViewBinding(RegisterFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, so a missing view fails at
    // bind time rather than at first use.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'action'");
    target.mTvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'mTvGetCode'", TextView.class);
    viewGetCode = view;
    // The debouncing listener drops rapid repeated clicks, so a double tap does not call action
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'mTvGegister' and method 'action'");
    target.mTvGegister = Utils.castView(view, R.id.tv_register, "field 'mTvGegister'", TextView.class);
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    target.mEdCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEdCode'", EditText.class);
    target.mEdPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEdPwd'", EditText.class);
    target.mEdUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'mEdUserName'", EditText.class);
    target.mEdAgent = Utils.findRequiredViewAsType(source, R.id.et_agentid, "field 'mEdAgent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterFragment target = this.target;
    // A second call to unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvGetCode = null;
    target.mTvGegister = null;
    target.mEdCode = null;
    target.mEdPwd = null;
    target.mEdUserName = null;
    target.mEdAgent = null;

    // Removing the listeners drops the anonymous classes' reference to the fragment.
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
  }
}
