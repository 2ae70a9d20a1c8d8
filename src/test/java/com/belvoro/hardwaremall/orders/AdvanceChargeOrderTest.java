/*
 * Robolectric tests of deposit orders: the status tabs, the detail screen, paying the deposit and
 * then the balance through PayActivity, cancelling, and the list's behaviour under failed pulls,
 * late reloads and a closed list. Orders are added with the inherited order helper and moved with
 * status. Rows are read with row(activity, tab, position) and counted with rows(activity, tab).
 * From the assertions, tab 1 holds orders waiting for a deposit and tab 2 orders waiting for the
 * balance.
 */
package com.belvoro.hardwaremall.orders;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.activity.mine.AdvanceChargeOrderActivity;
import com.belvoro.hardwaremall.activity.mine.AdvanceChargeOrderDetailsActivity;
import com.belvoro.hardwaremall.activity.mine.PayActivity;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import shopserver.ShopServer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J67-J70: deposit orders by status, their details, paying the deposit or the balance, cancelling. */
public class AdvanceChargeOrderTest extends OrderTest {
    @After
    public void unpaid() {
        // PayTask.resultStatus is static and payDepositThenBalance sets it to 9000, so it is reset
        // after every test to keep a successful payment from leaking into the next one.
        PayTask.resultStatus = "6001";
    }

    /**
     * Joins the texts of the given ids with |, searching from an Activity or from a View. The
     * separator is skipped before the first text while b is still empty.
     */
    private static String texts(Object a, int... ids) {
        StringBuilder b = new StringBuilder();
        for (int id : ids) {
            View v = a instanceof Activity ? ((Activity) a).findViewById(id) : ((View) a).findViewById(id);
            b.append(b.length() > 0 ? "|" : "").append(((TextView) v).getText());
        }
        return b.toString();
    }

    private static boolean shown(View v, int id) {
        return v.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * getNextStartedActivity removes the intent it returns, so a second call sees the next started
     * activity or null.
     */
    private static Intent started(Activity a, Class<?> type) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(type.getName(), i.getComponent().getClassName());
        return i;
    }

    @Test
    public void depositOrdersShownByStatusTab() throws Exception {
        order("103", "6021", "1");
        // One new order stays at the deposit stage and one is moved to status 2. payCode 0 must
        // open the pager on tab 2.
        status(order("104", "6031", "1"), "2");
        AdvanceChargeOrderActivity a = start(AdvanceChargeOrderActivity.class, new Intent().putExtra("payCode", "0"));
        assertEquals(2, ((ViewPager) a.findViewById(R.id.orderPager)).getCurrentItem());
        View deposit = row(a, 1, 0);
        // The 69.70 total is the 59.70 deposit plus 10.00 freight.
        assertEquals("待付定金|冲击电钻 800W|800W|标配|¥ 199.00|¥ 59.70|¥ 69.70(含运费¥10.00)", texts(deposit, R.id.advance_status,
                R.id.advance_goods_name, R.id.advance_goods_title, R.id.advance_goods_price, R.id.advance_goods_deposit, R.id.advance_price));
        assertTrue(shown(deposit, R.id.advance_pay_deposit) && shown(deposit, R.id.advance_cancel) && !shown(deposit, R.id.advance_pay_retainage));
        // The first row in tab 2 waits for its balance of 840.00. It offers the balance button and
        // no cancel.
        View balance = row(a, 2, 0);
        assertEquals("待付尾款|¥ 840.00", texts(balance, R.id.advance_status, R.id.advance_price));
        assertTrue(shown(balance, R.id.advance_pay_retainage) && !shown(balance, R.id.advance_cancel));
        ((ViewPager) a.findViewById(R.id.orderPager)).setCurrentItem(0);
        settle();
        // Tab 0 shows 4 rows: the two orders added here and two others.
        assertEquals(4, rows(a, 0));
    }

    @Test
    public void loadMoreFailingAfterTheListIsClosedIsHarmless() throws Exception {
        logIn("1");
        ActivityController<AdvanceChargeOrderActivity> c = Robolectric.buildActivity(AdvanceChargeOrderActivity.class).setup();
        settle();
        TwinklingRefreshLayout refresh = (TwinklingRefreshLayout) tab(c.get(), 0).getView().findViewById(R.id.order_refresh);
        // The helper returns the toast shown after the list closes. It must be the network-error
        // text, not a crash.
        assertEquals("网络连接出错,请检查网络", loadMoreFailingAfterClosing(c, refresh));
    }

