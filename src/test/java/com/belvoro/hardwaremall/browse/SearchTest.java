/*
 * Tests the search screen, whose pager holds a shop page at index 0 and a goods page at index 1,
 * each with its own list, no-data image and refresh layout. Tests type a keyword into the search
 * field and tap the search button, then read the page's list; some first change store records
 * through ShopServer.state() to get empty or longer answers. Others check that a failed pull or
 * load-more can be retried, that a reply arriving after closing or after the list's view is gone
 * does no harm, and that a new keyword restarts the shop list.
 */
package com.belvoro.hardwaremall.browse;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.activity.home.SearchActivity;
import com.belvoro.hardwaremall.activity.home.ShopGoodsActivity;
import com.belvoro.hardwaremall.utils.SharedPreferenceUtil;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SearchTest extends BrowseTest {

    @Test
    public void searchShopsThenGoodsThenClearAndBack() throws Exception {
        // Location and city keys are saved before start; the shop-only tests below save just the
        // location.
        SharedPreferenceUtil.SaveData("latitude", "36.10");
        SharedPreferenceUtil.SaveData("longitude", "120.46");
        SharedPreferenceUtil.SaveData("cityId", "370200");
        SearchActivity a = start(SearchActivity.class);
        EditText et = a.findViewById(R.id.et_search);
        ViewPager pager = a.findViewById(R.id.viewPager_search);
        et.setText("老李");
        click(a, R.id.tv_search);
        RecyclerView shops = page(pager, 0).findViewById(R.id.rv_shopList);
        assertEquals(1, shops.getAdapter().getItemCount());
        View shop = row(shops, 0);
        assertEquals("负责人:李建国", text(shop, R.id.item_shopList_name));
        // The row's go-to button must open the shop's goods screen with that shop's storeId.
        click(shop.findViewById(R.id.item_shopList_goTo));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ShopGoodsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("storeId"));

        ((TabLayout) a.findViewById(R.id.tabLayout_search)).getTabAt(1).select();
        View goodsPage = page(pager, 1);
        RecyclerView goods = goodsPage.findViewById(R.id.rv_goodsList);
        et.setText("螺丝刀");
        click(a, R.id.tv_search);
        assertEquals(1, goods.getAdapter().getItemCount());
        assertEquals("十字螺丝刀", text(row(goods, 0), R.id.item_iv_goodsList_title));
        // A keyword with no match shows the search-specific no-data image.
        et.setText("水泥");
        click(a, R.id.tv_search);
        assertEquals(View.VISIBLE, goodsPage.findViewById(R.id.iv_goodsList_noData_search).getVisibility());
        // Clearing the keyword must bring back all 4 goods and hide both the no-data image and the
        // clear button itself.
        click(a, R.id.iv_search_clean);
        assertEquals(4, goods.getAdapter().getItemCount());
        assertEquals(View.GONE, goodsPage.findViewById(R.id.iv_goodsList_noData_search).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.iv_search_clean).getVisibility());
        click(a, R.id.iv_search_back);
        assertTrue(a.isFinishing());
    }

    @Test
    public void goodsFoundAfterAnEmptyPullHideTheNoDataImage() throws Exception {
        SharedPreferenceUtil.SaveData("latitude", "36.10");
        SharedPreferenceUtil.SaveData("longitude", "120.46");
        SharedPreferenceUtil.SaveData("cityId", "370200");
        SearchActivity a = start(SearchActivity.class);
        ((TabLayout) a.findViewById(R.id.tabLayout_search)).getTabAt(1).select();
        View goodsPage = page((ViewPager) a.findViewById(R.id.viewPager_search), 1);
        // Setting store 1's state to "2" is expected to empty the goods answer, so the pull shows
        // the no-data image; putting "3" back lets the later search find goods.
        ShopServer.state().stores.get("1").put("state", "2");
        ((TwinklingRefreshLayout) goodsPage.findViewById(R.id.refresh_goodsList)).startRefresh();
        settle();
        assertEquals(View.VISIBLE, goodsPage.findViewById(R.id.iv_goodsList_noData).getVisibility());
        ShopServer.state().stores.get("1").put("state", "3");
        ((EditText) a.findViewById(R.id.et_search)).setText("螺丝刀");
        click(a, R.id.tv_search);
        // Goods found after an empty answer must switch both views back: list shown, image hidden.
        assertEquals(View.VISIBLE, goodsPage.findViewById(R.id.rv_goodsList).getVisibility());
        assertEquals(View.GONE, goodsPage.findViewById(R.id.iv_goodsList_noData).getVisibility());
    }

    @Test
    public void newShopSearchAfterLoadMoreStartsFromTheFirstPage() throws Exception {
        SharedPreferenceUtil.SaveData("latitude", "36.10");
        SharedPreferenceUtil.SaveData("longitude", "120.46");
        SearchActivity a = start(SearchActivity.class);
        EditText et = a.findViewById(R.id.et_search);
        et.setText("老李");
        click(a, R.id.tv_search);
        View shopPage = page((ViewPager) a.findViewById(R.id.viewPager_search), 0);
        ((TwinklingRefreshLayout) shopPage.findViewById(R.id.refresh_shopList)).startLoadMore();
        settle();
        et.setText("水泥");
        click(a, R.id.tv_search);
        assertEquals(0, ((RecyclerView) shopPage.findViewById(R.id.rv_shopList)).getAdapter().getItemCount());
    }

    @Test
    public void failedShopPullOrLoadMoreCanBeTriedAgain() throws Exception {
        SharedPreferenceUtil.SaveData("latitude", "36.10");
        SharedPreferenceUtil.SaveData("longitude", "120.46");
        // Adds 11 copies of store 1 with ids "910" to "920", 12 shops in all: a first page of 10
        // and 2 more on load-more. Each copy is a clone, so replacing its storeId leaves store 1
        // unchanged.
        for (int i = 0; i < 11; i++) {
            JSONObject st = (JSONObject) ShopServer.state().stores.get("1").clone();
            st.put("storeId", "9" + (10 + i));
            ShopServer.state().stores.put("9" + (10 + i), st);
        }
        SearchActivity a = start(SearchActivity.class);
        View shopPage = page((ViewPager) a.findViewById(R.id.viewPager_search), 0);
        RecyclerView rv = shopPage.findViewById(R.id.rv_shopList);
        TwinklingRefreshLayout refresh = shopPage.findViewById(R.id.refresh_shopList);
        // The first pull fails offline and the second, online, must still fill the page.
        offline();
        refresh.startRefresh();
        settle();
        online();
        refresh.startRefresh();
        settle();
        assertEquals(10, rv.getAdapter().getItemCount());
        loadMoreFailsThenAgain(refresh);
        assertEquals(12, rv.getAdapter().getItemCount());
    }

    @Test
    public void shopLoadMoreFailingAfterTheSearchIsClosedIsHarmless() throws Exception {
        SharedPreferenceUtil.SaveData("latitude", "36.10");
        SharedPreferenceUtil.SaveData("longitude", "120.46");
        // A controller is kept so the helper can close the search screen; the helper must return
        // the network-error text.
        ActivityController<SearchActivity> c = Robolectric.buildActivity(SearchActivity.class).setup();
        settle();
        TwinklingRefreshLayout refresh = page((ViewPager) c.get().findViewById(R.id.viewPager_search), 0).findViewById(R.id.refresh_shopList);
        assertEquals("网络连接出错,请检查网络", loadMoreFailingAfterClosing(c, refresh));
    }

    @Test
    public void shopSearchAnswerAfterTheListViewIsGoneIsKeptOff() throws Exception {
        SharedPreferenceUtil.SaveData("latitude", "36.10");
        SharedPreferenceUtil.SaveData("longitude", "120.46");
        SearchActivity a = start(SearchActivity.class);
        ((EditText) a.findViewById(R.id.et_search)).setText("老李");
        Fragment f = ((FragmentPagerAdapter) ((ViewPager) a.findViewById(R.id.viewPager_search)).getAdapter()).getItem(0);
        // performClick sends the search and the fragment is detached at once, so settle() delivers
        // the reply while the fragment has no view; after re-attaching, a fresh search must show
        // the one matching shop.
        a.findViewById(R.id.tv_search).performClick();
        a.getSupportFragmentManager().beginTransaction().detach(f).commitNow();
        settle();
        a.getSupportFragmentManager().beginTransaction().attach(f).commitNow();
        click(a, R.id.tv_search);
        assertEquals(1, f.getView().<RecyclerView>findViewById(R.id.rv_shopList).getAdapter().getItemCount());
    }
}
