/*
 * Fills each @BindView field of LoginActivity from a root view and clears those fields again in
 * unbind. The one-argument constructor uses the activity's window decor view as that root. Every
 * lookup is required: ButterKnife's Utils throws if an id is missing or, for the typed lookups, if
 * the view is of another class, and it names the field in the message. unbind may run only once; a
 * second call throws because target is already null.
 */
package com.nordedor.app.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordedor.app.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * This is non-null from construction until the first unbind, and its null value marks the
     * bindings as cleared.
     */
    private LoginActivity target;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;

        target.mRlLogin = Utils.findRequiredViewAsType(source, R.id.rl_login_all, "field 'mRlLogin'", RelativeLayout.class);
        target.mCtvLogin = Utils.findRequiredViewAsType(source, R.id.ctv_login_all, "field 'mCtvLogin'", CheckedTextView.class);
        // Plain View fields need no class check, so the untyped lookup is used.
        target.mVLoginInd = Utils.findRequiredView(source, R.id.v_indicator_login_all, "field 'mVLoginInd'");
        target.mReRegistern = Utils.findRequiredViewAsType(source, R.id.rl_register, "field 'mReRegistern'", RelativeLayout.class);
        target.mCtvRegister = Utils.findRequiredViewAsType(source, R.id.ctv_register, "field 'mCtvRegister'", CheckedTextView.class);
        target.mVRegisterInd = Utils.findRequiredView(source, R.id.v_indicator_register, "field 'mVRegisterInd'");
        target.mVpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mVpContent'", ViewPager.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'mTvTitle'", TextView.class);
        target.mLlLeft = Utils.findRequiredViewAsType(source, R.id.ll_header_left, "field 'mLlLeft'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so a repeated call fails the null check
        // above.
        this.target = null;

        // Nulling the fields releases the activity's references to its views after unbind.
        target.mRlLogin = null;
        target.mCtvLogin = null;
        target.mVLoginInd = null;
        target.mReRegistern = null;
        target.mCtvRegister = null;
        target.mVRegisterInd = null;
        target.mVpContent = null;
        target.mTvTitle = null;
        target.mLlLeft = null;
    }
}
