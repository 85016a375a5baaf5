/*
 * Binds the title, balance and notice views, then on every resume sends the cached user's id and
 * token to ask for the withdraw data. A successful reply fills the two text views and stores the
 * balance and notice in fields. The withdraw button passes those fields to TiXianActivity as
 * extras, and the detail row opens PriceDetailActivity.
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
import com.nordedor.app.login.LoginActivity;
import com.nordedor.app.mine.data.GetMineWithdrawResponse;
import com.nordedor.app.mine.data.GetMineWithdrawResquest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Withdraw screen: balance and notice, leading to the withdraw request and its records. Reloads
 * on each return, so the balance follows a withdrawal.
 */
public class MinePrcieActivity extends PermissionActivity {
    @BindView(R.id.tv_header_title)
    public TextView mTvTitle;
    @BindView(R.id.tv_balance)
    public TextView mTvBalance;
    @BindView(R.id.tv_notice)
    public TextView mTvNotice;

    /**
     * Both are null until the first successful load, so tapping withdraw before then passes null
     * extras.
     */
    private String mBalance, mNotice;

    @OnClick({R.id.ll_header_left, R.id.tv_tixian, R.id.ll_price_detail})
    void action(View view) {
        switch (view.getId()) {
            case R.id.ll_header_left:
                finish();
                break;
            case R.id.tv_tixian:
                Intent intent = new Intent(this, TiXianActivity.class);
                intent.putExtra("text", mNotice);
                intent.putExtra("balance", mBalance);
                startActivity(intent);
                break;
            case R.id.ll_price_detail:
                startActivity(new Intent(this, PriceDetailActivity.class));
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_price);
        ButterKnife.bind(this);
        mTvTitle.setText("提现");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs on first start, so this one call covers the initial load as well.
        loadData();
    }

    private void loadData() {
        GetMineWithdrawResquest resquest = new GetMineWithdrawResquest();
        // The cached user must be non-null here, because its id and token are read directly.
        resquest.setUserId(UserInfoCache.getUser().getId());
        resquest.setToken(UserInfoCache.getUser().getToken());
        Call<GetMineWithdrawResponse> call = HttpConstants.getInstance().GeHttpService().GetMineWithdraw(resquest);
        // Retrofit on Android delivers these callbacks on the main thread, so the views can be set
        // directly inside them.
        call.enqueue(new Callback<GetMineWithdrawResponse>() {
            @Override
            public void onResponse(Call<GetMineWithdrawResponse> call, Response<GetMineWithdrawResponse> response) {
                try {
                    GetMineWithdrawResponse data = response.body();
                    // Status 1 is the only success case; any other status toasts the reply's own
                    // message.
                    if (data != null && data.getStatus() == 1) {
                        mBalance = data.getData().getBalance();
                        mNotice = data.getData().getText();
                        mTvBalance.setText(mBalance);
                        mTvNotice.setText(mNotice);
                    } else {
                        // A null body also reaches this branch; reading getMsg then throws, and
                        // the catch below shows the generic toast instead.
                        Toast.makeText(getApplicationContext(), data.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                    // This check comes after the branch above, so a 1001 reply first toasts its
                    // message, then clears the cached user, opens login and finishes this screen.
                    if (data.getStatus() == 1001) {
                        UserInfoCache.clearAll();
                        Intent intent = new Intent(MinePrcieActivity.this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "服务端异常,请稍后再试", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<GetMineWithdrawResponse> call, Throwable t) {
                t.printStackTrace();
                Toast.makeText(getApplicationContext(), "服务端异常,请稍后再试", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
