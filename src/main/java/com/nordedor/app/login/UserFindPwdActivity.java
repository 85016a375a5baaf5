/*
 * Password-reset screen for an account identified by phone number. Text watchers keep trimmed
 * copies of the phone, new-password and code fields, and enable the submit button only when all
 * three are filled. The code button starts a countdown and requests a code. Submit validates the
 * fields, then sends the phone number, the MD5 of the new password and the code. Status 1 opens
 * the login screen, while status 1001 clears cached user info, opens the login screen and closes
 * this one.
 */
package com.nordedor.app.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nordedor.app.R;
import com.nordedor.app.base.PermissionActivity;
import com.nordedor.app.contants.BizConstants;
import com.nordedor.app.contants.HttpConstants;
import com.nordedor.app.contants.UserInfoCache;
import com.nordedor.app.login.data.FindPwdRequest;
import com.nordedor.app.login.data.FindPwdResponse;
import com.nordedor.app.login.data.GetPhoneCodeRequest;
import com.nordedor.app.login.data.GetPhoneCodeResponse;
import com.nordedor.app.utils.AlgorithmUtils;
import com.nordedor.app.utils.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserFindPwdActivity extends PermissionActivity {

    @BindView(R.id.tv_get_code)
    public TextView mTvGetCode;
    @BindView(R.id.tv_register)
    public TextView mTvGegister;
    @BindView(R.id.et_code)
    public EditText mEdCode;
    @BindView(R.id.et_pwd)
    public EditText mEdPwd;
    @BindView(R.id.et_user_name)
    public EditText mEdUserName;
    @BindView(R.id.tv_header_title)
    public TextView mTvTitle;
    /**
     * They start empty so that validation and button state are defined before any typing.
     */
    public String mUserName = "";
    public String mUserPwd = "";
    public String mCode = "";

    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }

    @OnClick({R.id.tv_get_code, R.id.tv_register})
    void action(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                if (StringUtils.isEmpty(mUserName)) {
                    Toast.makeText(this, "请填写手机号", Toast.LENGTH_SHORT).show();
                } else {
                    // The countdown starts before the request is sent, so the button stays locked
                    // for the full period even if sending fails.
                    countDownTimer.start();
                    getPhoneCode();
                }
                break;
            case R.id.tv_register:
                // No progress indicator is shown while this request runs.
                if(checkInfo()){
                    findPwd();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Ticks once a second, showing the whole seconds left and keeping the code button grey and
     * disabled; onFinish re-enables it.
     */
    private CountDownTimer countDownTimer= new CountDownTimer(BizConstants.MAX_LEFT_SECOND * 1000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            String showTxt = String.valueOf((int)(millisUntilFinished / 1000));

            mTvGetCode.setText(showTxt + getString(R.string.second_left));
            mTvGetCode.setEnabled(false);
            mTvGetCode.setBackgroundResource(R.drawable.common_gray_back_shape);
        }

        @Override
        public void onFinish() {
            mTvGetCode.setText(getString(R.string.user_get_check_code));
            mTvGetCode.setBackgroundResource(R.drawable.common_blue_back_shape);
            mTvGetCode.setEnabled(true);
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before bind, and bind must come before setting the title and
        // calling initView, both of which use the bound views.
        setContentView(R.layout.activity_user_find_pwd);
        ButterKnife.bind(this);
        mTvTitle.setText("找回密码");
        initView();
    }

    private void findPwd(){
        FindPwdRequest resquest = new FindPwdRequest();
        resquest.setMobile(mUserName);
        // The server receives only the MD5 digest of the new password, and the entered account
        // text is sent as the mobile number.
        resquest.setPwdnew(AlgorithmUtils.Md532(mUserPwd));
        resquest.setCode(mCode);

        Call<FindPwdResponse> call = HttpConstants.getInstance().GeHttpService().FindPwd(resquest);
        call.enqueue(new Callback<FindPwdResponse>() {
            @Override
            public void onResponse(Call<FindPwdResponse> call, Response<FindPwdResponse> response) {
                FindPwdResponse bean = response.body();
                // A null body, as with a non-success HTTP code, goes to onFailure and shows the
                // generic error toast.
                if (bean == null) {
                    onFailure(call, new IllegalStateException("HTTP " + response.code()));
                    return;
                }
                // On status 1 the login screen opens on top of this one without finishing it, so
                // pressing back returns here.
                if(bean.getStatus() == 1)
                {
                    Toast.makeText(UserFindPwdActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(UserFindPwdActivity.this,LoginActivity.class);
                    startActivity(intent);
                }
                else
                {
                    // Every other status, 1001 included, first shows the server message.
                    Toast.makeText(UserFindPwdActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
                // Status 1001 is checked separately after that. It clears UserInfoCache, opens the
                // login screen and finishes this activity.
                if(bean.getStatus() == 1001){
                    UserInfoCache.clearAll();
                    Intent intent = new Intent(UserFindPwdActivity.this,LoginActivity.class);
                    startActivity(intent);
                    finish();
                }


            }
            @Override
            public void onFailure(Call<FindPwdResponse> call, Throwable t) {
                Toast.makeText(getApplicationContext(), "服务端异常,请稍后再试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Each watcher stores the trimmed text and re-runs checkInputType after every edit.
     */
    private void initView() {
        mEdCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                mCode = s.toString().trim();
                checkInputType();
            }
        });
        mEdPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                mUserPwd = s.toString().trim();
                checkInputType();
            }
        });
        mEdUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                mUserName = s.toString().trim();
                checkInputType();
            }
        });
    }

    /**
     * Only the phone number is sent. A reply with status 1 is silent, any other status shows the
     * server message, and a null body is routed to onFailure.
     */
    private void getPhoneCode() {
        GetPhoneCodeRequest resquest = new GetPhoneCodeRequest();
        resquest.setUsername(mUserName);

        Call<GetPhoneCodeResponse> call = HttpConstants.getInstance().GeHttpService().GetPhoneCode(resquest);
        call.enqueue(new Callback<GetPhoneCodeResponse>() {
            @Override
            public void onResponse(Call<GetPhoneCodeResponse> call, Response<GetPhoneCodeResponse> response) {
                GetPhoneCodeResponse bean = response.body();
                if (bean == null) {
                    onFailure(call, new IllegalStateException("HTTP " + response.code()));
                } else if (bean.getStatus() != 1) {
                    Toast.makeText(getApplicationContext(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<GetPhoneCodeResponse> call, Throwable t) {
                Toast.makeText(getApplicationContext(), "服务端异常,请稍后再试", Toast.LENGTH_SHORT).show();
                t.printStackTrace();
            }
        });
    }

    /**
     * The submit button stays grey and disabled while any of the three trimmed values is empty.
     */
    private void checkInputType() {
        if (StringUtils.isEmpty(mUserPwd) || StringUtils.isEmpty(mUserName)
                || StringUtils.isEmpty(mCode)) {
            mTvGegister.setBackgroundResource(R.drawable.common_gray_back_shape);
            mTvGegister.setEnabled(false);
        } else {
            mTvGegister.setBackgroundResource(R.drawable.common_blue_back_shape);
            mTvGegister.setEnabled(true);
        }
    }

    /**
     * Every check runs and shows its own toast. An empty password gives both the empty and the
     * length toast, while a two-character password gives only the length toast.
     */
    private boolean checkInfo(){
        boolean isTrue = true;
        if(StringUtils.isEmpty(mUserPwd)){
            isTrue = false;
            Toast.makeText(this, "请输入您的新密码", Toast.LENGTH_SHORT).show();
        }
        if(mUserPwd.length() < 3 ){
            isTrue = false;
            Toast.makeText(this, "新密码至少3位", Toast.LENGTH_SHORT).show();
        }
        if(StringUtils.isEmpty(mUserName)){
            Toast.makeText(this, "请输入您的账号", Toast.LENGTH_SHORT).show();
            isTrue = false;
        }
        if(StringUtils.isEmpty(mCode)){
            Toast.makeText(this, "请输入您收到的验证码", Toast.LENGTH_SHORT).show();
            isTrue = false;
        }
        return isTrue;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from touching the views after the activity is destroyed.
        countDownTimer.cancel();
    }
}
