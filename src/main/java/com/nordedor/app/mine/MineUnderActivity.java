/*
 * Loads the users returned by the under-detail call for the cached user and shows them in a plain
 * list. onCreate binds the views, sets the header title and starts loadData. loadData sends the
 * cached id and token in one Retrofit call. Its callback passes a status 1 reply to showList,
 * shows the server's message for any other status, and for status 1001 also clears the user cache
 * and opens the login screen. The list loads once per activity creation, with no paging or
 * refresh.
 */
package com.nordedor.app.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nordedor.app.R;
import com.nordedor.app.base.PermissionActivity;
import com.nordedor.app.contants.HttpConstants;
import com.nordedor.app.contants.UserInfoCache;
import com.nordedor.app.login.LoginActivity;
import com.nordedor.app.mine.data.UnderDetailRequest;
import com.nordedor.app.mine.data.UnderDetailResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The users registered with my id as referrer: nickname, phone and joining time.
 */
public class MineUnderActivity extends PermissionActivity {
    /**
     * Assigned by MineUnderActivity_ViewBinding when ButterKnife.bind runs; null before binding
     * and after unbinding.
     */
    @BindView(R.id.tv_header_title)
    public TextView mTvTitle;
    @BindView(R.id.list_view)
    public ListView mListView;

    @OnClick(R.id.ll_header_left)
    void back() {
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_under);
        // Must come after setContentView, because binding looks views up in the current layout and
        // fails on any missing id.
        ButterKnife.bind(this);
        mTvTitle.setText("我的伙伴");
        loadData();
    }

    private void loadData() {
        UnderDetailRequest resquest = new UnderDetailRequest();
        // Both the id and the token are read from the cached user at the moment the request is
        // built.
        resquest.setUserId(UserInfoCache.getUser().getId());
        resquest.setToken(UserInfoCache.getUser().getToken());
        Call<UnderDetailResponse> call = HttpConstants.getInstance().GeHttpService().GetUnderDetail(resquest);
        // Retrofit on Android delivers these callbacks on the main thread, so they can update
        // views and show toasts directly.
        call.enqueue(new Callback<UnderDetailResponse>() {
            @Override
            public void onResponse(Call<UnderDetailResponse> call, Response<UnderDetailResponse> response) {
                try {
                    UnderDetailResponse data = response.body();
                    // Only status 1 fills the list; every other status goes to the toast branch.
                    if (data != null && data.getStatus() == 1) {
                        showList(data.getData());
                    } else {
                        // If the body is null, the call on data here throws, and the catch below
                        // shows the fixed error toast instead.
                        Toast.makeText(getApplicationContext(), data.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                    // This check runs after the toast, so for status 1001 the server message shows
                    // first; then the cache is cleared and the login screen replaces this one.
                    if (data.getStatus() == 1001) {
                        UserInfoCache.clearAll();
                        Intent intent = new Intent(MineUnderActivity.this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "服务端异常,请稍后再试", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<UnderDetailResponse> call, Throwable t) {
                t.printStackTrace();
                Toast.makeText(getApplicationContext(), "服务端异常,请稍后再试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds one map per user under the keys name, mobile and time. SimpleAdapter copies each
     * key's value into the view at the same index of the id array, so the two arrays must stay in
     * matching order. For example, the third key, time, goes to tv_time, with a fixed prefix
     * before create_time. An empty list gives an empty ListView.
     */
    private void showList(List<UnderDetailResponse.DataBean> list) {
        List<Map<String, String>> rows = new ArrayList<>();
        for (UnderDetailResponse.DataBean bean : list) {
            Map<String, String> row = new HashMap<>();
            row.put("name", bean.getUser_nickname());
            row.put("mobile", bean.getMobile());
            row.put("time", "注册时间: " + bean.getCreate_time());
            rows.add(row);
        }
        mListView.setAdapter(new SimpleAdapter(this, rows, R.layout.view_under_list_item,
                new String[]{"name", "mobile", "time"}, new int[]{R.id.tv_name, R.id.tv_mobile, R.id.tv_time}));
    }
}
