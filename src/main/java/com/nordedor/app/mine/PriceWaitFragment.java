/*
 * Lists the cached user's withdrawal records whose status is 1, behind a pull-to-refresh frame.
 * After binding views and wiring the header, footer and handler, onCreateView triggers one
 * refresh. That refresh calls loadData, which queues a request; its callback filters the returned
 * list into mListData and passes it to the adapter. A status of 1001 clears the cached user and
 * sends the user to LoginActivity.
 */
package com.nordedor.app.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordedor.app.R;
import com.nordedor.app.base.NordedorApp;
import com.nordedor.app.contants.HttpConstants;
import com.nordedor.app.contants.UserInfoCache;
import com.nordedor.app.login.LoginActivity;
import com.nordedor.app.mine.adapter.PriceAdapter;
import com.nordedor.app.mine.data.MineIncomeDetailRequest;
import com.nordedor.app.mine.data.MineIncomeDetailResponse;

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

public class PriceWaitFragment extends Fragment {

    @BindView(R.id.ptr_classic_frame_layout)
    public PtrFrameLayout ptrFrameLayout;
    @BindView(R.id.list_view)
    public ListView mListView;
    public PriceAdapter mAdapter;
    /**
     * Owned by this fragment and reused across refreshes. Each successful reply empties it and
     * refills it before the adapter is given the same reference.
     */
    private List<MineIncomeDetailResponse.DataBean.WithdrawListBean> mListData = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_price_wait, null);
        // The @BindView fields stay null until this bind, so the adapter and pull frame setup must
        // follow it.
        ButterKnife.bind(this, mView);
        mAdapter = new PriceAdapter(getActivity());
        mListView.setAdapter(mAdapter);
        initPtrLayout();

        // Starts a refresh 300 ms after creation. onRefreshBegin then waits another 1000 ms, so
        // the first request goes out about 1.3 s after the view is built.
        ptrFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrFrameLayout.autoRefresh(true);
            }
        }, 300);

        return mView;
    }

    private void initPtrLayout() {
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(getActivity());
        // Each header and footer gets 15 dp of outer padding and is added as a UI handler, so it
        // can animate from the frame's pull state.
        header.setPadding(0, PtrLocalDisplay.dp2px(15), 0, 0);
        PtrClassicDefaultFooter footer = new PtrClassicDefaultFooter(getActivity());
        footer.setPadding(0, 0, 0, PtrLocalDisplay.dp2px(15));

        ptrFrameLayout.setHeaderView(header);
        ptrFrameLayout.addPtrUIHandler(header);
        ptrFrameLayout.setFooterView(footer);
        ptrFrameLayout.addPtrUIHandler(footer);

        ptrFrameLayout.setPtrHandler(new PtrHandler2() {
            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
                // Pull-up loading is turned off here, so only pull-down refresh can start.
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
                // Refresh is allowed only when the list content cannot scroll further up.
                return PtrDefaultHandler2.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // loadData only queues the request, so the indicator closes right after the
                // one-second delay and again in whichever callback answers.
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

    /**
     * Reads the id and token from UserInfoCache and queues GetTiXianDetail. The callbacks run on
     * the main thread under Retrofit's Android executor, so views are updated directly.
     */
    private void loadData() {

        MineIncomeDetailRequest resquest = new MineIncomeDetailRequest();
        resquest.setUserId(UserInfoCache.getUser().getId());
        resquest.setToken(UserInfoCache.getUser().getToken());
        Call<MineIncomeDetailResponse> call = HttpConstants.getInstance().GeHttpService().GetTiXianDetail(resquest);
        call.enqueue(new Callback<MineIncomeDetailResponse>() {
            @Override
            public void onResponse(Call<MineIncomeDetailResponse> call, Response<MineIncomeDetailResponse> response) {
                // Unlike the failure path, the indicator is closed before parsing, so it closes
                // even if parsing throws.
                ptrFrameLayout.refreshComplete();
                try {
                    MineIncomeDetailResponse data = response.body();
                    // Status 1 with a body rebuilds the list from rows with status 1; for example,
                    // row statuses [1, 2, 1] keep the first and third.
                    if (data != null && data.getStatus() == 1) {

                        mListData.clear();
                        for (int i = 0; i < data.getData().getWithdraw_list().size(); i++) {
                            if (data.getData().getWithdraw_list().get(i).getStatus() == 1) {
                                mListData.add(data.getData().getWithdraw_list().get(i));
                            }
                        }
                        mAdapter.setData(mListData);
                    } else {
                        // Other statuses show the server's own message.
                        Toast.makeText(getActivity(), data.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                    // Checked on its own after the if/else, so a 1001 reply first toasts its
                    // message, then logs the user out, opens LoginActivity and finishes the host
                    // activity.
                    if (data.getStatus() == 1001) {
                        UserInfoCache.clearAll();
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);
                        getActivity().finish();
                    }
                } catch (Exception e) {
                    // An exception from anywhere in the handling above is reduced to this fixed
                    // toast plus a stack trace.
                    Toast.makeText(NordedorApp.getApplication(), "服务端异常,请稍后再试", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<MineIncomeDetailResponse> call, Throwable t) {
                // Closes the indicator before the toast so the header does not stay open after a
                // failed call.
                ptrFrameLayout.refreshComplete();
                Toast.makeText(NordedorApp.getApplication(), "服务端异常,请稍后再试", Toast.LENGTH_SHORT).show();
                t.printStackTrace();
            }
        });
    }
}
