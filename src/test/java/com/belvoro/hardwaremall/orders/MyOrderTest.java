/*
 * Robolectric tests of the ordinary order list, its detail screen and the actions on them:
 * re-paying, cancelling, confirming receipt, deleting and evaluating with stars, text and photos.
 * Orders come from the inherited order and status helpers, added to the orders already in
 * ShopServer.state(). From the assertions, tab 1 holds unpaid orders, tab 3 shipped ones, tab 4
 * orders to evaluate and tab 5 completed ones. evaluate opens seeded order 4's evaluation screen,
 * and evaluateRow forces a layout so its rows exist before they are read.
 */
package com.belvoro.hardwaremall.orders;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.activity.mine.EvaluateActivity;
import com.belvoro.hardwaremall.activity.mine.MyOrderActivity;
import com.belvoro.hardwaremall.activity.mine.MyOrderDetailsActivity;
import com.belvoro.hardwaremall.activity.mine.PayActivity;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import shopserver.ShopServer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J60-J66: my orders by status, details, re-pay, cancel, confirm receipt, delete, evaluate. */
public class MyOrderTest extends OrderTest {
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The text of the card's own view (the nested goods rows reuse some ids). */
    private static String text(View v, int id) {
        return ((TextView) own(v, id)).getText().toString();
    }

    /**
     * Depth-first search that returns v itself when its id matches, otherwise the first match
     * among its children in order, otherwise null. The children of a RecyclerView are never
     * searched, though the RecyclerView can match by its own id.
     */
    private static View own(View v, int id) {
        if (v.getId() == id) return v;
        for (int i = 0; v instanceof ViewGroup && !(v instanceof RecyclerView) && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = own(((ViewGroup) v).getChildAt(i), id);
            if (found != null) return found;
        }
        return null;
    }

