/*
 * Hosts three list fragments in a ViewPager with a SlidingTabLayout above it, under a fixed header
 * title and a back button that finishes the activity. onCreate sets the layout, binds views, then
 * builds the pager in initView. The pager's adapter serves pages from mFragments and tab labels
 * from mTitles by the same index.
 */
package com.nordedor.app.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.nordedor.app.R;
import com.nordedor.app.base.PermissionActivity;

import java.util.ArrayList;

public class PriceDetailActivity extends PermissionActivity {
    /**
     * 滑动tab布局
     */
    @BindView(R.id.slid_layout)
    public SlidingTabLayout mSlidLayout;

    /**
     * viewpager
     */
    @BindView(R.id.vp_content)
    public ViewPager mViewPager;

    @OnClick(R.id.ll_back)
    void back() {
        finish();
    }

    @BindView(R.id.tv_header_title)
    public TextView mTvTitle;

    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Indexed by page position in parallel with mFragments; a fragment added without a matching
     * title makes getPageTitle go out of bounds.
     */
    private final String[] mTitles = {"所有", "待审核", "已完成"};
    private MyPagerAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gain_details);
        // Binding must follow setContentView so the views exist, and precede setText so mTvTitle
        // is set.
        ButterKnife.bind(this);
        mTvTitle.setText("提现明细");
        initView();
    }

    private void initView() {
        mFragments.add(new PriceAllFragment());
        mFragments.add(new PriceWaitFragment());
        mFragments.add(new PriceOffFragment());
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mAdapter);
        // With three pages, a limit of 2 keeps every page alive, so all three fragments are
        // created at start rather than on first swipe.
        mViewPager.setOffscreenPageLimit(2);
        // The tab layout builds its tabs from the pager's adapter, so this comes after setAdapter.
        mSlidLayout.setViewPager(mViewPager);
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when the FragmentManager holds no fragment for
            // the position yet.
            return mFragments.get(position);
        }
    }
}
