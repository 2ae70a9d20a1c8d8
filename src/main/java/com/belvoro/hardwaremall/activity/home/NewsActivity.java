/*
 * Shows the signed-in user's chat conversations together with a summary row for system messages.
 * onCreate binds the views, then initChatList reads every stored conversation on a worker thread.
 * It builds one member entry per conversation id plus one for the current user, and hands the
 * conversations to the list view on the UI thread. initNick then asks the server for names and
 * avatars and writes them into those same member entries. initData separately fetches the latest
 * system message and unread count and runs again from onRestart; tapping a conversation opens
 * ChatActivity, and tapping the system row opens SystemNewsActivity.
 */
package com.belvoro.hardwaremall.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseGlobal;
import com.hyphenate.easeui.utils.EaseMember;
import com.hyphenate.easeui.widget.EaseConversationList;
import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.activity.BaseActivity;
import com.belvoro.hardwaremall.activity.ChatActivity;
import com.belvoro.hardwaremall.bean.ServiceBean;
import com.belvoro.hardwaremall.bean.SysMsgBean;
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

public class NewsActivity extends BaseActivity {


    @BindView(R.id.tv_news_tiem)
    TextView tvNewsTiem;
    @BindView(R.id.tv_news_msg)
    TextView tvNewsMsg;
    @BindView(R.id.tv_news_num)
    TextView tvNewsNum;
    @BindView(R.id.llayout_news)
    LinearLayout llayoutNews;
    @BindView(R.id.rl_news_num)
    RelativeLayout rlNewsNum;
    @BindView(R.id.chat_list_view)
    EaseConversationList chatListView;


    /**
     * Filled on the worker thread in initChatList and given to the list view only after the scan
     * ends; conversations with no messages are left out.
     */
    List<EMConversation> emConversationList = new ArrayList<>();
    /**
     * One member per non-empty conversation id in map iteration order, then the current user;
     * initNick updates entries by index, so this order has to match the order of ids joined into
     * id.
     */
    List<EaseMember> list = new ArrayList<>();
    /**
     * Comma-joined conversation ids with a trailing comma, built on the worker thread; for ids a
     * and b it becomes "a,b,".
     */
    String id = "";

    @Override
    public int setBaseView() {
        return R.layout.activity_news;
    }

    @Override
    public boolean showTitle() {
        return true;
    }

    @Override
    public String setTitleText() {
        return "消息";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Binding has to come first because initChatList sets the click listener on chatListView
        // straight away; initData does not wait for the chat scan to finish.
        initChatList();
        initData();
    }

    private void initChatList() {
        new Thread(new Runnable() {
            public void run() {
                // The whole scan runs on this worker thread, and the fields it fills reach the
                // view only afterwards, through runOnUiThread.
                Map<String, EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations();
                Iterator<Map.Entry<String, EMConversation>> iter = conversations.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry<String, EMConversation> entry = iter.next();
                    String key = entry.getKey();
                    EMConversation conversation = EMClient.getInstance().chatManager().getConversation(key);
                    conversation.getUnreadMsgCount();
                    // An empty conversation is still given a member below, so list can hold
                    // members that never appear as rows.
                    if (conversation.getAllMessages().size() != 0) {
                        emConversationList.add(conversation);
                    }
                    // Empty keys are skipped, so they add neither an id nor a member.
                    if (!TextUtils.isEmpty(key)) {
                        id += key + ",";
                        EaseMember easeMember = new EaseMember();
                        easeMember.setUserId(key);
                        list.add(easeMember);
                    }

                }
                UtilBox.Log("id" + id);
                // With n ids, a reply with one entry per id fills indices 0 to n-1, which leaves
                // the current user, appended last just below, as set here.
                initNick(id);
                EaseMember currentUser = new EaseMember();
                // The current user's own id, avatar and name come from saved preferences, not from
                // the server reply.
                currentUser.setUserId(SharedPreferenceUtil.getStringData("userId"));
                currentUser.setUserHeard(SharedPreferenceUtil.getStringData("userHeard"));
                currentUser.setUserName(SharedPreferenceUtil.getStringData("userName"));
                list.add(currentUser);

                // This is the same list object that initNick later fills with names and avatars, so
                // those changes show on the next refresh.
                EaseGlobal.memberList = list;
                // The list view is only touched on the UI thread.
                runOnUiThread(new Runnable() {
                    public void run() {
                        chatListView.init(emConversationList);
                        chatListView.refresh();
                    }
                });
            }
        }).start();

