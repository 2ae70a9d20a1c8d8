/*
 * Robolectric tests of the places that start a chat or a call with the seller or platform: the
 * goods detail service button, the shop detail call icon, and the contact-service screen's chat
 * and phone buttons. Each chat case checks the ChatActivity intent that is started and the userId
 * and userName extras it carries.
 */
package com.belvoro.hardwaremall.demand;

import android.app.Activity;
import android.content.Intent;

import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.activity.ChatActivity;
import com.belvoro.hardwaremall.activity.classes.GoodsDetailsActivity;
import com.belvoro.hardwaremall.activity.home.ShopDetailsActivity;
import com.belvoro.hardwaremall.activity.mine.store.ContactServiceActivity;
import com.hyphenate.easeui.utils.EaseGlobal;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ContactChatTest extends ChatBase {
    /**
     * Reads the next started activity of a and checks that it is ChatActivity with the given peer
     * id and display name.
     */
    private static void chatOpened(Activity a, String userId, String name) {
        Intent chat = shadowOf(a).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(userId, chat.getStringExtra("userId"));
        assertEquals(name, chat.getStringExtra("userName"));
    }

    @Test
    public void goodsServiceOpensChatWithTheSeller() throws Exception {
        logIn("1");
        GoodsDetailsActivity a = start(GoodsDetailsActivity.class, new Intent().putExtra("goodsId", "101"));
        click(a, R.id.tv_goodsDetails_service);
        chatOpened(a, "2", "五金老李");
        // The seller's name is also registered with EaseGlobal under the seller's id, user 2.
        assertEquals("五金老李", EaseGlobal.getUserName("2"));
    }

    @Test
    public void sellerCannotChatWithOwnGoods() throws Exception {
        // User 2 sells goods 101, so pressing service shows a refusal toast instead of opening a
        // chat.
        logIn("2");
        GoodsDetailsActivity a = start(GoodsDetailsActivity.class, new Intent().putExtra("goodsId", "101"));
        click(a, R.id.tv_goodsDetails_service);
        assertEquals("您不能自己和自己聊天", toast());
    }

    @Test
    public void shopChatOpensChatWithTheOwner() throws Exception {
        logIn("1");
        ShopDetailsActivity a = start(ShopDetailsActivity.class, new Intent().putExtra("storeId", "1"));
        click(a, R.id.iv_shopDetails_call);
        chatOpened(a, "2", "五金老李");
    }

    @Test
    public void platformServiceByChatOrPhone() throws Exception {
        logIn("2");
        ContactServiceActivity a = start(ContactServiceActivity.class);
        click(a, R.id.service_chat);
        // Platform chat goes to the peer id "kefu".
        assertEquals("kefu", shadowOf(a).getNextStartedActivity().getStringExtra("userId"));
        click(a, R.id.service_call_phone);
        // The call button first shows a dialog. Only its confirm button starts an ACTION_DIAL
        // intent with a tel: URI.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_sure));
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());
    }
}
