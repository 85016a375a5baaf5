/*
 * Shows the signed-in user's income summary and links to the detail screens. onCreate binds views
 * and sets the header. It then calls loadData, which sends the cached user id and token in one
 * asynchronous request. The callback fills four counters when status is 1 and otherwise shows the
 * server message. On status 1001 it wipes the user cache and sends the user to login. The click
 * handler action turns each of four rows into a screen launch, and back closes the screen.
 */
package com.nordedor.app.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nordedor.app.R;
import com.nordedor.app.base.PermissionActivity;
import com.nordedor.app.contants.HttpConstants;
import com.nordedor.app.contants.UserInfoCache;
import com.nordedor.app.home.GainDetailsActivity;
import com.nordedor.app.home.adapter.NewsListAdapter;
import com.nordedor.app.login.LoginActivity;
import com.nordedor.app.mine.data.MineIncomeResponse;
import com.nordedor.app.mine.data.MineIncomeResquest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MineInComeActivity extends PermissionActivity {
    NewsListAdapter mAdapter;

    @BindView(R.id.tv_farming_number)
    public  TextView mTvFarmNumber;

    @BindView(R.id.tv_total_number)
    public  TextView mTvTotalNumber;

    @BindView(R.id.tv_under_number)
    public  TextView mTvUnderPrice;

    @BindView(R.id.tv_today_number)
    public  TextView mTvTodayNumber;


    @BindView(R.id.tv_header_title)
    public TextView mTvTitle;

    /**
     * Holds the last response body; it is written only inside the loadData callback.
     */
    MineIncomeResponse mIncomeData;

    /**
     * One handler serves four rows, chosen by view id. The first and last rows open their screens
     * with no extras. The second and third open the same details screen as the first, adding an
     * "index" extra of 1 or 2.
     */
    @OnClick({R.id.re_shouyi_details,R.id.re_yuedu_details,R.id.re_tuiguang_details,R.id.re_under_details})
    void action(View view  ){
        Intent intent;
        switch (view.getId()){
            case R.id.re_shouyi_details:
                intent =new Intent(this, GainDetailsActivity.class);
                startActivity(intent);
                break;
            case R.id.re_yuedu_details:
                intent =new Intent(this, GainDetailsActivity.class);
                intent.putExtra("index",1);
                startActivity(intent);
                break;
            case R.id.re_tuiguang_details:
                intent =new Intent(this, GainDetailsActivity.class);
                intent.putExtra("index",2);
                startActivity(intent);
                break;
            case R.id.re_under_details:
                intent =new Intent(this, MineUnderActivity.class);
                startActivity(intent);
                break;
        }
    }




    @OnClick(R.id.ll_header_left)
    void back(){
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_income);
        // ButterKnife.bind must run before any bound field is touched, or mTvTitle on the next
        // line is still null.
        ButterKnife.bind(this);
        mTvTitle.setText("我的收益");
        loadData();
        initView();
    }

    private void loadData() {
        MineIncomeResquest resquest=new MineIncomeResquest();
        resquest.setUserId(UserInfoCache.getUser().getId());
        resquest.setToken(UserInfoCache.getUser().getToken());
        // enqueue returns at once and the views are filled later in the callback, so right after
        // onCreate the counters still show their layout defaults.
        Call<MineIncomeResponse> call= HttpConstants.getInstance().GeHttpService().GetMineIncomeInfo(resquest);
        call.enqueue(new Callback<MineIncomeResponse>() {
            @Override
            public void onResponse(Call<MineIncomeResponse> call, Response<MineIncomeResponse> response) {
                try {
                    mIncomeData =response.body();
                    if (mIncomeData!=null&&mIncomeData.getStatus()==1) {
                        // Only status 1 counts as success. Appending "" turns the last two values
                        // into Strings, so the CharSequence overload of setText is used.
                        mTvFarmNumber.setText(  mIncomeData.getData().getOrder_price());
                        mTvTotalNumber.setText(  mIncomeData.getData().getAll_price());
                        mTvUnderPrice.setText(  mIncomeData.getData().getSubordinate_num()+"");
                        mTvTodayNumber.setText(  mIncomeData.getData().getPromotion_price()+"");
                    }else {
                        Toast.makeText(getApplicationContext(),mIncomeData.getMsg(),Toast.LENGTH_SHORT).show();
                    }
                    // This is checked apart from the branch above, so a 1001 reply first shows its
                    // message toast, then clears the cache, opens login and closes this screen.
                    if (mIncomeData.getStatus()==1001){
                        UserInfoCache.clearAll();
                        Intent intent=new Intent(getApplicationContext(), LoginActivity.class);
                        startActivity(intent);
                        MineInComeActivity.this.finish();
                    }
                } catch (Exception e) {
                    // Any exception thrown while reading the body or filling the views ends here,
                    // with the same generic error toast as a network failure.
                    Toast.makeText(getApplicationContext(),"服务端异常,请稍后再试",Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<MineIncomeResponse> call, Throwable t) {
                t.printStackTrace();
                Toast.makeText(getApplicationContext(),"服务端异常,请稍后再试",Toast.LENGTH_SHORT).show();
            }
        });
    }


    private void initView() {

    }
}
