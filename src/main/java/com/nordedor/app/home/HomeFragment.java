/*
 * Drives the home screen: a pull-to-refresh frame fires the home-data request, and the response is
 * kept in mHomeData and fanned out to the income numbers, a scrolling order ticker, an image
 * banner and a one-time popup ad. Control starts in onCreateView, which binds views and triggers
 * an automatic refresh; the refresh handler calls loadData after a delay, and loadData's callbacks
 * end the refresh and call initData. Clicks go through action, which needs loaded data for most
 * targets, and the purchase entry opens a count dialog whose confirm leads to buyRobot, a signed
 * request that opens a payment page or the order list. A status of 1001 from either request clears
 * the cached user and returns to login.
 */
package com.nordedor.app.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.nordedor.app.R;
import com.nordedor.app.base.PermissionFragment;
import com.nordedor.app.base.NordedorApp;
import com.nordedor.app.common.CommonWebActivity;
import com.nordedor.app.common.MarqueeView;
import com.nordedor.app.common.PayWebActivity;
import com.nordedor.app.common.viewpager.loopvp.ConvenientBanner;
import com.nordedor.app.common.viewpager.loopvp.holder.CBViewHolderCreator;
import com.nordedor.app.contants.HttpConstants;
import com.nordedor.app.contants.UserInfoCache;
import com.nordedor.app.home.adapter.HomeBannerHolderView;
import com.nordedor.app.home.bean.HomeDataRequest;
import com.nordedor.app.home.bean.HomeDataResponse;
import com.nordedor.app.home.data.BuyRobotRequest;
import com.nordedor.app.home.data.BuyRobotResponse;
import com.nordedor.app.login.LoginActivity;
import com.nordedor.app.mine.MineInComeActivity;
import com.nordedor.app.mine.MineOrderActivity;
import com.nordedor.app.utils.AlgorithmUtils;
import com.nordedor.app.utils.DateUtils;
import com.nordedor.app.utils.StringUtils;

