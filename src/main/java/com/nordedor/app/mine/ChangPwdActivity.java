/*
 * Lets a signed-in user change their password. After ButterKnife binds the views in onCreate, text
 * watchers copy the trimmed text of the old, new and confirm fields into three string fields and
 * recolor the confirm button. Tapping that button runs action(), which validates the cached
 * strings; if they pass, editPwd() sends a request built from them and the cached user's id and
 * token. The server's status then decides whether the screen closes, stays with a message, or
 * clears the cached user and opens the login screen.
 */
package com.nordedor.app.mine;

import android.content.Intent;
import android.os.Bundle;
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
import com.nordedor.app.contants.HttpConstants;
import com.nordedor.app.contants.UserInfoCache;
import com.nordedor.app.login.LoginActivity;
import com.nordedor.app.mine.data.EditPwdRequest;
import com.nordedor.app.mine.data.EditPwdResponse;
import com.nordedor.app.utils.AlgorithmUtils;
import com.nordedor.app.utils.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangPwdActivity extends PermissionActivity {
    @BindView(R.id.tv_header_title)
    public TextView mTvTitle;
    /**
     * The old password is read from the view with id et_user_name.
     */
    @BindView(R.id.et_user_name)
    public EditText mEdOldPwd;
    @BindView(R.id.et_pwd)
    public EditText mEdNewPwd;
    @BindView(R.id.et_new_pwd)
    public EditText mEdConfirmPwd;
    @BindView(R.id.tv_true)
    public TextView mTvTrue;
    /**
     * Only the watchers in initEdView update these, so they start empty and hold trimmed text;
     * action() and checkInputType() read them rather than the EditTexts.
     */
    public String mUserOldPwd = "", mNewPwd = "", mConfirmPwd = "";


    @OnClick(R.id.tv_true)
    void action(View view) {
        switch (view.getId()) {
            case R.id.tv_true: {
                // Checks run in this order and the first failure shows its toast and stops; for
                // example, new password "ab" has length 2, fails the length check with "新密码至少3位",
                // and no request is sent.
                if (StringUtils.isEmpty(mNewPwd)) {
                    Toast.makeText(this, "请输入您的新密码", Toast.LENGTH_SHORT).show();
                } else if (mNewPwd.length() < 3) {
                    Toast.makeText(this, "新密码至少3位", Toast.LENGTH_SHORT).show();
                } else if (mConfirmPwd.length() < 3) {
                    Toast.makeText(this, "新密码至少3位", Toast.LENGTH_SHORT).show();
                } else if (StringUtils.isEmpty(mUserOldPwd)) {
                    Toast.makeText(this, "请输入您的旧密码", Toast.LENGTH_SHORT).show();
                } else if (StringUtils.isEmpty(mConfirmPwd)) {
                    Toast.makeText(this, "请再次输入您的新密码", Toast.LENGTH_SHORT).show();
                } else {
                    editPwd();
                }
            }
            break;
        }
    }

    @OnClick(R.id.ll_header_left)
    void back() {
        finish();
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chang_pwd);
        // Binding must follow setContentView because it looks views up in the inflated layout; the
        // title and watchers below need the bound fields.
        ButterKnife.bind(this);
        mTvTitle.setText("修改密码");
        initEdView();
    }
    private void initEdView(){
        mEdNewPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Trimming means input of only spaces counts as empty, both for the button color
                // and for validation.
                mNewPwd = editable.toString().trim();
                checkInputType();
            }
        });
        mEdOldPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                mUserOldPwd = editable.toString().trim();
                checkInputType();
            }
        });
        mEdConfirmPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                mConfirmPwd = editable.toString().trim();
                checkInputType();
            }
        });
    }
    private void editPwd(){
        EditPwdRequest resquest = new EditPwdRequest();
        // Each password is passed through AlgorithmUtils.Md532 before it goes into the request;
        // the raw text is not placed in it.
        resquest.setPwd(AlgorithmUtils.Md532(mUserOldPwd));
        resquest.setPwdnew(AlgorithmUtils.Md532(mNewPwd));
        // UserInfoCache.getUser() is read for both id and token, so a user must be cached when
        // this runs.
        resquest.setUserId(UserInfoCache.getUser().getId());
        resquest.setConfirm_password(AlgorithmUtils.Md532(mConfirmPwd));
        resquest.setToken(UserInfoCache.getUser().getToken());
        Call<EditPwdResponse> call = HttpConstants.getInstance().GeHttpService().EditPwd(resquest);
        // enqueue runs the call off the main thread, and Retrofit on Android delivers these
        // callbacks on the main thread, so toasts and finish() can be called directly.
        call.enqueue(new Callback<EditPwdResponse>() {
            @Override
            public void onResponse(Call<EditPwdResponse> call, Response<EditPwdResponse> response) {
                EditPwdResponse bean = response.body();
                // A missing body, as with an error reply such as HTTP 500, is sent to onFailure
                // with the code in the exception message.
                if (bean == null) {
                    onFailure(call, new IllegalStateException("HTTP " + response.code()));
                    return;
                }
                // Status 1 shows success and closes the screen; any other status shows the
                // server's msg. Status 1001 also takes that else branch, so its message appears
                // before the block below clears the cache and opens LoginActivity.
                if (bean.getStatus() ==  1){
                    Toast.makeText(getApplicationContext(),"修改成功",Toast.LENGTH_SHORT).show();
                    finish();
                }else{
                    Toast.makeText(getApplicationContext(),bean.getMsg(),Toast.LENGTH_SHORT).show();
                }
                if (bean.getStatus() ==  1001){
                    UserInfoCache.clearAll();
                    Intent intent=new Intent(ChangPwdActivity.this,LoginActivity.class);
                    startActivity(intent);
                    finish();
                }

            }

            @Override
            public void onFailure(Call<EditPwdResponse> call, Throwable t) {
                Toast.makeText(getApplicationContext(), "服务端异常,请稍后再试", Toast.LENGTH_SHORT).show();
                t.printStackTrace();
            }
        });
    }
    /**
     * Only the background changes; the button stays clickable, so action() still validates when a
     * field is empty.
     */
    private void checkInputType() {
        if (StringUtils.isEmpty(mNewPwd) || StringUtils.isEmpty(mConfirmPwd) || StringUtils.isEmpty(mUserOldPwd)) {
            mTvTrue.setBackgroundResource(R.drawable.common_gray_back_shape);
        } else {
            mTvTrue.setBackgroundResource(R.drawable.common_blue_back_shape);
        }
    }
}
