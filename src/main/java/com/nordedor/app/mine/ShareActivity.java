/*
 * Shows a bottom share panel over a dimmed background and shares server-supplied content to
 * WeChat, WeChat Moments, QQ or QZone through ShareSDK. onCreate binds the views, requests share
 * info for the cached user and slides the panel in. The reply is stored in mShareInfo, which
 * share() needs before it can build platform parameters. Tapping the background or cancel, or
 * pressing Back, runs the hide animation, and the activity finishes when that ends. A completed
 * share is routed through the handler, which toasts and finishes.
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
import com.nordedor.app.contants.HttpConstants;
import com.nordedor.app.contants.UserInfoCache;
import com.nordedor.app.mine.data.ShareResponse;
import com.nordedor.app.mine.data.ShareResquest;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShareActivity extends Activity {

    @BindView(R.id.layout_bottom)
    LinearLayout mLinerBottom;
    @BindView(R.id.bg_view)
    View mBgView;
    @BindView(R.id.re_back)
    RelativeLayout mReback;

    /**
     * Milliseconds for every show and hide animation, keeping the background fade and the panel
     * slide in step.
     */
    private static final int ANI_DURATION = 250;//动画时间
    private static final int THUMB_SIZE = 340;
    /**
     * Message code that the share listener sends to handler when a share completes.
     */
    public final int SHARE_SUCCESS = 100;
    /**
     * Null until getNewShareInfo receives a status-1 reply. While it is null, share() refuses to
     * run.
     */
    private ShareResponse.DataBean mShareInfo;

    // 分享面板点击事件
    @OnClick({R.id.bg_view, R.id.re_share_wechat, R.id.re_share_qq, R.id.re_share_qzone, R.id.re_share_moment, R.id.tv_cancle})
    public void shareAttion(View v){
        // The background and cancel both close the panel. Each platform button first checks that
        // the platform's client app is installed, and returns with a toast if it is not.
        switch (v.getId()) {
            case R.id.bg_view:
            case R.id.tv_cancle://取消
                performHideAnimation();
                break;
            case R.id.re_share_wechat:
                if(!ShareSDK.getPlatform(Wechat.NAME).isClientValid()){
                    Toast.makeText(getApplicationContext(),"请安装微信",Toast.LENGTH_SHORT).show();
                    return;
                }
                share(Wechat.NAME);

                break;
            case R.id.re_share_moment:
                if(!ShareSDK.getPlatform(WechatMoments.NAME).isClientValid()){
                    Toast.makeText(getApplicationContext(),"请安装微信",Toast.LENGTH_SHORT).show();
                    return;
                }
                share(WechatMoments.NAME);
                break;
            case R.id.re_share_qq:
                if(!ShareSDK.getPlatform(QQ.NAME).isClientValid()){
                    Toast.makeText(getApplicationContext(),"请安装QQ",Toast.LENGTH_SHORT).show();
                    return;
                }
                share(QQ.NAME);
                break;
            case R.id.re_share_qzone:
                // QZone is gated on the QQ platform's client check, not on QZone's own, and uses
                // the same install message.
                if(!ShareSDK.getPlatform(QQ.NAME).isClientValid()){
                    Toast.makeText(getApplicationContext(),"请安装QQ",Toast.LENGTH_SHORT).show();
                    return;
                }
                share(QZone.NAME);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        ButterKnife.bind(this);
        // The fetch starts before the panel appears. A tap that arrives before the reply reaches
        // share() with mShareInfo still null and gets the retry toast.
        getNewShareInfo();
        performShowAnimation();
    }

    private void performShowAnimation() {
        // The Handler is created on the main thread, so the show animation runs there 100 ms after
        // onCreate.
        Handler handler =  new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mBgView.setVisibility(View.VISIBLE);
                AlphaAnimation alphaAni = new AlphaAnimation(0f, 0.65f);
                alphaAni.setInterpolator(new LinearInterpolator());
                alphaAni.setDuration(ANI_DURATION);
                // fillAfter keeps the background at 0.65 alpha after the fade-in, which is the
                // value performHideAnimation fades out from.
                alphaAni.setFillAfter(true);
                mBgView.startAnimation(alphaAni);

                DisplayMetrics metric = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(metric);
                mLinerBottom.setVisibility(View.VISIBLE);
                // The panel is measured explicitly, within the screen's width and height, to get
                // its height. That height is the starting offset, so a 300 px tall panel starts
                // 300 px below its resting place and slides up to 0.
                mLinerBottom.measure(View.MeasureSpec.makeMeasureSpec(metric.widthPixels, View.MeasureSpec.AT_MOST),
                        View.MeasureSpec.makeMeasureSpec(metric.heightPixels, View.MeasureSpec.AT_MOST));
                int yDelat = mLinerBottom.getMeasuredHeight();
                TranslateAnimation transAni = new TranslateAnimation(0, 0, yDelat, 0);
                transAni.setInterpolator(new LinearInterpolator());
                transAni.setDuration(ANI_DURATION);
                mLinerBottom.startAnimation(transAni);
            }
        }, 100);


    }

    private void performHideAnimation() {
        // A panel that still has an animation attached is skipped, so repeated taps or Back
        // presses do not start a second hide.
        if(mLinerBottom.getAnimation()==null){
            AlphaAnimation alphaAni = new AlphaAnimation(0.65f, 0f);
            alphaAni.setInterpolator(new LinearInterpolator());
            alphaAni.setDuration(ANI_DURATION);
            alphaAni.setFillAfter(true);
            mBgView.startAnimation(alphaAni);

            // Reuses the height measured during the show animation and slides the panel down by
            // exactly that amount, for example from 0 to 300 px.
            int yDelat = mLinerBottom.getMeasuredHeight();
            TranslateAnimation ani = new TranslateAnimation(0, 0, 0, yDelat);
            ani.setInterpolator(new LinearInterpolator());
            ani.setDuration(ANI_DURATION);
            ani.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {}

                @Override
                public void onAnimationRepeat(Animation animation) {}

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
        // A first Back press runs the animated close and consumes the event. Key repeats and other
        // keys fall through to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK)&& event.getRepeatCount() == 0) {
            performHideAnimation();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 收到分享成功消息时提示并关闭页面
     */
    private Handler handler = new Handler() {

        // Bound to the main looper because it is created with the activity. The share listener
        // posts SHARE_SUCCESS here, so the toast and finish run on that thread.
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SHARE_SUCCESS:
                    Toast.makeText(getApplicationContext(), "分享成功", Toast.LENGTH_SHORT).show();
                    // Finishes directly, without the hide animation.
                    finish();
                    break;
                default:
                    break;
            }

        }

    };

    private void oneShare() {

        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setImageUrl("http://f1.sharesdk.cn/imgs/2014/02/26/owWpLZo_638x960.jpg");
        sp.setText("http://www.sina.com/");
        sp.setTitle("123");
        sp.setUrl("http://www.sina.com/");
        sp.setShareType(Platform.SHARE_WEBPAGE);
        Platform plat =ShareSDK.getPlatform(Wechat.NAME);

        plat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onError(Platform arg0, int arg1, Throwable arg2) {
                Toast.makeText(ShareActivity.this, "分享失败", Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
                Toast.makeText(ShareActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onCancel(Platform arg0, int arg1) {

            }
        });
        //开始分享
        plat.share(sp);
    }

    private void share(String platName) {
        // With no fetched info there is nothing to share, so the user is asked to retry.
        if(mShareInfo==null){
            Toast.makeText(getApplicationContext(),
                    "获取分享数据失败，请稍后重试", Toast.LENGTH_SHORT).show();
            return;
        }
        Platform plat = ShareSDK.getPlatform(platName);
        Platform.ShareParams shareParams = new Platform.ShareParams();
        // WeChat targets send the title as text and the image URL as an image share. QQ targets
        // get the same URL as the image path, with no share type set. Any other name gets empty
        // parameters.
        if(platName.equals(Wechat.NAME)||platName.equals(WechatMoments.NAME)){
            shareParams.setText(mShareInfo.getTitle());
            shareParams.setImageUrl(mShareInfo.getImage_url());
            shareParams.setShareType(Platform.SHARE_IMAGE);
        }else if(platName.equals(QQ.NAME)||platName.equals(QZone.NAME)){
            shareParams.setImagePath(mShareInfo.getImage_url());
        }
        // A completed share toasts and closes the panel through the handler; other results are only logged.
        plat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onError(Platform arg0, int arg1, Throwable arg2) {
                Log.e("hehe", "onError---"+arg2.getMessage());
            }
            @Override
            public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
                Log.e("hehe", "onError---"+arg2);
                handler.sendEmptyMessage(SHARE_SUCCESS);
            }
            @Override
            public void onCancel(Platform arg0, int arg1) {
                Log.e("hehe", "onCancel---"+arg1);
            }
        });
        // The outcome is reported through the listener set above, not by this call.
        plat.share(shareParams);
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
     * Requests share info of type "APP" for the cached user. Status 1 stores the data for share(),
     * and any other status shows the server's message. A null body or a failed call leaves
     * mShareInfo unset, so later share taps show the retry toast.
     */
    public void getNewShareInfo() {
        ShareResquest shareResquest = new ShareResquest();
        shareResquest.setType("APP");
        shareResquest.setUserId(UserInfoCache.getUser().getId());
        shareResquest.setToken(UserInfoCache.getUser().getToken());
        Call<ShareResponse> call = HttpConstants.getInstance().GeHttpService().GetShareInfo(shareResquest);
        call.enqueue(new  Callback<ShareResponse>() {
            @Override
            public void onResponse(Call<ShareResponse> call, Response<ShareResponse> response) {
                ShareResponse bean = response.body();
                if(bean != null){
                    if(bean.getStatus()==1){
                        mShareInfo = bean.getData();
                    }else{
                        Toast.makeText(ShareActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
            @Override
            public void onFailure(Call<ShareResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }
}
