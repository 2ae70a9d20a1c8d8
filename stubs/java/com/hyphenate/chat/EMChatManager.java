// Stand-in for the Hyphenate (Easemob) chat SDK's com.hyphenate.chat.EMChatManager. The chat server is replaced by
// an SQLite table on the device: each text message is one row (from, to, text, time, unread for the receiver);
// a user's conversations are the rows they sent or received, grouped by the other user.
package com.hyphenate.chat;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EMChatManager {
    private final SQLiteOpenHelper helper;

    EMChatManager(Context context) {
        helper = new SQLiteOpenHelper(context, "em_chat.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE message (_id INTEGER PRIMARY KEY AUTOINCREMENT, msg_from TEXT NOT NULL,"
                        + " msg_to TEXT NOT NULL, body TEXT, msg_time INTEGER, unread INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /** The signed-in user's conversations that hold messages, latest first, keyed by the other user's id. */
    public Map<String, EMConversation> getAllConversations() {
        Map<String, EMConversation> map = new LinkedHashMap<>();
        String me = EMClient.getInstance().getCurrentUser();
        Cursor c = helper.getReadableDatabase().rawQuery("SELECT CASE WHEN msg_from = ? THEN msg_to ELSE msg_from END AS other"
                + " FROM message WHERE msg_from = ? OR msg_to = ? GROUP BY other ORDER BY MAX(_id) DESC", new String[]{me, me, me});
        try {
            while (c.moveToNext()) {
                map.put(c.getString(0), new EMConversation(c.getString(0)));
            }
        } finally {
            c.close();
        }
        return map;
    }

    public EMConversation getConversation(String username) {
        return new EMConversation(username);
    }

    /** Stores the message; with no server it is delivered at once, unread, to its receiver on this device. */
    public void sendMessage(EMMessage message) {
        ContentValues values = new ContentValues();
        values.put("msg_from", message.getFrom());
        values.put("msg_to", message.getTo());
        values.put("body", message.getBody().getMessage());
        values.put("msg_time", message.getMsgTime());
        values.put("unread", 1);
        helper.getWritableDatabase().insert("message", null, values);
    }

    List<EMMessage> loadMessages(String other) {
        String me = EMClient.getInstance().getCurrentUser();
        List<EMMessage> list = new ArrayList<>();
        Cursor c = helper.getReadableDatabase().rawQuery("SELECT msg_from, msg_to, body, msg_time FROM message"
                + " WHERE (msg_from = ? AND msg_to = ?) OR (msg_from = ? AND msg_to = ?) ORDER BY _id",
                new String[]{me, other, other, me});
        try {
            while (c.moveToNext()) {
                list.add(new EMMessage(c.getString(0), c.getString(1), c.getString(2), c.getLong(3)));
            }
        } finally {
            c.close();
        }
        return list;
    }

    int unreadCount(String other) {
        String me = EMClient.getInstance().getCurrentUser();
        Cursor c = helper.getReadableDatabase().rawQuery("SELECT COUNT(*) FROM message WHERE msg_from = ? AND msg_to = ? AND unread = 1",
                new String[]{other, me});
        try {
            return c.moveToFirst() ? c.getInt(0) : 0;
        } finally {
            c.close();
        }
    }

    void markRead(String other) {
        ContentValues values = new ContentValues();
        values.put("unread", 0);
        helper.getWritableDatabase().update("message", values, "msg_from = ? AND msg_to = ?",
                new String[]{other, EMClient.getInstance().getCurrentUser()});
    }
}
