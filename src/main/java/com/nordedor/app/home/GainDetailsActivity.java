/*
 * Lists the user's revenue records in three swipeable tabs that share one network response.
 * initView builds one adapter per tab before loadData sends the request, so the callback always
 * has adapters to fill. The response is split by record type, and the first tab gets every record.
 * A status of 1001 clears the cached user and opens the login screen, and server or network errors
 * show a toast.
 */
package com.nordedor.app.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.nordedor.app.R;
import com.nordedor.app.base.PermissionActivity;
import com.nordedor.app.contants.HttpConstants;
import com.nordedor.app.contants.UserInfoCache;
import com.nordedor.app.home.adapter.GainAllAdapter;
import com.nordedor.app.home.data.GainDetailRequest;
import com.nordedor.app.home.data.GainDetailResponse;
import com.nordedor.app.login.LoginActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Revenue records under three tabs: all, reading (type 1) and promotion (type 2). The "index"
 * extra picks the tab shown first.
 */
public class GainDetailsActivity extends PermissionActivity {
    @BindView(R.id.slid_layout)
    public SlidingTabLayout mSlidLayout;

    @BindView(R.id.vp_content)
    public ViewPager mViewPager;

    @BindView(R.id.tv_header_title)
    public TextView mTvTitle;

    private final String[] mTitles = {"全部", "阅读收益", "推广收益"};
    /**
     * Indexed like mTitles: 0 is all records, 1 is type 1 and 2 is type 2. The adapters outlive
     * the page views, so their data stays when a page is rebuilt.
     */
    private final GainAllAdapter[] mAdapters = new GainAllAdapter[mTitles.length];

    @OnClick(R.id.ll_header_left)
    void back() {
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gain_details);
        ButterKnife.bind(this);
        mTvTitle.setText("收益明细");
        initView();
        loadData();
    }

    private void initView() {
        for (int i = 0; i < mAdapters.length; i++) {
            mAdapters[i] = new GainAllAdapter(this);
        }
        mViewPager.setAdapter(new ListPagerAdapter());
        // With three tabs, a limit of 2 keeps every page alive whichever tab is shown.
        mViewPager.setOffscreenPageLimit(2);
        mSlidLayout.setViewPager(mViewPager);
        // Set after the tab strip is linked, so the strip's highlight follows; the ViewPager
        // clamps an index outside 0 to 2.
        mViewPager.setCurrentItem(getIntent().getIntExtra("index", 0));
    }

    private void loadData() {
        GainDetailRequest resquest = new GainDetailRequest();
        resquest.setUserId(UserInfoCache.getUser().getId());
        resquest.setToken(UserInfoCache.getUser().getToken());
        Call<GainDetailResponse> call = HttpConstants.getInstance().GeHttpService().GetGainDetail(resquest);
        // Retrofit delivers this callback on the main thread, so the adapters can be updated
        // directly.
        call.enqueue(new Callback<GainDetailResponse>() {
            @Override
            public void onResponse(Call<GainDetailResponse> call, Response<GainDetailResponse> response) {
                try {
                    GainDetailResponse data = response.body();
                    // Only status 1 fills the lists; any other status shows the server's message.
                    if (data != null && data.getStatus() == 1) {
                        List<GainDetailResponse.DataBean> reading = new ArrayList<>();
                        List<GainDetailResponse.DataBean> promotion = new ArrayList<>();
                        for (GainDetailResponse.DataBean bean : data.getData()) {
                            // Records of any other type, such as 3, appear only in the all tab.
                            if (bean.getType() == 1) {
                                reading.add(bean);
                            } else if (bean.getType() == 2) {
                                promotion.add(bean);
                            }
                        }
                        // The all tab gets the full list, so each record of type 1 or 2 also shows
                        // in its own tab.
                        mAdapters[0].setData(data.getData());
                        mAdapters[1].setData(reading);
                        mAdapters[2].setData(promotion);
                    } else {
                        Toast.makeText(getApplicationContext(), data.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                    // Checked after the message toast, so a 1001 status both shows the message and
                    // logs the user out; finish removes this screen so it does not stay behind the
                    // login screen.
                    if (data.getStatus() == 1001) {
                        UserInfoCache.clearAll();
                        Intent intent = new Intent(GainDetailsActivity.this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                } catch (Exception e) {
                    // Any exception thrown while reading the response ends here in the generic
                    // error toast.
                    Toast.makeText(getApplicationContext(), "服务端异常,请稍后再试", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<GainDetailResponse> call, Throwable t) {
                t.printStackTrace();
                Toast.makeText(getApplicationContext(), "服务端异常,请稍后再试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * One list per tab, each over its own adapter.
     */
    private class ListPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Makes a fresh ListView each time the page is created and attaches it to the same
            // long-lived adapter.
            ListView listView = new ListView(GainDetailsActivity.this);
            listView.setAdapter(mAdapters[position]);
            container.addView(listView);
            return listView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
