/*
 * Shows a one-to-one text chat with the user named by the "userId" extra, using the chat client's
 * local conversation as its message store. loadMsg copies every message of that conversation into
 * messages, which MsgAdapter reads. It then marks the messages read and scrolls to the end.
 * sendMsg sends a text message and then calls loadMsg again to show the updated list.
 */
package com.belvoro.hardwaremall.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.belvoro.hardwaremall.R;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseGlobal;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天页面: extras "userId"(对方id), "chatType"(EMMessage.ChatType.Chat), "userName"(对方昵称).
 * 对方与自己的昵称取自 EaseGlobal.memberList
 */
public class ChatActivity extends BaseActivity {
    ListView lvChat;
    EditText etChat;
    String userId;
    EMConversation conversation;
    List<EMMessage> messages = new ArrayList<>();
    MsgAdapter adapter = new MsgAdapter();

    @Override
    public int setBaseView() {
        return R.layout.activity_chat;
    }

    @Override
    public boolean showTitle() {
        return true;
    }

    @Override
    public String setTitleText() {
        // Runs inside BaseActivity.onCreate before userId is assigned, so it reads the extra from
        // the intent directly; an empty "userName" falls back to EaseGlobal.getUserName of the
        // peer's id.
        String userName = getIntent().getStringExtra("userName");
        if (TextUtils.isEmpty(userName)) {
            userName = EaseGlobal.getUserName(getIntent().getStringExtra("userId"));
        }
        return userName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userId = getIntent().getStringExtra("userId");
        lvChat = (ListView) findViewById(R.id.lv_chat);
        etChat = (EditText) findViewById(R.id.et_chat);
        lvChat.setAdapter(adapter);
        findViewById(R.id.tv_chat_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendMsg();
            }
        });
        // The conversation is looked up by the peer's id and must be set before loadMsg reads it.
        conversation = EMClient.getInstance().chatManager().getConversation(userId);
        loadMsg();
    }

    /**
     * 读取会话中的全部消息并标为已读
     */
    private void loadMsg() {
        // The list is cleared and refilled on every call, so it mirrors the conversation's current
        // contents instead of accumulating copies.
        messages.clear();
        messages.addAll(conversation.getAllMessages());
        conversation.markAllMessagesAsRead();
        adapter.notifyDataSetChanged();
        // Scrolls to the newest message, which sits at the last index.
        lvChat.setSelection(messages.size() - 1);
    }

    private void sendMsg() {
        // Input is trimmed, so a message of only spaces is rejected with a toast and nothing is
        // sent.
        String content = etChat.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(mContext, "请输入消息内容", Toast.LENGTH_SHORT).show();
            return;
        }
        EMMessage message = EMMessage.createTxtSendMessage(content, userId);
        EMClient.getInstance().chatManager().sendMessage(message);
        etChat.setText("");
        loadMsg();
    }

    /**
     * Reads the activity's messages list directly; any code that changes that list must call
     * notifyDataSetChanged, as loadMsg does.
     */
    class MsgAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public EMMessage getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Rows are recycled through convertView; the row layout's root must be a
                // LinearLayout, because getView casts it to set the gravity.
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_chat_msg, parent, false);
            }
            EMMessage message = getItem(position);
            // 自己发的消息靠右, 对方的靠左
            boolean mine = message.getFrom().equals(EMClient.getInstance().getCurrentUser());
            ((LinearLayout) convertView).setGravity(mine ? Gravity.END : Gravity.START);
            ((TextView) convertView.findViewById(R.id.tv_chat_name)).setText(EaseGlobal.getUserName(message.getFrom()));
            ((TextView) convertView.findViewById(R.id.tv_chat_content)).setText(message.getBody().getMessage());
            return convertView;
        }
    }
}
