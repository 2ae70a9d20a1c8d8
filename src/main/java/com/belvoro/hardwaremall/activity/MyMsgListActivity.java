/*
 * Shows the signed-in user's chat conversations from the Hyphenate SDK in an EaseConversationList
 * and opens ChatActivity when a row is tapped. A background thread collects every conversation
 * that has messages, a comma-joined string of conversation keys, and one EaseMember per key. It
 * then appends a final member built from the stored userId, userHeard and userName preferences and
 * publishes the member list through EaseGlobal.memberList. The key string is posted to the server,
 * whose reply fills in names and avatars on those members by position. The list view is refreshed
 * after each stage.
 */
package com.belvoro.hardwaremall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseGlobal;
import com.hyphenate.easeui.utils.EaseMember;
import com.hyphenate.easeui.widget.EaseConversationList;
import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.bean.ServiceBean;
import com.belvoro.hardwaremall.utils.MyUrl;
import com.belvoro.hardwaremall.utils.SharedPreferenceUtil;
import com.belvoro.hardwaremall.utils.UtilBox;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MyMsgListActivity extends BaseActivity {
    @BindView(R.id.my_msg_list)
    EaseConversationList myMsgList;
    /**
     * Accumulates every non-empty conversation key followed by a comma, e.g. keys a and b give
     * "a,b,"; it is sent as the userId parameter of the name lookup.
     */
    String id = "";
    /**
     * Conversations holding at least one message; handed to the list widget once collection
     * finishes.
     */
    List<EMConversation> emConversationList = new ArrayList<>();
    /**
     * One member per non-empty conversation key in iteration order, followed by the current user's
     * own entry; initNick writes the i-th server entry onto the i-th member here.
     */
    List<EaseMember> list = new ArrayList<>();

    @Override
    public int setBaseView() {
        return R.layout.activity_mymsglist;
    }

    @Override
    public boolean showTitle() {
        return true;
    }

    @Override
    public String setTitleText() {
        return "我的消息";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initChatList();
    }

    /**
     * Conversation loading runs on a worker thread, while the click listener is attached
     * immediately and reads whatever rows init later supplied.
     */
    private void initChatList() {

        new Thread(new Runnable() {
            @Override
            public void run() {
                //获取所有会话
                Map<String, EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations();
                Iterator<Map.Entry<String, EMConversation>> iter = conversations.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry<String, EMConversation> entry = iter.next();
                    String key = entry.getKey();
                    // The conversation is fetched again by key; one with no messages is left out
                    // of the list, but its key still gets a member entry below.
                    EMConversation conversation = EMClient.getInstance().chatManager().getConversation(key);
                    if (conversation.getAllMessages().size() != 0) {
                        emConversationList.add(conversation);
                    }
                    // Empty keys are skipped so they add neither a bare comma nor a blank member.
                    if (!TextUtils.isEmpty(key)) {
                        id = id + key + ",";
                        EaseMember easeMember = new EaseMember();
                        easeMember.setUserId(key);
                        list.add(easeMember);
                    }
                }
                UtilBox.Log("id" + id);
                // The lookup is started before the own-user entry is appended, so that entry
                // always sits after every conversation member.
                initNick(id);
                EaseMember easeMember = new EaseMember();
                easeMember.setUserId(SharedPreferenceUtil.getStringData("userId"));
                easeMember.setUserHeard(SharedPreferenceUtil.getStringData("userHeard"));
                easeMember.setUserName(SharedPreferenceUtil.getStringData("userName"));
                list.add(easeMember);
                // Publishes the shared member list that EaseGlobal.getUserName reads when a row is
                // clicked.
                EaseGlobal.memberList = list;
                // Widget updates belong on the main thread, so init and refresh are posted there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        myMsgList.init(emConversationList);
                        myMsgList.refresh();
                    }
                });
            }
        }).start();


        myMsgList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(MyMsgListActivity.this, ChatActivity.class);
                // The tapped row's conversation id is the peer user id, passed on with a
                // one-to-one chat type and the name found in EaseGlobal.
                String userId = myMsgList.getItem(i).conversationId();
                intent.putExtra("userId", userId);
                intent.putExtra("chatType", EMMessage.ChatType.Chat);
                intent.putExtra("userName", EaseGlobal.getUserName(userId));
                startActivity(intent);
            }
        });

    }

    /**
     * Posts the joined ids to getChatNameList and, when resultCode is 0, copies each returned name
     * and image onto list entry i. An empty image clears the avatar, and a value not starting with
     * http gets the MyUrl.imageUrl prefix, e.g. "a.png" becomes imageUrl + "a.png". A full URL is
     * kept as is.
     */
    private void initNick(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", id);
        OkHttpUtils.post()
                .url(MyUrl.getChatNameList)
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        UtilBox.TER(MyMsgListActivity.this);
                    }

                    @Override
                    public void onResponse(String response) {
                        UtilBox.Log("联系人列表" + response);
                        ServiceBean bean = new Gson().fromJson(response, ServiceBean.class);
                        if (bean.getResultCode() == 0) {
                            for (int i = 0; i < bean.getData().getList().size(); i++) {
                                list.get(i).setUserName(bean.getData().getList().get(i).getUsertName());
                                if (TextUtils.isEmpty(bean.getData().getList().get(i).getUsertImage())) {
                                    list.get(i).setUserHeard(null);
                                } else {
                                    if (TextUtils.isEmpty(bean.getData().getList().get(i).getUsertImage()
                                    ) || !bean.getData().getList().get(i).getUsertImage().startsWith("http")) {
                                        list.get(i).setUserHeard(MyUrl.imageUrl + bean.getData().getList().get(i).getUsertImage());
                                    } else {
                                        list.get(i).setUserHeard(bean.getData().getList().get(i).getUsertImage());
                                    }
                                }
                            }
                            // Redraws the rows so the new names and avatars show.
                            myMsgList.refresh();
                        }
                    }
                });
    }

    /**
     * Reports RESULT_CANCELED with an empty intent to the caller.
     */
    @Override
    public void finish() {
        super.finish();
        Intent intent = new Intent();
        setResult(RESULT_CANCELED, intent);
    }
}
