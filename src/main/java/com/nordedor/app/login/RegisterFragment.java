/*
 * Registration screen: text watchers copy the trimmed text of four fields into string fields, and
 * every edit re-checks whether the register button may be enabled. Tapping the code button starts
 * a countdown that locks the button and asks the server to text a code to the entered phone
 * number. Tapping register validates the inputs, shows a progress dialog and posts a request
 * signed from the same values. When the reply carries non-empty data, control passes to the
 * hosting LoginActivity's userLogin. The countdown timer is created with the fragment, started on
 * each code request and cancelled in onDestroy.
 */
package com.nordedor.app.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.nordedor.app.R;
import com.nordedor.app.base.NordedorApp;
import com.nordedor.app.contants.BizConstants;
import com.nordedor.app.contants.HttpConstants;
import com.nordedor.app.login.data.GetPhoneCodeRequest;
import com.nordedor.app.login.data.GetPhoneCodeResponse;
import com.nordedor.app.login.data.UserRegisterRequest;
import com.nordedor.app.login.data.UserRegisterResponse;
import com.nordedor.app.utils.AlgorithmUtils;
import com.nordedor.app.utils.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.security.SecureRandom;

public class RegisterFragment extends Fragment {

    public final static String TAG = RegisterFragment.class.getName();

    /**
     * One shared generator supplies the random part of every nonce.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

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
    @BindView(R.id.et_agentid)
    public EditText mEdAgent;
    /**
     * Built in onCreateView. It is shown just before userRegister and dismissed in both of that
     * request's callbacks.
     */
    KProgressHUD hud;
    /**
     * Trimmed copies of the input fields, kept current by the watchers in initView. They start
     * empty so that validation and button state work before any typing.
     */
    public String mUserName = "";
    public String mUserPwd = "";
    public String mCode = "";
    public String mmAgent = "";

