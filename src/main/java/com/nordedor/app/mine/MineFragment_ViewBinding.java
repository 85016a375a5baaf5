/*
 * Connects MineFragment to its inflated view. The constructor looks up six display views and
 * assigns them to the fragment's fields, then finds twelve clickable rows and gives each a
 * debouncing listener that passes the clicked view to MineFragment.action, which chooses by id.
 * Each clickable view is kept in its own field so unbind can detach its listener later. unbind may
 * run only once: it clears the fragment's fields and listeners, and a second call throws.
 */
package com.nordedor.app.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordedor.app.R;
import com.nordedor.app.common.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here means the bindings are already
   * cleared.
   */
  private MineFragment target;

  /**
   * Held only so unbind can remove each listener, since every listener keeps a reference to the
   * fragment through target.
   */
  private View reMineTixianView;
  private View reMineHuobanView;
  private View reUpdateView;
  private View reOrderView;
  private View reUserView;
  private View reShareDownloadView;
  private View reMineIncomeView;
  private View tvOutLoginView;
  private View reUserPwdView;
  private View reAboutView;
  private View reFaqView;
  private View reShareView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted description names the field in that error message.
    target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
    target.mTvNordedorNumber = Utils.findRequiredViewAsType(source, R.id.tv_nengliang, "field 'mTvNordedorNumber'", TextView.class);
    target.mTvUnderNumber = Utils.findRequiredViewAsType(source, R.id.tv_huoban, "field 'mTvUnderNumber'", TextView.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
    target.mTvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'mTvNickName'", TextView.class);
    target.mTvAgent = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'mTvAgent'", TextView.class);
    // The local view variable is reused for each clickable row; the per-row field keeps the
    // reference after it is overwritten.
    view = Utils.findRequiredView(source, R.id.re_mine_tixian, "method 'action'");
    reMineTixianView = view;
    // ButterKnife's debouncing listener drops clicks that arrive before an earlier click from any
    // such listener has been handled, so a double tap does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    // Same pattern for every row: look it up by id, store it, and forward clicks to the one shared
    // action method.
    view = Utils.findRequiredView(source, R.id.re_mine_huoban, "method 'action'");
    reMineHuobanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_update, "method 'action'");
    reUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_order, "method 'action'");
    reOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_user, "method 'action'");
    reUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_share_download, "method 'action'");
    reShareDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_mine_income, "method 'action'");
    reMineIncomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    // The logout text is wired like the rows; action tells it apart only by its id.
    view = Utils.findRequiredView(source, R.id.tv_out_login, "method 'action'");
    tvOutLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_user_pwd, "method 'action'");
    reUserPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_about, "method 'action'");
    reAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_faq, "method 'action'");
    reFaqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_share, "method 'action'");
    reShareView = view;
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
    MineFragment target = this.target;
    // Throws on a second call, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated call fails at the check above.
    this.target = null;

    // After this the fragment's view fields are null, so fragment code that reads them after
    // unbinding gets null.
    target.mTvTotalPrice = null;
    target.mTvNordedorNumber = null;
    target.mTvUnderNumber = null;
    target.mIvAvatar = null;
    target.mTvNickName = null;
    target.mTvAgent = null;

    // Each listener is removed before its field is nulled; doing it the other way round would
    // throw.
    reMineTixianView.setOnClickListener(null);
    reMineTixianView = null;
    reMineHuobanView.setOnClickListener(null);
    reMineHuobanView = null;
    reUpdateView.setOnClickListener(null);
    reUpdateView = null;
    reOrderView.setOnClickListener(null);
    reOrderView = null;
    reUserView.setOnClickListener(null);
    reUserView = null;
    reShareDownloadView.setOnClickListener(null);
    reShareDownloadView = null;
    reMineIncomeView.setOnClickListener(null);
    reMineIncomeView = null;
    tvOutLoginView.setOnClickListener(null);
    tvOutLoginView = null;
    reUserPwdView.setOnClickListener(null);
    reUserPwdView = null;
    reAboutView.setOnClickListener(null);
    reAboutView = null;
    reFaqView.setOnClickListener(null);
    reFaqView = null;
    reShareView.setOnClickListener(null);
    reShareView = null;
  }
}