    private static boolean shown(View v, int id) {
        return v.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static void confirm() throws Exception {
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_sure));
    }

    /**
     * Checks the next started intent's target class and starts that activity with the same intent.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), i.getComponent().getClassName());
        return start(type, i);
    }

    @Test
    public void ordersShownByStatusTab() throws Exception {
        order("101", "6001", "2");
        // Adds an unpaid order and one moved to status 3. payCode 1 must open the pager on tab 1.
        status(order("103", "6021", "2"), "3");
        MyOrderActivity a = start(MyOrderActivity.class, new Intent().putExtra("payCode", "1"));
        assertEquals(1, ((ViewPager) a.findViewById(R.id.orderPager)).getCurrentItem());
        // Tab 0 shows 7 orders: the two added here plus five others.
        assertEquals(7, rows(a, 0));
        View unpaid = row(a, 1, 0);
        // Every card text goes through own, so a nested goods row with the same id cannot be read
        // by mistake.
        assertEquals("待付款|老李五金机电|¥ 35.00|(含运费¥10.00)|共1件商品   合计:", text(unpaid, R.id.item_order_status) + "|"
                + text(unpaid, R.id.item_order_shop_name) + "|" + text(unpaid, R.id.item_order_goods_price) + "|"
                + text(unpaid, R.id.item_order_goods_freight) + "|" + text(unpaid, R.id.item_order_goods_count));
        assertTrue(shown(unpaid, R.id.item_order_pay) && shown(unpaid, R.id.item_order_cancel) && !shown(unpaid, R.id.item_order_confirm));
        // The goods type is read by starting own at the nested list's first child, since own never
        // enters the list from outside.
        assertEquals("8件套", text(((RecyclerView) unpaid.findViewById(R.id.item_order_goods_rv)).getChildAt(0), R.id.item_order_goods_type));
        View sent = row(a, 3, 0);
        assertTrue(shown(sent, R.id.item_order_confirm) && !shown(sent, R.id.item_order_pay));
        // Tab 2 holds a single order.
        assertEquals(1, rows(a, 2));
    }

    @Test
    public void failedPullsFinishAndLoadMoreAsksForTheSamePageAgain() throws Exception {
        // Six added orders plus the five others make 11 in tab 0: 10 on page one and 1 after the
        // retried load-more.
        for (int i = 0; i < 6; i++) order("101", "6001", "2");
        MyOrderActivity list = start(MyOrderActivity.class);
        TwinklingRefreshLayout refresh = (TwinklingRefreshLayout) tab(list, 0).getView().findViewById(R.id.order_refresh);
        offline();
        refresh.startRefresh();
        settle();
        loadMoreFailsThenAgain(refresh);
        assertEquals(11, rows(list, 0));
    }

    @Test
    public void loadMoreFailingAfterTheListIsClosedIsHarmless() throws Exception {
        logIn("1");
        ActivityController<MyOrderActivity> c = Robolectric.buildActivity(MyOrderActivity.class).setup();
        settle();
        TwinklingRefreshLayout refresh = (TwinklingRefreshLayout) tab(c.get(), 0).getView().findViewById(R.id.order_refresh);
        // The helper returns the toast shown after the list closes. It must be the network-error
        // text.
        assertEquals("网络连接出错,请检查网络", loadMoreFailingAfterClosing(c, refresh));
    }

    @Test
    public void listAnswerAfterTheTabViewIsGoneIsHarmless() throws Exception {
        logIn("1");
        MyOrderActivity list = start(MyOrderActivity.class);
        ((TwinklingRefreshLayout) tab(list, 0).getView().findViewById(R.id.order_refresh)).startLoadMore();
        list.getSupportFragmentManager().beginTransaction().detach(tab(list, 0)).commitNow();
        settle();
    }

    @Test
    public void orderDetailShowsTheOrder() throws Exception {
        order("101", "6002", "2");
        MyOrderActivity list = start(MyOrderActivity.class);
        click(row(list, 0, 0).findViewById(R.id.store_item_order_ll));
        MyOrderDetailsActivity d = next(list, MyOrderDetailsActivity.class);
        // The 49.00 total is 39.00 of goods plus 10.00 freight. The remark reads as none because
        // the order has no remark.
        assertEquals("待付款|老李五金机电|收货人:小王|13800000001|无|¥ 39.00|¥ 10.00|¥ 49.00", text(d, R.id.storeOrderDetailStatusTv) + "|"
                + text(d, R.id.store_order_detail_shop_name) + "|" + text(d, R.id.store_order_detail_username) + "|"
                + text(d, R.id.store_order_detail_phone) + "|" + text(d, R.id.store_order_detail_remark_tv) + "|"
                + text(d, R.id.store_order_detail_money) + "|" + text(d, R.id.store_order_detail_freight) + "|" + text(d, R.id.store_order_detail_total));
        assertTrue(text(d, R.id.store_order_detail_address).contains("香港中路1号"));
        assertEquals(1, ((RecyclerView) d.findViewById(R.id.store_order_detail_good_rv)).getAdapter().getItemCount());
        // An unpaid order offers pay but not receipt and has no pay time shown.
        assertTrue(d.findViewById(R.id.item_store_order_pay).isShown() && !d.findViewById(R.id.item_store_order_receipt).isShown());
        assertEquals(View.GONE, d.findViewById(R.id.store_order_detail_pay_time).getVisibility());
    }

    @Test
    public void repayUnpaidOrderOpensPayScreen() throws Exception {
        String id = order("101", "6001", "2");
        MyOrderActivity list = start(MyOrderActivity.class);
        click(row(list, 1, 0).findViewById(R.id.item_order_pay));
        Intent pay = shadowOf(list).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // The intent's orderId is the payment key. The payment record itself names this order and
        // the 35.00 it costs.
        JSONObject p = ShopServer.state().payments.get(pay.getStringExtra("orderId"));
        assertEquals(id + "|35.00", p.getString("orderId") + "|" + p.getString("money"));
        assertEquals("35.00|1|1", pay.getStringExtra("price") + "|" + pay.getStringExtra("type") + "|" + pay.getStringExtra("isOrderDetails"));
    }

    @Test
    public void repayOfAPaidOrderIsRefused() throws Exception {
        String id = order("101", "6001", "2");
        MyOrderDetailsActivity d = start(MyOrderDetailsActivity.class, new Intent().putExtra("Status", "1").putExtra("orderId", id));
        // The server marks the order paid after the detail screen opened, so pressing pay must be
        // refused with a toast and start nothing.
        status(id, "2");
        click(d, R.id.item_store_order_pay);
        assertEquals("订单状态已变化，无法支付", toast());
        assertNull(shadowOf(d).getNextStartedActivity());
    }

    @Test
    public void cancelUnpaidOrderFromDetail() throws Exception {
        String id = order("101", "6001", "2");
        MyOrderDetailsActivity d = start(MyOrderDetailsActivity.class, new Intent().putExtra("Status", "1").putExtra("orderId", id));
        click(d, R.id.item_store_order_cancel);
        // Cancelling from the detail closes the screen and deletes the order. The stock of sku
        // 6001 must read 100 afterwards.
        confirm();
        assertEquals("订单已取消", toast());
        assertTrue(d.isFinishing());
        assertFalse(ShopServer.state().orders.containsKey(id));
        assertEquals("100", ShopServer.state().sku("6001").getString("stock"));
    }

    @Test
    public void confirmReceiptMovesOrderToEvaluate() throws Exception {
        logIn("1");
        MyOrderActivity list = start(MyOrderActivity.class);
        // Tab 3 row 0 is order 3. Confirming sets its status to 4, empties tab 3 and puts a card
        // in the evaluate state at the top of tab 4.
        click(row(list, 3, 0).findViewById(R.id.item_order_confirm));
        confirm();
        assertEquals("已确认收货", toast());
        assertEquals("4", ShopServer.state().orders.get("3").getString("status"));
        assertEquals(0, rows(list, 3));
        assertEquals("待评价", text(row(list, 4, 0), R.id.item_order_status));
    }

    @Test
    public void deleteCompletedOrder() throws Exception {
        logIn("1");
        MyOrderActivity list = start(MyOrderActivity.class);
        // Deleting order 5 only sets its buyerDel to 1 on the server. The list drops it, and tab 5
        // shows its empty view.
        click(row(list, 5, 0).findViewById(R.id.item_order_delete));
        confirm();
        assertEquals("删除成功", toast());
        assertEquals("1", ShopServer.state().orders.get("5").getString("buyerDel"));
        assertEquals(0, rows(list, 5));
        assertEquals(View.VISIBLE, tab(list, 5).getView().findViewById(R.id.order_null).getVisibility());
    }

    /** Opens the evaluation of the seeded order that waits for one (order 4: 3 × 十字螺丝刀). */
    private static EvaluateActivity evaluate() throws Exception {
        logIn("1");
        MyOrderActivity list = start(MyOrderActivity.class);
        click(row(list, 4, 0).findViewById(R.id.item_order_evaluate));
        return next(list, EvaluateActivity.class);
    }

    private static View evaluateRow(EvaluateActivity e) {
        return evaluateRow(e, 0);
    }

    private static View evaluateRow(EvaluateActivity e, int position) {
        RecyclerView rv = (RecyclerView) e.findViewById(R.id.evaluate_rv);
        // Measures the list at 1080 px wide and up to 5000 px high and lays it out, so the rows
        // are bound. It is re-run on every read so the holder reflects the latest change, since
        // findViewHolderForAdapterPosition gives null for a row that is not laid out.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 5000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void evaluateWithStarsTextAndPhotos() throws Exception {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // Two non-empty files for the gallery pick. The count of 3 below is both files plus the
        // add-photo cell.
        Files.write(new File(pictures, "a.png").toPath(), new byte[]{1, 2});
        Files.write(new File(pictures, "b.png").toPath(), new byte[]{3});
        EvaluateActivity e = evaluate();
        View item = evaluateRow(e);
        ((EditText) item.findViewById(R.id.item_evaluate_content)).setText("很好用");
        click(item.findViewById(R.id.item_evaluate_star4));
        // The row is fetched again after the star click because the list may rebind it.
        RecyclerView photos = (RecyclerView) evaluateRow(e).findViewById(R.id.item_evaluate_rv);
        click(photos.getChildAt(0).findViewById(R.id.photo));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_pw_uploadPic_picture));
        assertEquals(3, ((RecyclerView) evaluateRow(e).findViewById(R.id.item_evaluate_rv)).getAdapter().getItemCount());
        click(e, R.id.tv_base_more);
        waitFor(e::isFinishing);
        JSONObject c = ShopServer.state().comments.get(ShopServer.state().comments.size() - 1);
        // The newest comment must be for goods 102, with the typed text, 4 points for the fourth
        // star and two comma-separated image paths. Order 4 then moves to status 5.
        assertEquals("102|很好用|4|2", c.getString("goodsId") + "|" + c.getString("content") + "|" + c.getString("point") + "|"
                + c.getString("images").split(",").length);
        assertEquals("5", ShopServer.state().orders.get("4").getString("status"));
    }

    @Test
    public void evaluateStopsWhenAPhotoFailsToUpload() throws Exception {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // An empty a.png is the only picture, and its upload is expected to fail.
        new File(pictures, "a.png").createNewFile();
        // Copies order 4's goods line as a second line with orderGoodsId 95, so two evaluation
        // rows must be filled.
        JSONObject second = (JSONObject) ShopServer.state().orders.get("4").getJSONArray("goods").getJSONObject(0).clone();
        ShopServer.state().orders.get("4").getJSONArray("goods").add(second.fluentPut("orderGoodsId", "95"));
        int comments = ShopServer.state().comments.size();
        EvaluateActivity e = evaluate();
        for (int i = 0; i < 2; i++) {
            ((EditText) evaluateRow(e, i).findViewById(R.id.item_evaluate_content)).setText("很好用");
            click(evaluateRow(e, i).findViewById(R.id.item_evaluate_star4));
        }
        click(((RecyclerView) evaluateRow(e).findViewById(R.id.item_evaluate_rv)).getChildAt(0).findViewById(R.id.photo));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_pw_uploadPic_picture));
        // Only row 0 has a photo. The failed upload must stop the whole submit: the toast shows,
        // the screen stays open, and no comment is added for either row.
        click(e, R.id.tv_base_more);
        assertEquals("图片上传失败", toast());
        assertFalse(e.isFinishing());
        assertEquals(comments, ShopServer.state().comments.size());
    }

    @Test
    public void evaluateAgainAfterAFailedSubmitSendsTheNewText() throws Exception {
        EvaluateActivity e = evaluate();
        ((EditText) evaluateRow(e).findViewById(R.id.item_evaluate_content)).setText("不错");
        click(evaluateRow(e).findViewById(R.id.item_evaluate_star4));
        // The first submit fails offline. After going online the text is changed, and the second
        // submit must send the new text rather than anything kept from the failed try.
        offline();
        click(e, R.id.tv_base_more);
        online();
        ((EditText) evaluateRow(e).findViewById(R.id.item_evaluate_content)).setText("很好用");
        click(e, R.id.tv_base_more);
        waitFor(e::isFinishing);
        assertEquals("很好用", ShopServer.state().comments.get(ShopServer.state().comments.size() - 1).getString("content"));
    }

    @Test
    public void pagedListEvaluatesTheRightOrderAndReloadsWithoutDuplicates() throws Exception {
        status(order("102", "6011", "2"), "4");
        // One order of goods 102 and ten of goods 101, all at status 4, plus seeded order 4 give
        // the 12 rows in tab 4 after load-more.
        for (int i = 0; i < 10; i++) status(order("101", "6001", "2"), "4");
        MyOrderActivity list = start(MyOrderActivity.class);
        ((TwinklingRefreshLayout) tab(list, 4).getView().findViewById(R.id.order_refresh)).startLoadMore();
        settle();
        assertEquals(12, rows(list, 4));
        // Row 10 is on page two. Its evaluate button must open the evaluation for the goods of
        // that row's order.
        click(row(list, 4, 10).findViewById(R.id.item_order_evaluate));
        assertEquals("十字螺丝刀", text(evaluateRow(next(list, EvaluateActivity.class)), R.id.item_evaluate_name));
        // myOrderRefresh reloads tab 4 from page one, leaving 10 rows with none repeated.
        EventBus.getDefault().post("myOrderRefresh");
        settle();
        assertEquals(10, rows(list, 4));
    }

    @Test
    public void evaluateNeedsStars() throws Exception {
        EvaluateActivity e = evaluate();
        ((EditText) evaluateRow(e).findViewById(R.id.item_evaluate_content)).setText("不错");
        // A submit with text but no star is refused with a toast, and the screen stays open.
        click(e, R.id.tv_base_more);
        assertEquals("请选择商品评分", toast());
        assertFalse(e.isFinishing());
    }
}
