/*
 * Lets the user view and edit a nickname and payment name and account. onCreate builds a progress
 * dialog and attaches text watchers that mirror each editable box into a string field. It then
 * starts a profile fetch and at once fills the form from the cached user. When the fetch returns,
 * the cache and the form are refreshed from the server copy. The confirm button checks the
 * mirrored payment strings, shows the dialog and posts the changes. On success the returned
 * profile is written back into the cache and the screen closes; any reply with status 1001 logs
 * the user out.
 */
package com.nordedor.app.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.nordedor.app.R;
import com.nordedor.app.base.PermissionActivity;
import com.nordedor.app.common.CircleImageView;
import com.nordedor.app.contants.HttpConstants;
import com.nordedor.app.contants.UserInfoCache;
import com.nordedor.app.login.LoginActivity;
import com.nordedor.app.login.data.UserInfo;
import com.nordedor.app.mine.data.ChangUserInfoRequest;
import com.nordedor.app.mine.data.ChangUserInfoResponse;
import com.nordedor.app.mine.data.GetUserInfoRequest;
import com.nordedor.app.mine.data.GetUserInfoResponse;
import com.nordedor.app.utils.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MineInfoActivity extends PermissionActivity {
    @BindView(R.id.tv_yiyazheg)
    TextView mTvYiYanZheng;

    /**
     * Last body from the profile fetch; it is only read inside that fetch's callback.
     */
    private GetUserInfoResponse mUserData;

    private int mCardIndex;

    /**
     * These mirror the three edit boxes and are kept current by the watchers from initEdView. Each
     * stays null until its box's text first changes, which happens only through typing or a
     * setText call made after the watchers are attached.
     */
    private String mNickName;
    private String mPayName;
    private String mPayNumber;
    /**
     * Created once in onCreate and shown by action before a save. Both save callbacks dismiss it,
     * so it does not stay up after a reply or a failure.
     */
    private KProgressHUD hud;



    @BindView(R.id.ed_nick_name)
    public EditText mEdNickName;


    @BindView(R.id.ed_alipay_user)
    EditText mEdPayName;


    @BindView(R.id.ed_alipay_number)
    EditText mEdPayNumberr;

    @BindView(R.id.ed_phone)
    public EditText mEdPhone;

    @BindView(R.id.tv_header_title)
    public TextView mTvTitle;


    @BindView(R.id.ic_avatar)
    public CircleImageView mIvAvatar;
    @BindView(R.id.tv_name)
    public TextView mTvName;


    /**
     * Only the two payment fields are required; the nickname may be null or empty and is sent as
     * it is. Example: if neither the cached user nor the server copy has a payment name, no
     * setText reaches that box and mPayName stays null. Clicks then only show the incomplete-info
     * toast until the user types a name.
     */
    @OnClick(R.id.tv_sure)
    void action(){
        if (StringUtils.isEmpty(mPayName)  ||  StringUtils.isEmpty(mPayNumber)){
            Toast.makeText(this ,"请填写完整信息" ,Toast.LENGTH_SHORT).show();}
        else {
            hud.show();
            saveUserInfo();
        }
    }


    @OnClick(R.id.ll_header_left)
    void back(){
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_info);
        ButterKnife.bind(this);
        mTvTitle.setText("个人中心");
        // Being cancellable, the spinner can be dismissed by the user, but the request is not
        // cancelled and its callback still runs.
        hud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("正在提交")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
        // initEdView must run before initViewData and loadData. The watchers are what copy text
        // into mNickName, mPayName and mPayNumber, so any setText made before they exist would
        // never reach those fields, and action would reject a prefilled form.
        initEdView();
        loadData();
        // The cached copy fills the form at once; the fetch started just above may overwrite it
        // when its reply arrives.
        initViewData();

    }


    private void initViewData() {
        UserInfo data = UserInfoCache.getUser();
        if (data!=null){
            Glide.with(this).load(data.getAvatar()).placeholder(R.mipmap.user_defult).into(mIvAvatar);
            mTvName.setText(data.getUser_nickname());
            mEdNickName.setText(data.getUser_nickname());
            // Empty values skip setText, leaving both the layout's text and the mirrored field
            // untouched.
            if (!StringUtils.isEmpty(data.getMobile()))
            mEdPhone.setText(data.getMobile());

            if (!StringUtils.isEmpty(data.getAlipay_name()))
            mEdPayName.setText(data.getAlipay_name());
            if (!StringUtils.isEmpty(data.getAlipay_account()))
            mEdPayNumberr.setText(data.getAlipay_account());

        }
    }



    /**
     * Only afterTextChanged does work. Trimming turns a value of only spaces into an empty string,
     * which then fails the check in action.
     */
    private void initEdView() {
        mEdNickName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mNickName = s.toString().trim();
            }
        });
        mEdPayName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mPayName = s.toString().trim();
            }
        });
        mEdPayNumberr.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mPayNumber = s.toString().trim();
            }
        });
    }

    /**
     * 保存用户数据
     */
    private void saveUserInfo() {
        // Only delegates to changUserInfo.
        changUserInfo();
    }

    /**
     * Sends the three mirrored strings, not the boxes' current text, together with the cached id
     * and token. The phone box is shown on screen but is not part of the request.
     */
    private void changUserInfo() {
        ChangUserInfoRequest resquest=new ChangUserInfoRequest();
        resquest.setAlipay_account(mPayNumber);
        resquest.setAlipay_name(mPayName);
        resquest.setUser_nickname(mNickName);
        resquest.setUserId(UserInfoCache.getUser().getId());
        resquest.setToken(UserInfoCache.getUser().getToken());
        Call<ChangUserInfoResponse> call= HttpConstants.getInstance().GeHttpService().ChangeUserInfo(resquest);
        call.enqueue(new Callback<ChangUserInfoResponse>() {
            @Override
            public void onResponse(Call<ChangUserInfoResponse> call, Response<ChangUserInfoResponse> response) {
                hud.dismiss();

                ChangUserInfoResponse data = response.body();
                if (data!=null&&data.getStatus()==1) {
                    // On success the cached user is updated from the reply rather than from what
                    // was sent, including avatar and mobile. putUser then saves it so later reads
                    // of the cache see the new values.
                    UserInfo dataInfo = UserInfoCache.getUser();
                    dataInfo.setAlipay_account(data.getData().getAlipay_account());
                    dataInfo.setAlipay_name(data.getData().getAlipay_name());
                    dataInfo.setUser_nickname(data.getData().getUser_nickname());
                    dataInfo.setAvatar(data.getData().getAvatar());
                    dataInfo.setMobile(data.getData().getMobile());
                    UserInfoCache.putUser(dataInfo);
                    Toast.makeText(getApplicationContext(),"修改成功",Toast.LENGTH_SHORT).show();
                    MineInfoActivity.this.finish();
                }else if (data!=null) {
                    Toast.makeText(getApplicationContext(),data.getMsg(),Toast.LENGTH_SHORT).show();
                }
                // A 1001 reply also passed through the message branch above, so its toast shows
                // before the redirect to login.
                if (data!=null&&data.getStatus()==1001){
                    UserInfoCache.clearAll();
                    Intent intent=new Intent(getApplicationContext(), LoginActivity.class);
                    startActivity(intent);
                    MineInfoActivity.this.finish();
                }
            }

            @Override
            public void onFailure(Call<ChangUserInfoResponse> call, Throwable t) {
                // A transport failure only hides the dialog. The form keeps its input so the user
                // can press confirm again.
                hud.dismiss();
            }
        });

    }


    private void loadData() {
        GetUserInfoRequest resquest=new GetUserInfoRequest();
        resquest.setUserId(UserInfoCache.getUser().getId());
        resquest.setToken(UserInfoCache.getUser().getToken());
        Call<GetUserInfoResponse> call= HttpConstants.getInstance().GeHttpService().GetUserInfo(resquest);
        call.enqueue(new Callback<GetUserInfoResponse>() {
            @Override
            public void onResponse(Call<GetUserInfoResponse> call, Response<GetUserInfoResponse> response) {
                // Only HTTP 2xx replies are read; any other code is ignored silently, leaving the
                // cached values on screen.
                if (response.isSuccessful()) {
                    mUserData = response.body();
                    // Any body carrying data is taken as current whatever its status. It replaces
                    // the cached user and refills the form through initData.
                    if (mUserData.getData() != null) {
                        UserInfoCache.putUser(mUserData.getData());
                        initData(mUserData.getData());
                    }else {
                        Toast.makeText(getApplicationContext(),mUserData.getMsg(),Toast.LENGTH_SHORT).show();
                    }
                    // Checked after the data branch, so an expired session still clears the cache
                    // and returns to login even if data was present.
                    if (mUserData.getStatus()==1001){
                        UserInfoCache.clearAll();
                        Intent intent=new Intent(getApplicationContext(), LoginActivity.class);
                        startActivity(intent);
                        MineInfoActivity.this.finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<GetUserInfoResponse> call, Throwable t) {
                Toast.makeText(getApplicationContext(),"服务端异常,请稍后再试",Toast.LENGTH_SHORT).show();
                t.printStackTrace();
            }
        });
    }


    /**
     * Does the same fill as initViewData but from the server's copy. Since the watchers are
     * attached by now, each setText also refreshes the mirrored strings used by action. Fields the
     * server sends empty keep whatever the cache put there.
     */
    private void initData(UserInfo userInfo) {
        Glide.with(this).load(userInfo.getAvatar()).placeholder(R.mipmap.user_defult).into(mIvAvatar);
        mTvName.setText(userInfo.getUser_nickname());

        mEdNickName.setText(userInfo.getUser_nickname());
        if (!StringUtils.isEmpty(userInfo.getMobile()))
            mEdPhone.setText(userInfo.getMobile());

        if (!StringUtils.isEmpty(userInfo.getAlipay_name()))
            mEdPayName.setText(userInfo.getAlipay_name());
        if (!StringUtils.isEmpty(userInfo.getAlipay_account()))
            mEdPayNumberr.setText(userInfo.getAlipay_account());
    }
}
