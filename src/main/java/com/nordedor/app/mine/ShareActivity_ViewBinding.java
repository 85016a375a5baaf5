/*
 * Binds the views of a ShareActivity layout to the activity and sends clicks from six views to its
 * shareAttion method, then undoes both in unbind. The constructor looks up each view by id under
 * the source view. Three of the views are written into the activity's fields. The clickable ones
 * are also kept here so unbind can detach their listeners. unbind works once per instance; a
 * second call throws IllegalStateException.
 */
package com.nordedor.app.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordedor.app.R;

public class ShareActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings were already released.
   */
  private ShareActivity target;

  /**
   * Held only so unbind can remove its listener; the same view also goes into the activity's
   * mBgView.
   */
  private View bgView;

  private View reShareQqView;

  private View reShareQzoneView;

  private View reShareWechatView;

  private View reShareMomentView;

  private View tvCancleView;

  @UiThread
  public ShareActivity_ViewBinding(ShareActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    View view;
    // Throws if no view with this id exists under source; the string names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.bg_view, "field 'mBgView' and method 'shareAttion'");
    target.mBgView = view;
    bgView = view;
    // DebouncingOnClickListener drops clicks that come in rapid succession, so a double tap
    // reaches shareAttion once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareAttion(p0);
      }
    });
    // Also casts the found view, so a layout element of another type fails here rather than at
    // first use.
    target.mReback = Utils.findRequiredViewAsType(source, R.id.re_back, "field 'mReback'", RelativeLayout.class);
    target.mLinerBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'mLinerBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.re_share_qq, "method 'shareAttion'");
    reShareQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareAttion(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_share_qzone, "method 'shareAttion'");
    reShareQzoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareAttion(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_share_wechat, "method 'shareAttion'");
    reShareWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareAttion(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_share_moment, "method 'shareAttion'");
    reShareMomentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareAttion(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'shareAttion'");
    tvCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareAttion(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareActivity target = this.target;
    // The target is read into a local first, so the activity's fields can still be cleared after
    // this.target is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBgView = null;
    target.mReback = null;
    target.mLinerBottom = null;

    // Listeners are detached before the references are dropped, so the views stop calling into the
    // released activity.
    bgView.setOnClickListener(null);
    bgView = null;
    reShareQqView.setOnClickListener(null);
    reShareQqView = null;
    reShareQzoneView.setOnClickListener(null);
    reShareQzoneView = null;
    reShareWechatView.setOnClickListener(null);
    reShareWechatView = null;
    reShareMomentView.setOnClickListener(null);
    reShareMomentView = null;
    tvCancleView.setOnClickListener(null);
    tvCancleView = null;
  }
}
