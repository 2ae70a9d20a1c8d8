/*
 * Lets the user change their password. Tapping the save view runs OnClick, which checks the three
 * fields in turn and shows a toast for the first one that fails. Only when every check passes does
 * it call setPsw. setPsw posts the user id saved through SharedPreferenceUtil, along with the old
 * and new passwords, to MyUrl.ChangePwd. When a reply arrives it toasts the server's message and
 * closes the screen only if the result code is 0.
 */
package com.belvoro.hardwaremall.activity.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.activity.BaseActivity;
import com.belvoro.hardwaremall.bean.RootBean2;
import com.belvoro.hardwaremall.utils.MyUrl;
import com.belvoro.hardwaremall.utils.SharedPreferenceUtil;
import com.belvoro.hardwaremall.utils.UtilBox;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

public class ModifyPasswordActivity extends BaseActivity {
    @BindView(R.id.modify_old_password)
    EditText modifyOldPassword;
    @BindView(R.id.modify_new_password)
    EditText modifyNewPassword;
    @BindView(R.id.modify_new_password2)
    EditText modifyNewPassword2;
    @BindView(R.id.modify_lv)
    LinearLayout modifyLv;
    @BindView(R.id.modify_preservation)
    TextView modifyPreservation;
    @BindView(R.id.activity_modify_password)
    RelativeLayout activityModifyPassword;

    @Override
    public int setBaseView() {
        return R.layout.activity_modify_password;
    }

    @Override
    public boolean showTitle() {
        return true;
    }

    @Override
    public String setTitleText() {
        return "修改密码";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The checks run in a fixed order and stop at the first failure, so each tap shows at most one
     * toast: old password empty, new password empty, new password format, confirmation empty, then
     * mismatch. For example, a new password "abc12" is rejected at the format step for being 5
     * characters long, before the confirmation field is read.
     */
    @OnClick(R.id.modify_preservation)
    public void OnClick(View view){
        if (TextUtils.isEmpty(modifyOldPassword.getText().toString())){
            Toast.makeText(this,"请输入原密码",Toast.LENGTH_SHORT).show();
        }else if (TextUtils.isEmpty(modifyNewPassword.getText().toString())){
            Toast.makeText(this,"请输入新密码",Toast.LENGTH_SHORT).show();
        }else if(!UtilBox.isLetterDigit(modifyNewPassword.getText().toString())||modifyNewPassword.getText().toString().length()<6){
            Toast.makeText(this,"请输入6~20位数字和字母组合",Toast.LENGTH_SHORT).show();
        }else if (TextUtils.isEmpty(modifyNewPassword2.getText().toString())){
            Toast.makeText(this,"请输入确认密码",Toast.LENGTH_SHORT).show();
        }else if (!modifyNewPassword.getText().toString().equals(modifyNewPassword2.getText().toString())){
            Toast.makeText(this,"两次输入的密码不一致",Toast.LENGTH_SHORT).show();
        }else {
            setPsw();
        }
    }
    /**
     * Hides the soft keyboard first, then posts asynchronously, so this method returns before any
     * reply arrives.
     */
    private void setPsw(){
        ((InputMethodManager)getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.getWindow().getDecorView().getWindowToken(), 0);
        Map<String,String> map = new HashMap<>();
        // The confirmation field is not sent, because OnClick has already checked that it matches
        // the new password.
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));
        map.put("oldPwd",modifyOldPassword.getText().toString());
        map.put("newPwd",modifyNewPassword.getText().toString());
        // Tagging the request with this activity lets OkHttpUtils find or cancel it by that tag.
        OkHttpUtils
                .post()
                .url(MyUrl.ChangePwd)
                .params(map)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        UtilBox.TER(ModifyPasswordActivity.this);
                    }

                    @Override
                    public void onResponse(String response) {
                        UtilBox.Log("--------"+response);
                        // The body is parsed as a RootBean2, and its msg is shown whether the
                        // change succeeded or not.
                        RootBean2 bean = new Gson().fromJson(response, RootBean2.class);
                        Toast.makeText(ModifyPasswordActivity.this,bean.getMsg(),Toast.LENGTH_SHORT).show();
                        // Only result code 0 closes the screen; any other code leaves the fields
                        // filled so the user can correct them and retry.
                        if (bean.getResultCode()==0)finish();
                    }
                });
    }
}
