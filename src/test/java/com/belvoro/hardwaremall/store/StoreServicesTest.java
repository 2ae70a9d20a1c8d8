/*
 * Tests of the store's paid services (VIP, advert slot, store and goods recommendations), run
 * under Robolectric against the in-process ShopServer, whose state each test edits directly to
 * shape what the screens load. Each test logs in as "2", starts a screen through the AppTest
 * helpers and clicks through it to the payment screen. The outcome is checked in two places: the
 * extras on the started PayActivity intent, and the orders or files ShopServer recorded. The list
 * tests seed extra records to force a second page, then switch the network off and on to check how
 * failed and later successful pulls change the rows.
 */
package com.belvoro.hardwaremall.store;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.belvoro.hardwaremall.AppTest;
import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.activity.mine.PayActivity;
import com.belvoro.hardwaremall.activity.mine.store.BuyRecommendGoodsActivity;
import com.belvoro.hardwaremall.activity.mine.store.BuyRecommendStoreActivity;
import com.belvoro.hardwaremall.activity.mine.store.OpenVipActivity;
import com.belvoro.hardwaremall.activity.mine.store.SelectGoodsActivity;
import com.belvoro.hardwaremall.activity.mine.store.StoreBuyAdvertiseActivity;
import com.belvoro.hardwaremall.utils.SharedPreferenceUtil;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import shopserver.ShopServer;

import static com.belvoro.hardwaremall.store.StoreOrderTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The store's paid services: VIP, advert slot, store and goods recommendations (payment screen started with the right extras). */
public class StoreServicesTest extends AppTest {

