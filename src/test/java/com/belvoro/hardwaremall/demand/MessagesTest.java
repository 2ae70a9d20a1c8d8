/*
 * Robolectric tests of the message screens: the news page with its latest system notice, unread
 * badge and chat list, the system-notice list and its paging, the my-messages list, and a single
 * chat. Tests log in as user 1 and seed a message from user 2 with the inherited say helper. The
 * chat row must then open ChatActivity with that user's id and name. Unread badges are checked
 * across screens by pausing one activity, reading notices in another and resuming the first.
 */
package com.belvoro.hardwaremall.demand;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.activity.ChatActivity;
import com.belvoro.hardwaremall.activity.MainActivity;
import com.belvoro.hardwaremall.activity.MyMsgListActivity;
import com.belvoro.hardwaremall.activity.home.NewsActivity;
import com.belvoro.hardwaremall.activity.home.SystemNewsActivity;
import com.hyphenate.chat.EMClient;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MessagesTest extends ChatBase {
    /**
     * Builds row 0 afresh with getView(0, null, list), so this works even when the ListView has
     * laid out no children. The row is expected to use android.R.id.text1.
     */
    private static TextView firstChat(ListView list) {
        return (TextView) list.getAdapter().getView(0, null, list).findViewById(android.R.id.text1);
    }

    private static void opensChatWithSeller(android.app.Activity a, ListView list) throws Exception {
        // The label is the seller's name followed by a count in brackets, here 1 from the single
        // message seeded by say.
        assertEquals("五金老李 (1)", firstChat(list).getText().toString());
        // performItemClick with a null view still calls the list's OnItemClickListener for
        // position 0.
        list.performItemClick(null, 0, 0);
        Intent chat = shadowOf(a).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("2", chat.getStringExtra("userId"));
        assertEquals("五金老李", chat.getStringExtra("userName"));
    }

    @Test
    public void newsShowsLatestNoticeUnreadCountAndChats() throws Exception {
        logIn("1");
        say("2", "1", "您好", "1");
        NewsActivity a = start(NewsActivity.class);
        assertEquals("欢迎使用五金商城，新用户注册即可浏览全部商品。", ((TextView) a.findViewById(R.id.tv_news_msg)).getText().toString());
        assertEquals("1", ((TextView) a.findViewById(R.id.tv_news_num)).getText().toString());
        opensChatWithSeller(a, (ListView) a.findViewById(R.id.chat_list_view));
        click(a, R.id.llayout_news);
        assertEquals(SystemNewsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void readingNoticesClearsBothUnreadCounts() throws Exception {
        logIn("1");
        MainActivity main = start(MainActivity.class);
        // News is built with a controller so it can be paused while notices are read and resumed
        // after. MainActivity is started first so its badge can be checked too.
        ActivityController<NewsActivity> news = Robolectric.buildActivity(NewsActivity.class).setup();
        settle();
        assertEquals(View.VISIBLE, news.get().findViewById(R.id.rl_news_num).getVisibility());
        news.pause().stop();
        SystemNewsActivity s = start(SystemNewsActivity.class);
        ((TwinklingRefreshLayout) s.findViewById(R.id.refresh_systemNews)).startLoadMore();
        settle();
        // Only the one seeded notice exists, so load-more leaves a single row.
        assertEquals(1, ((RecyclerView) s.findViewById(R.id.rv_systemNews)).getAdapter().getItemCount());
        news.restart().start().resume();
        settle();
        // After news resumes and settles, both the news badge and the main screen's badge must be
        // hidden. This shows that opening the notice list cleared the unread state on both
        // screens.
        assertEquals(View.GONE, news.get().findViewById(R.id.rl_news_num).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.tv_home_msgNum).getVisibility());
    }

    @Test
    public void noticesLoadMoreAfterAFailedPull() throws Exception {
        logIn("1");
        // Clones the first notice 14 times with ids 910 to 923, giving 15 notices: a first page of
        // 10, then 5 more.
        for (int i = 0; i < 14; i++) {
            JSONObject m = (JSONObject) ShopServer.state().messages.get(0).clone();
            m.put("id", "9" + (10 + i));
            ShopServer.state().messages.add(m);
        }
        SystemNewsActivity s = start(SystemNewsActivity.class);
        RecyclerView rv = s.findViewById(R.id.rv_systemNews);
        TwinklingRefreshLayout refresh = s.findViewById(R.id.refresh_systemNews);
        assertEquals(10, rv.getAdapter().getItemCount());
        loadMoreFailsThenAgain(refresh);
        // 15 = the first page of 10 plus the 5 fetched by the retried load-more.
        assertEquals(15, rv.getAdapter().getItemCount());
    }

    @Test
    public void myMessagesListChatsAndOpensOne() throws Exception {
        logIn("1");
        say("2", "1", "您好", "1");
        MyMsgListActivity a = start(MyMsgListActivity.class);
        opensChatWithSeller(a, (ListView) a.findViewById(R.id.my_msg_list));
    }

    @Test
    public void chatShowsTheTalkAndSends() throws Exception {
        logIn("1");
        say("2", "1", "您好", "1");
        ChatActivity a = start(ChatActivity.class, new Intent().putExtra("userId", "2").putExtra("userName", "五金老李"));
        ListView lv = (ListView) a.findViewById(R.id.lv_chat);
        // Opening the chat must mark the conversation with user 2 read, so its unread count is
        // zero.
        assertEquals(0, EMClient.getInstance().chatManager().getConversation("2").getUnreadMsgCount());
        ((EditText) a.findViewById(R.id.et_chat)).setText("有货吗");
        click(a, R.id.tv_chat_send);
        // Two rows: the message seeded by say plus the one just sent.
        assertEquals(2, lv.getAdapter().getCount());
        assertEquals("有货吗", EMClient.getInstance().chatManager().getConversation("2").getLastMessage().getBody().getMessage());
        // The first send emptied the field, so this second send must be refused with the
        // empty-message toast.
        click(a, R.id.tv_chat_send);
        assertEquals("请输入消息内容", toast());
    }
}
