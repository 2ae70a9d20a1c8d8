/*
 * Tests the category goods list through Robolectric against the scripted shop server. Most tests
 * open the activity with a title and a category id, find the list and refresh layout on a pager
 * page, pull or load more, and call settle() before checking adapter counts or row text. The first
 * rows of tabs 1 and 2 check the sales and price orders, and repeated taps on the price tab flip
 * that order. Failure cases go offline, or close the screen while a request is under way.
 */
package com.belvoro.hardwaremall.browse;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.activity.LoginActivity;
import com.belvoro.hardwaremall.activity.classes.GoodsDetailsActivity;
import com.belvoro.hardwaremall.activity.classes.GoodsListActivity;
import com.belvoro.hardwaremall.utils.SharedPreferenceUtil;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class GoodsListTest extends BrowseTest {

    /**
     * Saves the latitude, longitude and city keys before the activity starts, so they are in place
     * for its first load; classifyId picks the category.
     */
    GoodsListActivity open(String classifyId) throws Exception {
        SharedPreferenceUtil.SaveData("latitude", "36.10");
        SharedPreferenceUtil.SaveData("longitude", "120.46");
        SharedPreferenceUtil.SaveData("cityId", "370200");
        return start(GoodsListActivity.class, new Intent().putExtra("title", "五金工具").putExtra("classifyId", classifyId));
    }

    /**
     * Each tab has its own pager page with its own goods list, so the page index chooses which
     * order is read.
     */
    static RecyclerView list(ViewPager pager, int page) {
        return page(pager, page).findViewById(R.id.rv_goodsList);
    }

    @Test
    public void categoryGoodsPageOnPullAndOpenOne() throws Exception {
        // Runs before open() so the first load already sees the extra goods: the assertions expect
        // a page of 10, then 13 after one load-more, then 10 again after a pull, which must drop
        // the loaded-more rows.
        moreGoods(10);
        GoodsListActivity a = open("1");
        assertEquals("五金工具", text(a.getWindow().getDecorView(), R.id.tv_base_title));
        ViewPager pager = a.findViewById(R.id.viewPager_goodsList);
        RecyclerView rv = list(pager, 0);
        assertEquals(10, rv.getAdapter().getItemCount());
        TwinklingRefreshLayout refresh = page(pager, 0).findViewById(R.id.refresh_goodsList);
        refresh.startLoadMore();
        settle();
        assertEquals(13, rv.getAdapter().getItemCount());
        refresh.startRefresh();
        settle();
        assertEquals(10, rv.getAdapter().getItemCount());
        View first = row(rv, 0);
        assertEquals("销量:12", text(first, R.id.item_tv_goodsList_num));
        click(first.findViewById(R.id.itme_llayout_goodsList));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodsDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("101", next.getStringExtra("goodsId"));
    }

    @Test
    public void failedPullOrLoadMoreCanBeTriedAgain() throws Exception {
        GoodsListActivity a = open("1");
        ViewPager pager = a.findViewById(R.id.viewPager_goodsList);
        RecyclerView rv = list(pager, 0);
        TwinklingRefreshLayout refresh = page(pager, 0).findViewById(R.id.refresh_goodsList);
        // The first pull fails offline; the second, once online and with more goods, must still
        // fill a page of 10, so a failed pull must not leave the layout stuck.
        offline();
        refresh.startRefresh();
        settle();
        online();
        moreGoods(10);
        refresh.startRefresh();
        settle();
        assertEquals(10, rv.getAdapter().getItemCount());
        // The helper's failed-then-retried load-more must add the remaining rows exactly once,
        // taking 10 to 13.
        loadMoreFailsThenAgain(refresh);
        assertEquals(13, rv.getAdapter().getItemCount());
    }

    @Test
    public void loadMoreFailingAfterTheScreenIsClosedIsHarmless() throws Exception {
        // Built through a controller instead of start() so the helper below can close this screen
        // while a load-more is under way; it must return the network-error text.
        ActivityController<GoodsListActivity> c = Robolectric.buildActivity(GoodsListActivity.class,
                new Intent().putExtra("title", "五金工具").putExtra("classifyId", "1")).setup();
        settle();
        TwinklingRefreshLayout refresh = page((ViewPager) c.get().findViewById(R.id.viewPager_goodsList), 0).findViewById(R.id.refresh_goodsList);
        assertEquals("网络连接出错,请检查网络", loadMoreFailingAfterClosing(c, refresh));
    }

    @Test
    public void otherCategoryShowsNoDataImage() throws Exception {
        // Category "32" is expected to have no goods: the no-data image is shown and the list
        // hidden.
        GoodsListActivity a = open("32");
        View page = page((ViewPager) a.findViewById(R.id.viewPager_goodsList), 0);
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_goodsList_noData).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.rv_goodsList).getVisibility());
    }

    @Test
    public void salesThenPriceSortAndRetapFlipsPrice() throws Exception {
        GoodsListActivity a = open("1");
        ViewPager pager = a.findViewById(R.id.viewPager_goodsList);
        TabLayout tabs = a.findViewById(R.id.tabLayout_goodsList);
        tabs.getTabAt(1).select();
        settle();
        assertEquals("十字螺丝刀", text(row(list(pager, 1), 0), R.id.item_iv_goodsList_title));
        tabs.getTabAt(2).select();
        settle();
        assertEquals("¥ 8.00", text(row(list(pager, 2), 0), R.id.item_tv_goodsList_price));
        // Selecting the price tab again while it is selected reselects it, which the assertions
        // expect to reverse the order: 8.00 first, then 199.00, then 8.00 again.
        tabs.getTabAt(2).select();
        settle();
        assertEquals("¥ 199.00", text(row(list(pager, 2), 0), R.id.item_tv_goodsList_price));
        tabs.getTabAt(2).select();
        settle();
        assertEquals("¥ 8.00", text(row(list(pager, 2), 0), R.id.item_tv_goodsList_price));
    }

    @Test
    public void loginKeepsThePriceOrder() throws Exception {
        GoodsListActivity a = open("1");
        ViewPager pager = a.findViewById(R.id.viewPager_goodsList);
        ((TabLayout) a.findViewById(R.id.tabLayout_goodsList)).getTabAt(2).select();
        settle();
        // Logging in while the list stays open must not reset the price tab, so its first row
        // still shows the lowest price.
        LoginActivity login = start(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_login_tel)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_login_password)).setText("123456");
        click(login, R.id.tv_include_button);
        assertEquals("登录成功", toast());
        assertEquals("¥ 8.00", text(row(list(pager, 2), 0), R.id.item_tv_goodsList_price));
    }
}
