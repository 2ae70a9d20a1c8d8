/*
 * Tests the seller's order list, OrderActivity, and its detail, StoreOrderDetailActivity, against
 * ShopServer's in-memory orders as seller "2" of store 1. order adds orders to the server. tabList
 * brings a ViewPager page into being and returns its list, row lays the list out so that a row
 * view exists, and send fills and confirms the ship dialog. Tests read list counts and card texts
 * and check the server record after shipping or deleting. Several tests also drive failing pulls
 * and late answers through the refresh layout.
 */
package com.belvoro.hardwaremall.store;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belvoro.hardwaremall.AppTest;
import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.activity.mine.store.OrderActivity;
import com.belvoro.hardwaremall.activity.mine.store.StoreOrderDetailActivity;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import shopserver.ShopServer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The store's orders (seller userId "2", store 1, with the seed's orders 1-7): list by status, detail, ship, delete. */
public class StoreOrderTest extends AppTest {

    /** Puts an order of buyer "1" at store 1 into the server: 2 × 扳手套装 8件套 at 25.00, freight 10.00. */
    static JSONObject order(String id, String status, String prepay) {
        // fastjson's lenient parse accepts the unquoted keys and single-quoted values. totalMoney
        // 60.00 is goodsMoney 50.00 (2 × 25.00) plus expressMoney 10.00.
        JSONObject o = JSON.parseObject("{orderUnique:'SN" + id + "',userId:'1',storeId:'1',goodsMoney:'50.00',expressMoney:'10.00',"
                + "totalMoney:'60.00',preMoney:'15.00',remark:'',userName:'买家小王',phone:'13800000001',address:'山东省青岛市崂山区海尔路1号',"
                + "createTime:'1700000000000',payTime:'',payType:'',expressCompany:'',expressCode:'',buyerDel:'0',storeDel:'0',"
                + "goods:[{orderGoodsId:'9" + id + "',goodsId:'101',sizeId:'6001',goodsName:'双头开口扳手套装',goodsImage:'/seed/goods101.png',"
                + "goodsRule:'8件套',goodsPrice:'25.00',preMoney:'7.50',goodsNum:'2',commented:'0'}]}");
        // Id, status and prepay are put after parsing so that each call can choose them.
        // Deposit-order tests pass prepay "1".
        o.put("orderId", id);
        o.put("status", status);
        o.put("prepay", prepay);
        // The same object is stored and returned, so a caller's later put, such as a remark, shows
        // on the server.
        ShopServer.state().orders.put(id, o);
        return o;
    }

