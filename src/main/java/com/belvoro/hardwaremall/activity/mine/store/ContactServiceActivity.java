/*
 * Shows the customer-service contact screen with a chat button and a phone button. onCreate binds
 * the views and calls getChatId, which posts the stored userId to the phoneContact endpoint and
 * saves the returned phone number and chat id into two fields. The click handler reads those
 * fields when tapped: chat opens ChatActivity as a one-to-one chat with chatId, and phone opens a
 * Call popup. getServiceInfo is a second route into the chat. It looks up the service account's
 * name and avatar, puts that account and the current user into EaseGlobal.memberList, and then
 * opens ChatActivity.
 */
package com.belvoro.hardwaremall.activity.mine.store;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseGlobal;
import com.hyphenate.easeui.utils.EaseMember;
import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.activity.BaseActivity;
import com.belvoro.hardwaremall.activity.ChatActivity;
import com.belvoro.hardwaremall.bean.RootBean2;
import com.belvoro.hardwaremall.bean.ServiceBean;
import com.belvoro.hardwaremall.popupwindow.Call;
import com.belvoro.hardwaremall.utils.MyUrl;
import com.belvoro.hardwaremall.utils.SharedPreferenceUtil;
import com.belvoro.hardwaremall.utils.UtilBox;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactServiceActivity extends BaseActivity {

    @BindView(R.id.service_chat)
    ImageView serviceCallChat;
    @BindView(R.id.service_call_phone)
    ImageView serviceCallPhone;

    /**
     * Both fields start as empty strings and are filled only when getChatId gets a successful
     * response, so a tap before then sees the initial values.
     */
    String phone = "";
    String chatId = "";

    @Override
    public int setBaseView() {
        return R.layout.activity_contact_service;
    }

    @Override
    public boolean showTitle() {
        return true;
    }

    @Override
    public String setTitleText() {
        return "联系客服"; }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Requested once per creation, with no retry; after an error only UtilBox.TER runs and
        // both fields keep their previous values.
        getChatId();
    }

    @OnClick({R.id.service_chat, R.id.service_call_phone})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.service_chat:
                // chatId is whatever getChatId has stored by the time of the tap; the display name
                // passed here is a fixed string rather than one from the server.
                Intent intent = new Intent(this, ChatActivity.class);
                intent.putExtra("userId", chatId);
                intent.putExtra("chatType", EMMessage.ChatType.Chat);
                intent.putExtra("userName", "五金商城客服");
                startActivity(intent);
                break;
            case R.id.service_call_phone:
                // The phone button does nothing until a non-empty number has arrived from the
                // server.
                if (!TextUtils.isEmpty(phone)) {
                    new Call(this, phone);
                }
                break;
        }
    }


    public void getChatId() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));
        // The request is tagged with this activity, and the response is parsed only for result
        // code 0; any other code leaves phone and chatId unchanged.
        OkHttpUtils.post().url(MyUrl.phoneContact).params(map).tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                UtilBox.TER(ContactServiceActivity.this);
            }

            @Override
            public void onResponse(String response) {
                RootBean2 bean = new Gson().fromJson(response, RootBean2.class);
                if (bean.getResultCode() == 0) {
                    phone = bean.getData().getPhone();
                    chatId = bean.getData().getChatId();
                }
            }
        });
    }


    public void getServiceInfo() {
        // The progress dialog is dismissed in both callbacks, and only after a request has
        // actually been sent.
        UtilBox.showDialog(this, "请稍候");
        if (!TextUtils.isEmpty(chatId)) {
            Map<String, String> map = new HashMap<>();
            map.put("userId", chatId);

            OkHttpUtils.post().url(MyUrl.getChatNameList).params(map).build().execute(new StringCallback() {
                @Override
                public void onError(Request request, Exception e) {
                    UtilBox.dismissDialog();
                    UtilBox.TER(ContactServiceActivity.this);
                }

                @Override
                public void onResponse(String response) {
                    UtilBox.dismissDialog();
                    ServiceBean bean = new Gson().fromJson(response, ServiceBean.class);
                    if (bean.getResultCode() == 0) {
                        // An empty list dismisses the dialog and does nothing else; only the first
                        // entry of a non-empty list is used.
                        if (bean.getData().getList().size() > 0) {
                            List<EaseMember> list = new ArrayList<>();
                            EaseMember serviceMember = new EaseMember();
                            serviceMember.setUserId(chatId);
                            // An avatar value that already starts with "http" is used as is, and
                            // anything else is treated as a relative path. For example, a value of
                            // "a/b.png" becomes MyUrl.imageUrl followed by "a/b.png".
                            if (!TextUtils.isEmpty(bean.getData().getList().get(0).getUsertImage()) && bean.getData().getList().get(0).getUsertImage().startsWith("http")) {
                                serviceMember.setUserHeard(bean.getData().getList().get(0).getUsertImage());
                            } else {
                                serviceMember.setUserHeard(MyUrl.imageUrl + bean.getData().getList().get(0).getUsertImage());
                            }
                            serviceMember.setUserName(bean.getData().getList().get(0).getUsertName());
                            // The service account is added first and the current user, read from
                            // SharedPreferences, second. The shared EaseGlobal.memberList is
                            // replaced before ChatActivity starts, so the chat screen can find
                            // both members in it.
                            list.add(serviceMember);

                            EaseMember easeMember = new EaseMember();
                            easeMember.setUserId(SharedPreferenceUtil.getStringData("userId"));
                            easeMember.setUserHeard(SharedPreferenceUtil.getStringData("userHeard"));
                            easeMember.setUserName(SharedPreferenceUtil.getStringData("userName"));
                            list.add(easeMember);
                            EaseGlobal.memberList = list;
                            Intent intent = new Intent(ContactServiceActivity.this, ChatActivity.class);
                            intent.putExtra("userId", chatId);
                            intent.putExtra("chatType", EMMessage.ChatType.Chat);
                            intent.putExtra("userName", bean.getData().getList().get(0).getUsertName());
                            startActivity(intent);
                        }
                    } else {
                        // A non-zero result code shows the server's message as a toast.
                        Toast.makeText(ContactServiceActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

}
