/*
 * Lists the user's orders with status 10 in a pull-to-refresh list and lets the user start payment
 * for one. Loading follows the same path as the other order page: an automatic refresh after the
 * view is built, a delayed request with the cached id and token, and a client-side status filter.
 * A 1001 reply leads to LoginActivity. buyNordedorNow, reached through the listener registered on
 * the adapter, builds a signed pay request from the order's id and product count. On success it
 * opens PayWebActivity with the returned pay info.
 */
package com.nordedor.app.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordedor.app.R;
import com.nordedor.app.base.NordedorApp;
import com.nordedor.app.common.PayWebActivity;
import com.nordedor.app.contants.HttpConstants;
import com.nordedor.app.contants.UserInfoCache;
import com.nordedor.app.login.LoginActivity;
import com.nordedor.app.mine.adapter.MineOrderAdapter;
import com.nordedor.app.mine.data.GetMineOrderRequest;
import com.nordedor.app.mine.data.GetMineOrderResponse;
import com.nordedor.app.mine.data.UnPayNowRequest;
import com.nordedor.app.mine.data.UnPayNowResponse;
import com.nordedor.app.utils.AlgorithmUtils;

import in.srain.cube.views.ptr.PtrClassicDefaultFooter;
import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler2;
import in.srain.cube.views.ptr.util.PtrLocalDisplay;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderWaitFragment extends Fragment implements MineOrderAdapter.BuyNordedorNowListener {
    @BindView(R.id.list_view)
    public ListView mListView;
    @BindView(R.id.ptr_classic_frame_layout)
    public PtrFrameLayout ptrFrameLayout;
    public MineOrderAdapter mAdapter;
    /**
     * Cleared and refilled on every successful load; the same instance is handed to the adapter
     * each time.
     */
    private List<GetMineOrderResponse.DataBean> mListData = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_price_wait, null);
        ButterKnife.bind(this, view);
        mAdapter = new MineOrderAdapter(getActivity());
        // Registering this fragment as the listener routes the adapter's purchase action to
        // buyNordedorNow.
        mAdapter.setListener(this);
        mListView.setAdapter(mAdapter);
        initPtrLayout();
        // Fires 300 ms after the view is built, then onRefreshBegin waits a further 1000 ms, so
        // the first request leaves about 1300 ms after creation.
        ptrFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrFrameLayout.autoRefresh(true);
            }
        }, 300);
        return view;
    }

    private void initPtrLayout() {
        final PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(getActivity());
        header.setPadding(0, PtrLocalDisplay.dp2px(15), 0, 0);
        final PtrClassicDefaultFooter footer = new PtrClassicDefaultFooter(getActivity());
        footer.setPadding(0, 0, 0, PtrLocalDisplay.dp2px(15));
        ptrFrameLayout.setHeaderView(header);
        ptrFrameLayout.addPtrUIHandler(header);
        ptrFrameLayout.setFooterView(footer);
        ptrFrameLayout.addPtrUIHandler(footer);
        ptrFrameLayout.setPtrHandler(new PtrHandler2() {
            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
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
                return PtrDefaultHandler2.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The header closes right after the request is queued; loadData's callbacks close
                // it again when the reply arrives.
                frame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadData();
                        ptrFrameLayout.refreshComplete();
                    }
                }, 1000);
            }
        });
    }

    private void loadData() {
        GetMineOrderRequest resquest = new GetMineOrderRequest();
        resquest.setUserId(UserInfoCache.getUser().getId());
        resquest.setToken(UserInfoCache.getUser().getToken());
        Call<GetMineOrderResponse> call = HttpConstants.getInstance().GeHttpService().GetMineOrder(resquest);
        call.enqueue(new Callback<GetMineOrderResponse>() {
            @Override
            public void onResponse(Call<GetMineOrderResponse> call, Response<GetMineOrderResponse> response) {
                try {
                    // Runs before parsing so the header closes even if the code below throws.
                    ptrFrameLayout.refreshComplete();
                    GetMineOrderResponse data = response.body();
                    if (data != null && data.getStatus() == 1) {
                        mListData.clear();
                        for (int i = 0; i < data.getData().size(); i++) {
                            // Example: a reply with statuses 10, 20 and 10 leaves two entries.
                            if (data.getData().get(i).getStatus() == 10) {
                                mListData.add(data.getData().get(i));
                            }
                        }
                        mAdapter.setData(mListData);

                    } else {
                        // Reached for any status other than 1; with a null body this getMsg call
                        // throws and the catch shows the generic message.
                        Toast.makeText(getActivity(), data.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                    // Runs after the toast above, so a 1001 reply shows its message, clears the
                    // cached user, opens LoginActivity and finishes the host activity.
                    if (data.getStatus() == 1001) {
                        UserInfoCache.clearAll();
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);
                        getActivity().finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(NordedorApp.getApplication(), "服务端异常,请稍后再试", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<GetMineOrderResponse> call, Throwable t) {
                Toast.makeText(NordedorApp.getApplication(), "服务端异常,请稍后再试", Toast.LENGTH_SHORT).show();
                ptrFrameLayout.refreshComplete();
                t.printStackTrace();
            }
        });
    }

    @Override
    public void buyNordedorNow(GetMineOrderResponse.DataBean data) {
        // The bean passed in supplies the order id and product count used for the pay request.
        buyRobotNow(data);
    }

    private void buyRobotNow(GetMineOrderResponse.DataBean data) {
        String sign;
        UnPayNowRequest request = new UnPayNowRequest();
        // Seconds since the epoch, cut to int; the same value feeds both the timestamp field and
        // the signed string, so the two must stay in step.
        int time = (int) (System.currentTimeMillis() / 1000);
        // Math.random() lies in [0, 1), so the product lies in [10000, 100000) and the cast gives
        // 10000 to 99999.
        int radom = (int) ((Math.random() * 9 + 1) * 10000);
        // The sum is hashed, not a concatenation: time 500 and radom 12345 pass the string "12845"
        // to Md532.
        String radomStr = AlgorithmUtils.Md532(String.valueOf(time + radom));
        request.setNonce(radomStr);
        request.setTimestamp(String.valueOf(time));
        request.setToken(UserInfoCache.getUser().getToken());
        request.setUserId(UserInfoCache.getUser().getId());
        request.setNum(data.getProduct_num());
        // Every value set on the request also appears in the signed string below, so a field
        // changed in one place must change in the other, keeping the same key order.
        request.setOrder_id(data.getId());
        // Signature: MD5 of the Base64 of the upper-cased, key-sorted parameter string
        sign = "appkey=YOUR_APP_KEY&nonce=" + radomStr + "&num=" + data.getProduct_num() + "&order_id=" + data.getId() + "&timestamp=" + time + "&token=" + UserInfoCache.getUser().getToken() + "&userId=" + UserInfoCache.getUser().getId();
        // Upper-casing applies to keys and values alike, so the token and nonce are signed in
        // upper case while the request fields keep their case. getBytes uses the platform default
        // charset, and NO_WRAP keeps the Base64 on one line.
        sign = Base64.encodeToString(sign.toUpperCase().getBytes(), Base64.NO_WRAP).replaceAll(" ", "");
        sign = AlgorithmUtils.Md532(sign);
        request.setSign(sign);
        Call<UnPayNowResponse> call = HttpConstants.getInstance().GeHttpService().GetUnPayNow(request);
        call.enqueue(new Callback<UnPayNowResponse>() {
            @Override
            public void onResponse(Call<UnPayNowResponse> call, Response<UnPayNowResponse> response) {
                // This data is the pay reply and shadows the order parameter of buyRobotNow.
                UnPayNowResponse data = response.body();
                if (data == null) {
                    Toast.makeText(NordedorApp.getApplication(), "服务端异常,请稍后再试", Toast.LENGTH_SHORT).show();
                } else if (data.getStatus() == 1) {
                    // A status 1 reply without data, or one that arrives after the fragment is
                    // detached, shows nothing.
                    if (data.getData() != null && getActivity() != null) {
                        Intent intent = new Intent(getActivity(), PayWebActivity.class);
                        intent.putExtra("url", data.getData().getPayInfo());
                        intent.putExtra("title", data.getData().getOrderId());
                        startActivity(intent);
                    }
                } else {
                    // Any other status only shows the server's message; unlike the order load,
                    // 1001 does not lead to LoginActivity here.
                    Toast.makeText(NordedorApp.getApplication(), data.getMsg(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<UnPayNowResponse> call, Throwable t) {
                // Failures get only the generic toast, with no retry.
                t.printStackTrace();
                Toast.makeText(NordedorApp.getApplication(), "服务端异常,请稍后再试", Toast.LENGTH_SHORT).show();
            }
        });
    }

}
