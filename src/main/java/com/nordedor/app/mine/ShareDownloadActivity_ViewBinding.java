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

public class ShareDownloadActivity_ViewBinding implements Unbinder {
  private ShareDownloadActivity target;

  private View view2131230762;

  private View view2131230890;

  private View view2131230891;

  private View view2131230892;

  private View view2131230889;

  private View view2131230955;

  @UiThread
  public ShareDownloadActivity_ViewBinding(ShareDownloadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareDownloadActivity_ViewBinding(final ShareDownloadActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bg_view, "field 'mBgView' and method 'shareAttion'");
    target.mBgView = view;
    view2131230762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareAttion(p0);
      }
    });
    target.mReback = Utils.findRequiredViewAsType(source, R.id.re_back, "field 'mReback'", RelativeLayout.class);
    target.mLinerBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'mLinerBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.re_share_qq, "method 'shareAttion'");
    view2131230890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareAttion(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_share_qzone, "method 'shareAttion'");
    view2131230891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareAttion(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_share_wechat, "method 'shareAttion'");
    view2131230892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareAttion(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_share_moment, "method 'shareAttion'");
    view2131230889 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareAttion(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'shareAttion'");
    view2131230955 = view;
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
    ShareDownloadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBgView = null;
    target.mReback = null;
    target.mLinerBottom = null;

    view2131230762.setOnClickListener(null);
    view2131230762 = null;
    view2131230890.setOnClickListener(null);
    view2131230890 = null;
    view2131230891.setOnClickListener(null);
    view2131230891 = null;
    view2131230892.setOnClickListener(null);
    view2131230892 = null;
    view2131230889.setOnClickListener(null);
    view2131230889 = null;
    view2131230955.setOnClickListener(null);
    view2131230955 = null;
  }
}