    /** The list of the tab whose "type" argument is type (the tab is shown first so that it exists). */
    static RecyclerView tabList(Activity a, int tab) throws Exception {
        ((ViewPager) a.findViewById(R.id.orderPager)).setCurrentItem(tab);
        // settle lets the pager create the page's fragment and its view before the search.
        settle();
        for (Fragment f : ((android.support.v4.app.FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            // The tab is matched by its "type" argument rather than by fragment order. The tab
            // index and the type are the same number.
            if (f.getArguments() != null && String.valueOf(tab).equals(f.getArguments().getString("type"))) {
                return (RecyclerView) f.getView().findViewById(R.id.orderRv);
            }
        }
        // If no fragment matches, the test fails at once.
        throw new AssertionError("no tab " + tab);
    }

    static View row(RecyclerView rv, int position) {
        // A RecyclerView has no view holders until it is measured and laid out. A 1080 by 8000 box
        // gives room for the rows being looked up.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 8000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static void send(String company, String number) throws Exception {
        // The ship dialog is the latest dialog. Both fields are set even when the text is empty,
        // so the refusal for each empty field can be tested.
        Dialog pop = ShadowDialog.getLatestDialog();
        ((EditText) pop.findViewById(R.id.et_pw_storeSend_company)).setText(company);
        ((EditText) pop.findViewById(R.id.et_pw_storeSend_code)).setText(number);
        click(pop.findViewById(R.id.tv_pw_storeSend_confirm));
    }

    @Test
    public void storeOrdersListedByStatusTab() throws Exception {
        logIn("2");
        order("501", "2", "0");
        order("502", "5", "0");
        order("503", "2", "1");
        OrderActivity a = start(OrderActivity.class);
        assertEquals(7, tabList(a, 0).getAdapter().getItemCount());
        RecyclerView toShip = tabList(a, 2);
        // The two rows are seed order 2 and 501. Order 503 also has status "2", but its prepay is
        // "1", so it is left out.
        assertEquals(2, toShip.getAdapter().getItemCount());
        View card = row(toShip, 0);
        assertEquals("待发货", ((TextView) card.findViewById(R.id.item_order_status)).getText().toString());
        // The count of 2 comes from the goods line's goodsNum.
        assertEquals("共2件商品   合计:", ((TextView) card.findViewById(R.id.item_order_goods_count)).getText().toString());
        assertEquals("确认发货", ((TextView) card.findViewById(R.id.item_order_pay)).getText().toString());
    }

    @Test
    public void loadMoreFailingAfterTheListIsClosedIsHarmless() throws Exception {
        logIn("2");
        // The controller is kept so that the helper can close the screen while a load-more is
        // under way.
        ActivityController<OrderActivity> c = Robolectric.buildActivity(OrderActivity.class).setup();
        settle();
        // The list's parent is tab 2's refresh layout.
        TwinklingRefreshLayout refresh = (TwinklingRefreshLayout) tabList(c.get(), 2).getParent();
        assertEquals("网络连接出错,请检查网络", loadMoreFailingAfterClosing(c, refresh));
    }

    @Test
    public void failedPullsFinishAndLoadMoreAsksForTheSamePageAgain() throws Exception {
        logIn("2");
        for (int i = 10; i < 22; i++) {
            // Orders 510 to 521 add twelve orders to ship; with seed order 2 that makes 13, of
            // which 10 come on the first page.
            order("5" + i, "2", "0");
        }
        OrderActivity a = start(OrderActivity.class);
        RecyclerView toShip = tabList(a, 2);
        TwinklingRefreshLayout refresh = (TwinklingRefreshLayout) toShip.getParent();
        // Offline, the refresh fails and must still end, so that the load-more after it can run.
        offline();
        refresh.startRefresh();
        settle();
        loadMoreFailsThenAgain(refresh);
        // All 13 rows are shown once the retried load-more asks for the second page again.
        assertEquals(13, toShip.getAdapter().getItemCount());
    }

    @Test
    public void tabViewMadeAgainKeepsWorking() throws Exception {
        logIn("2");
        OrderActivity a = start(OrderActivity.class);
        tabList(a, 2);
        // FragmentPagerAdapter tags its pages android:switcher:<pager id>:<position>. Detach and
        // attach with commitNow destroy and recreate the tab's view at once.
        Fragment tab = a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.orderPager + ":2");
        a.getSupportFragmentManager().beginTransaction().detach(tab).commitNow();
        a.getSupportFragmentManager().beginTransaction().attach(tab).commitNow();
        settle();
        // The recreated list pulls again and shows seed order 2.
        assertEquals(1, ((RecyclerView) tab.getView().findViewById(R.id.orderRv)).getAdapter().getItemCount());
    }

    @Test
    public void rowOpensDetailOfTheOrder() throws Exception {
        logIn("2");
        // The remark is set on the stored object, so the detail shows it.
        order("501", "2", "0").put("remark", "周末送");
        OrderActivity a = start(OrderActivity.class);
        click(row(tabList(a, 0), 0).findViewById(R.id.store_item_order_ll));
        Intent next = shadowOf(a).getNextStartedActivity();
        // The order's status reaches the detail through the type extra.
        assertEquals("2", next.getStringExtra("type"));
        StoreOrderDetailActivity d = start(StoreOrderDetailActivity.class, next);
        assertEquals("收货人:买家小王", ((TextView) d.findViewById(R.id.store_order_detail_username)).getText().toString());
        assertEquals("周末送", ((TextView) d.findViewById(R.id.store_order_detail_remark_tv)).getText().toString());
        // The total shown is totalMoney, goods plus freight.
        assertEquals("¥ 60.00", ((TextView) d.findViewById(R.id.store_order_detail_total)).getText().toString());
        assertEquals("待发货", ((TextView) d.findViewById(R.id.storeOrderDetailStatusTv)).getText().toString());
        assertEquals(View.VISIBLE, d.findViewById(R.id.item_store_order_deliver).getVisibility());
    }

    @Test
    public void deliverFromListShipsWithCompanyAndNumber() throws Exception {
        logIn("2");
        OrderActivity a = start(OrderActivity.class);
        RecyclerView toShip = tabList(a, 2);
        // The to-ship row's button opens the ship dialog for seed order 2.
        click(row(toShip, 0).findViewById(R.id.item_order_pay));
        send("顺丰速运", "SF1234567890");
        JSONObject o = ShopServer.state().orders.get("2");
        assertEquals("3", o.getString("status"));
        assertEquals("顺丰速运", o.getString("expressCompany"));
        assertEquals("SF1234567890", o.getString("expressCode"));
        assertEquals("发货成功", toast());
        // Once shipped, the order leaves the to-ship tab, which is now empty.
        assertEquals(0, toShip.getAdapter().getItemCount());
    }

    @Test
    public void shippingAfterLoadMoreReloadsFromTheFirstPage() throws Exception {
        logIn("2");
        for (int i = 10; i < 22; i++) {
            order("5" + i, "2", "0");
        }
        OrderActivity a = start(OrderActivity.class);
        RecyclerView toShip = tabList(a, 2);
        ((TwinklingRefreshLayout) toShip.getParent()).startLoadMore();
        settle();
        assertEquals(13, toShip.getAdapter().getItemCount());
        click(row(toShip, 0).findViewById(R.id.item_order_pay));
        send("顺丰速运", "SF1");
        // After one order is shipped, 12 remain. The list reloads from page one, so it shows 10
        // rows, not 12.
        assertEquals(10, toShip.getAdapter().getItemCount());
    }

    @Test
    public void deliverNeedsCompanyThenNumber() throws Exception {
        logIn("2");
        OrderActivity a = start(OrderActivity.class);
        click(row(tabList(a, 2), 0).findViewById(R.id.item_order_pay));
        // The company is checked before the number. Neither refusal ships the order, so its status
        // stays "2".
        send("", "SF1");
        assertEquals("请填写快递公司", toast());
        send("顺丰速运", "");
        assertEquals("请填写快递单号", toast());
        assertEquals("2", ShopServer.state().orders.get("2").getString("status"));
    }

    @Test
    public void deliverFromDetailShipsAndCloses() throws Exception {
        logIn("2");
        // The detail is opened directly with the extras that a row tap would send.
        StoreOrderDetailActivity d = start(StoreOrderDetailActivity.class, new Intent().putExtra("type", "2").putExtra("orderId", "2"));
        click(d, R.id.item_store_order_deliver);
        send("中通快递", "ZT778899");
        assertEquals("3", ShopServer.state().orders.get("2").getString("status"));
        assertEquals("ZT778899", ShopServer.state().orders.get("2").getString("expressCode"));
        // Shipping from the detail closes the detail screen.
        assertTrue(d.isFinishing());
    }

    @Test
    public void deleteCompletedOrderFromList() throws Exception {
        logIn("2");
        OrderActivity a = start(OrderActivity.class);
        RecyclerView done = tabList(a, 5);
        click(row(done, 0).findViewById(R.id.item_order_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_sure));
        // Deletion only sets storeDel to "1"; the order stays in the map.
        assertEquals("1", ShopServer.state().orders.get("5").getString("storeDel"));
        assertEquals("删除成功", toast());
        // The done tab no longer lists the deleted order.
        assertEquals(0, done.getAdapter().getItemCount());
    }

    @Test
    public void deleteFromDetailCloses() throws Exception {
        logIn("2");
        StoreOrderDetailActivity d = start(StoreOrderDetailActivity.class, new Intent().putExtra("type", "5").putExtra("orderId", "5"));
        click(d, R.id.item_store_order_delete);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_sure));
        assertEquals("1", ShopServer.state().orders.get("5").getString("storeDel"));
        assertTrue(d.isFinishing());
    }
}
