/*
 * Connects MineInfoActivity to its layout. Eight views are looked up by id and stored in the
 * activity's fields. The confirm and header-back views get click listeners that call action and
 * back. Both clickable views are kept so unbind can remove their listeners; unbind also nulls
 * every bound field and may run only once.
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
import com.nordedor.app.common.CircleImageView;

public class MineInfoActivity_ViewBinding implements Unbinder {
  private MineInfoActivity target;

  private View viewSure;

  private View viewHeaderLeft;

  @UiThread
  public MineInfoActivity_ViewBinding(MineInfoActivity target) {
    // Lookups start from the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineInfoActivity_ViewBinding(final MineInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted field name if the id is missing or the view is of another
    // type. The custom CircleImageView is checked the same way.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.ic_avatar, "field 'mIvAvatar'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mEdNickName = Utils.findRequiredViewAsType(source, R.id.ed_nick_name, "field 'mEdNickName'", EditText.class);
    target.mEdPayName = Utils.findRequiredViewAsType(source, R.id.ed_alipay_user, "field 'mEdPayName'", EditText.class);
    target.mEdPayNumberr = Utils.findRequiredViewAsType(source, R.id.ed_alipay_number, "field 'mEdPayNumberr'", EditText.class);
    target.mEdPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'mEdPhone'", EditText.class);
    target.mTvYiYanZheng = Utils.findRequiredViewAsType(source, R.id.tv_yiyazheg, "field 'mTvYiYanZheng'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'action'");
    viewSure = view;
    // The debounce keeps a fast double tap on confirm from sending two save requests. No view is
    // passed because action takes no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_header_left, "method 'back'");
    viewHeaderLeft = view;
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
    MineInfoActivity target = this.target;
    // A second call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAvatar = null;
    target.mTvName = null;
    target.mEdNickName = null;
    target.mEdPayName = null;
    target.mEdPayNumberr = null;
    target.mEdPhone = null;
    target.mTvYiYanZheng = null;
    target.mTvTitle = null;

    // Detaching the listeners drops their references to the activity before the view fields are
    // nulled.
    viewSure.setOnClickListener(null);
    viewSure = null;
    viewHeaderLeft.setOnClickListener(null);
    viewHeaderLeft = null;
  }
}