    /**
     * Runs for BizConstants.MAX_LEFT_SECOND seconds, ticking once a second. Each tick keeps the
     * code button grey and disabled while showing the seconds left, and onFinish restores its
     * label, colour and enabled state.
     */
    private CountDownTimer countDownTimer= new CountDownTimer(BizConstants.MAX_LEFT_SECOND * 1000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates the remainder, so 4500 ms left shows as 4.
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

    /**
     * Both buttons reach this method through the generated binding class.
     */
    @OnClick({R.id.tv_get_code, R.id.tv_register})
    void action(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                if (StringUtils.isEmpty(mUserName)) {
                    Toast.makeText(getActivity(), "请填写手机号", Toast.LENGTH_SHORT).show();
                } else {
                    // The timer starts before the request is sent, so the button stays locked for
                    // the full period even when the request fails, which only shows a toast.
                    countDownTimer.start();
                    getPhoneCode();
                }
                break;
            case R.id.tv_register:
                // The dialog is shown only when every check in checkInfo passes.
                if(checkInfo()){
                    hud.show();
                    userRegister();
                }
                break;
            default:
                break;
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the container's layout params are not applied to the
        // root view.
        View view = inflater.inflate(R.layout.fragment_register, null);
        // Binding has to come first because initView attaches watchers to the bound fields.
        ButterKnife.bind(this, view);
        initView();
        // The dialog is cancellable, so the user can dismiss it while the request is still
        // pending; the callbacks still run afterwards.
        hud=KProgressHUD.create(getActivity())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("正在注册")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
        ;
        return view;
    }

    private void userRegister(){
        // Only the MD5 digest of the password is put in the request and the signature.
        String word = AlgorithmUtils.Md532(mUserPwd);
        UserRegisterRequest resquest = new UserRegisterRequest();
        resquest.setUser_login(mUserName);
        resquest.setUser_pass(word);
        resquest.setCode(mCode);
        // Seconds since the epoch, cast to int. The same value goes into the request field, the
        // nonce and the signature.
        int timestamp = (int)(System.currentTimeMillis() / 1000);
        // The result lies between 10000 and 99999, inclusive.
        int radom = RANDOM.nextInt(90000) + 10000;
        // The nonce hashes the numeric sum, not the two values joined together. For example,
        // timestamp 1000 and random 20000 give the MD5 of "21000".
        String nonce = AlgorithmUtils.Md532(String.valueOf(timestamp + radom));
        // The agent field must hold a decimal integer, because Integer.valueOf throws
        // NumberFormatException otherwise.
        resquest.setAgentid(Integer.valueOf(mmAgent));
        resquest.setNonce(nonce);
        resquest.setTimestamp(String.valueOf(timestamp));
        // Signature: MD5 of the Base64 of the upper-cased, key-sorted parameter string
        String sign = "agentid=" + mmAgent + "&appkey=YOUR_APP_KEY"
                + "&code=" + mCode + "&nonce=" + nonce
                + "&timestamp=" + timestamp + "&user_login=" + mUserName
                + "&user_pass=" + word;
        // Upper-casing covers the values too, so the hex digests of the password and nonce are
        // signed in upper case. The server has to rebuild exactly this key order and casing, so
        // any change to the order, the case or the set of fields changes the sign.
        String encodSign = Base64.encodeToString(sign.toUpperCase().getBytes(), Base64.NO_WRAP);
        encodSign = encodSign.replaceAll(" ", "");
        // The final sign is the MD5 of the Base64 text.
        sign = AlgorithmUtils.Md532(encodSign);
        resquest.setSign(sign);

        Call<UserRegisterResponse> call = HttpConstants.getInstance().GeHttpService().UserRegister(resquest);
        call.enqueue(new Callback<UserRegisterResponse>() {
            @Override
            public void onResponse(Call<UserRegisterResponse> call, Response<UserRegisterResponse> response) {
                // Dismissing first means every outcome, including the null-body path, clears the
                // dialog.
                hud.dismiss();
                UserRegisterResponse bean = response.body();
                // A null body, as with a non-success HTTP code, is handled the same as a transport
                // failure.
                if (bean == null) {
                    onFailure(call, new IllegalStateException("HTTP " + response.code()));
                    return;
                }
                // Success is judged by a non-empty data field, not by a status code. In every
                // other case the server's message is shown.
                if(!StringUtils.isEmpty(bean.getData())){
                    Toast.makeText(NordedorApp.getApplication(), "注册成功,请先登录", Toast.LENGTH_SHORT).show();

                    // getActivity returns null once the fragment is detached. The cast requires
                    // the host to be LoginActivity and throws ClassCastException otherwise.
                    if (getActivity() != null) ((LoginActivity)getActivity()).userLogin();
                }else{
                    Toast.makeText(NordedorApp.getApplication(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<UserRegisterResponse> call, Throwable t) {

                // Using the application context lets the toast show even if the fragment is no
                // longer attached.
                Toast.makeText(NordedorApp.getApplication(), "服务端异常,请稍后再试", Toast.LENGTH_SHORT).show();
                hud.dismiss();
            }
        });
    }

    /**
     * Each watcher stores the trimmed text and then re-runs checkInputType, so the register button
     * always reflects all four current values.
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
        mEdAgent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                mmAgent = s.toString().trim();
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
                    Toast.makeText(NordedorApp.getApplication(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<GetPhoneCodeResponse> call, Throwable t) {
                Toast.makeText(NordedorApp.getApplication(), "服务端异常,请稍后再试", Toast.LENGTH_SHORT).show();
                t.printStackTrace();
            }
        });
    }

    /**
     * Whitespace-only input counts as empty after trimming, so it keeps the register button grey
     * and disabled.
     */
    private void checkInputType() {
        if (StringUtils.isEmpty(mUserPwd) || StringUtils.isEmpty(mUserName)
                || StringUtils.isEmpty(mCode) ||StringUtils.isEmpty(mmAgent)) {
            mTvGegister.setBackgroundResource(R.drawable.common_gray_back_shape);
            mTvGegister.setEnabled(false);
        } else {
            mTvGegister.setBackgroundResource(R.drawable.common_blue_back_shape);
            mTvGegister.setEnabled(true);
        }
    }

    /**
     * Every check runs and shows its own toast, with no stop at the first failure. An empty
     * password fails both the empty check and the length check, giving two toasts, while a
     * two-character password fails only the length check.
     */
    private boolean checkInfo(){
        boolean isTrue = true;
        if(StringUtils.isEmpty(mUserPwd)){
            isTrue = false;
            Toast.makeText(getActivity(), "请输入您的密码", Toast.LENGTH_SHORT).show();
        }
        if(mUserPwd.length() < 3 ){
            isTrue = false;
            Toast.makeText(getActivity(), "密码至少3位", Toast.LENGTH_SHORT).show();

        }
        if(StringUtils.isEmpty(mUserName)){
            Toast.makeText(getActivity(), "请输入您的账号", Toast.LENGTH_SHORT).show();
            isTrue = false;
        }
        if(StringUtils.isEmpty(mCode)){
            Toast.makeText(getActivity(), "请输入您收到的验证码", Toast.LENGTH_SHORT).show();
            isTrue = false;
        }
        if(StringUtils.isEmpty(mmAgent)){
            Toast.makeText(getActivity(), "请输入您的推荐人ID", Toast.LENGTH_SHORT).show();
            isTrue = false;
        }
        return isTrue;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks, which would otherwise touch the views and call getString
        // after the fragment is destroyed.
        countDownTimer.cancel();
    }
}
