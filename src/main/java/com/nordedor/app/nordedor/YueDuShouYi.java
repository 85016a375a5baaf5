/*
 * Shows a list of gain detail records fetched from the server, reloaded by pulling the list down.
 * onCreate binds the views, puts a GainAllAdapter on the list, sets up the pull-to-refresh frame,
 * and starts a refresh 300 ms later. Each refresh waits one second and then calls loadData, which
 * sends the cached user's id and token. On status 1 the records go into the adapter. Both callback
 * paths end the frame's refresh, and status 1001 clears the user cache and opens LoginActivity.
 */
package com.nordedor.app.nordedor;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nordedor.app.R;
import com.nordedor.app.base.PermissionActivity;
import com.nordedor.app.contants.HttpConstants;
import com.nordedor.app.contants.UserInfoCache;
import com.nordedor.app.home.adapter.GainAllAdapter;
import com.nordedor.app.home.data.GainDetailRequest;
import com.nordedor.app.home.data.GainDetailResponse;
import com.nordedor.app.login.LoginActivity;

import in.srain.cube.views.ptr.PtrClassicDefaultFooter;
import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler2;
import in.srain.cube.views.ptr.util.PtrLocalDisplay;

import retrofit2.Call;
import retrofit2.Response;

public class YueDuShouYi extends PermissionActivity {
    /**
     * These bound fields are filled by ButterKnife.bind in onCreate and stay null before that
     * call.
     */
    @BindView(R.id.ptr_classic_frame_layout)
    public PtrFrameLayout ptrFrameLayout;

    @BindView(R.id.list_view)
    public ListView mListView;

    @BindView(R.id.tv_header_title)
    public TextView mTvTitle;

    public GainAllAdapter mAdapter;

    /**
     * The header's back view closes this screen.
     */
    @OnClick(R.id.iv_header_back)
    void back() {
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yuedu_shouyi);
        // Binding must follow setContentView, because the views are looked up in the layout it
        // inflates.
        ButterKnife.bind(this);
        mTvTitle.setText("阅读收益");
        // The adapter is set before any refresh can fire, so the network callback always finds
        // one.
        mAdapter = new GainAllAdapter(this);
        mListView.setAdapter(mAdapter);
        initPtrLayout();
        // The 300 ms post lets the layout settle first; autoRefresh then starts a refresh as if
        // the user had pulled, which reaches onRefreshBegin.
        ptrFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrFrameLayout.autoRefresh(true);
            }
        }, 300);
    }


    private void initPtrLayout() {
        // The header and footer each get 15 dp of outer padding and are also registered as UI
        // handlers, so they receive the pull progress they draw.
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(this);
        header.setPadding(0, PtrLocalDisplay.dp2px(15), 0, 0);
        PtrClassicDefaultFooter footerView = new PtrClassicDefaultFooter(this);
        footerView.setPadding(0, 0, 0, PtrLocalDisplay.dp2px(15));
        ptrFrameLayout.setHeaderView(header);
        ptrFrameLayout.addPtrUIHandler(header);
        ptrFrameLayout.setFooterView(footerView);
        ptrFrameLayout.addPtrUIHandler(footerView);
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
                        loadData();
                    }
                }, 2000);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A refresh is allowed only when the content is scrolled to its top, so a downward
                // drag in mid-list scrolls instead.
                return PtrDefaultHandler2.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // loadData runs one second after the refresh begins, on the UI thread through
                // postDelayed.
                frame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadData();
                    }
                }, 1000);
            }
        });
    }

    private void loadData() {
        // Expects UserInfoCache to hold a user, since its id and token are read with no check.
        GainDetailRequest resquest = new GainDetailRequest();
        resquest.setUserId(UserInfoCache.getUser().getId());
        resquest.setToken(UserInfoCache.getUser().getToken());
        Call<GainDetailResponse> call = HttpConstants.getInstance().GeHttpService().GetGainDetail(resquest);
        // enqueue sends the call in the background; on Android, Retrofit delivers these callbacks
        // on the main thread, so they may touch views.
        call.enqueue(new retrofit2.Callback<GainDetailResponse>() {
            @Override
            public void onResponse(Call<GainDetailResponse> call, Response<GainDetailResponse> response) {
                // Ending the refresh before any branch retracts the header on every outcome.
                ptrFrameLayout.refreshComplete();
                GainDetailResponse data = response.body();
                // A missing body, for example from a non-2xx reply, is passed to onFailure with
                // the HTTP code, so the user sees the same error message.
                if (data == null) {
                    onFailure(call, new IllegalStateException("HTTP " + response.code()));
                    return;
                }
                // Status 1 replaces the adapter's data; any other status shows the server's msg.
                if (data.getStatus() == 1) {
                    mAdapter.setData(data.getData());
                } else {
                    Toast.makeText(YueDuShouYi.this, data.getMsg(), Toast.LENGTH_SHORT).show();
                }
                // This check comes after the toast, so status 1001 first shows the server message,
                // then clears the cache, opens the login screen and closes this one.
                if (data.getStatus() == 1001) {
                    UserInfoCache.clearAll();
                    Intent intent = new Intent(YueDuShouYi.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onFailure(Call<GainDetailResponse> call, Throwable t) {
                // Network or conversion errors, and the missing-body case, end the refresh and
                // show a fixed message.
                ptrFrameLayout.refreshComplete();
                t.printStackTrace();
                Toast.makeText(YueDuShouYi.this, "服务端异常,请稍后再试", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
