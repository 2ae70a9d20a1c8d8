/*
 * Runs sign-up by phone number: the user requests an SMS code, then enters the code and a password
 * twice. The form must pass local checks before it is posted to the register endpoint. A
 * successful code request starts a 60-second countdown on the code button, driven by a Handler
 * that reposts itself each second. A successful registration also registers the new user id with
 * the chat SDK through EMUtils and stores userId in shared preferences. It then closes this screen
 * and opens MainActivity.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.activity.mine.AboveUsActivity;
import com.belvoro.hardwaremall.bean.BaseBean;
import com.belvoro.hardwaremall.bean.BaseBean2;
import com.belvoro.hardwaremall.utils.EMUtils;
import com.belvoro.hardwaremall.utils.MyUrl;
import com.belvoro.hardwaremall.utils.SharedPreferenceUtil;
import com.belvoro.hardwaremall.utils.UtilBox;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

public class RegisterActivity extends BaseActivity {
    @BindView(R.id.et_register_tel)
    EditText etRegisterTel;
    @BindView(R.id.et_register_code)
    EditText etRegisterCode;
    @BindView(R.id.tv_register_getCode)
    TextView tvRegisterGetCode;
    @BindView(R.id.et_register_password)
    EditText etRegisterPassword;
    @BindView(R.id.et_register_again)
    EditText etRegisterAgain;
    @BindView(R.id.iv_register_protocol)
    ImageView ivRegisterProtocol;
    @BindView(R.id.tv_register_protocol)
    TextView tvRegisterProtocol;
    @BindView(R.id.tv_include_button)
    TextView tvIncludeButton;
    @BindView(R.id.activity_regist)
    LinearLayout activityRegist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        tvIncludeButton.setText("立即注册");
        initView();
    }

    private void initView() {
        // The protocol image starts in the selected state.
        ivRegisterProtocol.setSelected(true);
    }

    /**
     * One handler serves all four clickable views, dispatched on view id.
     */
    @OnClick({R.id.tv_register_getCode, R.id.tv_include_button, R.id.iv_register_protocol, R.id.tv_register_protocol})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_register_getCode:
                // The phone must be non-empty and pass UtilBox.isMobileNO before a code is
                // requested.
                if (TextUtils.isEmpty(etRegisterTel.getText().toString())) {
                    Toast.makeText(mContext, "请输入手机号", Toast.LENGTH_SHORT).show();
                } else if (!UtilBox.isMobileNO(etRegisterTel.getText().toString())) {
                    Toast.makeText(mContext, "请输入正确手机号", Toast.LENGTH_SHORT).show();
                } else {
                    getCode();
                }
                break;
            case R.id.iv_register_protocol:   //勾选协议
                // Flips the selected state of the protocol image on each tap.
                if (ivRegisterProtocol.isSelected()) {
                    ivRegisterProtocol.setSelected(false);
                } else {
                    ivRegisterProtocol.setSelected(true);
                }
                break;
            case R.id.tv_register_protocol:   //点击协议，跳到关于我们页面
                // Passes type "1" to AboveUsActivity.
                startActivity(new Intent(this, AboveUsActivity.class).putExtra("type", "1"));
                break;
            case R.id.tv_include_button:
                String tel = etRegisterTel.getText().toString();
                String code = etRegisterCode.getText().toString();
                String password = etRegisterPassword.getText().toString();
                String again = etRegisterAgain.getText().toString();
                // Checks run in order and stop at the first failure with a toast: phone present,
                // phone valid, code present, password present, at least 6 characters,
                // UtilBox.isLetterDigit, then both entries equal. For example, "abc12" stops at
                // the length check before the letter-digit test.
                if (TextUtils.isEmpty(tel)) {
                    Toast.makeText(mContext, "请输入手机号", Toast.LENGTH_SHORT).show();
                } else if (!UtilBox.isMobileNO(tel)) {
                    Toast.makeText(mContext, "请输入正确手机号", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(code)) {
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
                    register(tel, code, password);
                }
                break;

        }
    }

    /**
     * Seconds left in the resend countdown; reset to 60 on reaching zero so the next request
     * starts a full minute again.
     */
    private int count = 60;
    /**
     * Each what==0 message decrements count. Above zero it shows the remaining seconds and posts
     * another message one second later; at zero it restores the button text and enables the
     * button. For example, the first message turns 60 into 59 and shows "59s".
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                count--;
                if (count == 0) {
                    tvRegisterGetCode.setText("获取验证码");
                    tvRegisterGetCode.setEnabled(true);
                    count = 60;
                } else {
                    tvRegisterGetCode.setText(count + "s");
                    mHandler.sendEmptyMessageDelayed(0, 1000);
                }
            }
        }
    };

    /**
     * Requests a verification code for the entered phone with type "1". The server message is
     * toasted on every response, and only resultCode 0 starts the countdown and disables the
     * button for its duration.
     */
    private void getCode() {
        HashMap<String, String> params = new HashMap<>();
        params.put("telPhone", etRegisterTel.getText().toString());
        params.put("type", "1");
        OkHttpUtils.post().url(MyUrl.GET_CODE).params(params).tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                UtilBox.TER(mContext);
                Log.e("获取验证码", "getCode: ??2" + e.toString());
            }

            @Override
            public void onResponse(String response) {
                Log.e("获取验证码", "onResponse: " + response);
                BaseBean2 baseBean = JSON.parseObject(response, BaseBean2.class);
                Toast.makeText(mContext, baseBean.getMsg(), Toast.LENGTH_SHORT).show();
                if (baseBean.getResultCode() == 0) {
                    //1.执行倒计时
                    mHandler.sendEmptyMessage(0);
                    //2.点击失效
                    tvRegisterGetCode.setEnabled(false);
                }
            }
        });
    }

    /**
     * Hides the keyboard, then posts phone, code, password and type "1" to the register endpoint.
     */
    private void register(String tel, String code, String password) {
        InputMethodManager imm =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        //隐藏软键盘
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        HashMap<String, String> params = new HashMap<>();
        params.put("telPhone", tel);
        params.put("code", code);
        params.put("password", password);
        params.put("type", "1");
        OkHttpUtils.post().url(MyUrl.REGISTER).params(params).tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                UtilBox.TER(mContext);
            }

            @Override
            public void onResponse(String response) {
                Log.e("注册", "onResponse: " + response);
                BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                Toast.makeText(mContext, baseBean.getMsg(), Toast.LENGTH_SHORT).show();
                if (baseBean.getResultCode() == 0) {        //注册成功，环信注册
                    // The new server user id is also registered with the chat SDK and saved as
                    // userId, which screens such as the message list read back.
                    EMUtils.EMRegister(baseBean.getData().getUserId(), "123123");
                    SharedPreferenceUtil.SaveData("userId", baseBean.getData().getUserId());
                    // This screen finishes before MainActivity is started with
                    // FLAG_ACTIVITY_CLEAR_TOP, which brings an existing MainActivity to the top
                    // and clears activities above it.
                    finish();
                    startActivity(new Intent(RegisterActivity.this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                }
            }
        });
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_regist;
    }

    @Override
    public boolean showTitle() {
        return true;
    }

    @Override
    public String setTitleText() {
        return "注册";
    }
}
