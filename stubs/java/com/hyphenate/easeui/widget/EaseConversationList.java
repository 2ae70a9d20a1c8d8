// Stand-in for EaseUI's com.hyphenate.easeui.widget.EaseConversationList: a ListView of conversations (name from
// EaseGlobal.memberList, last message, unread count) in the order given; init/refresh may be called from any thread.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseGlobal;

import java.util.ArrayList;
import java.util.List;

/**
 * Each row shows only the name, the unread count in parentheses and the last message text, with
 * none of the avatar or time that EaseUI's rows show.
 */
public class EaseConversationList extends ListView {
    private final List<EMConversation> conversations = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return conversations.size();
        }

        @Override
        public EMConversation getItem(int position) {
            return conversations.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
            }
            EMConversation conversation = getItem(position);
            String name = EaseGlobal.getUserName(conversation.conversationId());
            int unread = conversation.getUnreadMsgCount();
            EMMessage last = conversation.getLastMessage();
            ((TextView) convertView.findViewById(android.R.id.text1)).setText(unread > 0 ? name + " (" + unread + ")" : name);
            ((TextView) convertView.findViewById(android.R.id.text2)).setText(last == null ? "" : last.getBody().getMessage());
            return convertView;
        }
    };

    public EaseConversationList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(List<EMConversation> list) {
        final List<EMConversation> copy = new ArrayList<>(list);
        handler.post(new Runnable() {
            @Override
            public void run() {
                conversations.clear();
                conversations.addAll(copy);
                setAdapter(adapter);
            }
        });
    }

    public void refresh() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
            }
        });
    }

    public EMConversation getItem(int position) {
        return conversations.get(position);
    }
}
