/*
 * Builds the personal-center tab: it shows the user's balance, two counts, avatar, nickname and
 * ID, and turns taps on its rows into screen changes, a logout flow or an update check. Each time
 * the fragment becomes visible, loadData fetches the profile for the cached user and stores it in
 * mPersonData, and initData copies that shared field into the bound views. A status of 1001 clears
 * the cached user and sends the app back to login. The update check registers listeners that show
 * a confirm dialog, then download and install the package.
 */
package com.nordedor.app.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.pgyersdk.update.DownloadFileListener;
import com.pgyersdk.update.PgyUpdateManager;
import com.pgyersdk.update.UpdateManagerListener;
import com.pgyersdk.update.javabean.AppBean;
import com.nordedor.app.R;
import com.nordedor.app.base.PermissionFragment;
import com.nordedor.app.base.NordedorApp;
import com.nordedor.app.common.CircleImageView;
import com.nordedor.app.common.CommonWebActivity;
import com.nordedor.app.contants.HttpConstants;
import com.nordedor.app.contants.UserInfoCache;
import com.nordedor.app.login.LoginActivity;
import com.nordedor.app.mine.data.PersonCenterRequest;
import com.nordedor.app.mine.data.PersonCenterResponse;
import com.nordedor.app.utils.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MineFragment extends PermissionFragment {
    @BindView(R.id.tv_total_price)
    TextView mTvTotalPrice;
    @BindView(R.id.tv_nengliang)
    TextView mTvNordedorNumber;   //机器数
    @BindView(R.id.tv_huoban)
    TextView mTvUnderNumber;   // 下级数

    @BindView(R.id.iv_avatar)
    CircleImageView mIvAvatar;   //头像
    @BindView(R.id.tv_nick_name)
    TextView mTvNickName;  //昵称
    @BindView(R.id.tv_id)
    TextView mTvAgent;   //用户ID
    /**
     * Latest profile response, written by the loadData callback and read by initData; each load
     * replaces it.
     */
    private PersonCenterResponse mPersonData;


    /**
     * Every listed row goes to this one handler, which picks its action from the clicked view's
     * id.
     */
    @OnClick({R.id.re_about, R.id.re_share, R.id.re_faq,
            R.id.re_mine_income,
            R.id.re_update, R.id.re_order, R.id.re_user, R.id.re_mine_huoban,
            R.id.re_user_pwd, R.id.re_share_download, R.id.tv_out_login,
            R.id.re_mine_tixian})
    void action(View view) {
        // Most branches start a screen with no extras; only the web screens get a title and url.
        switch (view.getId()) {
            case R.id.re_mine_income:  //累积收益
            case R.id.re_total_income: //总收益
                Intent inComeIntent = new Intent(getActivity(), MineInComeActivity.class);
                startActivity(inComeIntent);
                break;
            case R.id.re_mine_huoban:   //下级数
                Intent UnderIntent = new Intent(getActivity(), MineUnderActivity.class);
                startActivity(UnderIntent);
                break;
            case R.id.re_mine_tixian:   //提现
                Intent tixianIntent = new Intent(getActivity(), MinePrcieActivity.class);
                startActivity(tixianIntent);
                break;
            case R.id.re_share: //分享好友
                Intent shareIntent = new Intent(getActivity(), ShareActivity.class);
                startActivity(shareIntent);
                break;
            case R.id.re_faq:  //帮助中心
                // CommonWebActivity reads the "title" and "url" extras; here the address comes
                // from UserInfoCache rather than a fixed string.
                Intent intent3 = new Intent(getActivity(), CommonWebActivity.class);
                intent3.putExtra("title", "帮助中心");
                intent3.putExtra("url", UserInfoCache.getFAQUrl());
                startActivity(intent3);
                break;
            case R.id.re_about:  //项目介绍
                Intent intent2 = new Intent(getActivity(), CommonWebActivity.class);
                intent2.putExtra("title", "项目介绍");
                intent2.putExtra("url", "https://app-docs.example/jiqihtml/instruction.html");
                startActivity(intent2);
                break;
            case R.id.re_update:   //版本更新
                checkUpdate();
                break;
            case R.id.re_order: //订单页面
                Intent orderIntent = new Intent(getActivity(), MineOrderActivity.class);
                startActivity(orderIntent);
                break;
            case R.id.re_user: //个人信息
            case R.id.iv_avatar:
                Intent userIntent = new Intent(getActivity(), MineInfoActivity.class);
                startActivity(userIntent);
                break;
            case R.id.re_share_download: //分享下载
                Intent shareDownLoadIntent = new Intent(getActivity(), ShareDownloadActivity.class);
                startActivity(shareDownLoadIntent);
                break;
            case R.id.re_user_pwd:  //修改密码
                Intent pwdIntent = new Intent(getActivity(), ChangPwdActivity.class);
                startActivity(pwdIntent);
                break;
            // Logout changes no state here; the dialog's success callback does the clearing.
            case R.id.tv_out_login:
                showDialog();  //退出登录


                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing null as the parent means the layout root's own layout params are not resolved
        // against a container.
        View view = inflater.inflate(R.layout.fragment_mine, null);
        // Binding assigns the six view fields and click listeners, so it must run before initData
        // or action can use them.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Requires a cached user: getUser() is dereferenced here, outside any try, before the request
     * is sent.
     */
    private void loadData() {
        PersonCenterRequest resquest = new PersonCenterRequest();
        resquest.setUserId(UserInfoCache.getUser().getId());
        resquest.setToken(UserInfoCache.getUser().getToken());
        Call<PersonCenterResponse> call = HttpConstants.getInstance().GeHttpService().GetPersonCenterInfo(resquest);
        // enqueue runs the request in the background; Retrofit on Android delivers these callbacks
        // on the main thread, so the views can be set directly.
        call.enqueue(new Callback<PersonCenterResponse>() {
            @Override
            public void onResponse(Call<PersonCenterResponse> call, Response<PersonCenterResponse> response) {
                try {

                    // Kept in the field because initData reads the response from there rather than
                    // taking it as a parameter.
                    mPersonData = response.body();

                    Log.e("hehe", "JSON-----   " + response.body().toString());
                    // Status 1 means success, but initData also needs data and userinfo, so a
                    // success without them still ends in the generic error toast.
                    if (mPersonData != null && mPersonData.getStatus() == 1) {
                        if (mPersonData.getData() != null && mPersonData.getData().getUserinfo() != null) {
                            initData();
                        } else {
                            Toast.makeText(NordedorApp.getApplication(), "服务端异常,请稍后再试", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // Any other status shows the server's message text.
                        Toast.makeText(NordedorApp.getApplication(), mPersonData.getMsg(), Toast.LENGTH_SHORT).show();
                    }

                    // Checked separately from the branch above, so status 1001 first shows its
                    // message, then clears the cache, opens login and finishes the host activity.
                    if (mPersonData.getStatus() == 1001) {
                        UserInfoCache.clearAll();
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);
                        getActivity().finish();
                    }
                } catch (Exception e) {
                    // Any exception thrown while handling the body, for example on a null body,
                    // ends here with the generic toast instead of crashing.
                    e.printStackTrace();
                    Toast.makeText(NordedorApp.getApplication(), "服务端异常,请稍后再试", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<PersonCenterResponse> call, Throwable t) {
                // Network or parse failures only show the generic toast; the views keep their
                // previous values.
                t.printStackTrace();
                Toast.makeText(NordedorApp.getApplication(), "服务端异常,请稍后再试", Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Reloads every time the fragment becomes visible, so switching back to this tab fetches
        // fresh data; hiding it triggers nothing.
        if (isVisibleToUser) {
            loadData();
        }
        super.setUserVisibleHint(isVisibleToUser);

    }

    private void initData() {

        try {
            mTvTotalPrice.setText(mPersonData.getData().getBalance());
            // Adding "" turns the value into a String, so it is shown as text rather than passed
            // to setText's int overload, which expects a resource id.
            mTvNordedorNumber.setText(mPersonData.getData().getJiqi_num() + "");
            mTvUnderNumber.setText(mPersonData.getData().getXiaji_num() + "");
            // With an empty avatar address the image view keeps whatever it already shows;
            // otherwise Glide shows user_defult while loading and on error.
            if (!StringUtils.isEmpty(mPersonData.getData().getUserinfo().getAvatar())) {
                Glide.with(this).load(mPersonData.getData().getUserinfo().getAvatar()).placeholder(R.mipmap.user_defult).error(R.mipmap.user_defult).into(mIvAvatar);
            }
            mTvNickName.setText(mPersonData.getData().getUserinfo().getUser_nickname());
            mTvAgent.setText("ID ：" + mPersonData.getData().getUserinfo().getId());
        } catch (Exception e) {
            Toast.makeText(NordedorApp.getApplication(), "服务端异常,请稍后再试", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    //退出登录
    private void showDialog() {
        // Needs getActivity() to be non-null, so it only works while the fragment is attached.
        final LoginOutDlg dialog = new LoginOutDlg(getActivity());
        dialog.show();
        // The listener is set after show(); only success() acts, fail() leaves everything as it
        // is.
        dialog.registerListener(new LoginOutDlg.DialogListener() {
            @Override
            public void fail() {
            }

            @Override
            public void success() {
                dialog.dismiss();
                // The cached user is cleared before the login screen starts, and the host activity
                // is finished so back does not return to this session.
                UserInfoCache.clearAll();
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
                getActivity().finish();
            }
        });
    }

    private void checkUpdate() { // 检查更新
        // Each call builds and registers a new check; the chained settings apply only to this
        // check.
        new PgyUpdateManager.Builder()
                .setForced(true)                //设置是否强制提示更新
                .setUserCanRetry(false)         //失败后是否提示重新下载
                .setDeleteHistroyApk(false)     // 检查更新前是否删除本地历史 Apk
                .setUpdateManagerListener(new UpdateManagerListener() {
                    @Override
                    public void onNoUpdateAvailable() {
                        //没有更新是回调此方法
                        Toast.makeText(getActivity(), "当前已是最新版本", Toast.LENGTH_SHORT).show();
                        Log.d("pgyer", "there is no new version");
                    }

                    @Override
                    public void onUpdateAvailable(final AppBean appBean) {
                        Log.d("pgyer", "there is new version can update" +
                                "new versionCode is " + appBean.getVersionCode());


                        final CheckUpdateDlg dialog = new CheckUpdateDlg(getActivity());
                        dialog.show();
                        dialog.registerListener(new CheckUpdateDlg.DialogListener() {
                            @Override
                            public void fail() {
                            }

                            @Override
                            public void success() {
                                dialog.dismiss();
                                Toast.makeText(getActivity(), "开始下载", Toast.LENGTH_SHORT).show();
                                // Download progress and its result are reported to the
                                // DownloadFileListener set below.
                                PgyUpdateManager.downLoadApk(appBean.getDownloadURL());
                            }
                        });


                    }

                    @Override
                    public void checkUpdateFailed(Exception e) {
                        Log.e("pgyer", "check update failed ", e);
                        //更新检测失败回调
                    }
                })
                //下载状态回调
                .setDownloadFileListener(new DownloadFileListener() {
                    @Override
                    public void downloadFailed() {
                        //下载失败
                        Log.e("pgyer", "download apk failed");

                    }

                    @Override
                    public void downloadSuccessful(Uri uri) {
                        Log.e("pgyer", "download apk failed");
                        // 使用蒲公英提供的安装方法提示用户 安装apk
                        PgyUpdateManager.installApk(uri);
                    }

                    @Override
                    public void onProgressUpdate(Integer... integers) {
                        Log.e("pgyer", "update download apk progress" + integers);
                    }
                })
                .register();
    }
}
