/*
 * Shows a bottom sheet of share targets over a dimmed background, fetches share content from the
 * server and hands it to ShareSDK for the chosen platform. onCreate binds the views, starts the
 * fetch and schedules the slide-in. mShareDownloadData stays null until the fetch succeeds, and
 * share refuses to run before then. Tapping the background, tapping the cancel view or pressing
 * Back runs the slide-out, which finishes the activity when it ends. A completed share posts
 * SHARE_SUCCESS to the handler, which shows a toast and finishes on the main thread.
 */
package com.nordedor.app.mine;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.nordedor.app.R;
import com.nordedor.app.base.NordedorApp;
import com.nordedor.app.contants.HttpConstants;
import com.nordedor.app.mine.data.ShareDownloadRequest;
import com.nordedor.app.mine.data.ShareDownloadResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class ShareDownloadActivity extends Activity {

  @BindView(R.id.bg_view)
  View mBgView;
  @BindView(R.id.re_back)
  RelativeLayout mReback;
  @BindView(R.id.layout_bottom)
  LinearLayout mLinerBottom;

  /**
   * Written only by the fetch's success callback; it stays null if the server returns a status
   * other than 1 or the call fails.
   */
  private ShareDownloadResponse.DataBean mShareDownloadData;

  private static final int THUMB_SIZE = 340;
  /**
   * Milliseconds, used for both the dim and the slide, in both the show and the hide.
   */
  private static final int ANI_DURATION = 250;

  /**
   * One handler for all six clickable views, branching on the clicked view's id.
   */
  @OnClick({ R.id.bg_view, R.id.re_share_wechat, R.id.re_share_qq, R.id.re_share_qzone,
      R.id.re_share_moment, R.id.tv_cancle })
  public void shareAttion(View view) {
    switch (view.getId()) {
      case R.id.bg_view:
      case R.id.tv_cancle:
        performHideAnimation();
        break;
      case R.id.re_share_moment:
        // If the platform's client app is not usable, a toast asks the user to install it and
        // nothing is shared.
        if (!ShareSDK.getPlatform(WechatMoments.NAME).isClientValid()) {
          Toast.makeText(getApplicationContext(), "请安装微信", Toast.LENGTH_SHORT).show();
          return;
        }
        share(WechatMoments.NAME);
        break;
      case R.id.re_share_qq:
        if (!ShareSDK.getPlatform(QQ.NAME).isClientValid()) {
          Toast.makeText(getApplicationContext(), "请安装QQ", Toast.LENGTH_SHORT).show();
          return;
        }
        share(QQ.NAME);
        break;
      case R.id.re_share_qzone:
        // The check uses the QQ platform's client, while the share itself targets QZone.
        if (!ShareSDK.getPlatform(QQ.NAME).isClientValid()) {
          Toast.makeText(getApplicationContext(), "请安装QQ", Toast.LENGTH_SHORT).show();
          return;
        }
        share(QZone.NAME);
        break;
      case R.id.re_share_wechat:
        if (!ShareSDK.getPlatform(Wechat.NAME).isClientValid()) {
          Toast.makeText(getApplicationContext(), "请安装微信", Toast.LENGTH_SHORT).show();
          return;
        }
        share(Wechat.NAME);
        break;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_share);
    ButterKnife.bind(this);
    // The fetch starts before the sheet appears, so a target can be tapped before the data
    // arrives; share then shows the retry toast.
    loadShareDownloadData();
    performShowAnimation();
  }

  private void performShowAnimation() {
    // The Handler is created on the main thread here, so the runnable runs there 100 ms later.
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        mBgView.setVisibility(View.VISIBLE);
        // Fades the background from transparent to 0.65 opacity; fillAfter keeps it at 0.65 once
        // the animation ends.
        AlphaAnimation alphaAni = new AlphaAnimation(0.0f, 0.65f);
        alphaAni.setInterpolator(new LinearInterpolator());
        alphaAni.setDuration(ANI_DURATION);
        alphaAni.setFillAfter(true);
        mBgView.startAnimation(alphaAni);

        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        mLinerBottom.setVisibility(View.VISIBLE);
        // Measuring with screen-sized AT_MOST bounds gives the sheet's own height. For example, a
        // 480 px sheet starts 480 px down, fully below its final spot, and slides up to offset 0.
        mLinerBottom.measure(
            View.MeasureSpec.makeMeasureSpec(metric.widthPixels, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(metric.heightPixels, View.MeasureSpec.AT_MOST));
        int yDelat = mLinerBottom.getMeasuredHeight();

        TranslateAnimation transAni = new TranslateAnimation(0.0f, 0.0f, yDelat, 0.0f);
        transAni.setInterpolator(new LinearInterpolator());
        transAni.setDuration(ANI_DURATION);
        mLinerBottom.startAnimation(transAni);
      }
    }, 100);
  }

  private void performHideAnimation() {
    // Does nothing while the sheet still holds an animation, such as during the slide-in or an
    // earlier hide, so repeated taps or Back presses start only one hide.
    if (mLinerBottom.getAnimation() == null) {
      AlphaAnimation alphaAni = new AlphaAnimation(0.65f, 0.0f);
      alphaAni.setInterpolator(new LinearInterpolator());
      alphaAni.setDuration(ANI_DURATION);
      alphaAni.setFillAfter(true);
      mBgView.startAnimation(alphaAni);

      // Reuses the height measured by the show animation, so the sheet slides down by its full
      // height.
      int yDelat = mLinerBottom.getMeasuredHeight();
      TranslateAnimation ani = new TranslateAnimation(0.0f, 0.0f, 0.0f, yDelat);
      ani.setInterpolator(new LinearInterpolator());
      ani.setDuration(ANI_DURATION);
      ani.setAnimationListener(new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
          mLinerBottom.setVisibility(View.GONE);
          finish();
        }
      });
      mLinerBottom.startAnimation(ani);
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Only the first Back event is consumed, so the activity closes through the animation rather
    // than at once. Other keys and repeats of a held Back key go to the default handling.
    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
      performHideAnimation();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  private void share(String platName) {
    // The data comes from the asynchronous fetch; until it has arrived, the user is asked to retry
    // later.
    if (mShareDownloadData == null) {
      Toast.makeText(getApplicationContext(), "获取分享数据失败，请稍后重试", Toast.LENGTH_SHORT).show();
    } else {
      Platform plat = ShareSDK.getPlatform(platName);

      Platform.ShareParams shareParams = new Platform.ShareParams();

      // WeChat and Moments get plain text with a title. QQ and QZone get a title plus a title link
      // from the url. Any other name gets empty params.
      if (platName.equals(Wechat.NAME) || platName.equals(WechatMoments.NAME)) {
        shareParams.setText(mShareDownloadData.getContent());
        shareParams.setTitle(mShareDownloadData.getTitle());
        shareParams.setShareType(Platform.SHARE_TEXT);
      } else if (platName.equals(QQ.NAME) || platName.equals(QZone.NAME)) {
        shareParams.setTitleUrl(mShareDownloadData.getUrl());
        shareParams.setTitle(mShareDownloadData.getTitle());
      }

      // onComplete hands success to handler instead of touching the UI directly, so the toast and
      // finish run on the main thread's looper. Errors and cancels are only logged, and the sheet
      // stays open.
      plat.setPlatformActionListener(new PlatformActionListener() {
        @Override
        public void onError(Platform platform, int errorCode, Throwable throwable) {
          Log.e("hehe", "onError---" + throwable.getMessage());
        }

        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> d) {
          Log.e("hehe", "onError---" + d);
          handler.sendEmptyMessage(SHARE_SUCCESS);
        }

        @Override
        public void onCancel(Platform platform, int i) {
          Log.e("hehe", "onCancel---" + i);
        }
      });
      plat.share(shareParams);
    }
  }

  @Override
  protected void onStart() {
    super.onStart();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }

  /**
   * Retrofit on Android delivers enqueue callbacks on the main thread, so the toasts and the field
   * write here need no hand-off.
   */
  private void loadShareDownloadData() {
    ShareDownloadRequest resquest = new ShareDownloadRequest();

    Call<ShareDownloadResponse> call =
        HttpConstants.getInstance().GeHttpService().GetShareDownloadInfo(resquest);
    call.enqueue(new retrofit2.Callback<ShareDownloadResponse>() {
      @Override
      public void onResponse(Call<ShareDownloadResponse> call,
          Response<ShareDownloadResponse> response) {
        ShareDownloadResponse bean = response.body();
        if (bean != null) {
          // Only status 1 counts as success. Any other status shows the server's message and
          // leaves the data null, and a null body is passed over without notice.
          if (bean.getStatus() == 1) {
            mShareDownloadData = bean.getData();
          } else {
            Toast.makeText(ShareDownloadActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
          }
        }

      }

      @Override
      public void onFailure(Call<ShareDownloadResponse> call, Throwable t) {
        t.printStackTrace();
        // A network or parse failure leaves mShareDownloadData null, so later share taps show the
        // retry toast.
        Toast.makeText(NordedorApp.getApplication(), "服务端异常,请稍后再试", Toast.LENGTH_SHORT).show();
      }
    });
  }

  /**
   * Message code that onComplete posts and handleMessage matches on.
   */
  public final int SHARE_SUCCESS = 100;

  /**
   * Built while the activity is constructed on the main thread, so handleMessage runs there. A
   * successful share finishes the activity directly, without the hide animation.
   */
  private Handler handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      switch (msg.what) {
        case SHARE_SUCCESS:
          Toast.makeText(getApplicationContext(), "分享成功", Toast.LENGTH_SHORT).show();
          finish();
          break;
      }
    }
  };

}
