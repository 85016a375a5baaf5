/*
 * Connects LoginFragment's fields and its click handler to the fragment's inflated view. The login
 * button is looked up once and serves both as mTvUserLogin and as a click source, while the
 * find-password view is only a click source. Both clicks go through a DebouncingOnClickListener to
 * the fragment's action method, which switches on the view id. unbind clears the fields, detaches
 * both listeners, and may run only once.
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

public class LoginFragment_ViewBinding implements Unbinder {
    private LoginFragment target;

    private View tvLoginView;

    /**
     * The fragment has no field for this view, so the binding keeps its own reference in order to
     * detach the listener later.
     */
    private View tvFindPwdView;

    @UiThread
    public LoginFragment_ViewBinding(LoginFragment target, View source) {
        this.target = target;

        target.mEdUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'mEdUserName'", EditText.class);
        target.mEdUserPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEdUserPwd'", EditText.class);
        tvLoginView = Utils.findRequiredView(source, R.id.tv_login, "field 'mTvUserLogin' and method 'action'");
        // castView checks the class of the view already found, so the same id is not looked up a
        // second time.
        target.mTvUserLogin = Utils.castView(tvLoginView, R.id.tv_login, "field 'mTvUserLogin'", TextView.class);
        // The debouncing listener drops rapid repeat taps, so a quick double tap does not send two
        // login requests.
        tvLoginView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.action(p0);
            }
        });

        tvFindPwdView = Utils.findRequiredView(source, R.id.tv_find_pwd, "method 'action'");
        tvFindPwdView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.action(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEdUserName = null;
        target.mEdUserPwd = null;
        target.mTvUserLogin = null;

        // Removing the listeners stops the views from holding the anonymous classes that reference
        // the fragment.
        tvLoginView.setOnClickListener(null);
        tvLoginView = null;
        tvFindPwdView.setOnClickListener(null);
        tvFindPwdView = null;
    }
}