        // position indexes the shown conversations, which leave out those without messages.
        chatListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent chat = new Intent(NewsActivity.this, ChatActivity.class);
                // The conversation id is passed as the peer's userId, and the chat always opens as
                // a one-to-one Chat type.
                String userId = chatListView.getItem(position).conversationId();
                chat.putExtra("userId", userId);
                chat.putExtra("chatType", EMMessage.ChatType.Chat);
                chat.putExtra("userName", EaseGlobal.getUserName(userId));
                startActivity(chat);
            }
        });
    }

    /**
     * Sends all joined ids in one request and copies the reply's names and avatars onto list by
     * position, so reply entry i updates list element i.
     */
    private void initNick(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("userId",id);
        OkHttpUtils.post().url(MyUrl.getChatNameList)
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        UtilBox.TER(NewsActivity.this);
                    }

                    @Override
                    public void onResponse(String response) {
                        UtilBox.Log("联系人列表" + response);
                        ServiceBean bean = new Gson().fromJson(response, ServiceBean.class);
                        // Any non-zero result code leaves the members and the rows unchanged.
                        if (bean.getResultCode() == 0) {
                            for (int i = 0; i < bean.getData().getList().size(); i++) {
                                list.get(i).setUserName(bean.getData().getList().get(i).getUsertName());
                                // Avatar rules: an empty value gives a null avatar, a value
                                // containing http is kept as it is, and any other value such as
                                // "img/a.png" becomes MyUrl.imageUrl + "img/a.png".
                                if (TextUtils.isEmpty(bean.getData().getList().get(i).getUsertImage())) {
                                    list.get(i).setUserHeard(null);
                                } else {
                                    if (!TextUtils.isEmpty(bean.getData().getList().get(i).getUsertImage()) && bean.getData().getList().get(i).getUsertImage().contains("http")) {
                                        list.get(i).setUserHeard(bean.getData().getList().get(i).getUsertImage());
                                    } else {
                                        list.get(i).setUserHeard(MyUrl.imageUrl + bean.getData().getList().get(i).getUsertImage());
                                    }

                                }
                            }
                            chatListView.refresh();
                        }
                    }
                });
    }

    /**
     * Refreshes the list and the unread count when coming back, so messages received or read meanwhile are shown.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        initData();
        if (chatListView != null) {
            chatListView.refresh();
        }
    }

    @OnClick(R.id.llayout_news)
    public void OnClick(View v) {
        // Only the system-message row is bound to this handler, so the switch has a single case.
        switch (v.getId()) {
            case R.id.llayout_news:
                SystemNews();
                break;
        }
    }

    /**
     * 系统消息
     */
    private void SystemNews() {
        startActivity(new Intent(mContext, SystemNewsActivity.class));
    }

    /**
     * Fetches the latest system message for the saved userId and fills the summary row; the
     * request is tagged with this activity so it can be cancelled by that tag.
     */
    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));
        OkHttpUtils.post().url(MyUrl.MessageNum)
                .params(map)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        UtilBox.TER(NewsActivity.this);
                    }

                    @Override
                    public void onResponse(String response) {
                        UtilBox.Log("消息" + response);
                        SysMsgBean bean = new Gson().fromJson(response, SysMsgBean.class);
                        // On a non-zero code the row keeps whatever text and badge it showed
                        // before.
                        if (bean.getCode() == 0) {
                            if (TextUtils.isEmpty(bean.getData().getMessageContent())) {
                                tvNewsMsg.setText("暂无未读系统消息");
                            } else {
                                tvNewsMsg.setText(bean.getData().getMessageContent());
                            }
                            // time is parsed as a long and formatted as a date; a non-numeric
                            // value makes Long.valueOf throw NumberFormatException.
                            if (!TextUtils.isEmpty(bean.getData().getTime())) {
                                tvNewsTiem.setText(UtilBox.getDateStr(Long.valueOf(bean.getData().getTime()), "yyyy-MM-dd"));
                            } else {
                                tvNewsTiem.setText("");
                            }
                            // Only the exact string "0" hides the badge; any other value,
                            // including null, shows the badge with that value as its text.
                            if ("0".equals(bean.getData().getMessageNum())) {
                                rlNewsNum.setVisibility(View.GONE);
                            } else {
                                rlNewsNum.setVisibility(View.VISIBLE);
                                tvNewsNum.setText(bean.getData().getMessageNum());
                            }

                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
