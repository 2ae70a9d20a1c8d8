package com.belvoro.hardwaremall.demand;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.belvoro.hardwaremall.AppTest;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import shopserver.ShopServer;

/** Rows of a RecyclerView, server demands and device chats for the demand and message tests. */
public abstract class ChatBase extends AppTest {
    static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static void demand(String id, String owner, String kind, String title) {
        JSONObject d = new JSONObject();
        for (String[] kv : new String[][]{{"needId", id}, {"userId", owner}, {"kind", kind}, {"needTitle", title}, {"linkman", "李"},
                {"telPhone", "13800000002"}, {"needContent", title}, {"needImg", ""}, {"needTimer", "1704153600000"}}) {
            d.put(kv[0], kv[1]);
        }
        ShopServer.state().demands.put(id, d);
    }

    /** Signs the chat client in as from, sends text to to, then signs in as me. */
    static void say(String from, String to, String text, String me) {
        EMClient.getInstance().login(from, "", null);
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage(text, to));
        EMClient.getInstance().login(me, "", null);
    }
}
