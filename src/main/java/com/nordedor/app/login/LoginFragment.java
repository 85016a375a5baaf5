/*
 * Login page that keeps trimmed copies of the user name and password as they are typed and tints
 * the login button by whether both are filled. On a tap it shows a progress spinner and sends a
 * signed login request through Retrofit. The request carries the password and a nonce, both run
 * through AlgorithmUtils.Md532, along with a Unix-second timestamp, the install id from
 * Installation, and a sign value derived from all of these. A reply with status 1 and data stores
 * the user in UserInfoCache and replaces the host activity with MainActivity; other outcomes
 * dismiss the spinner and show a toast.
 */
package com.nordedor.app.login;

import android.content.Intent;
import android.os.Bundle;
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
import com.nordedor.app.contants.HttpConstants;
import com.nordedor.app.contants.UserInfoCache;
import com.nordedor.app.login.data.UserLoginRequest;
import com.nordedor.app.login.data.UserLoginResponse;
import com.nordedor.app.main.MainActivity;
import com.nordedor.app.utils.AlgorithmUtils;
import com.nordedor.app.utils.Installation;
import com.nordedor.app.utils.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginFragment extends Fragment {
    public static final String TAG   = LoginFragment.class.getName();
    @BindView(R.id.et_user_name)
    public EditText       mEdUserName;

    @BindView(R.id.et_pwd)
    public EditText       mEdUserPwd;
    @BindView(R.id.tv_login)
    public TextView       mTvUserLogin;
    /**
     * These are set only by the text watchers, so they hold trimmed text and stay empty until the
     * user types.
     */
    public String  mUserName         = "";
    public String  mUserPwd          = "";
    /**
     * Built in onCreateView; action depends on it, and clicks are only wired once the view has
     * been bound.
     */
    KProgressHUD   hud;
    @OnClick({R.id.tv_login,R.id.tv_find_pwd})
    void  action(View  view){
        switch (view.getId()){
            case R.id.tv_login:
                // The spinner is shown before the request and dismissed in both Retrofit
                // callbacks.
                hud.show();
                userLogin();
                break;
            case R.id.tv_find_pwd:
                Intent intent =new Intent(getActivity(),UserFindPwdActivity.class);
                startActivity(intent);
                break;
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, null);
        // Binding must come before initEdView, which attaches watchers to the bound EditTexts.
        ButterKnife.bind(this, view);
        initEdView();

        // The spinner is cancellable, so the user can close it while the call is still running;
        // the call itself is not cancelled and its callbacks still run.
        hud = KProgressHUD.create(getActivity())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("正在登录")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
        return view;
    }

    private void initEdView() {

        mEdUserPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Because of the trim, a password made only of spaces counts as empty in
                // checkInputType and is passed to Md532 as an empty string.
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

    //用户登录接口
    private void userLogin() {
        UserLoginRequest resquest = new UserLoginRequest();
        resquest.setUsername(mUserName);
        String word = AlgorithmUtils.Md532(mUserPwd);
        resquest.setPwd(word);
        resquest.setSource("Android");
        // Seconds since the epoch, cast to int; the same value goes into the timestamp field and
        // into the sign.
        int time = (int) (System.currentTimeMillis() / 1000);

        // Math.random lies in [0,1), so radom falls between 10000 and 99999; for example, 0.5
        // gives (4.5 + 1) * 10000 = 55000.
        int radom = (int) ((Math.random() * 9 + 1) * 10000);
        // The nonce is Md532 of the decimal sum; for example, a time of 100 plus 55000 gives Md532
        // of the string "55100".
        String radomStr = AlgorithmUtils.Md532(String.valueOf(time + radom));
        resquest.setNonce(radomStr);
        resquest.setTimestamp(String.valueOf(time));
        //生成签名
        String sign = "appkey=" + "YOUR_APP_KEY" + "&" + "nonce=" + radomStr + "&" + "pwd=" + word + "&"
                + "source=" + "Android" + "&" + "timestamp=" + time + "&" + "username=" + mUserName + "&"
                + "uuid=" + Installation.id(getActivity());

        // The sign string lists key=value pairs in alphabetical key order, using the values put in
        // the request. It is then uppercased, Base64-encoded without line breaks, and run through
        // Md532. Changing a request field without changing this string makes the sign differ from
        // the fields sent.
        String base64 = Base64.encodeToString(sign.toUpperCase().getBytes(), Base64.NO_WRAP).replaceAll(" ", "");
        sign = AlgorithmUtils.Md532(base64);
        resquest.setSign(sign);

        // Installation.id is read twice, once for the sign and once here, and both reads must give
        // the same id for the sign to reflect the uuid sent.
        resquest.setUuid(Installation.id(getActivity()));
        Call<UserLoginResponse> call = HttpConstants.getInstance().GeHttpService().UserLogin(resquest);
        call.enqueue(new Callback<UserLoginResponse>() {
            @Override
            public void onResponse(Call<UserLoginResponse> call, Response<UserLoginResponse> response) {
                // The spinner is dismissed first, so it closes on every response path, including
                // the early return below.
                hud.dismiss();
                UserLoginResponse bean = response.body();
                // Only a 2xx reply reaches the body checks; a status other than 1 or a missing
                // data object shows the server's msg text.
                if (response.isSuccessful()) {
                    if ((bean.getData() != null) && (bean.getStatus() == 1)) {
                        // The user is cached before the activity check, so it is stored even if
                        // the fragment has already been detached.
                        UserInfoCache.putUser(bean.getData());
                        // getActivity returns null once the fragment is detached, and starting an
                        // activity from it would then fail.
                        if (getActivity() == null) return;
                        Intent intent = new Intent(getActivity(), MainActivity.class);
                        startActivity(intent);
                        getActivity().finish();
                    } else {
                        Toast.makeText(NordedorApp.getApplication(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(NordedorApp.getApplication(), "服务端异常,请稍后再试", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<UserLoginResponse> call, Throwable t) {
                // Network and parse failures end up here and show the same toast as a non-2xx
                // reply.
                Toast.makeText(NordedorApp.getApplication(), "服务端异常,请稍后再试", Toast.LENGTH_SHORT).show();
                t.printStackTrace();
                hud.dismiss();
            }
        });
    }

    /**
     * Only the background changes here; action does not consult this state, so a tap with empty
     * fields still sends a request.
     */
    private void checkInputType() {
        if (StringUtils.isEmpty(mUserPwd) || StringUtils.isEmpty(mUserName)) {
            mTvUserLogin.setBackgroundResource(R.drawable.common_gray_back_shape);
        } else {
            mTvUserLogin.setBackgroundResource(R.drawable.common_blue_back_shape);
        }
    }


}