    /**
     * Casts straight to TextView, so an id whose view is missing or of another type fails the test
     * with an exception rather than an assertion.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The payment screen's intent that a started. */
    private static Intent pay(Activity a) {
        // Robolectric's getNextStartedActivity removes the intent it returns from the queue, so
        // two calls in one test read two different starts; if nothing was started it returns null,
        // and the next line throws.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /** "orderId|price|type" */
    private static String extras(Intent i) {
        // A missing extra shows up as "null" in its slot, so the comparison still gives a readable
        // mismatch.
        return i.getStringExtra("orderId") + "|" + i.getStringExtra("price") + "|" + i.getStringExtra("type");
    }

    @Test
    public void vipShowsPriceAndHistoryAndOpensPay() throws Exception {
        logIn("2");
        OpenVipActivity a = start(OpenVipActivity.class);
        assertEquals("12个月", text(a, R.id.buyAdvertiseTimeTv));
        assertEquals("¥ 199.00", text(a, R.id.buyAdvertiseMoneyTv));
        // ShopServer seeds one VIP record, which is why the paging test below adds 11 clones to
        // reach 12.
        assertEquals(1, ((RecyclerView) a.findViewById(R.id.openVipHistoryListRv)).getAdapter().getItemCount());
        click(a, R.id.myIncomeCommitTv);
        Intent next = pay(a);
        assertEquals("vip12|199.00|5", extras(next));
        assertEquals("0", next.getStringExtra("buyVip"));
    }

    /** The rows the list shows once laid out. */
    private static int shown(RecyclerView rv) {
        // getChildCount only counts rows that are laid out, so the list is measured and laid out
        // at a fixed size first; unlike the adapter count, this also drops to 0 when a failed
        // refresh leaves nothing on screen.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 8000);
        return rv.getChildCount();
    }

    @Test
    public void vipHistoryPullsAgainAfterFailedPulls() throws Exception {
        logIn("2");
        // 1 seeded + 11 clones = 12 records: the first page shows 10 and a successful load-more
        // adds the last 2.
        for (int i = 0; i < 11; i++) {
            ShopServer.state().vipRecords.add((JSONObject) ShopServer.state().vipRecords.get(0).clone());
        }
        OpenVipActivity a = start(OpenVipActivity.class);
        RecyclerView rv = (RecyclerView) a.findViewById(R.id.openVipHistoryListRv);
        TwinklingRefreshLayout refresh = (TwinklingRefreshLayout) a.findViewById(R.id.openVipRefresh);
        assertEquals(10, rv.getAdapter().getItemCount());
        loadMoreFailsThenAgain(refresh);
        assertEquals(12, rv.getAdapter().getItemCount());
        assertEquals(12, shown(rv));
        offline();
        refresh.startRefresh();
        settle();
        // Checked by laid-out rows, not by the adapter count: after a failed refresh the screen
        // must show no history.
        assertEquals(0, shown(rv));
        online();
        // Leaves only the seeded record, so the next refresh must replace the 12 rows rather than
        // append to them: 1, not 13.
        ShopServer.state().vipRecords.subList(1, 12).clear();
        refresh.startRefresh();
        settle();
        assertEquals(1, rv.getAdapter().getItemCount());
    }

    @Test
    public void vipScreenClosesWhenPaid() throws Exception {
        logIn("2");
        OpenVipActivity a = start(OpenVipActivity.class);
        click(a, R.id.myIncomeCommitTv);
        PayActivity p = start(PayActivity.class, pay(a));
        // PayTask.resultStatus is static and shared by every test; the finally block puts back the
        // cancelled status so later tests are not paid by accident.
        PayTask.resultStatus = "9000";
        try {
            click(p, R.id.pay_ali);
            click(p, R.id.pay_ok);
            waitFor(() -> a.isFinishing());
        } finally {
            PayTask.resultStatus = "6001";
        }
        assertTrue(p.isFinishing());
    }

    @Test
    public void advertUploadsImageAndOpensPay() throws Exception {
        logIn("2");
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        // The gallery stub picks image files from the Pictures folder by name ending, so the
        // ".png" name is what matters and the bytes only make the file non-empty.
        try (FileOutputStream out = new FileOutputStream(new File(dir, "ad.png"))) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        StoreBuyAdvertiseActivity a = start(StoreBuyAdvertiseActivity.class);
        assertEquals("15天", text(a, R.id.buyAdvertiseTimeTv));
        click(a, R.id.buyAdvertiseAddPicTv);
        // The add-picture tap opens a popup; its picture option is what reaches the gallery stub
        // and so picks ad.png.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_pw_uploadPic_picture));
        click(a, R.id.buyAdvertisePayTv);
        Intent next = pay(a);
        JSONObject order = ShopServer.state().serviceOrders.get(next.getStringExtra("orderId"));
        assertEquals("advert", order.getString("kind"));
        // The picked image must have been uploaded, and the order must point at the stored file's
        // URL.
        assertTrue(ShopServer.state().files.containsKey(order.getString("imageUrl")));
        assertEquals("120.00|2", next.getStringExtra("price") + "|" + next.getStringExtra("type"));
    }

    @Test
    public void advertNeedsImage() throws Exception {
        logIn("2");
        StoreBuyAdvertiseActivity a = start(StoreBuyAdvertiseActivity.class);
        click(a, R.id.buyAdvertisePayTv);
        assertEquals("请选择广告位图片", toast());
        // Without an image nothing reaches the server: no service order is created.
        assertEquals(0, ShopServer.state().serviceOrders.size());
    }

    @Test
    public void storeRecommendationOpensPay() throws Exception {
        logIn("2");
        BuyRecommendStoreActivity a = start(BuyRecommendStoreActivity.class);
        assertEquals("¥ 80.00", text(a, R.id.buyAdvertiseMoneyTv));
        assertEquals("30天", text(a, R.id.buyAdvertiseTimeTv));
        click(a, R.id.buyAdvertisePayTv);
        // Service types seen in these tests: advert 2, goods 3, store 4, VIP 5.
        assertEquals("svc-store|80.00|4", extras(pay(a)));
    }

    @Test
    public void goodsRecommendationPaysForPickedOnShelfItem() throws Exception {
        logIn("2");
        // The goods picker lists this store's goods; the paging test shows it lists 4 of the
        // seeded goods when none is changed.
        SharedPreferenceUtil.SaveData("storeId", "1");
        // Changing goods 104's state removes it from the picker, which leaves 3 rows instead of 4.
        ShopServer.state().goods.get("104").put("state", "2");
        BuyRecommendGoodsActivity a = start(BuyRecommendGoodsActivity.class);
        click(a, R.id.buy_recommend_empty_rl);
        Intent request = shadowOf(a).getNextStartedActivity();
        SelectGoodsActivity pick = start(SelectGoodsActivity.class, request);
        RecyclerView rv = (RecyclerView) pick.findViewById(R.id.selectListRv);
        assertEquals(3, rv.getAdapter().getItemCount());
        // Second row, which the result below shows is goods 102.
        click(row(rv, 1).findViewById(R.id.buyRecommendGoodsLl));
        click(pick, R.id.tv_base_more);
        assertEquals(3, shadowOf(pick).getResultCode());
        Intent picked = shadowOf(pick).getResultIntent();
        assertEquals("102", picked.getStringExtra("goodsId"));
        // Hands the picker's result (code 3) back through the same request intent, as Android
        // would on return.
        shadowOf(a).receiveResult(request, 3, picked);
        assertEquals("十字螺丝刀", text(a, R.id.goodsNameTv));
        click(a, R.id.buyAdvertisePayTv);
        Intent next = pay(a);
        assertEquals("102", ShopServer.state().serviceOrders.get(next.getStringExtra("orderId")).getString("goodsId"));
        assertEquals("30.00|3", next.getStringExtra("price") + "|" + next.getStringExtra("type"));
    }

    @Test
    public void goodsRecommendationNeedsItem() throws Exception {
        logIn("2");
        BuyRecommendGoodsActivity a = start(BuyRecommendGoodsActivity.class);
        click(a, R.id.buyAdvertisePayTv);
        assertEquals("请选择推荐商品", toast());
        // No pay screen or any other activity is started when no goods are picked.
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void selectGoodsPullsAgainAfterFailedPulls() throws Exception {
        logIn("2");
        SharedPreferenceUtil.SaveData("storeId", "1");
        for (int i = 0; i < 8; i++) {
            // Keys "200" to "207", 8 clones of goods 101, so with the 4 seeded goods there are 12:
            // 10 on the first page, 2 more after load-more.
            ShopServer.state().goods.put("20" + i, (JSONObject) ShopServer.state().goods.get("101").clone());
        }
        SelectGoodsActivity pick = start(SelectGoodsActivity.class);
        RecyclerView rv = (RecyclerView) pick.findViewById(R.id.selectListRv);
        TwinklingRefreshLayout refresh = (TwinklingRefreshLayout) pick.findViewById(R.id.select_goods_refresh);
        assertEquals(10, rv.getAdapter().getItemCount());
        loadMoreFailsThenAgain(refresh);
        assertEquals(12, rv.getAdapter().getItemCount());
        offline();
        refresh.startRefresh();
        settle();
        // Scrolls the list after the failed refresh; the test only passes if this does not throw.
        rv.scrollBy(0, 2000);
        online();
        ShopServer.state().goods.keySet().removeIf(id -> id.startsWith("20"));
        refresh.startRefresh();
        settle();
        // Once the clones are removed, a successful refresh shows just the 4 seeded goods rather
        // than keeping the 12.
        assertEquals(4, rv.getAdapter().getItemCount());
    }

    @Test
    public void selectGoodsNeedsAPick() throws Exception {
        logIn("2");
        SharedPreferenceUtil.SaveData("storeId", "1");
        SelectGoodsActivity pick = start(SelectGoodsActivity.class);
        click(pick, R.id.tv_base_more);
        assertEquals("请选择推荐商品", toast());
        // With no goods picked, the picker warns and stays open, setting no result.
        assertTrue(!pick.isFinishing());
    }
}
