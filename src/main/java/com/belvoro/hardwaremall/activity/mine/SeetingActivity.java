/*
 * Settings screen: each clickable row either opens another screen, starts a version check, or runs
 * a logout flow. The ButterKnife-bound fields stay null until ButterKnife.bind runs in onCreate,
 * so no code may touch them before that call. Logout first asks for confirmation, then posts the
 * stored userId to the quit address. Once a response arrives it clears the local session and
 * returns to MainActivity.
 */
package com.belvoro.hardwaremall.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.activity.BaseActivity;
import com.belvoro.hardwaremall.activity.MainActivity;
import com.belvoro.hardwaremall.popupwindow.Dialog;
import com.belvoro.hardwaremall.utils.EMUtils;
import com.belvoro.hardwaremall.utils.MyUrl;
import com.belvoro.hardwaremall.utils.SharedPreferenceUtil;
import com.belvoro.hardwaremall.utils.UtilBox;
import com.belvoro.hardwaremall.utils.VersionUtils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

public class SeetingActivity extends BaseActivity {


    /**
     * ButterKnife.bind fills each annotated field with the view of the given id, cast to the
     * field's type.
     */
    @BindView(R.id.seeting_user_info)
    TextView seetingUserInfo;
    @BindView(R.id.seeting_modify_password)
    TextView seetingModifyPassword;
    @BindView(R.id.seeting_receiving_ads)
    TextView seetingReceivingAds;
    @BindView(R.id.seeting_about_us)
    TextView seetingAboutUs;
    @BindView(R.id.seeting_lv)
    LinearLayout seetingLv;
    @BindView(R.id.seeting_logout_login)
    TextView seetingLogoutLogin;
    @BindView(R.id.activity_seeting)
    RelativeLayout activitySeeting;
    @BindView(R.id.seeting_version_update_text)
    TextView seetingVersionUpdateText;
    @BindView(R.id.seeting_version_update)
    LinearLayout seetingVersionUpdate;

    @Override
    public int setBaseView() {
        return R.layout.activity_seeting;
    }

    @Override
    public boolean showTitle() {
        return true;
    }

    @Override
    public String setTitleText() {
        return "设置";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * One handler serves all six clickable rows, and the switch picks the action from the clicked
     * view's id. seetingLv, activitySeeting and the version text are bound without a click
     * handler, so they never reach this method.
     */
    @OnClick({R.id.seeting_user_info, R.id.seeting_modify_password, R.id.seeting_receiving_ads, R.id.seeting_about_us, R.id.seeting_logout_login, R.id.seeting_version_update})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.seeting_user_info:
                startActivity(new Intent(SeetingActivity.this, UserInfoActivity.class));
                break;
            case R.id.seeting_modify_password:
                startActivity(new Intent(SeetingActivity.this, ModifyPasswordActivity.class));
                break;
            case R.id.seeting_receiving_ads:
                startActivity(new Intent(SeetingActivity.this, AdsActivity.class));


                break;
            case R.id.seeting_about_us:
                // The extra "type" is put as the String "2", not an int, so the receiving screen
                // has to read it as a String.
                startActivity(new Intent(SeetingActivity.this, AboveUsActivity.class).putExtra("type", "2"));
                break;
            case R.id.seeting_version_update:
                // The version check, including any prompt it shows, is handled entirely by
                // VersionUtils.
                VersionUtils.getVersion(SeetingActivity.this);
                break;
            case R.id.seeting_logout_login:
                // Nothing is sent to the server until the user presses the confirm button of this
                // dialog.
                new Dialog(mContext, "确定", "确认注销当前账户?", new Dialog.setOnDialogClickListener() {
                    @Override
                    public void onClick(View v) {//退出登录
                        // A progress dialog is shown before the asynchronous request and is only
                        // closed explicitly in onError.
                        UtilBox.showDialog(mContext, "");
                        Map<String, String> map = new HashMap<String, String>();
                        map.put("userId", SharedPreferenceUtil.getStringData("userId"));

                        // The POST runs asynchronously, so onError or onResponse runs after this
                        // click handler has already returned.
                        OkHttpUtils.post().url(MyUrl.quit).params(map).tag(this).build().execute(new StringCallback() {
                            @Override
                            public void onError(Request request, Exception e) {
                                // On failure the progress dialog is closed and an error notice
                                // shown, while the local userId is kept, so the user stays logged
                                // in.
                                UtilBox.dismissDialog();
                                UtilBox.TER(mContext);

                            }

                            @Override
                            public void onResponse(String response) {

                                // Any response body, whatever its content, is taken as success: it
                                // is only logged, never parsed.
                                UtilBox.Log("退出登录" + response);

                                EMUtils.loginOut();
                                // Storing empty strings for userId and userHeard is how the local
                                // session is cleared.
                                SharedPreferenceUtil.SaveData("userId", "");
                                SharedPreferenceUtil.SaveData("userHeard", "");
                                // FLAG_ACTIVITY_CLEAR_TOP removes the activities above an existing
                                // MainActivity in the task, and finish closes this screen in case
                                // it was not among them.
                                startActivity(new Intent(mContext, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                finish();
                            }
                        });


                    }
                });

                break;
        }
    }
}
