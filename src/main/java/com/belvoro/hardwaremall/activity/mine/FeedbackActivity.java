/*
 * Lets the user type feedback and send it to the server. A tap on the included button checks the
 * trimmed text, and a non-empty message is posted with the stored userId. The server's message is
 * shown as a toast, and the screen closes only when the result code is 0.
 */
package com.belvoro.hardwaremall.activity.mine;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.activity.BaseActivity;
import com.belvoro.hardwaremall.bean.FeedBackBean;
import com.belvoro.hardwaremall.utils.MyUrl;
import com.belvoro.hardwaremall.utils.SharedPreferenceUtil;
import com.belvoro.hardwaremall.utils.UtilBox;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 反馈意见
 */
public class FeedbackActivity extends BaseActivity {


    @BindView(R.id.et_feedback)
    EditText etFeedback;
    @BindView(R.id.activity_feedback)
    LinearLayout activityFeedback;
    @BindView(R.id.tv_include_button)
    TextView tvIncludeButton;

    @Override
    public int setBaseView() {
        return R.layout.activity_feedback;
    }

    @Override
    public boolean showTitle() {
        return true;
    }

    @Override
    public String setTitleText() {

        return "意见反馈";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The shared included button is given this screen's label.
        tvIncludeButton.setText("提交");
    }

    @OnClick(R.id.tv_include_button)
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_include_button:
                // Trimming makes input of only whitespace count as empty, so it gets the toast and
                // no request is sent.
                String msg = etFeedback.getText().toString()
                        .trim();
                if (TextUtils.isEmpty(msg)) {
                    Toast.makeText(mContext, "反馈意见不能为空", Toast.LENGTH_SHORT)
                            .show();
                } else {
                    post(msg);
                }
                break;
            default:
                break;
        }
    }

    private void post(String msg) {
        InputMethodManager imm =
                (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(this.getWindow()
                .getDecorView()
                .getWindowToken(), 0);
        // The form fields are Message and userId, and userId is read from shared preferences.
        Map<String, String> map = new HashMap<>();
        map.put("Message", msg);
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));
        OkHttpUtils
                .post()
                .params(map)
                .url(MyUrl.feedBack)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // On a network error the screen stays open with the text still entered, so
                        // the user can submit again.
                        UtilBox.TER(FeedbackActivity.this);
                    }

                    @Override
                    public void onResponse(String response) {
                        // The server's msg is shown for every parsed response, success or not.
                        FeedBackBean bean =
                                new Gson().fromJson(response, FeedBackBean.class);
                        Toast.makeText(FeedbackActivity.this,
                                bean.getMsg(),
                                Toast.LENGTH_SHORT)
                                .show();
                        if (bean.getResultCode() == 0) {
                            finish();
                        }
                    }
                });
    }
}
