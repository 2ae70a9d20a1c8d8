/*
 * Tests the goods detail screen and what it opens: the shop's map, the shop, all comments, and the
 * spec chooser BuyInfoActivity for cart, buy-now and deposit purchases. BrowseTest's helpers bind
 * list rows without layout. pick() taps a value inside a spec group's row, and chooser() clicks a
 * button on the detail screen and starts the activity it launched. Chooser results are fed back
 * with receiveResult, so the detail screen's handling of a chosen spec is checked too.
 */
package com.belvoro.hardwaremall.browse;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.activity.ConfirmOrderActivity;
import com.belvoro.hardwaremall.activity.classes.BuyInfoActivity;
import com.belvoro.hardwaremall.activity.classes.CommentListActivity;
import com.belvoro.hardwaremall.activity.classes.GoodsDetailsActivity;
import com.belvoro.hardwaremall.activity.home.ShopGoodsActivity;
import com.belvoro.hardwaremall.activity.home.ShopLocationActivity;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GoodsDetailsTest extends BrowseTest {

    /**
     * Starts the detail screen for one goods id, passed as a string extra.
     */
    static GoodsDetailsActivity details(String goodsId) throws Exception {
        return start(GoodsDetailsActivity.class, new Intent().putExtra("goodsId", goodsId));
    }

    /**
     * Searches from the activity's content view, so BrowseTest's text(View, int) also serves
     * activities.
     */
    static String text(android.app.Activity a, int id) {
        return text(a.findViewById(android.R.id.content), id);
    }

    /** Taps value v of spec group g in the spec chooser. */
    static void pick(BuyInfoActivity b, int g, int v) throws Exception {
        // Rows of rv_buyInfo_color are spec groups, and item_buyInfo in a row holds one child per
        // value, so g and v are zero-based indices.
        click(((ViewGroup) row((RecyclerView) b.findViewById(R.id.rv_buyInfo_color), g).findViewById(R.id.item_buyInfo)).getChildAt(v));
    }

    static BuyInfoActivity chooser(android.app.Activity from, int id) throws Exception {
        click(from, id);
        // The chooser starts from the intent the detail screen actually sent, carrying its extras.
        return start(BuyInfoActivity.class, shadowOf(from).getNextStartedActivity());
    }

    @Test
    public void detailsShowGoodsShopAndLatestCommentAndBannerEnlarges() throws Exception {
        GoodsDetailsActivity a = details("101");
        assertEquals("双头开口扳手套装", text(a, R.id.tv_goodsDetails_title));
        // Price, postage and sales keep their fixed prefixes, and goods 101 has no deposit, so the
        // deposit row is gone.
        assertEquals("¥25.00", text(a, R.id.tv_goodsDetails_price));
        assertEquals("快递: 10.00", text(a, R.id.tv_goodsDetails_postage));
        assertEquals("销量:12", text(a, R.id.tv_goodsDetails_num));
        assertEquals(View.GONE, a.findViewById(R.id.lv_goodsDetails_downPayment).getVisibility());
        assertEquals("老李五金机电", text(a, R.id.tv_goodsDetails_shopTitle));
        assertEquals("商品 4", text(a, R.id.tv_goodsDetails_shopNum));
        assertEquals("买家小王", text(a, R.id.tv_goodsDetails_commentName));
        assertEquals("质量不错，做工扎实，发货快。", text(a, R.id.tv_goodsDetails_msg));
        // The banner's first child is its ViewPager with two images; tapping one opens an enlarge
        // dialog.
        ViewPager banner = (ViewPager) ((ViewGroup) a.findViewById(R.id.banner_goodsDetails)).getChildAt(0);
        assertEquals(2, banner.getAdapter().getCount());
        click(banner.getChildAt(0));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void addressOpensTheShopOnAMap() throws Exception {
        GoodsDetailsActivity a = details("101");
        click(a, R.id.tv_goodsDetails_address);
        ShopLocationActivity map = start(ShopLocationActivity.class, shadowOf(a).getNextStartedActivity());
        // Longitude and latitude are shown on two lines.
        assertEquals("经度: 120.4681\n纬度: 36.1071", text(map, R.id.tv_shopLocation_position));
        click(map, R.id.tv_shopLocation_map);
        // The geo URI puts latitude before longitude, both in the path and in the query.
        assertEquals("geo:36.1071,120.4681?q=36.1071,120.4681", shadowOf(map).getNextStartedActivity().getDataString());
    }

    @Test
    public void shopWithoutLocationSaysNoAddress() throws Exception {
        // An empty latitude alone is enough for the screen to report no address.
        ShopServer.state().stores.get("1").put("latitude", "");
        click(details("101"), R.id.tv_goodsDetails_address);
        assertEquals("无地址", toast());
    }

    @Test
    public void shopEntryOpensTheGoodsShop() throws Exception {
        GoodsDetailsActivity a = details("101");
        click(a, R.id.tv_goodsDetails_shopGoTo);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ShopGoodsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("storeId"));
    }

    @Test
    public void allCommentsShowStarsAndAPictureEnlarges() throws Exception {
        GoodsDetailsActivity a = details("101");
        click(a, R.id.tv_goodsDetails_allComment);
        CommentListActivity c = start(CommentListActivity.class, shadowOf(a).getNextStartedActivity());
        RecyclerView rv = c.findViewById(R.id.rv_comment);
        assertEquals(1, rv.getAdapter().getItemCount());
        View comment = row(rv, 0);
        assertTrue(comment.findViewById(R.id.item_iv_goodsDetails_comment_star5).isSelected());
        RecyclerView pics = comment.findViewById(R.id.item_rv_goodsDetails_comment_pic);
        assertEquals(1, pics.getAdapter().getItemCount());
        click(row(pics, 0).findViewById(R.id.item_im_comment));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void commentsPullAgainAfterAFailedPull() throws Exception {
        // Started directly with a goodsId, not from the detail screen.
        CommentListActivity c = start(CommentListActivity.class, new Intent().putExtra("goodsId", "101"));
        TwinklingRefreshLayout refresh = c.findViewById(R.id.refresh_comment);
        // The first pull fails offline, and the list must still take a second pull afterwards.
        offline();
        refresh.startRefresh();
        settle();
        online();
        // A second comment with id 2 is added on the server, so a good second pull shows as a
        // count of 2.
        JSONObject comment = (JSONObject) ShopServer.state().comments.get(0).clone();
        comment.put("id", "2");
        ShopServer.state().comments.add(comment);
        refresh.startRefresh();
        settle();
        assertEquals(2, c.<RecyclerView>findViewById(R.id.rv_comment).getAdapter().getItemCount());
    }

    @Test
    public void depositKeepsGoodsOutOfTheCartAndGoesToTheChooser() throws Exception {
        logIn("1");
        GoodsDetailsActivity a = details("103");
        // Goods 103 shows a deposit of 59.70.
        assertEquals("定金:¥59.70", text(a, R.id.tv_goodsDetails_downPayment));
        // Selecting deposit purchase makes the add-to-cart button refuse with a toast.
        click(a, R.id.iv_goodsDetails_downPayment);
        assertTrue(a.findViewById(R.id.iv_goodsDetails_downPayment).isSelected());
        click(a, R.id.tv_goodsDetails_card);
        assertEquals("定金购买不可加入购物车", toast());
        click(a, R.id.tv_goodsDetails_buy);
        Intent next = shadowOf(a).getNextStartedActivity();
        // isPayMant is "1" with the deposit chosen, against "2" for the plain buy-now below.
        assertEquals("1", next.getStringExtra("isPayMant"));
        assertEquals("1", next.getStringExtra("type"));
    }

    @Test
    public void specChooserPriceAndStockFollowTheChoiceWhichReturns() throws Exception {
        GoodsDetailsActivity a = details("102");
        BuyInfoActivity b = chooser(a, R.id.tv_goodsDetails_goodsType);
        assertEquals("库存 80", text(b, R.id.tv_buyInfo_inventory));
        // Value 1 of group 0 with value 0 of group 1 gives the spec priced 10.00 with stock 25.
        pick(b, 0, 1);
        pick(b, 1, 0);
        assertEquals("¥ 10.00", text(b, R.id.tv_buyInfo_price));
        assertEquals("库存 25", text(b, R.id.tv_buyInfo_inventory));
        // Each add click raises buyNum by one, from 1 to 2.
        click(b, R.id.tv_buyInfo_add);
        click(b, R.id.tv_buyInfo_confirm);
        // The chooser returns result code 1 with the chosen value ids joined by commas in group
        // order, the sizeId and buyNum.
        assertEquals(1, shadowOf(b).getResultCode());
        Intent result = shadowOf(b).getResultIntent();
        assertEquals("5012,5013", result.getStringExtra("info"));
        assertEquals("6013", result.getStringExtra("sizeId"));
        assertEquals("2", result.getStringExtra("buyNum"));
        shadowOf(a).receiveResult(new Intent(a, BuyInfoActivity.class), 1, result);
        // Fed back to the detail screen, the result's names show in the spec line.
        assertEquals("已选择: 大号、红色", text(a, R.id.tv_goodsDetails_goodsType));
    }

    @Test
    public void failedStockLookupKeepsNoEarlierSizeId() throws Exception {
        BuyInfoActivity b = chooser(details("102"), R.id.tv_goodsDetails_goodsType);
        pick(b, 0, 1);
        pick(b, 1, 0);
        // The stock lookup for the new value fails offline, and confirm must then give an empty
        // sizeId, not 6013 from the earlier choice.
        offline();
        pick(b, 1, 1);
        online();
        click(b, R.id.tv_buyInfo_confirm);
        Intent result = shadowOf(b).getResultIntent();
        assertEquals("5012,5014", result.getStringExtra("info"));
        assertEquals("", result.getStringExtra("sizeId"));
    }

    @Test
    public void soldOutSpecIsRefused() throws Exception {
        BuyInfoActivity b = chooser(details("102"), R.id.tv_goodsDetails_goodsType);
        pick(b, 0, 0);
        pick(b, 1, 1);
        // This combination has stock 0, so confirm is refused and the chooser stays open.
        assertEquals("库存 0", text(b, R.id.tv_buyInfo_inventory));
        click(b, R.id.tv_buyInfo_confirm);
        assertEquals("库存不足", toast());
        assertEquals(false, b.isFinishing());
    }

    @Test
    public void addToCartWithSpecAndQuantity() throws Exception {
        logIn("1");
        BuyInfoActivity b = chooser(details("101"), R.id.tv_goodsDetails_card);
        click(b, R.id.tv_buyInfo_confirm);
        // Confirm before any spec is chosen is refused.
        assertEquals("请选择商品规格", toast());
        pick(b, 0, 1);
        // Two add clicks raise the quantity from 1 to 3.
        click(b, R.id.tv_buyInfo_add);
        click(b, R.id.tv_buyInfo_add);
        click(b, R.id.tv_buyInfo_confirm);
        assertEquals("加入购物车成功", toast());
        assertTrue(b.isFinishing());
        // Takes the only cart entry on the server.
        JSONObject cart = ShopServer.state().carts.values().iterator().next();
        assertEquals("6002", cart.getString("sizeId"));
        assertEquals("3", cart.getString("num"));
    }

    @Test
    public void buyNowChoosesASpecThenConfirmsTheOrder() throws Exception {
        logIn("1");
        GoodsDetailsActivity a = details("101");
        BuyInfoActivity b = chooser(a, R.id.tv_goodsDetails_buy);
        pick(b, 0, 0);
        click(b, R.id.tv_buyInfo_confirm);
        // Buy-now confirms by opening ConfirmOrderActivity directly, and closes the chooser.
        Intent order = shadowOf(b).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("101", order.getStringExtra("productID"));
        assertEquals("1", order.getStringExtra("num"));
        assertEquals("1", order.getStringExtra("storeId"));
        assertEquals("6001", order.getStringExtra("sizeId"));
        // isPayMant is "2" when the deposit was not chosen.
        assertEquals("2", order.getStringExtra("isPayMant"));
        assertTrue(b.isFinishing());
        // A chooser result for 6002 with quantity 2 is fed in, and the next buy click must use it
        // instead of the earlier choice.
        shadowOf(a).receiveResult(new Intent(a, BuyInfoActivity.class), 1, new Intent().putExtra("info", "5002")
                .putExtra("infoName", "12件套").putExtra("buyNum", "2").putExtra("sizeId", "6002"));
        click(a, R.id.tv_goodsDetails_buy);
        order = shadowOf(a).getNextStartedActivity();
        assertEquals("6002", order.getStringExtra("sizeId"));
        assertEquals("2", order.getStringExtra("num"));
    }
}