import in.srain.cube.views.ptr.PtrClassicDefaultFooter;
import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler2;
import in.srain.cube.views.ptr.util.PtrLocalDisplay;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFragment extends PermissionFragment {
    @BindView(R.id.ptr_classic_frame_layout)
    public PtrFrameLayout ptrFrameLayout;

    @BindView(R.id.tv_total_number)
    public TextView mTvTotalNumber;

    @BindView(R.id.tv_farming_number)
    public TextView mTvFarmingNumber;

    @BindView(R.id.tv_today_number)
    public TextView mTvTodayNumber;

    @BindView(R.id.cb_content)
    ConvenientBanner mBannerView;

    @BindView(R.id.marquee)
    MarqueeView mMarqueeView;

    @BindView(R.id.iv_window)
    public ImageView mIvWindow;

    @BindView(R.id.tv_window)
    public TextView mTvWindow;

    /**
     * Container of the popup ad, hidden by iv_close and made visible by initData when the ad's id
     * is new.
     */
    @BindView(R.id.re_window)
    public RelativeLayout mReWindow;
    @BindView(R.id.iv_close)
    public ImageView mIvClose;

    /**
     * Body of the latest home response; every response replaces it, so it is null after a response
     * without a body, and action checks it before most clicks.
     */
    private HomeDataResponse mHomeData;

    /**
     * One shared generator, used only for the purchase nonce.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * Every branch except iv_close, ll_income and ll_income_detail reads mHomeData, so until a home
     * load has succeeded those clicks only show the network toast.
     */
    @OnClick({R.id.iv_close, R.id.iv_window, R.id.ll_income, R.id.linear_kefu, R.id.linear_wangzhuang,
            R.id.linear_xiaoer, R.id.ll_income_detail, R.id.tv_nordedor_type})
    void action(View v) {
        if (v.getId() != R.id.iv_close && v.getId() != R.id.ll_income && v.getId() != R.id.ll_income_detail
                && (mHomeData == null || mHomeData.getData() == null)) {
            Toast.makeText(NordedorApp.getApplication(), "您的网络信号差，请稍后在试", Toast.LENGTH_SHORT).show();
            return;
        }
        switch (v.getId()) {
            case R.id.iv_window:
                // Opens the ad's own page, with the ad title as the page title.
                Intent intent1 = new Intent(getActivity(), CommonWebActivity.class);
                intent1.putExtra("title", mHomeData.getData().getAppad().getTitle());
                intent1.putExtra("url", mHomeData.getData().getAppad().getUrl());
                startActivity(intent1);
                break;
            case R.id.iv_close:
                // Only hides the popup; its id was already stored when it appeared, so the same ad
                // does not pop up again on later loads.
                mReWindow.setVisibility(View.GONE);
                break;
            case R.id.ll_income:
                Intent intent = new Intent(getActivity(), MineInComeActivity.class);
                startActivity(intent);
                break;
            // The three help entries each open the common web page with a fixed title and a URL
            // taken from the loaded home data.
            case R.id.linear_kefu:
                Intent intent2 = new Intent(getActivity(), CommonWebActivity.class);
                intent2.putExtra("title", "在线客服");
                intent2.putExtra("url", mHomeData.getData().getDirections_url());
                startActivity(intent2);
                break;
            case R.id.linear_wangzhuang:
                Intent intent3 = new Intent(getActivity(), CommonWebActivity.class);
                intent3.putExtra("title", "网赚攻略");
                intent3.putExtra("url", mHomeData.getData().getNews_url());
                startActivity(intent3);
                break;
            case R.id.linear_xiaoer:
                Intent intent4 = new Intent(getActivity(), CommonWebActivity.class);
                intent4.putExtra("title", "小二解答");
                intent4.putExtra("url", mHomeData.getData().getNew_user_url());
                startActivity(intent4);
                break;
            case R.id.ll_income_detail:
                Intent intent5 = new Intent(getActivity(), GainDetailsActivity.class);
                startActivity(intent5);
                break;
            case R.id.tv_nordedor_type:
                // The unit price arrives as text and is parsed here; the dialog reports the chosen
                // count through confirm(), which starts the purchase and closes the dialog.
                final HomeBuyNordedor dialog = new HomeBuyNordedor(getActivity(), Double.valueOf(mHomeData.getData().getUnitPrice()));
                dialog.show();
                dialog.registerListener(new HomeBuyNordedor.DialogListener() {
                    @Override
                    public void confirm(int number) {
                        buyRobot(number);
                        dialog.dismiss();
                    }
                });
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the fragment host attaches the returned view.
        View view = inflater.inflate(R.layout.fragment_home, null);
        // Binding must come before initPtrLayout, which configures the bound ptrFrameLayout.
        ButterKnife.bind(this, view);
        initPtrLayout();

        // After 300 ms the frame starts a refresh as if pulled, and its handler waits another 1000
        // ms before loadData, so the first load begins about 1.3 s after the view is created.
        ptrFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrFrameLayout.autoRefresh(true);
            }
        }, 300);
        return view;
    }

    private void loadData() {
        HomeDataRequest resquest = new HomeDataRequest();
        resquest.setUserId(UserInfoCache.getUser().getId());
        Call<HomeDataResponse> call = HttpConstants.getInstance().GeHttpService().GetHomeData(resquest);
        call.enqueue(new Callback<HomeDataResponse>() {
            @Override
            public void onResponse(Call<HomeDataResponse> call, Response<HomeDataResponse> response) {
                // The refresh header closes on every response, whatever its status or body.
                ptrFrameLayout.refreshComplete();
                mHomeData = response.body();
                try {
                    // Status 1001 sends the user to login and finishes the activity, but the
                    // status checks below still run afterwards.
                    if (mHomeData.getStatus() == 1001) {
                        UserInfoCache.clearAll();
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);
                        getActivity().finish();
                    }

                    // Status 1 with data fills the screen and caches the new-user URL as the FAQ
                    // link; status 1 without data shows the network toast; any other status shows
                    // the server's own message.
                    if (mHomeData.getStatus() == 1 && mHomeData.getData() == null) {
                        Toast.makeText(NordedorApp.getApplication(), "您的网络信号差，请稍后在试", Toast.LENGTH_SHORT).show();
                    } else if (mHomeData != null && mHomeData.getStatus() == 1) {
                        if (mHomeData.getData() != null) {
                            Log.e("hehe", JSON.toJSONString(mHomeData));
                            initData();
                            UserInfoCache.putFAQUrl(mHomeData.getData().getNew_user_url());
                        } else {
                            Toast.makeText(NordedorApp.getApplication(), "您的网络信号差，请稍后在试", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(NordedorApp.getApplication(), mHomeData.getMsg(), Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    // Any exception while handling the response, including one from a null body,
                    // ends in the network toast.
                    e.printStackTrace();
                    Toast.makeText(NordedorApp.getApplication(), "您的网络信号差，请稍后在试", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<HomeDataResponse> call, Throwable t) {
                t.printStackTrace();
                // A failed call also ends the refresh, so the header does not stay open.
                ptrFrameLayout.refreshComplete();
                Toast.makeText(NordedorApp.getApplication(), "服务端异常,请稍后再试", Toast.LENGTH_SHORT).show();
            }
        });

    }

    private void initData() {
        try {
            // Appending "" turns each value into text for setText.
            mTvTotalNumber.setText(mHomeData.getData().getAll_price() + "");
            mTvFarmingNumber.setText(mHomeData.getData().getPromotion_price() + "");
            mTvTodayNumber.setText(mHomeData.getData().getToday_income() + "");

            // The ticker and the banner are rebuilt only when their lists are present; a missing
            // list leaves what an earlier load showed.
            if (mHomeData.getData().getRelate_order() != null) {
                initMarqueeView();
            }

            if (mHomeData.getData().getSliderList() != null) {
                setBanner(mBannerView, mHomeData.getData().getSliderList());
            }

            if (mHomeData.getData().getAppad() != null) {
                // The popup appears only when the ad's id, as a string, differs from the id stored
                // last time; stored "7" and ad id 7 compare equal, so it stays hidden.
                if (!StringUtils.equals(UserInfoCache.getHomeWindowId(), String.valueOf(mHomeData.getData().getAppad().getId()))) {
                    Glide.with(this).load(mHomeData.getData().getAppad().getImage()).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(mIvWindow);
                    // The image request starts before this 800 ms delay; when it ends the popup is
                    // shown and its id stored, so each ad pops up once.
                    ptrFrameLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mReWindow.setVisibility(View.VISIBLE);
                            UserInfoCache.putHomeWindowId(String.valueOf(mHomeData.getData().getAppad().getId()));
                        }
                    }, 800);
                }

                // The title is set even when the popup stays hidden.
                mTvWindow.setText(mHomeData.getData().getAppad().getTitle());
            }

        } catch (Exception e) {
            // Any failure while filling the views shows the network toast and leaves the rest of
            // the screen as it was.
            Toast.makeText(NordedorApp.getApplication(), "您的网络信号差，请稍后在试", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    private void initMarqueeView() {
        List<View> views = getMarqueeView(mHomeData.getData().getRelate_order());
        mMarqueeView.setViews(views);
    }

    /**
     * Builds one ticker row per recent order: masked mobile number, product count and a short-form
     * time.
     */
    private List<View> getMarqueeView(List<HomeDataResponse.DataBean.RelateOrderBean> list) {
        List<View> views = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            LinearLayout view = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.item_headline_marquee, null);
            LinearLayout layout = view.findViewById(R.id.linear_first);
            TextView mTvPhone = view.findViewById(R.id.tv_phone);
            TextView mTvContentt = view.findViewById(R.id.tv_content);
            TextView mTvTime = view.findViewById(R.id.tv_time);

            String mobile = list.get(i).getMobile();
            // Keeps the first three characters and everything from the eighth on, with four
            // asterisks between; an 11-character "abcdefghijk" becomes "abc****hijk". The number
            // needs at least seven characters, and this runs outside the try.
            String maskNumber = new StringBuilder().append(mobile.substring(0, 3)).append("****")
                    .append(mobile.substring(7, list.get(i).getMobile().length()))
                    .toString();

            mTvPhone.setText(maskNumber);
            mTvContentt.setText("购买" + list.get(i).getProduct_num() + "个机器人");

            // Reparses the detailed timestamp into the short pattern; if parsing fails the time
            // text stays unset, a toast appears for that row, and the row is still added.
            try {
                String dateTime = list.get(i).getAdd_time();
                SimpleDateFormat sdf = new SimpleDateFormat(DateUtils.DATE_TO_STRING_DETAIAL_PATTERN);
                Date date = sdf.parse(dateTime);
                SimpleDateFormat formatter = new SimpleDateFormat(DateUtils.DATE_TO_STRING_SHORT_PATTERN);
                mTvTime.setText(formatter.format(date));
            } catch (Exception e) {
                Log.e("hehe", e.toString());
                e.printStackTrace();
                Toast.makeText(NordedorApp.getApplication(), "您的网络信号差，请稍后在试", Toast.LENGTH_SHORT).show();
            }
            views.add(view);
        }
        return views;
    }


    private void initPtrLayout() {
        // Header and footer each get 15 dp of padding and are registered as UI handlers, so they
        // follow the pull state.
        final PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(getActivity());
        header.setPadding(0, PtrLocalDisplay.dp2px(15), 0, 0);
        final PtrClassicDefaultFooter footer = new PtrClassicDefaultFooter(getActivity());
        footer.setPadding(0, 0, 0, PtrLocalDisplay.dp2px(15));
        ptrFrameLayout.setHeaderView(header);
        ptrFrameLayout.addPtrUIHandler(header);
        ptrFrameLayout.disableWhenHorizontalMove(true);
        ptrFrameLayout.setFooterView(footer);
        ptrFrameLayout.addPtrUIHandler(footer);
        ptrFrameLayout.setPtrHandler(new PtrHandler2() {
            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
                // Load-more is never allowed, so the footer is only visual; if onLoadMoreBegin is
                // ever entered it just closes the frame after 2 s.
                return false;
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                frame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ptrFrameLayout.refreshComplete();
                    }
                }, 2000);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A refresh pull is allowed only when the content can no longer scroll up.
                return PtrDefaultHandler2.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                // The request starts 1 s after the pull begins; loadData's callbacks end the
                // refresh.
                frame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadData();
                    }
                }, 1000);
            }
        });
    }

    private void setBanner(ConvenientBanner banner, List<HomeDataResponse.DataBean.SliderListBean> bannerList) {
        // Pages loop and turn every 5000 ms; the two mipmaps are the indicator's unselected and
        // selected dots.
        banner.setCanLoop(true);
        banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        banner.startTurning(5000);
        banner.setPages(new CBViewHolderCreator<HomeBannerHolderView>() {
                    @Override
                    public HomeBannerHolderView createHolder() {
                        // A fresh holder is made for each page.
                        return new HomeBannerHolderView();
                    }
                }
                , bannerList).setPageIndicator(new int[]{R.mipmap.ic_point_nor, R.mipmap.ic_point_selected});
    }

    /**
     * Builds a signed purchase request for the given count and opens the payment or order screen
     * based on the reply.
     */
    private void buyRobot(int number) {
        BuyRobotRequest request = new BuyRobotRequest();
        request.setUserId(UserInfoCache.getUser().getId());
        request.setNum(number);

        // Seconds since the epoch, cut to int; the same value is sent as timestamp and used in
        // both the nonce and the signature.
        int time = (int) (System.currentTimeMillis() / 1000);
        // radom lies in 10000..99999; the nonce is Md532 of the decimal sum, so time 1000 and
        // radom 12345 give Md532("13345").
        int radom = 10000 + RANDOM.nextInt(90000);
        String radomStr = AlgorithmUtils.Md532(String.valueOf(time + radom));
        request.setNonce(radomStr);
        request.setTimestamp(String.valueOf(time));
        request.setToken(UserInfoCache.getUser().getToken());
        // After the app key, the keys appear in alphabetical order, each holding the same values
        // sent in the request.
        String sign = "appkey=YOUR_APP_KEY&"
                + "nonce=" + radomStr
                + "&num=" + number
                + "&timestamp=" + time
                + "&token=" + UserInfoCache.getUser().getToken()
                + "&userId=" + UserInfoCache.getUser().getId();


        // The signature is Md532 over the Base64 text, without line wraps, of the whole string in
        // upper case.
        String base64 = Base64.encodeToString(sign.toUpperCase().getBytes(), Base64.NO_WRAP).replaceAll(" ", "");
        sign = AlgorithmUtils.Md532(base64);
        request.setSign(sign);
        Call<BuyRobotResponse> call = HttpConstants.getInstance().GeHttpService().BuyRobot(request);
        call.enqueue(new Callback<BuyRobotResponse>() {
            @Override
            public void onResponse(Call<BuyRobotResponse> call, Response<BuyRobotResponse> response) {
                try {
                    BuyRobotResponse data = response.body();
                    // A missing body shows the network toast and stops.
                    if (data == null) {
                        Toast.makeText(NordedorApp.getApplication(), "您的网络信号差，请稍后在试", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // As in loadData, status 1001 clears the user and opens login, and the checks
                    // below still run.
                    if (data.getStatus() == 1001) {
                        UserInfoCache.clearAll();
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);
                        getActivity().finish();
                    }

                    // nopay_order 1 takes priority over status: the server message is shown and
                    // the order list opened.
                    if (data.getNopay_order() == 1) {
                        Toast.makeText(NordedorApp.getApplication(), data.getMsg(), Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(getActivity(), MineOrderActivity.class);
                        startActivity(intent);
                    } else if (data.getStatus() == 1) {
                        // On success the payment page loads getPayInfo as its URL, titled with the
                        // order id; status 1 without data does nothing.
                        if (data.getData() != null) {
                            Intent intent = new Intent(getActivity(), PayWebActivity.class);
                            intent.putExtra("url", data.getData().getPayInfo());
                            intent.putExtra("title", data.getData().getOrderId());
                            startActivity(intent);
                        }
                    } else {
                        Toast.makeText(NordedorApp.getApplication(), data.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Exceptions here are only logged, and the user sees no message.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<BuyRobotResponse> call, Throwable t) {
                t.printStackTrace();
                // Transport failures show the server-error toast and leave the dialog flow
                // finished.
                Toast.makeText(NordedorApp.getApplication(), "服务端异常,请稍后再试", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
