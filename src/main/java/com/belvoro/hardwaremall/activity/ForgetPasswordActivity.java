/*
 * Lets a user reset a password by phone number. Tapping get-code checks the number and posts it to
 * the code endpoint; a successful reply starts a once-per-second countdown on the get-code label,
 * driven by mHandler messages. Tapping submit runs a chain of checks on the phone, code and both
 * password fields. Only when every check passes does it post phone, code, new password and type
 * "2" to MyUrl.REGISTER. The get-code label stays disabled while a code request or countdown runs,
 * and is re-enabled on failure or when the countdown reaches zero.
 */
package com.belvoro.hardwaremall.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.bean.BaseBean;
import com.belvoro.hardwaremall.bean.BaseBean2;
import com.belvoro.hardwaremall.utils.MyUrl;
import com.belvoro.hardwaremall.utils.UtilBox;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

public class ForgetPasswordActivity extends BaseActivity {
    @BindView(R.id.et_forgetPassword_tel)
    EditText etForgetPasswordTel;
    @BindView(R.id.et_forgetPassword_code)
    EditText etForgetPasswordCode;
    @BindView(R.id.tv_forgetPassword_getCode)
    TextView tvForgetPasswordGetCode;
    @BindView(R.id.et_forgetPassword_password)
    EditText etForgetPasswordPassword;
    @BindView(R.id.et_forgetPassword_again)
    EditText etForgetPasswordAgain;
    @BindView(R.id.tv_include_button)
    TextView tvIncludeButton;
    @BindView(R.id.activity_forget_password)
    LinearLayout activityForgetPassword;
    /**
     * Seconds left on the get-code countdown. It starts at 60 and is put back to 60 when a
     * countdown ends, so the next run starts full.
     */
    private int count = 60;
    /**
     * Countdown loop: each message with what 0 decrements count, then either re-posts itself one
     * second later or, at zero, restores the label text and re-enables it. Trace: from 60, the
     * first message shows "59s" and the sixtieth brings count to 0, ending the loop. Each message
     * re-posts only one more, so an extra sendEmptyMessage(0) mid-run would start a second chain
     * counting twice per second. The disabled label keeps a click from starting one.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                count--;
                if (count == 0) {
                    tvForgetPasswordGetCode.setText("获取验证码");
                    tvForgetPasswordGetCode.setEnabled(true);
                    count = 60;
                } else {
                    tvForgetPasswordGetCode.setText(count + "s");
                    mHandler.sendEmptyMessageDelayed(0, 1000);
                }
            }
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before setText, because the annotated views are null until bound.
        ButterKnife.bind(this);
        // The shared include button acts as this page's submit button.
        tvIncludeButton.setText("提交");
    }

    @OnClick({R.id.tv_forgetPassword_getCode, R.id.tv_include_button})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_forgetPassword_getCode:
                if (TextUtils.isEmpty(etForgetPasswordTel.getText().toString())) {
                    Toast.makeText(mContext, "请输入手机号", Toast.LENGTH_SHORT).show();
                } else if (!UtilBox.isMobileNO(etForgetPasswordTel.getText().toString())) {
                    Toast.makeText(mContext, "请输入正确手机号", Toast.LENGTH_SHORT).show();
                } else {
                    // The label is disabled before the request, so repeated taps cannot send
                    // another code request while one is pending. getCode re-enables it on error or
                    // on a nonzero result.
                    tvForgetPasswordGetCode.setEnabled(false);
                    getCode();
                }
                break;
            case R.id.tv_include_button:
                // Checks run in order and stop at the first failure, each showing one toast. The
                // password must be non-empty, at least 6 characters, pass UtilBox.isLetterDigit,
                // and equal the confirmation field before getPwd runs.
                String tel = etForgetPasswordTel.getText().toString();
                String code = etForgetPasswordCode.getText().toString();
                String password = etForgetPasswordPassword.getText().toString();
                String again = etForgetPasswordAgain.getText().toString();
                if (TextUtils.isEmpty(etForgetPasswordTel.getText().toString())) {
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
                    getPwd(tel, code, password);
                }
                break;
        }
    }

    /**
     * Posts the reset form with type "2". The server's message is always toasted, and only
     * resultCode 0 closes the page. A network error just calls UtilBox.TER with the context.
     */
    private void getPwd(String tel, String code, String password) {
        HashMap<String, String> map = new HashMap<>();
        map.put("telPhone", tel);
        map.put("code", code);
        map.put("password", password);
        map.put("type", "2");
        OkHttpUtils.post().url(MyUrl.REGISTER).params(map).tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                UtilBox.TER(mContext);
            }

            @Override
            public void onResponse(String response) {
                Log.e("忘记密码", "onResponse: " + response);
                BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                Toast.makeText(mContext, baseBean.getMsg(), Toast.LENGTH_SHORT).show();
                if (baseBean.getResultCode() == 0) {
                    finish();
                }
            }
        });

    }

    /**
     * Requests a code for the number currently in the phone field, which is re-read here rather
     * than passed in. On resultCode 0 an immediate message starts the countdown, so the label
     * shows "59s" at once. Any other code, or a network error, re-enables the label so the user
     * can retry.
     */
    private void getCode() {
        HashMap<String, String> map = new HashMap<>();
        map.put("telPhone", etForgetPasswordTel.getText().toString());
        map.put("type", "2");
        OkHttpUtils.post().url(MyUrl.GET_CODE).params(map).tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                UtilBox.TER(mContext);
                Log.e("获取验证码", "getCode: ??2" + e.toString());
                tvForgetPasswordGetCode.setEnabled(true);
            }

            @Override
            public void onResponse(String response) {
                Log.e("获取验证码", "onResponse: " + response);
                BaseBean2 baseBean = JSON.parseObject(response, BaseBean2.class);
                Toast.makeText(mContext, baseBean.getMsg(), Toast.LENGTH_SHORT).show();
                if (baseBean.getResultCode() == 0) {
                    mHandler.sendEmptyMessage(0);
                } else {
                    tvForgetPasswordGetCode.setEnabled(true);
                }
            }
        });
    }

    /**
     * These three overrides give BaseActivity the layout, whether to show the title bar, and the
     * title text.
     */
    @Override
    public int setBaseView() {
        return R.layout.activity_forget_password;
    }

    @Override
    public boolean showTitle() {
        return true;
    }

    @Override
    public String setTitleText() {
        return "忘记密码";
    }
}
