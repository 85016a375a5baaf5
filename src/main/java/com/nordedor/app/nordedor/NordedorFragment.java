/*
 * Shows the user's machine count and login times, a list that scrolls by itself, and a purchase
 * flow. Becoming visible, or scrolling to the end of the list, calls loadData. Its response is
 * kept in mNordedorData and fills the header, then loadYueDuData fetches the list and starts the
 * auto-scroll runnable when is_auto is "1". The buy buttons open HomeBuyNordedor with the cached
 * unit price; confirming sends a signed buyRobot request that opens either the payment page or the
 * order list. A response status of 1001 from any request clears the cached user and returns to
 * LoginActivity.
 */
package com.nordedor.app.nordedor;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.nordedor.app.R;
import com.nordedor.app.base.PermissionFragment;
import com.nordedor.app.base.NordedorApp;
import com.nordedor.app.common.PayWebActivity;
import com.nordedor.app.contants.HttpConstants;
import com.nordedor.app.contants.UserInfoCache;
import com.nordedor.app.home.HomeBuyNordedor;
import com.nordedor.app.home.data.BuyRobotRequest;
import com.nordedor.app.home.data.BuyRobotResponse;
import com.nordedor.app.login.LoginActivity;
import com.nordedor.app.mine.MineOrderActivity;
import com.nordedor.app.mine.adapter.YueDuAdapter;
import com.nordedor.app.nordedor.data.NordedorRequest;
import com.nordedor.app.nordedor.data.NordedorResponse;
import com.nordedor.app.nordedor.data.YuDuRequest;
import com.nordedor.app.nordedor.data.YuDuResponse;
import com.nordedor.app.utils.AlgorithmUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NordedorFragment extends PermissionFragment {

    @BindView(R.id.re_yuedu) public RelativeLayout mReYueDu;
    @BindView(R.id.re_no_yuedu) public RelativeLayout mReNoYueDu;
    @BindView(R.id.tv_nordedor_type) TextView mTvType;
    @BindView(R.id.tv_nordedor_number) public TextView mTvNordedorNumber;
    @BindView(R.id.tv_now_time) TextView mTvNowTime;
    @BindView(R.id.tv_last_time) TextView mTvLastTime;
    @BindView(R.id.list_view) public ListView mListView;
    @BindView(R.id.iv_no_yuedu) public ImageView mIvNoYueDu;

    public YueDuAdapter mYueDuAdapter;
    /**
     * Every successful list load is appended here, while the adapter receives only the latest
     * batch.
     */
    public List<YuDuResponse.DataBean> mYueDuList = new ArrayList<>();

    /**
     * The last response from loadData; the click handler, loadYueDuData and buyRobot all read it,
     * so it must be loaded before they are used.
     */
    private NordedorResponse mNordedorData;

    /**
     * Both buy views open the same dialog; nothing happens until loadData has stored a response
     * with data.
     */
    @OnClick({R.id.tv_buy_nordedor, R.id.iv_jilu, R.id.tv_nordedor_type})
    void action(View view) {
        switch (view.getId()) {
            case R.id.tv_nordedor_type:
            if (mNordedorData != null && mNordedorData.getData() != null) {
                // Double.valueOf throws NumberFormatException if the unit price text is not
                // numeric.
                final HomeBuyNordedor dialog = new HomeBuyNordedor(getActivity(), Double.valueOf(mNordedorData.getData().getUnitPrice()));
                dialog.show();
                dialog.registerListener(new HomeBuyNordedor.DialogListener() {
                    @Override
                    public void confirm(int number) {
                        buyRobot(number);
                        dialog.dismiss();
                    }
                });
            }

                break;
            case R.id.tv_buy_nordedor:
                if (mNordedorData != null && mNordedorData.getData() != null) {
                    final HomeBuyNordedor dialog = new HomeBuyNordedor(getActivity(), Double.valueOf(mNordedorData.getData().getUnitPrice()));
                    dialog.show();
                    dialog.registerListener(new HomeBuyNordedor.DialogListener() {
                        @Override
                        public void confirm(int number) {
                            buyRobot(number);
                            dialog.dismiss();
                        }
                    });
                }

                break;
            case R.id.iv_jilu:
                // Opens the record screen; this needs no loaded data.
                Intent intent=new Intent(getActivity(),YueDuShouYi.class);
                startActivity(intent);
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null root, so the layout's root layout parameters are not applied here.
        View view = inflater.inflate(R.layout.fragment_nordedor, null);
        ButterKnife.bind(this, view);
        mYueDuAdapter = new YueDuAdapter(getActivity());
        mListView.setAdapter(mYueDuAdapter);
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                Log.e("hehe","----  "+mListView.getCount());
                // Runs only once scrolling settles with the last row visible, for example when the
                // auto-scroll reaches the end of the list.
                if (scrollState == SCROLL_STATE_IDLE) {
                    if (mListView.getLastVisiblePosition() == mListView.getCount() - 1) {
                        Log.e("hehe","onScrollStateChanged");
                        // Stops the auto-scroll chain; the reload one second later can start it
                        // again through loadYueDuData when is_auto is "1".
                        handler.removeCallbacks(runnable);
                        mListView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadData();
                            }
                        },1000);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Each time the fragment becomes visible to the user, the header and list are fetched
        // again.
        if (isVisibleToUser) {
            loadData();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void loadYueDuData() {
        YuDuRequest request = new YuDuRequest();
        request.setUserId(UserInfoCache.getUser().getId());
        request.setToken(UserInfoCache.getUser().getToken());
        // Seconds since the epoch, narrowed to int.
        int time = (int) (System.currentTimeMillis() / 1000);
        // Math.random() lies in [0, 1), so this gives 10000 to 99999; for example 0.5 gives (4.5 +
        // 1) * 10000 = 55000.
        int radom = (int) ((Math.random() * 9 + 1) * 10000);
        // The nonce is the sum of time and the random number, turned into a string and passed
        // through AlgorithmUtils.Md532.
        String radomStr = AlgorithmUtils.Md532(String.valueOf(time + radom));
        request.setNonce(radomStr);
        request.setTimestamp(String.valueOf(time));
        // The keys are in alphabetical order, the same order buyRobot uses with num added; the
        // whole string is upper-cased, Base64-encoded on a single line with spaces removed, and
        // then passed through Md532.
        String sign = "appkey=YOUR_APP_KEY" + "&nonce=" + radomStr + "&timestamp=" + time + "&token=" + UserInfoCache.getUser().getToken() + "&userId=" + UserInfoCache.getUser().getId();
        String base64 = Base64.encodeToString(sign.toUpperCase().getBytes(), Base64.NO_WRAP).replaceAll(" ", "");
        sign = AlgorithmUtils.Md532(base64);
        request.setSign(sign);
        Call<YuDuResponse> call = HttpConstants.getInstance().GeHttpService().GetYueDuInfo(request);
        call.enqueue(new Callback<YuDuResponse>() {
            @Override
            public void onResponse(Call<YuDuResponse> call, Response<YuDuResponse> response) {
                try {
                    YuDuResponse mYueDuata = response.body();
                    if (mYueDuata == null) {
                        Toast.makeText(NordedorApp.getApplication(), "服务端异常,请稍后再试", Toast.LENGTH_SHORT).show();
                    } else {
                        // There is no return after the redirect to login, so the checks below
                        // still run on the same response.
                        if (mYueDuata.getStatus() == 1001) {
                            UserInfoCache.clearAll();
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            startActivity(intent);
                            getActivity().finish();
                        }
                        if (mYueDuata.getData() == null) {
                            Toast.makeText(NordedorApp.getApplication(), "您的网络信号差，请稍后在试", Toast.LENGTH_SHORT).show();
                        } else if (mYueDuata != null && mYueDuata.getStatus() == 1) {
                            mYueDuList.addAll(mYueDuata.getData());
                            mReNoYueDu.setVisibility(View.GONE);
                            mReYueDu.setVisibility(View.VISIBLE);
                            mYueDuAdapter.setData(response.body().getData());
                            // This reads mNordedorData, which loadData stores before it calls this
                            // method.
                            if(mNordedorData.getData().getIs_auto().equals("1")){//可以自动滚动了
                                startAutoScroll();
                            }
                        } else if (mYueDuata != null && mYueDuata.getStatus() == 0) {
                            Glide.with(getActivity()).load(mYueDuata.getNopic()).
                                    placeholder(R.mipmap.user_default_img).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(mIvNoYueDu);
                        } else {
                            Toast.makeText(NordedorApp.getApplication(), mYueDuata.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<YuDuResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    private void loadData() {
        NordedorRequest resquest = new NordedorRequest();
        resquest.setUserId(UserInfoCache.getUser().getId());
        resquest.setToken(UserInfoCache.getUser().getToken());
        Call<NordedorResponse> call = HttpConstants.getInstance().GeHttpService().GetNordedorData(resquest);
        call.enqueue(new Callback<NordedorResponse>() {
            @Override
            public void onResponse(Call<NordedorResponse> call, Response<NordedorResponse> response) {
                try {
                    // The field is replaced even when the body is null, so the buy buttons then do
                    // nothing until a later load succeeds.
                    mNordedorData = response.body();
                    if (mNordedorData == null) {
                        Toast.makeText(NordedorApp.getApplication(), "服务端异常,请稍后再试", Toast.LENGTH_SHORT).show();
                    } else {
                        if (mNordedorData.getStatus() == 1001) {
                            UserInfoCache.clearAll();
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            startActivity(intent);
                            getActivity().finish();
                        }
                        if (mNordedorData.getData() == null) {
                            Toast.makeText(NordedorApp.getApplication(), mNordedorData.getMsg(), Toast.LENGTH_SHORT).show();
                        } else if (mNordedorData != null && mNordedorData.getStatus() == 1) {
                            if (mNordedorData.getData() != null) {
                                setLoginTime(mTvLastTime, "上次登录时间: ", mNordedorData.getData().getLast_time());
                                setLoginTime(mTvNowTime, "本次登录时间: ", mNordedorData.getData().getSc_time());
                                // The list request is chained only after the header data arrived
                                // with status 1, which keeps the is_auto check in loadYueDuData
                                // supplied.
                                mTvNordedorNumber.setText("" + mNordedorData.getData().getJiqi_num());
                                loadYueDuData();
                            } else {
                                Toast.makeText(NordedorApp.getApplication(), "服务端异常,请稍后再试", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(NordedorApp.getApplication(), mNordedorData.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<NordedorResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * number is the count chosen in the dialog; it is sent as num and also goes into the signed
     * string.
     */
    private void buyRobot(int number) {
        BuyRobotRequest request = new BuyRobotRequest();
        request.setUserId(UserInfoCache.getUser().getId());
        request.setNum(number);
        int time = (int) (System.currentTimeMillis() / 1000);
        int radom = (int) ((Math.random() * 9 + 1) * 10000);
        String radomStr = AlgorithmUtils.Md532(String.valueOf(time + radom));
        request.setNonce(radomStr);
        request.setTimestamp(String.valueOf(time));
        request.setToken(UserInfoCache.getUser().getToken());
        // The fields are joined in alphabetical key order, with num between nonce and timestamp,
        // then encoded and passed through Md532 as in loadYueDuData.
        String sign = "appkey=YOUR_APP_KEY" + "&nonce=" + radomStr + "&num=" + number + "&timestamp=" + time + "&token=" + UserInfoCache.getUser().getToken() + "&userId=" + UserInfoCache.getUser().getId();
        String base64 = Base64.encodeToString(sign.toUpperCase().getBytes(), Base64.NO_WRAP).replaceAll(" ", "");
        sign = AlgorithmUtils.Md532(base64);
        request.setSign(sign);
        Call<BuyRobotResponse> call = HttpConstants.getInstance().GeHttpService().BuyRobot(request);
        call.enqueue(new Callback<BuyRobotResponse>() {
            @Override
            public void onResponse(Call<BuyRobotResponse> call, Response<BuyRobotResponse> response) {
                try {
                    BuyRobotResponse data = response.body();
                    if (data == null) {
                        Toast.makeText(NordedorApp.getApplication(), "服务端异常,请稍后再试", Toast.LENGTH_SHORT).show();
                    } else {
                        if (data.getStatus() == 1001) {
                            UserInfoCache.clearAll();
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            startActivity(intent);
                            getActivity().finish();
                        }
                        // An unfinished order takes precedence over status: its message is shown
                        // and the order list opens instead of payment.
                        if (data.getNopay_order() == 1) {//有订单未完成
                            Toast.makeText(NordedorApp.getApplication(), data.getMsg(), Toast.LENGTH_SHORT).show();
                            Intent intent=new Intent(getActivity(),MineOrderActivity.class);
                            startActivity(intent);
                        } else {
                            if (data.getStatus() == 1) {
                                // This checks the fragment's cached mNordedorData; the URL and
                                // title passed on come from the purchase response.
                                if (mNordedorData.getData() != null) {
                                    Intent intent = new Intent(getActivity(), PayWebActivity.class);
                                    intent.putExtra("url", data.getData().getPayInfo());
                                    intent.putExtra("title", data.getData().getOrderId());
                                    startActivity(intent);
                                } else {
                                    Toast.makeText(NordedorApp.getApplication(), "服务端异常,请稍后再试", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(NordedorApp.getApplication(), data.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }

                    }
                } catch (Exception e) {
                    Toast.makeText(NordedorApp.getApplication(), "您的网络信号差，请稍后在试", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<BuyRobotResponse> call, Throwable t) {
                t.printStackTrace();
                Toast.makeText(NordedorApp.getApplication(), "服务端异常,请稍后再试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The strict parser rejects text that does not match the pattern exactly; the exception is
     * then printed and the view keeps its old text.
     */
    private void setLoginTime(TextView tv, String str, String time) {
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            formatter.setLenient(false);
            Date beginDate = formatter.parse(time);
            // The date is rewritten as year, month and day only, dropping the time of day.
            SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy年MM月dd日");
            tv.setText(str + formatter1.format(beginDate));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The auto-scroll interval in milliseconds.
     */
    private int TIME = 50;
    Handler handler=new Handler();
    /**
     * Reposts itself before scrolling, so the one-pixel step over 200 ms repeats every 50 ms until
     * removeCallbacks stops it, even if a scroll attempt throws.
     */
    Runnable runnable=new Runnable() {
        @Override
        public void run() {
            try {
                handler.postDelayed(this, TIME);
                mListView.smoothScrollBy(1, 200);
            }catch (Exception e){
                e.printStackTrace();
                Log.e("hehe","runnable----  "+e.toString());
                System.out.println("exception...");
            }
        }
    };

    /**
     * Starts the self-repeating scroll after a single 50 ms delay; a chain already running is
     * removed first, so reloads never run two at once.
     */
    private void startAutoScroll() {
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable,TIME);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the chain so the runnable no longer scrolls the ListView after the view is gone.
        handler.removeCallbacks(runnable);
    }
}
