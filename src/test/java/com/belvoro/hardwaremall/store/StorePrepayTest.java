/*
 * Tests the store's deposit-order list, StorePrePayOrderActivity, and PrepayOrderDetailActivity as
 * seller "2". It reuses StoreOrderTest's order, row and tabList helpers, which work here because
 * both screens use the same pager and list ids. Extra orders with prepay "1" join the seed's two
 * deposit orders in the all tab. Tests check the tab contents, the intent a row sends, how failed
 * and late pulls end, and the deposit amounts in the detail.
 */
package com.belvoro.hardwaremall.store;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belvoro.hardwaremall.AppTest;
import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.activity.mine.store.PrepayOrderDetailActivity;
import com.belvoro.hardwaremall.activity.mine.store.StorePrePayOrderActivity;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.junit.Test;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import static com.belvoro.hardwaremall.store.StoreOrderTest.order;
import static com.belvoro.hardwaremall.store.StoreOrderTest.row;
import static com.belvoro.hardwaremall.store.StoreOrderTest.tabList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The store's deposit orders (StorePrePayOrderActivity) and their detail. */
public class StorePrepayTest extends AppTest {

    @Test
    public void depositOrdersListedByTabAndRowOpensDetail() throws Exception {
        logIn("2");
        // Order 701 has status "1" and 702 has status "2". Order 703 has prepay "0", so the all
        // tab's 4 rows are the seed's two plus 701 and 702.
        order("701", "1", "1");
        order("702", "2", "1");
        order("703", "2", "0");
        StorePrePayOrderActivity a = start(StorePrePayOrderActivity.class);
        assertEquals(4, tabList(a, 0).getAdapter().getItemCount());
        View card = row(tabList(a, 1), 0);
        assertEquals("待付定金", ((TextView) card.findViewById(R.id.advance_status)).getText().toString());
        // ¥ 25.00 matches the goods line's goodsPrice, not the order's totalMoney of 60.00.
        assertEquals("¥ 25.00", ((TextView) card.findViewById(R.id.advance_price)).getText().toString());
        RecyclerView balance = tabList(a, 2);
        assertEquals(2, balance.getAdapter().getItemCount());
        click(row(balance, 0).findViewById(R.id.advance_lv));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PrepayOrderDetailActivity.class.getName(), next.getComponent().getClassName());
        // Row 0 of tab 2 is order 702, and its status goes along as the type extra.
        assertEquals("702", next.getStringExtra("orderId"));
        assertEquals("2", next.getStringExtra("type"));
    }

    @Test
    public void loadMoreFailingAfterTheListIsClosedIsHarmless() throws Exception {
        logIn("2");
        ActivityController<StorePrePayOrderActivity> c = Robolectric.buildActivity(StorePrePayOrderActivity.class).setup();
        settle();
        TwinklingRefreshLayout refresh = (TwinklingRefreshLayout) tabList(c.get(), 0).getParent();
        assertEquals("网络连接出错,请检查网络", loadMoreFailingAfterClosing(c, refresh));
    }

    @Test
    public void failedPullsFinishAndLoadMoreAsksForTheSamePageAgain() throws Exception {
        logIn("2");
        for (int i = 10; i < 20; i++) {
            // Ten more deposit orders, 710 to 719, plus the seed's two give 12 rows, loaded over
            // two pages.
            order("7" + i, "1", "1");
        }
        StorePrePayOrderActivity a = start(StorePrePayOrderActivity.class);
        RecyclerView all = tabList(a, 0);
        TwinklingRefreshLayout refresh = (TwinklingRefreshLayout) all.getParent();
        offline();
        refresh.startRefresh();
        settle();
        loadMoreFailsThenAgain(refresh);
        assertEquals(12, all.getAdapter().getItemCount());
    }

    @Test
    public void listAnswerAfterTheTabViewIsGoneIsHarmless() throws Exception {
        logIn("2");
        StorePrePayOrderActivity a = start(StorePrePayOrderActivity.class);
        // Page 0 is found by the pager's fragment tag.
        Fragment all = a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.orderPager + ":0");
        ((TwinklingRefreshLayout) all.getView().findViewById(R.id.order_refresh)).startLoadMore();
        // The tab is detached while its load-more is still pending. settle then delivers the
        // answer to a fragment without a view, and the test passes if nothing throws.
        a.getSupportFragmentManager().beginTransaction().detach(all).commitNow();
        settle();
    }

    @Test
    public void depositDetailShowsDepositAndDueMoney() throws Exception {
        logIn("2");
        order("701", "1", "1");
        PrepayOrderDetailActivity d = start(PrepayOrderDetailActivity.class, new Intent().putExtra("orderId", "701").putExtra("type", "1"));
        assertEquals("待付定金", ((TextView) d.findViewById(R.id.storeOrderDetailStatusTv)).getText().toString());
        assertEquals("收货人:买家小王", ((TextView) d.findViewById(R.id.store_order_detail_username)).getText().toString());
        // ¥ 15.00 is the order's preMoney, ¥ 25.00 is the goods price and ¥ 7.50 is the goods
        // line's preMoney.
        assertEquals("¥ 15.00", ((TextView) d.findViewById(R.id.store_order_detail_eposit)).getText().toString());
        assertEquals("¥ 25.00", ((TextView) d.findViewById(R.id.store_order_detail_total)).getText().toString());
        assertEquals("¥ 7.50", ((TextView) d.findViewById(R.id.advance_goods_deposit)).getText().toString());
        // For status "1" this part of the detail stays hidden.
        assertEquals(View.GONE, d.findViewById(R.id.pre_pay_order_detail_ll).getVisibility());
    }
}
