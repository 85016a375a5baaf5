/*
 * Shows an FAQ list in a ListView under a pull-to-refresh frame. onCreate binds the views, creates
 * the adapter and sets the title, sets up the header and footer, then requests page 1 of the FAQ
 * list, and a successful response hands its items to the adapter. Pulling down waits one second
 * and then reloads; pulling up to load more is turned off. Both request callbacks end the refresh
 * animation, so the spinner also stops after a failure.
 */
package com.nordedor.app.mine;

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
import com.nordedor.app.home.data.NewsInfo;
import com.nordedor.app.mine.adapter.MineHelpAdapter;
import com.nordedor.app.mine.data.GetFAQListRequest;
import com.nordedor.app.mine.data.GetFAQListRespose;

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

public class MineHelpActivity extends PermissionActivity {
    @BindView(R.id.tv_header_title)
    public TextView mTvTitle;
    @BindView(R.id.ptr_classic_frame_layout)
    public PtrFrameLayout ptrFrameLayout;
    @BindView(R.id.list_view)
    ListView mListView;

    MineHelpAdapter mAdapter;
    public List<NewsInfo> mListData = new ArrayList<>();

    /**
     * The header's back arrow simply closes this screen.
     */
    @OnClick(R.id.iv_back)
    void back() {

        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_help);
        ButterKnife.bind(this);
        // initView must run before loadData so mAdapter exists when the response arrives.
        initView();
        initPtrLayout();
        loadData();
    }

    private void initView() {
        mAdapter = new MineHelpAdapter(this);
        mListView.setAdapter(mAdapter);
        mTvTitle.setText("FAQ问答");
    }

    private void initPtrLayout() {
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(this);
        // Adds 15dp above the header, and the footer gets 15dp below, so the refresh text is not
        // flush with the edge.
        header.setPadding(0, PtrLocalDisplay.dp2px(15), 0, 0);
        PtrClassicDefaultFooter footer = new PtrClassicDefaultFooter(this);
        footer.setPadding(0, 0, 0, PtrLocalDisplay.dp2px(15));
        ptrFrameLayout.setHeaderView(header);
        // Registering header and footer as UI handlers lets them follow the pull state and update
        // their text and animation.
        ptrFrameLayout.addPtrUIHandler(header);
        ptrFrameLayout.setFooterView(footer);
        ptrFrameLayout.addPtrUIHandler(footer);
        ptrFrameLayout.setPtrHandler(new PtrHandler2() {
            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
                // Always false, so a pull from the bottom never starts loading more;
                // onLoadMoreBegin would only end the animation after two seconds.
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
                // Refresh starts only when the list is scrolled to its top, so a normal downward
                // scroll is not taken for a pull.
                return PtrDefaultHandler2.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                //先加载数据 再结束刷新动画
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
        GetFAQListRequest request = new GetFAQListRequest();
        // Always asks for page 1, so a refresh reloads only the first page.
        request.setPage(1);
        request.setOrder("-published_time");

        Call<GetFAQListRespose> call = HttpConstants.getInstance().GeHttpService().GetFAQList(request);
        call.enqueue(new Callback<GetFAQListRespose>() {
            @Override
            public void onResponse(Call<GetFAQListRespose> call, Response<GetFAQListRespose> response) {
                ptrFrameLayout.refreshComplete();
                GetFAQListRespose data = response.body();
                // Only code 1 updates the list; any other code or a null body leaves the old items
                // and shows nothing.
                if (data != null && data.getCode() == 1) {
                    mAdapter.setData(data.getData().getHelpList().getData());
                }
            }

            @Override
            public void onFailure(Call<GetFAQListRespose> call, Throwable t) {
                // The animation is stopped on failure too, before the generic error toast.
                ptrFrameLayout.refreshComplete();
                t.printStackTrace();
                Toast.makeText(getApplicationContext(), "服务端异常,请稍后再试", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
