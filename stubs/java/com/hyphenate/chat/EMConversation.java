// Stand-in for the Hyphenate (Easemob) chat SDK's com.hyphenate.chat.EMConversation: the signed-in user's chat
// with one other user, read from the device store of EMChatManager.
package com.hyphenate.chat;

import java.util.List;

public class EMConversation {
    private final String id;

    EMConversation(String id) {
        this.id = id;
    }

    /** The other user's id. */
    public String conversationId() {
        return id;
    }

    public List<EMMessage> getAllMessages() {
        return EMClient.getInstance().chatManager().loadMessages(id);
    }

    public EMMessage getLastMessage() {
        List<EMMessage> list = getAllMessages();
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    public int getUnreadMsgCount() {
        return EMClient.getInstance().chatManager().unreadCount(id);
    }

    public void markAllMessagesAsRead() {
        EMClient.getInstance().chatManager().markRead(id);
    }
}