    @Test
    public void failedPullsFinishAndACancelReloadsFromTheFirstPage() throws Exception {
        // Ten added orders plus the two others make 12 in tab 0: 10 on page one and 2 after the
        // retried load-more.
        for (int i = 0; i < 10; i++) order("103", "6021", "1");
        AdvanceChargeOrderActivity list = start(AdvanceChargeOrderActivity.class);
        TwinklingRefreshLayout refresh = (TwinklingRefreshLayout) tab(list, 0).getView().findViewById(R.id.order_refresh);
        // A refresh fails offline before the failed load-more. The list must still reach 12 rows
        // afterwards.
        offline();
        refresh.startRefresh();
        settle();
        loadMoreFailsThenAgain(refresh);
        assertEquals(12, rows(list, 0));
        // Cancelling reloads tab 0 from page one. Eleven orders remain, but only the first 10 are
        // shown.
        click(row(list, 0, 0).findViewById(R.id.advance_cancel));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_sure));
        assertEquals(10, rows(list, 0));
    }

    @Test
    public void tabViewMadeAgainAfterALateReload() throws Exception {
        logIn("1");
        AdvanceChargeOrderActivity list = start(AdvanceChargeOrderActivity.class);
        FragmentManager fm = list.getSupportFragmentManager();
        // Tab 0 is detached so its view is gone when the advanceOrderRefresh reload answers. After
        // reattaching, the rebuilt view must show its 2 rows.
        fm.beginTransaction().detach(tab(list, 0)).commitNow();
        EventBus.getDefault().post("advanceOrderRefresh");
        settle();
        fm.beginTransaction().attach(tab(list, 0)).commitNow();
        settle();
        assertEquals(2, rows(list, 0));
    }

    @Test
    public void depositOrderDetail() throws Exception {
        order("103", "6021", "1");
        AdvanceChargeOrderActivity list = start(AdvanceChargeOrderActivity.class);
        click(row(list, 0, 0).findViewById(R.id.advance_lv));
        AdvanceChargeOrderDetailsActivity d = start(AdvanceChargeOrderDetailsActivity.class, started(list, AdvanceChargeOrderDetailsActivity.class));
        // The goods total of 209.00 is 199.00 plus 10.00 freight. The amount due now, 69.70, is
        // the 59.70 deposit plus that freight.
        assertEquals("待付定金|老李五金机电|收货人:小王|¥ 209.00|¥ 59.70|¥ 10.00|¥ 69.70|冲击电钻 800W|¥ 59.70|X1", texts(d, R.id.storeOrderDetailStatusTv,
                R.id.advance_name, R.id.store_order_detail_username, R.id.store_order_detail_money, R.id.store_order_detail_eposit,
                R.id.store_order_detail_freight, R.id.store_order_detail_total, R.id.advance_goods_name, R.id.advance_goods_deposit,
                R.id.advance_goods_number));
        // At the deposit stage only the first pay button is visible.
        assertTrue(d.findViewById(R.id.prepay_order_detail_pay1).isShown() && !d.findViewById(R.id.prepay_order_detail_pay2).isShown());
    }

    @Test
    public void payDepositThenBalance() throws Exception {
        logIn("1");
        AdvanceChargeOrderActivity list = start(AdvanceChargeOrderActivity.class);
        // Tab 1 row 0 is order 6. Its pay button records a stage-2 payment of 69.70, and the
        // intent's orderId is the key of that payment record.
        click(row(list, 1, 0).findViewById(R.id.advance_pay_deposit));
        Intent pay = started(list, PayActivity.class);
        assertEquals("69.70|1", pay.getStringExtra("price") + "|" + pay.getStringExtra("isPayMant"));
        JSONObject p = ShopServer.state().payments.get(pay.getStringExtra("orderId"));
        assertEquals("6|2|69.70", p.getString("orderId") + "|" + p.getString("stage") + "|" + p.getString("money"));
        // 9000 makes PayTask report success. PayActivity then finishes, reopens the deposit list
        // with payCode 0 and finishes the old list.
        PayTask.resultStatus = "9000";
        PayActivity screen = start(PayActivity.class, pay);
        click(screen, R.id.pay_ali);
        click(screen, R.id.pay_ok);
        waitFor(screen::isFinishing);
        assertEquals("0", started(screen, AdvanceChargeOrderActivity.class).getStringExtra("payCode"));
        assertTrue(list.isFinishing());
        // Order 7 waits for its balance. Its pay button records a stage-3 payment, and the screen
        // opens with price 840.00 and balance 1.
        AdvanceChargeOrderDetailsActivity d = start(AdvanceChargeOrderDetailsActivity.class,
                new Intent().putExtra("type", "2").putExtra("orderId", "7"));
        click(d, R.id.prepay_order_detail_pay2);
        pay = started(d, PayActivity.class);
        assertEquals("840.00|1", pay.getStringExtra("price") + "|" + pay.getStringExtra("balance"));
        assertEquals("3", ShopServer.state().payments.get(pay.getStringExtra("orderId")).getString("stage"));
    }

    @Test
    public void cancelDepositOrder() throws Exception {
        String id = order("103", "6021", "1");
        AdvanceChargeOrderActivity list = start(AdvanceChargeOrderActivity.class);
        // The new order comes first in tab 1. Cancelling deletes it on the server, and both tabs
        // reload, leaving 2 rows in tab 0 and 1 in tab 1.
        click(row(list, 1, 0).findViewById(R.id.advance_cancel));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_sure));
        assertEquals("订单已取消", toast());
        assertFalse(ShopServer.state().orders.containsKey(id));
        assertEquals(2, rows(list, 0));
        assertEquals(1, rows(list, 1));
    }
}
