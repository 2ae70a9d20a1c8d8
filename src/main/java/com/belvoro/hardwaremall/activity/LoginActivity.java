/*
 * Signs a user in either with phone and password, or through QQ or WeChat authorization via
 * UMShareAPI. Password login validates input and posts phone, password and the JPush registration
 * id to the login endpoint. On success it logs into EMUtils, saves userId through
 * SharedPreferenceUtil, posts EventBus events and closes. Third-party login records the platform
 * in loginType before authorizing; authListener then posts the platform uid with that type. It
 * either opens BindAccountActivity for an unbound account, or saves userId and closes. A receiver
 * registered in onCreate and unregistered in onDestroy closes this page when the
 * "com.bind.success" broadcast arrives.
 */
package com.belvoro.hardwaremall.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.bean.LoginBean;
import com.belvoro.hardwaremall.bean.OtherLoginBean;
import com.belvoro.hardwaremall.utils.EMUtils;
import com.belvoro.hardwaremall.utils.JPush.JPushUtils;
import com.belvoro.hardwaremall.utils.MyUrl;
import com.belvoro.hardwaremall.utils.SharedPreferenceUtil;
import com.belvoro.hardwaremall.utils.UtilBox;
import com.squareup.okhttp.Request;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录页面
 */
public class LoginActivity extends BaseActivity {
    @BindView(R.id.tv_login_regist)
    TextView tvLoginRegist;
    @BindView(R.id.et_login_tel)
    EditText etLoginTel;
    @BindView(R.id.et_login_password)
    EditText etLoginPassword;
    @BindView(R.id.tv_login_forgetPassword)
    TextView tvLoginForgetPassword;
    @BindView(R.id.iv_login_qq)
    ImageView ivLoginQq;
    @BindView(R.id.iv_login_weChat)
    ImageView ivLoginWeChat;
    @BindView(R.id.llayout_login_otherLogin)
    LinearLayout llayoutLoginOtherLogin;
    @BindView(R.id.tv_include_button)
    TextView tvIncludeButton;
    @BindView(R.id.activity_login)
    LinearLayout activityLogin;
    /**
     * Built in onCreate with a config that requests authorization when fetching user info.
     */
    private UMShareAPI mUMShareAPI;
    /**
     * Set to "1" for QQ or "2" for WeChat just before authorization starts. authListener reads it
     * back as the server's type and as an extra for BindAccountActivity. It stays empty until a
     * third-party button is tapped.
     */
    private String loginType = "";
    /**
     * Lets the bind flow close this login page once binding succeeds. It matches the same action
     * string that onCreate puts in the filter.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent.getAction().equals("com.bind.success")){
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        tvIncludeButton.setText("登录");
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        mUMShareAPI = UMShareAPI.get(getApplicationContext());
        mUMShareAPI.setShareConfig(config);
        //注册广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.bind.success");
        // Registered once per activity instance and paired with the unregisterReceiver call in
        // onDestroy.
        registerReceiver(mReceiver,intentFilter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to UMShareAPI so the QQ or WeChat authorization started here
        // can deliver its outcome to authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.tv_include_button, R.id.tv_login_regist, R.id.tv_login_forgetPassword, R.id.iv_login_qq, R.id.iv_login_weChat})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_login_regist:
                startActivity(new Intent(mContext, RegisterActivity.class));
                break;
            case R.id.tv_login_forgetPassword:
                startActivity(new Intent(mContext, ForgetPasswordActivity.class));
                break;
            case R.id.iv_login_qq:
                // loginType must be set before getPlatformInfo, because authListener reads it
                // later, asynchronously.
                loginType = "1";
                mUMShareAPI.getPlatformInfo(LoginActivity.this, SHARE_MEDIA.QQ, authListener);
                break;
            case R.id.iv_login_weChat:
                loginType = "2";
                mUMShareAPI.getPlatformInfo(LoginActivity.this, SHARE_MEDIA.WEIXIN, authListener);
                break;
            case R.id.tv_include_button:
                // Empty phone, invalid phone and empty password are checked in that order, and the
                // first failure shows a toast. Unlike the reset page, no length or letter-digit
                // rule is applied to the password.
                String tel = etLoginTel.getText().toString();
                String password = etLoginPassword.getText().toString();
                if (TextUtils.isEmpty(tel)) {
                    Toast.makeText(mContext, "请输入手机号", Toast.LENGTH_SHORT).show();
                } else if (!UtilBox.isMobileNO(tel)) {
                    Toast.makeText(mContext, "请填写正确手机号", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(password)) {
                    Toast.makeText(mContext, "请输入密码", Toast.LENGTH_SHORT).show();
                } else {
                    login(tel, password);
                }
                break;
        }
    }

    private void login(String tel, String password) {
        // Hides the soft keyboard, using the decor view's window token, before sending the
        // request.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(),0);
        HashMap<String, String> map = new HashMap<>();
        map.put("telPhone", tel);
        // The empty-string prefix turns the registration id into a String; a null id would become
        // the text "null".
        map.put("jgid", "" + JPushUtils.getRegistrationID(mContext));
        map.put("password", password);
        OkHttpUtils.post().url(MyUrl.LOGIN).params(map).tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                UtilBox.TER(mContext);
            }

            @Override
            public void onResponse(String response) {
                Log.e("登录", "onResponse: " + response);
                LoginBean loginBean = JSON.parseObject(response, LoginBean.class);
                // The server's message is toasted whatever the result, and only resultCode 0 leads
                // into the success steps.
                Toast.makeText(mContext, loginBean.getMsg(), Toast.LENGTH_SHORT).show();
                if (loginBean.getResultCode() == 0) {
                    // The numeric userId is turned into a string for both the chat login and the
                    // saved preference. The "isMember" and "mineRefresh" strings are posted for
                    // EventBus subscribers before the page finishes.
                    EMUtils.EMLogin(loginBean.getData().getUserId()+"", "<EM_PASSWORD>");
                    SharedPreferenceUtil.SaveData("userId", loginBean.getData().getUserId() + "");
                    EventBus.getDefault().post("isMember");
                    EventBus.getDefault().post("mineRefresh");
                    finish();
                }
            }
        });
    }

    /**
     * 第三方授权登录回调
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

            Log.e("第三方登录", "onStart: " + "1");
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            Log.e("第三方登录", "onStart: " + "2" + map.get("name") + map.get("gender") + map.get("iconurl"));
            HashMap<String, String> params = new HashMap<>();
            params.put("openId", map.get("uid"));
            params.put("jgid", "" + JPushUtils.getRegistrationID(mContext));
            params.put("type", loginType);
            OkHttpUtils.post().url(MyUrl.OTHER_LOGIN).params(params).tag(LoginActivity.this).build().execute(new StringCallback() {
                @Override
                public void onError(Request request, Exception e) {
                    UtilBox.TER(mContext);
                }

                @Override
                public void onResponse(String response) {
                    Log.e("第三方登录", "onResponse: " + response);
                    OtherLoginBean otherLoginBean = JSON.parseObject(response, OtherLoginBean.class);
                    // A nonzero resultCode does nothing here: no toast is shown and the page stays
                    // open.
                    if (otherLoginBean.getResultCode() == 0) {
                        if (otherLoginBean.getData().getIsBangdingd() == 0) {   //0未绑定
                            // An unbound account goes to BindAccountActivity with the platform
                            // details and the server's userId. This page stays open until the
                            // bind-success broadcast arrives.
                            startActivity(new Intent(mContext, BindAccountActivity.class)
                                    .putExtra("loginType", loginType)
                                    .putExtra("headImage", map.get("iconurl"))
                                    .putExtra("nickName", map.get("name"))
                                    .putExtra("sex", map.get("gender"))
                                    .putExtra("userId", otherLoginBean.getData().getUserId() + ""));
                        } else {
                            // For a bound account the page closes and userId is saved. Unlike
                            // password login, this path does no chat login and posts no "isMember"
                            // event.
                            finish();
                                    SharedPreferenceUtil.SaveData("userId", otherLoginBean.getData().getUserId() + "");
                        EventBus.getDefault().post("mineRefresh");
                        }
                    }
                }
            });


        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            Log.e("第三方登录", "onStart: " + "3" + throwable.toString());
            Toast.makeText(mContext, "失败：" + throwable.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            Log.e("第三方登录", "onStart: " + "4");
            Toast.makeText(mContext, "取消", Toast.LENGTH_LONG).show();
        }
    };

    @Override
    public int setBaseView() {
        return R.layout.activity_login;
    }

    @Override
    public boolean showTitle() {
        return true;
    }

    @Override
    public String setTitleText() {
        return "登录";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registerReceiver in onCreate so the receiver does not outlive the activity.
        unregisterReceiver(mReceiver);
    }
}
