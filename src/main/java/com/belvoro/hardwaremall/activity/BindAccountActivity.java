/*
 * Lets a user who signed in through a third-party login attach a phone number: either a new one
 * (SMS code plus a password typed twice) or an existing account (password only). OnClick validates
 * the fields of the mode chosen by checkType, then calls getCode or bind. getCode starts a
 * countdown driven by mHandler. bind sends the caller's intent extras with the entered values and,
 * on success, stores userId and notifies other screens. bindType is the shared state that decides
 * which fields are checked, and it is sent to the server.
 */
package com.belvoro.hardwaremall.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.bean.BaseBean2;
import com.belvoro.hardwaremall.bean.LoginBean;
import com.belvoro.hardwaremall.utils.MyUrl;
import com.belvoro.hardwaremall.utils.SharedPreferenceUtil;
import com.belvoro.hardwaremall.utils.UtilBox;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 绑定账号: QQ/微信登录后未绑定时进入, 绑定新手机号(验证码+两次密码)或已有账号(手机号+密码)
 */
public class BindAccountActivity extends BaseActivity {
    @BindView(R.id.tv_bindAccount_tel)
    EditText tvBindAccountTel;
    @BindView(R.id.et_bindAccount_passworded)
    EditText etBindAccountPassworded;
    @BindView(R.id.et_bindAccount_code)
    EditText etBindAccountCode;
    @BindView(R.id.tv_bindAccount_getCode)
    TextView tvBindAccountGetCode;
    @BindView(R.id.et_bindAccount_password)
    EditText etBindAccountPassword;
    @BindView(R.id.et_bindAccount_again)
    EditText etBindAccountAgain;
    @BindView(R.id.llayout_bindAccount)
    LinearLayout llayoutBindAccount;
    @BindView(R.id.tv_include_button)
    TextView tvIncludeButton;
    @BindView(R.id.activity_bind_account)
    LinearLayout activityBindAccount;
    @BindView(R.id.tv_bindAccount_telTag)
    TextView tvBindAccountTelTag;
    @BindView(R.id.tv_bindAccount_bindTag)
    TextView tvBindAccountBindTag;
    @BindView(R.id.llayout_bindAccount_type)
    LinearLayout llayoutBindAccountType;
    private String bindType = "1";   //1绑定新手机号 2绑定已有账号

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must follow super.onCreate, which inflates activity_bind_account into the base
        // content frame; before that the views do not exist.
        ButterKnife.bind(this);
        tvIncludeButton.setText("绑定");
        // Starts in mode "1", so the code and repeated-password block is visible and the
        // existing-account password field is hidden.
        checkType("1");
    }

    /**
     * 切换绑定方式: 新手机号显示验证码和两次密码, 已有账号只显示密码
     */
    private void checkType(String type) {
        bindType = type;
        tvBindAccountTelTag.setSelected("1".equals(type));
        tvBindAccountBindTag.setSelected("2".equals(type));
        llayoutBindAccount.setVisibility("1".equals(type) ? View.VISIBLE : View.GONE);
        etBindAccountPassworded.setVisibility("2".equals(type) ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.tv_bindAccount_getCode, R.id.tv_include_button, R.id.tv_bindAccount_telTag, R.id.tv_bindAccount_bindTag})
    public void OnClick(View view) {
        // The phone number is read on every click, tab clicks included. Both getCode and the bind
        // button check it first: emptiness, then format through UtilBox.isMobileNO.
        String tel = tvBindAccountTel.getText().toString();
        switch (view.getId()) {
            case R.id.tv_bindAccount_telTag:
                checkType("1");
                break;
            case R.id.tv_bindAccount_bindTag:
                checkType("2");
                break;
            case R.id.tv_bindAccount_getCode:
                if (TextUtils.isEmpty(tel)) {
                    Toast.makeText(mContext, "请输入手机号", Toast.LENGTH_SHORT).show();
                } else if (!UtilBox.isMobileNO(tel)) {
                    Toast.makeText(mContext, "请输入正确手机号", Toast.LENGTH_SHORT).show();
                } else {
                    getCode(tel);
                }
                break;
            case R.id.tv_include_button:
                if (TextUtils.isEmpty(tel)) {
                    Toast.makeText(mContext, "请输入手机号", Toast.LENGTH_SHORT).show();
                } else if (!UtilBox.isMobileNO(tel)) {
                    Toast.makeText(mContext, "请输入正确手机号", Toast.LENGTH_SHORT).show();
                } else if ("2".equals(bindType)) {
                    String password = etBindAccountPassworded.getText().toString();
                    if (TextUtils.isEmpty(password)) {
                        Toast.makeText(mContext, "请输入密码", Toast.LENGTH_SHORT).show();
                    } else {
                        bind(tel, "", password);
                    }
                } else {
                    // Checks run in a fixed order and stop at the first failure, each with its own
                    // toast: code, empty password, length under 6, UtilBox.isLetterDigit, then a
                    // match with the repeated entry. For example, "abc12" stops at the length
                    // check, so isLetterDigit is never reached.
                    String code = etBindAccountCode.getText().toString();
                    String password = etBindAccountPassword.getText().toString();
                    String again = etBindAccountAgain.getText().toString();
                    if (TextUtils.isEmpty(code)) {
                        Toast.makeText(mContext, "请输入验证码", Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.isEmpty(password)) {
                        Toast.makeText(mContext, "请输入密码", Toast.LENGTH_SHORT).show();
                    } else if (password.length() < 6) {
                        Toast.makeText(mContext, "密码长度少于6位", Toast.LENGTH_SHORT).show();
                    } else if (!UtilBox.isLetterDigit(password)) {
                        Toast.makeText(mContext, "请输入6-20位字母和数字组合", Toast.LENGTH_SHORT).show();
                    } else if (!password.equals(again)) {
                        Toast.makeText(mContext, "两次密码不一致", Toast.LENGTH_SHORT).show();
                    } else {
                        bind(tel, code, password);
                    }
                }
                break;
        }
    }

    /**
     * Seconds left in the resend countdown; it is reset to 60 when the countdown ends, so the next
     * successful request starts over.
     */
    private int count = 60;
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each message 0 takes one off count and reposts itself after 1000 ms. The first
            // message turns 60 into 59 and shows "59s". The message that brings count to 0
            // restores the label and re-enables the button instead of reposting, so the label runs
            // from 59s down to 1s over about 59 seconds.
            if (msg.what == 0) {
                count--;
                if (count == 0) {
                    tvBindAccountGetCode.setText("获取验证码");
                    tvBindAccountGetCode.setEnabled(true);
                    count = 60;
                } else {
                    tvBindAccountGetCode.setText(count + "s");
                    mHandler.sendEmptyMessageDelayed(0, 1000);
                }
            }
        }
    };

    private void getCode(String tel) {
        HashMap<String, String> params = new HashMap<>();
        params.put("telPhone", tel);
        params.put("type", "1");
        OkHttpUtils.post().url(MyUrl.GET_CODE).params(params).tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                UtilBox.TER(mContext);
            }

            @Override
            public void onResponse(String response) {
                Log.e("获取验证码", "onResponse: " + response);
                BaseBean2 baseBean = JSON.parseObject(response, BaseBean2.class);
                // The server message is toasted whatever the result; only resultCode 0 starts the
                // countdown and disables the button, so a rejected request leaves it clickable.
                Toast.makeText(mContext, baseBean.getMsg(), Toast.LENGTH_SHORT).show();
                if (baseBean.getResultCode() == 0) {
                    //1.执行倒计时
                    mHandler.sendEmptyMessage(0);
                    //2.点击失效
                    tvBindAccountGetCode.setEnabled(false);
                }
            }
        });
    }

    /**
     * 绑定手机号, 成功后保存userId, 通知登录页关闭
     */
    private void bind(String tel, String code, String password) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        //隐藏软键盘
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        // The third-party identity fields are taken from the extras of the intent that opened this
        // screen and sent as given, together with bindType, which distinguishes the two modes.
        Intent intent = getIntent();
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", intent.getStringExtra("userId"));
        params.put("type", intent.getStringExtra("loginType"));
        params.put("headImage", intent.getStringExtra("headImage"));
        params.put("nickName", intent.getStringExtra("nickName"));
        params.put("sex", intent.getStringExtra("sex"));
        params.put("bindType", bindType);
        params.put("telPhone", tel);
        // In mode "2", code is the empty string passed from OnClick.
        params.put("code", code);
        params.put("password", password);
        OkHttpUtils.post().url(MyUrl.BIND_PHONE).params(params).tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                UtilBox.TER(mContext);
            }

            @Override
            public void onResponse(String response) {
                Log.e("绑定账号", "onResponse: " + response);
                LoginBean loginBean = JSON.parseObject(response, LoginBean.class);
                Toast.makeText(mContext, loginBean.getMsg(), Toast.LENGTH_SHORT).show();
                // On resultCode 0 the returned userId is saved, the "mineRefresh" string is posted
                // on the default EventBus, the "com.bind.success" broadcast is sent and this
                // screen closes. On any other code only the toast appears, and the user can retry.
                if (loginBean.getResultCode() == 0) {
                    SharedPreferenceUtil.SaveData("userId", loginBean.getData().getUserId() + "");
                    EventBus.getDefault().post("mineRefresh");
                    sendBroadcast(new Intent("com.bind.success"));
                    finish();
                }
            }
        });
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_bind_account;
    }

    @Override
    public boolean showTitle() {
        return true;
    }

    @Override
    public String setTitleText() {
        return "绑定账号";
    }
}
