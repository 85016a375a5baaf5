/*
 * Checks the cached login first. When there is none, it opens LoginActivity and closes itself.
 * Otherwise it binds three tab labels and a pager whose pages follow a list of fragment class
 * names. It keeps the label colors in step with the page: taps move the pager through action, and
 * any page change, by tap or swipe, recolors the labels through setSelectPos.
 */
package com.nordedor.app.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nordedor.app.R;
import com.nordedor.app.base.PermissionActivity;
import com.nordedor.app.common.CommonFragmentVPAdapter;
import com.nordedor.app.contants.UserInfoCache;
import com.nordedor.app.home.HomeFragment;
import com.nordedor.app.login.LoginActivity;
import com.nordedor.app.mine.MineFragment;
import com.nordedor.app.nordedor.NordedorFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher: sends a user who is not logged in to login, else shows the home, robot and mine
 * tabs over a bottom bar. The pager's setUserVisibleHint is what loads the robot and mine tabs.
 */
public class MainActivity extends PermissionActivity {
    @BindView(R.id.vp_content)
    public ViewPager mVpContent;
    @BindView(R.id.tv_home)
    public TextView mTvHome;
    @BindView(R.id.tv_nordedor)
    public TextView mTvNordedor;
    @BindView(R.id.tv_mine)
    public TextView mTvMine;

    @OnClick({R.id.tv_home, R.id.tv_nordedor, R.id.tv_mine})
    void action(View view) {
        // Tab indexes 0, 1 and 2 must match the order of tagList in onCreate; passing false
        // switches pages without the scroll animation.
        switch (view.getId()) {
            case R.id.tv_home:
                mVpContent.setCurrentItem(0, false);
                break;
            case R.id.tv_nordedor:
                mVpContent.setCurrentItem(1, false);
                break;
            case R.id.tv_mine:
                mVpContent.setCurrentItem(2, false);
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The return is needed: without it the finishing activity would still inflate its layout
        // and bind views.
        if (!UserInfoCache.isLogined()) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Class names in page order. Reordering these entries also means changing the indexes in
        // action and the tabs array in setSelectPos.
        List<String> tagList = new ArrayList<>();
        tagList.add(HomeFragment.class.getName());
        tagList.add(NordedorFragment.class.getName());
        tagList.add(MineFragment.class.getName());
        mVpContent.setAdapter(new CommonFragmentVPAdapter(getSupportFragmentManager(), tagList));
        // With three pages, a limit of 2 keeps both other pages alive whichever page is showing,
        // so switching tabs doesn't rebuild them.
        mVpContent.setOffscreenPageLimit(2);
        mVpContent.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setSelectPos(position);
            }
        });
        // onPageSelected doesn't fire for the starting page, so tab 0 is colored here by hand.
        setSelectPos(0);
    }

    private void setSelectPos(int pos) {
        TextView[] tabs = {mTvHome, mTvNordedor, mTvMine};
        for (int i = 0; i < tabs.length; i++) {
            // For example, pos 1 gives mTvNordedor the header_bkg color and the other two labels
            // the fixed color literal; a pos outside 0..2 leaves all three unselected.
            tabs[i].setTextColor(i == pos ? ContextCompat.getColor(this, R.color.header_bkg) : 0xFF999999);
        }
    }
}
