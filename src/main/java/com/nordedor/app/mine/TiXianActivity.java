/*
 * Lets the user request a withdrawal of a typed amount to the Alipay account stored in the cached
 * user profile. onCreate fills in the account, the account name and an optional notice passed in
 * the intent. Pressing the confirm view does one of two things. If the account or the name is
 * missing, it opens TiXianDlg. Otherwise it disables the button and posts a signed request. The
 * button is re-enabled only when the call fails or the server rejects it; success finishes the
 * activity.
 */
package com.nordedor.app.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nordedor.app.R;
import com.nordedor.app.base.PermissionActivity;
import com.nordedor.app.contants.HttpConstants;
import com.nordedor.app.contants.UserInfoCache;
import com.nordedor.app.login.data.UserInfo;
import com.nordedor.app.mine.data.TiXiaRequest;
import com.nordedor.app.mine.data.TiXiaResponse;
import com.nordedor.app.utils.AlgorithmUtils;
import com.nordedor.app.utils.StringUtils;

import java.security.SecureRandom;

import retrofit2.Call;
import retrofit2.Response;

public class TiXianActivity extends PermissionActivity {
    /**
     * Supplies the random part of each request's nonce.
     */
    private static final SecureRandom NONCE_RANDOM = new SecureRandom();

    @BindView(R.id.tv_header_title)
    public TextView mTvTitle;
    @BindView(R.id.tv_bank_no)
    TextView mTvBankNo;
    @BindView(R.id.tv_bank_user)
    TextView mTvBankUser;
    @BindView(R.id.ed_price)
    EditText mEdPrice;
    @BindView(R.id.tv_notice)
    public TextView mTvNotice;
    @BindView(R.id.tv_sure)
    public TextView mTvSure;

    @OnClick({R.id.ll_header_left, R.id.tv_sure})
    void action(View view) {
        switch (view.getId()) {
            case R.id.ll_header_left:
                finish();
                break;
            case R.id.tv_sure:
                // No request is sent without both an account name and an account; the dialog
                // offers a route to MineInfoActivity instead.
                if (StringUtils.isEmpty(info.getAlipay_name()) || StringUtils.isEmpty(info.getAlipay_account())) {
                    showDialog();
                    return;
                }
                // Disabled before the call, so a second tap cannot send a duplicate request while
                // the first is in flight.
                mTvSure.setEnabled(false);
                mTvSure.setTextColor(ContextCompat.getColor(this, R.color.white));
                mTvSure.setBackgroundResource(R.drawable.common_gray_back_shape);
                loadData();
                break;
        }
    }

    private String mNotice, mBalance;
    private UserInfo info;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tixian);
        ButterKnife.bind(this);
        mTvTitle.setText("提现申请");
        mNotice = getIntent().getStringExtra("text");
        mBalance = getIntent().getStringExtra("balance");
        info = UserInfoCache.getUser();
        // An empty value leaves the layout's own text in place.
        if (!StringUtils.isEmpty(info.getAlipay_account())) {
            mTvBankNo.setText(info.getAlipay_account());
        }
        if (!StringUtils.isEmpty(info.getAlipay_name())) {
            mTvBankUser.setText(info.getAlipay_name());
        }
        if (!StringUtils.isEmpty(mNotice)) {
            mTvNotice.setText(mNotice);
        }
    }

    private void loadData() {
        TiXiaRequest request = new TiXiaRequest();
        request.setUserId(UserInfoCache.getUser().getId());
        // The same trimmed text goes into both the request and the signature, so the two must
        // match.
        request.setMoney(mEdPrice.getText().toString().trim());
        request.setToken(UserInfoCache.getUser().getToken());

        // Seconds as int, plus a five-digit value from 10000 to 99999. Their sum as decimal text
        // is hashed with Md532. For example, 1000000000 + 12345 hashes "1000012345".
        int time = (int) (System.currentTimeMillis() / 1000);
        int radom = 10000 + NONCE_RANDOM.nextInt(90000);
        String radomStr = AlgorithmUtils.Md532(String.valueOf(time + radom));
        request.setNonce(radomStr);
        request.setTimestamp(String.valueOf(time));
        // Parameters are written as key=value pairs joined by &, in alphabetical key order. The
        // string is upper-cased, Base64-encoded with NO_WRAP and hashed with Md532, so the server
        // must rebuild it in exactly this form.
        String sign = "appkey=" + "YOUR_APP_KEY" + "&money=" + mEdPrice.getText().toString().trim() + "&nonce="
                + radomStr + "&timestamp=" + time + "&token=" + UserInfoCache.getUser().getToken() + "&userId=" + UserInfoCache.getUser().getId();
        String base64 = android.util.Base64.encodeToString(sign.toUpperCase().getBytes(), android.util.Base64.NO_WRAP);
        base64 = base64.replaceAll(" ", "");
        sign = AlgorithmUtils.Md532(base64);
        request.setSign(sign);
        Call<TiXiaResponse> call = HttpConstants.getInstance().GeHttpService().PostTiXian(request);
        call.enqueue(new retrofit2.Callback<TiXiaResponse>() {
            @Override
            public void onResponse(Call<TiXiaResponse> call, Response<TiXiaResponse> response) {
                TiXiaResponse data = response.body();
                // Status 1 is success. Any other status restores the blue, enabled button and
                // shows the server's message.
                if (data != null) {
                    if (data.getStatus() == 1) {
                        Toast.makeText(getApplicationContext(), "提现成功", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        mTvSure.setEnabled(true);
                        mTvSure.setTextColor(ContextCompat.getColor(TiXianActivity.this, R.color.white));
                        mTvSure.setBackgroundResource(R.drawable.common_blue_back_shape);
                        Toast.makeText(getApplicationContext(), data.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // A null body, as on an HTTP error, goes through onFailure with the status
                    // code in the exception, so the button is restored the same way.
                    onFailure(call, new IllegalStateException("HTTP " + response.code()));
                }
            }

            @Override
            public void onFailure(Call<TiXiaResponse> call, Throwable t) {
                mTvSure.setEnabled(true);
                mTvSure.setTextColor(ContextCompat.getColor(TiXianActivity.this, R.color.header_bkg));
                mTvSure.setBackgroundResource(R.drawable.common_blue_back_shape);
                Toast.makeText(getApplicationContext(), "服务端异常,请稍后再试", Toast.LENGTH_SHORT).show();
                t.printStackTrace();
            }
        });
    }

    /**
     * registerListener after show is enough, because the listener is read only when a dialog
     * button is clicked. The fail path dismisses inside the dialog, so fail has nothing to do
     * here.
     */
    private void showDialog() {
        TiXianDlg dialog = new TiXianDlg(this);
        dialog.show();
        dialog.registerListener(new TiXianDlg.DialogListener() {
            @Override
            public void success() {
                dialog.dismiss();
                Intent intent = new Intent(getApplicationContext(), MineInfoActivity.class);
                startActivity(intent);
            }

            @Override
            public void fail() {

            }
        });
    }

}
