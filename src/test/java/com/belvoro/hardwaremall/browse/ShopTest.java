/*
 * Tests the shop list, a shop's goods page and its details page against the scripted server, with
 * location keys saved before each test by the @Before method. Store ids travel in intents. Extra
 * stores are made by cloning store 1 in ShopServer.state() and extra goods by moreGoods, so page
 * sizes and load-more counts can be checked. The goods page has sort tabs, a grid/list switch kept
 * under the listType preference, an in-shop search, sharing, and a details link to
 * ShopDetailsActivity, where a call needs confirming before the dialer starts.
 */
package com.belvoro.hardwaremall.browse;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.activity.classes.GoodsDetailsActivity;
import com.belvoro.hardwaremall.activity.home.ShopDetailsActivity;
import com.belvoro.hardwaremall.activity.home.ShopGoodsActivity;
import com.belvoro.hardwaremall.activity.home.ShopListActivity;
import com.belvoro.hardwaremall.adapter.home.ShopGoodsListAdapter1;
import com.belvoro.hardwaremall.utils.SharedPreferenceUtil;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShopTest extends BrowseTest {

    /**
     * Runs before every test, so each screen here sees the same location and city keys.
     */
    @Before
    public void located() {
        SharedPreferenceUtil.SaveData("latitude", "36.10");
        SharedPreferenceUtil.SaveData("longitude", "120.46");
        SharedPreferenceUtil.SaveData("cityId", "370200");
    }

    /**
     * Opens the goods page of store "1", the store the other tests clone and edit.
     */
    ShopGoodsActivity shop() throws Exception {
        return start(ShopGoodsActivity.class, new Intent().putExtra("storeId", "1"));
    }

    /**
     * Reads the goods list on one page of the shop's pager; the page index matches the selected
     * tab.
     */
    static RecyclerView goods(ShopGoodsActivity a, int page) {
        return page((ViewPager) a.findViewById(R.id.viewPager_shopGoods), page).findViewById(R.id.rv_shopGoods);
    }

    @Test
    public void shopListShowsCityShopsAndOpensOne() throws Exception {
        ShopListActivity a = start(ShopListActivity.class, new Intent().putExtra("cityId", "370200"));
        RecyclerView rv = a.findViewById(R.id.rv_shopList);
        assertEquals(1, rv.getAdapter().getItemCount());
        View shop = row(rv, 0);
        assertEquals("老李五金机电", text(shop, R.id.item_shopList_title));
        click(shop.findViewById(R.id.item_shopList_goTo));
        assertEquals("1", shadowOf(a).getNextStartedActivity().getStringExtra("storeId"));
        // A different city id must give an empty shop list.
        assertEquals(0, start(ShopListActivity.class, new Intent().putExtra("cityId", "370100"))
                .<RecyclerView>findViewById(R.id.rv_shopList).getAdapter().getItemCount());
    }

    @Test
    public void shopListLoadsMoreAfterAFailedPull() throws Exception {
        // Adds 14 copies of store 1 with ids "910" to "923", 15 shops in all: a page of 10 and 5
        // more on load-more.
        for (int i = 0; i < 14; i++) {
            JSONObject st = (JSONObject) ShopServer.state().stores.get("1").clone();
            st.put("storeId", "9" + (10 + i));
            ShopServer.state().stores.put("9" + (10 + i), st);
        }
        ShopListActivity a = start(ShopListActivity.class, new Intent().putExtra("cityId", "370200"));
        RecyclerView rv = a.findViewById(R.id.rv_shopList);
        TwinklingRefreshLayout refresh = a.findViewById(R.id.refresh_shopList);
        assertEquals(10, rv.getAdapter().getItemCount());
        // An empty longitude makes this load-more fail; after restoring it, 15 rows means the
        // retry fetched the second page once and the failure skipped nothing.
        SharedPreferenceUtil.SaveData("longitude", "");
        refresh.startLoadMore();
        settle();
        SharedPreferenceUtil.SaveData("longitude", "120.46");
        refresh.startLoadMore();
        settle();
        assertEquals(15, rv.getAdapter().getItemCount());
        // A pull must go back to the first page of 10, and the helper's failed-then-retried
        // load-more must again end at 15.
        refresh.startRefresh();
        settle();
        assertEquals(10, rv.getAdapter().getItemCount());
        loadMoreFailsThenAgain(refresh);
        assertEquals(15, rv.getAdapter().getItemCount());
    }

    @Test
    public void shopPageShowsHeaderGoodsByPriceAndOpensOne() throws Exception {
        ShopGoodsActivity a = shop();
        assertEquals("老李五金机电", text(a.findViewById(android.R.id.content), R.id.tv_shopGoods_title));
        // The header shows the shop name and its goods count of 4, matching the 4 rows on page 0.
        assertEquals("商品4", text(a.findViewById(android.R.id.content), R.id.tv_shopGoods_goodsNum));
        assertEquals(4, goods(a, 0).getAdapter().getItemCount());
        // Tapping the shop picture must open a dialog.
        click(a, R.id.iv_shopGoods_pic);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        TabLayout tabs = a.findViewById(R.id.tabLayout_shopGoods);
        // Tab 2 is tapped twice: the first tap puts the screwdriver first; the second reverses the
        // order, so the motor, goods "104", leads and opens in details.
        tabs.getTabAt(2).select();
        settle();
        assertEquals("十字螺丝刀", text(row(goods(a, 2), 0), R.id.item_iv_shopGoodsList2_title));
        tabs.getTabAt(2).select();
        settle();
        View top = row(goods(a, 2), 0);
        assertEquals("三相异步电机 3kW", text(top, R.id.item_iv_shopGoodsList2_title));
        click(top.findViewById(R.id.itme_llayout_shopGoodsList2));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodsDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("104", next.getStringExtra("goodsId"));
    }

    @Test
    public void failedPullOrLoadMoreOfShopGoodsCanBeTriedAgain() throws Exception {
        ShopGoodsActivity a = shop();
        RecyclerView rv = goods(a, 0);
        TwinklingRefreshLayout refresh = page((ViewPager) a.findViewById(R.id.viewPager_shopGoods), 0).findViewById(R.id.refresh_shopGoods);
        // Same offline-then-online pull as the other lists; with moreGoods(10), a page of 10 and
        // then 14 after the failed and retried load-more.
        offline();
        refresh.startRefresh();
        settle();
        online();
        moreGoods(10);
        refresh.startRefresh();
        settle();
        assertEquals(10, rv.getAdapter().getItemCount());
        loadMoreFailsThenAgain(refresh);
        assertEquals(14, rv.getAdapter().getItemCount());
    }

    @Test
    public void loadMoreFailingAfterTheShopPageIsClosedIsHarmless() throws Exception {
        // A controller is kept so the helper can close the shop page; the helper must return the
        // network-error text.
        ActivityController<ShopGoodsActivity> c = Robolectric.buildActivity(ShopGoodsActivity.class,
                new Intent().putExtra("storeId", "1")).setup();
        settle();
        TwinklingRefreshLayout refresh = page((ViewPager) c.get().findViewById(R.id.viewPager_shopGoods), 0).findViewById(R.id.refresh_shopGoods);
        assertEquals("网络连接出错,请检查网络", loadMoreFailingAfterClosing(c, refresh));
    }

    @Test
    public void searchInsideTheShop() throws Exception {
        ShopGoodsActivity a = shop();
        EditText et = a.findViewById(R.id.et_shopGoods_search);
        et.setText("电");
        // The send action on the field runs the in-shop search, and two goods match the keyword.
        et.onEditorAction(EditorInfo.IME_ACTION_SEND);
        settle();
        assertEquals(2, goods(a, 0).getAdapter().getItemCount());
    }

    @Test
    public void listTypeSwitchesGridAndListAndIsKept() throws Exception {
        ShopGoodsActivity a = shop();
        // The list starts as a grid. Tapping the type button stores 1 under listType and deselects
        // the button. Page 1's list then uses a linear layout with ShopGoodsListAdapter1 and all 4
        // goods, and a newly opened shop page starts as a list, read from the saved type.
        assertTrue(goods(a, 0).getLayoutManager() instanceof GridLayoutManager);
        click(a, R.id.iv_shopGoods_listType);
        assertEquals(1, SharedPreferenceUtil.getIntData("listType"));
        assertFalse(a.findViewById(R.id.iv_shopGoods_listType).isSelected());
        RecyclerView rv = goods(a, 1);
        assertFalse(rv.getLayoutManager() instanceof GridLayoutManager);
        assertTrue(rv.getAdapter() instanceof ShopGoodsListAdapter1);
        assertEquals(4, rv.getAdapter().getItemCount());
        assertFalse(goods(shop(), 0).getLayoutManager() instanceof GridLayoutManager);
    }

    @Test
    public void listTypeSwitchAfterLoadMoreLoadsNoPageTwice() throws Exception {
        // With extra goods, one load-more, a type switch and a second load-more must end at 14
        // rows, so the switch must not make the next load-more repeat a page already shown.
        moreGoods(10);
        ShopGoodsActivity a = shop();
        TwinklingRefreshLayout refresh = page((ViewPager) a.findViewById(R.id.viewPager_shopGoods), 0).findViewById(R.id.refresh_shopGoods);
        refresh.startLoadMore();
        settle();
        click(a, R.id.iv_shopGoods_listType);
        refresh.startLoadMore();
        settle();
        assertEquals(14, goods(a, 0).getAdapter().getItemCount());
    }

    @Test
    public void shareFetchesTheLinkAndReportsTheOutcome() throws Exception {
        ShopGoodsActivity a = shop();
        click(a, R.id.iv_share_shop_goods);
        // The share tap must end in the share-failed toast.
        assertEquals("分享失败没有安装应用", toast());
    }

    @Test
    public void shopIntroShowsTheStore() throws Exception {
        ShopGoodsActivity s = shop();
        click(s, R.id.tv_shopGoods_details);
        // Starts details with the intent the shop page sent, so the store id comes from that tap.
        ShopDetailsActivity a = start(ShopDetailsActivity.class, shadowOf(s).getNextStartedActivity());
        View c = a.findViewById(android.R.id.content);
        assertEquals("李建国", text(c, R.id.tv_shopDetails_name));
        assertEquals("13800000002", text(c, R.id.tv_shopDetails_tel));
        assertEquals("山东省青岛市崂山区海尔路88号五金城A区12号", text(c, R.id.tv_shopDetails_address));
        assertEquals("10.00", text(c, R.id.tv_shopDetails_freight1));
        // Only the distance format is checked: digits, two decimals, then km.
        assertTrue(text(c, R.id.tv_shopDetails_distance).matches("距离:\\d+\\.\\d\\dkm"));
        // Two store pictures are expected in the picture list.
        assertEquals(2, a.<RecyclerView>findViewById(R.id.rv_shopDetails_pic).getAdapter().getItemCount());
    }

    @Test
    public void callTheShopAfterConfirming() throws Exception {
        ShopDetailsActivity a = start(ShopDetailsActivity.class, new Intent().putExtra("storeId", "1"));
        click(a, R.id.llayout_shopDetails_call);
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        // Calling first asks for confirmation, showing the number; confirming must start
        // ACTION_DIAL with a tel: URI.
        assertEquals("拨打电话 13800000002 ?", text(d.findViewById(R.id.tv_dialog_msg), R.id.tv_dialog_msg));
        click(d.findViewById(R.id.tv_dialog_sure));
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000002", dial.getDataString());
    }

    @Test
    public void shopWithoutPhoneSaysSo() throws Exception {
        // With the phone emptied on the server, the call tap shows a toast instead of the dialog.
        ShopServer.state().stores.get("1").put("phone", "");
        click(start(ShopDetailsActivity.class, new Intent().putExtra("storeId", "1")), R.id.llayout_shopDetails_call);
        assertEquals("暂未设置电话", toast());
    }
}
