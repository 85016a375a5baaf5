/*
 * Hosts a two-page ViewPager, with login at index 0 and registration at index 1, and a pair of tab
 * headers above it that follow the selected page. A tab click calls setCurrentItem, the pager's
 * page-change listener then calls setSelectPos, and setSelectPos is the one place that sets each
 * tab's checked text and indicator line. Views are bound by ButterKnife after setContentView, so
 * initView and the header setup have to run after that bind.
 */
package com.nordedor.app.login;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordedor.app.R;
import com.nordedor.app.base.PermissionActivity;
import com.nordedor.app.common.CommonFragmentVPAdapter;

import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends PermissionActivity implements View.OnClickListener {
    /**
     * These fields are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.rl_login_all)
    public RelativeLayout          mRlLogin;
    @BindView(R.id.ctv_login_all)
    public CheckedTextView         mCtvLogin;
    @BindView(R.id.v_indicator_login_all)
    public View                    mVLoginInd;
    @BindView(R.id.rl_register)
    public RelativeLayout          mReRegistern;
    @BindView(R.id.ctv_register)
    public CheckedTextView         mCtvRegister;
    @BindView(R.id.v_indicator_register)
    public View                    mVRegisterInd;
    @BindView(R.id.vp_content)
    public ViewPager               mVpContent;
    @BindView(R.id.tv_header_title)
    public TextView                mTvTitle;
    @BindView(R.id.ll_header_left)
    public LinearLayout mLlLeft;




    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // This must follow setContentView, because binding looks up the ids in the inflated
        // layout; initView and the header lines below read these fields.
        ButterKnife.bind(this);
        initView();
        mTvTitle.setText("AI智能机器人");
        mLlLeft.setVisibility(View.GONE);
    }

    private void initView() {
        mRlLogin.setOnClickListener(this);
        mReRegistern.setOnClickListener(this);
        // The tag order fixes the page order: LoginFragment.TAG gives page 0 and
        // RegisterFragment.TAG gives page 1, which onClick and setSelectPos both assume.
        List<String> tagList = new ArrayList<>();
        tagList.add(LoginFragment.TAG);
        tagList.add(RegisterFragment.TAG);



        mVpContent.setAdapter(new CommonFragmentVPAdapter(getSupportFragmentManager(), tagList));
        mVpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }


            @Override
            public void onPageSelected(int position) {
                // This runs for swipes and for setCurrentItem calls from onClick, so the header
                // stays in step either way.
                setSelectPos(position);
            }


            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // ViewPager does not report its initial page through onPageSelected, so the first header
        // state is set here by hand.
        setSelectPos(0);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_login_all:
                // Selecting the page already shown fires no page-selected event, which leaves the
                // header as it already is.
                mVpContent.setCurrentItem(0);
                break;
            case R.id.rl_register:
                mVpContent.setCurrentItem(1);
                break;
        }
    }

    /**
     * Any position other than 0 or 1 leaves both tabs unchanged.
     */
    private void setSelectPos(int pos) {
        if (pos == 0) {
            mCtvLogin.setChecked(true);
            mCtvRegister.setChecked(false);
            mVLoginInd.setVisibility(View.VISIBLE);
            mVRegisterInd.setVisibility((View.GONE));
        } else if (pos == 1) {
            mCtvLogin.setChecked(false);
            mCtvRegister.setChecked(true);
            mVLoginInd.setVisibility(View.GONE);
            mVRegisterInd.setVisibility((View.VISIBLE));
        }
    }

    /**
     * Switches back to the login page; the page listener then updates the header.
     */
    public void userLogin(){
        mVpContent.setCurrentItem(0);
    }



}
