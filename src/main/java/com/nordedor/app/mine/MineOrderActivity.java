/*
 * Shows three order lists (all, unpaid and paid) as swipeable pages under a sliding tab strip.
 * initView fills the fragment list and hands it to a pager adapter that reads mFragments and
 * mTitles by position. It then links the tab strip to the pager so tabs and pages stay in step.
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
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.nordedor.app.R;
import com.nordedor.app.base.PermissionActivity;

import java.util.ArrayList;

/**
 * 我的聘请员工页面
 */

public class MineOrderActivity extends PermissionActivity implements OnTabSelectListener {

    private ArrayList<Fragment> mFragments = new ArrayList<>();

    /**
     * Must hold one title per entry in mFragments, because getPageTitle indexes it by the same
     * position.
     */
    private final  String[] mTitles = {
            "所有", "未付薪水", "已付薪水"
    };
    private  MyPagerAdapter mAdapter;

    @BindView(R.id.slid_layout)
    public SlidingTabLayout mSlidLayout;

    @BindView(R.id.vp_content)
    public ViewPager mViewPager;

    @BindView(R.id.tv_header_title)
    public TextView mTvTitle;



    @OnClick(R.id.ll_header_left)
    void back(){
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This screen reuses activity_gain_details, so that layout must contain slid_layout,
        // vp_content and the header views bound here.
        setContentView(R.layout.activity_gain_details);
        ButterKnife.bind(this);
        mTvTitle.setText("聘请员工");
        initView();
    }


    private void initView() {
        // Fragments are added before setAdapter because the pager reads getCount, the list size,
        // when the adapter is attached.
        mFragments.add(new OrderAllFragment());
        mFragments.add(new OrderWaitFragment());
        mFragments.add(new OrderOffFragment());

        mAdapter=new MyPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mAdapter);
        // A limit of 2 keeps all three pages alive from any position; for example, from page 0
        // both pages 1 and 2 are within two steps.
        mViewPager.setOffscreenPageLimit(2);
        // The tab strip builds its tabs from the adapter's page titles, so it must be linked after
        // setAdapter.
        mSlidLayout.setViewPager(mViewPager);
        mSlidLayout.setOnTabSelectListener(this);
    }


    /**
     * Both tab callbacks are empty; selecting or reselecting a tab needs no extra work here.
     */
    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public void onTabReselect(int position) {

    }

    /**
     * FragmentPagerAdapter keeps created fragments in the FragmentManager and calls getItem only
     * for positions it does not yet hold.
     */
    private  class MyPagerAdapter extends FragmentPagerAdapter {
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
            return mFragments.get(position);
        }
    }
}
