/*
 * Tests the seller's goods screens against ShopServer's state, as seller "2" with store "1" saved
 * in preferences. tab pages the manage activity's pager and finds a list by its fragment's "type"
 * argument, so it still works after a fragment is remade. confirm stands for tapping a row button
 * and then the dialog's OK, and type stands for typing. form fills the add-goods fields except the
 * spec rows, which each test types itself before pressing save. The seed holds four goods, and
 * tests check the server's map after each action.
 */
package com.belvoro.hardwaremall.store;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.activity.mine.store.AddGoodsActivity;
import com.belvoro.hardwaremall.activity.mine.store.GoodsManageActivity;
import com.belvoro.hardwaremall.activity.mine.store.SelectGoodsTypeActivity;
import com.belvoro.hardwaremall.utils.SharedPreferenceUtil;
import com.belvoro.hardwaremall.view.StickyHeaderGridView.StickyGridHeadersGridView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import shopserver.ShopServer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The seller's goods: the on/off-shelf tabs, shelf changes and delete, adding goods with category, pictures and specs. */
public class GoodsManageTest extends SellerScreens {

    @Before
    public void seller() {
        // Runs before every test, so each screen starts logged in as the seller with a store id
        // set.
        logIn("2");
        SharedPreferenceUtil.SaveData("storeId", "1");
    }

    /** The list of the tab whose type is "1" (出售中) or "2" (已下架). */
    static RecyclerView tab(Activity a, String type) throws Exception {
        ((ViewPager) a.findViewById(R.id.goodsManagePager)).setCurrentItem(Integer.parseInt(type) - 1);
        // Lets the pager create the page's fragment and view before they are searched.
        settle();
        for (Fragment f : ((GoodsManageActivity) a).getSupportFragmentManager().getFragments()) {
            if (type.equals(f.getArguments().getString("type"))) {
                return (RecyclerView) f.getView().findViewById(R.id.goodsManageRv);
            }
        }
        throw new AssertionError("no tab " + type);
    }

    static String rowText(RecyclerView rv, int position, int id) {
        return ((android.widget.TextView) row(rv, position, id)).getText().toString();
    }

    /** Taps a row's button and confirms the dialog. */
    static void confirm(View button) throws Exception {
        click(button);
        // The tap must have opened a dialog; its sure button is the one pressed.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_sure));
    }

    static void type(View field, String text) {
        // Focus comes first so the field holds focus when its text changes, as it would while a
        // user types.
        field.requestFocus();
        ((EditText) field).setText(text);
    }

    @Test
    public void tabsListOnShelfAndOffShelfGoods() throws Exception {
        // Taking goods 104 off shelf leaves three of the four seeded goods on shelf and one off.
        ShopServer.state().goods.get("104").put("state", "2");
        GoodsManageActivity a = start(GoodsManageActivity.class);
        RecyclerView on = tab(a, "1"), off = tab(a, "2");
        assertEquals(3, on.getAdapter().getItemCount());
        assertEquals(1, off.getAdapter().getItemCount());
        assertEquals("三相异步电机 3kW", rowText(off, 0, R.id.goodsNameTv));
        assertEquals("¥ 1200.00", rowText(off, 0, R.id.goodsPriceTv));
        assertEquals("销量: 3", rowText(off, 0, R.id.goodsSaleNumTv));
        assertEquals("库存: 5", rowText(off, 0, R.id.goodsCountTv));
        // Only off-shelf rows show the put-on button.
        assertEquals(View.VISIBLE, row(off, 0, R.id.item_goods_manage_up_ll).getVisibility());
        assertEquals(View.GONE, row(on, 0, R.id.item_goods_manage_up_ll).getVisibility());
    }

    @Test
    public void takeOffPutOnAndDeleteMoveTheItem() throws Exception {
        // With 103 already off, the first on-shelf row is 104, which goes off, so the off tab then
        // has two rows with 104 first. Putting 104 back on and deleting the remaining off row
        // (103) leaves the off tab empty and three goods on.
        ShopServer.state().goods.get("103").put("state", "2");
        GoodsManageActivity a = start(GoodsManageActivity.class);
        confirm(row(tab(a, "1"), 0, R.id.item_goods_manage_down_ll));
        assertEquals("下架成功", toast());
        assertEquals("2", ShopServer.state().goods.get("104").getString("state"));
        RecyclerView off = tab(a, "2");
        assertEquals(2, off.getAdapter().getItemCount());
        confirm(row(off, 0, R.id.item_goods_manage_up_ll));
        assertEquals("上架成功", toast());
        assertEquals("1", ShopServer.state().goods.get("104").getString("state"));
        confirm(row(tab(a, "2"), 0, R.id.item_goods_manage_delete_ll));
        assertEquals("删除成功", toast());
        assertNull(ShopServer.state().goods.get("103"));
        assertEquals(0, tab(a, "2").getAdapter().getItemCount());
        assertEquals(3, tab(a, "1").getAdapter().getItemCount());
    }

    @Test
    public void loadMoreFailingAfterTheListIsClosedIsHarmless() throws Exception {
        // Built with Robolectric's controller instead of start, so the same controller can be
        // handed to the helper along with the list's refresh layout.
        ActivityController<GoodsManageActivity> c = Robolectric.buildActivity(GoodsManageActivity.class).setup();
        settle();
        // The refresh layout wraps the on-shelf list, so it is the list's parent.
        TwinklingRefreshLayout refresh = (TwinklingRefreshLayout) tab(c.get(), "1").getParent();
        assertEquals("网络连接出错,请检查网络", loadMoreFailingAfterClosing(c, refresh));
    }

    @Test
    public void failedPullsFinishAndLoadMoreAsksForTheSamePageAgain() throws Exception {
        for (int i = 0; i < 8; i++) {
            // Copying through a JSON string gives a separate object, so setting goodsId does not
            // change goods 101.
            JSONObject g = JSON.parseObject(ShopServer.state().goods.get("101").toJSONString());
            g.put("goodsId", "20" + i);
            // Eight copies, 200 to 207, make twelve on-shelf goods: a first page of ten and two
            // left for load-more.
            ShopServer.state().goods.put("20" + i, g);
        }
        GoodsManageActivity a = start(GoodsManageActivity.class);
        RecyclerView on = tab(a, "1");
        TwinklingRefreshLayout refresh = (TwinklingRefreshLayout) on.getParent();
        // Laying out row 0 first puts rows on screen, so the child count below shows that the
        // failed pull removed them.
        row(on, 0, R.id.goodsNameTv);
        offline();
        refresh.startRefresh();
        settle();
        assertEquals(0, on.getChildCount()); // the rows the pull cleared are not left on screen
        online();
        refresh.startRefresh();
        settle();
        assertEquals(10, on.getAdapter().getItemCount());
        loadMoreFailsThenAgain(refresh);
        // Twelve means the retried load-more fetched the two goods after the first ten.
        assertEquals(12, on.getAdapter().getItemCount());
    }

    @Test
    public void tabViewMadeAgainKeepsWorking() throws Exception {
        GoodsManageActivity a = start(GoodsManageActivity.class);
        RecyclerView on = tab(a, "1");
        Fragment off = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && "2".equals(f.getArguments().getString("type"))) off = f;
        }
        // Detaching and then attaching the off-shelf fragment destroys and recreates its view.
        a.getSupportFragmentManager().beginTransaction().detach(off).commitNow();
        a.getSupportFragmentManager().beginTransaction().attach(off).commitNow();
        settle();
        // Taking a goods off shelf afterwards must show up in the new view as its only off-shelf
        // row.
        confirm(row(on, 0, R.id.item_goods_manage_down_ll));
        assertEquals(1, ((RecyclerView) off.getView().findViewById(R.id.goodsManageRv)).getAdapter().getItemCount());
    }

    /** Fills the add-goods form: name, category 扳手 (as the picker returns it), 上架, main and two detail pictures, rule 规格. */
    static AddGoodsActivity form(Intent intent) throws Exception {
        picture("a.png");
        picture("b.png");
        AddGoodsActivity a = start(AddGoodsActivity.class, intent);
        set(a, R.id.addGoodsNameEt, "活动扳手");
        Intent pick = started(a, R.id.addGoodsSelectTypeTv);
        assertEquals(SelectGoodsTypeActivity.class.getName(), pick.getComponent().getClassName());
        // The category picker's answer is fed back as RESULT_OK with typeName and typeId, without
        // running the picker.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("typeName", "扳手").putExtra("typeId", "111"));
        click(a, R.id.addGoodsSelectStatusTv);
        // The status popup is found through the application shadow's latest popup window.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pw_sex_man));
        click(a, R.id.add_main_pic);
        pickFromGallery();
        // Detail pictures are added from the addPic cell at row 0 of the detail picture list.
        click(row((RecyclerView) a.findViewById(R.id.add_goods_detail_pic_rv), 0, R.id.addPic));
        pickFromGallery();
        set(a, R.id.buy_ruler_et, "规格");
        return a;
    }

    @Test
    public void addedGoodsIsSavedAndListed() throws Exception {
        GoodsManageActivity g = start(GoodsManageActivity.class);
        // The form is opened with the intent that the manage screen's more button starts.
        AddGoodsActivity a = form(started(g, R.id.tv_base_more));
        click(a, R.id.add_goods_buy_ll);
        RecyclerView specs = (RecyclerView) a.findViewById(R.id.goodsAttrRv);
        type(row(specs, 0, R.id.item_buy_ruler_et), "10寸");
        type(row(specs, 0, R.id.totalCountEt), "20");
        type(row(specs, 0, R.id.addAttrPriceEt), "35.00");
        click(a, R.id.addGoodsSaveTv);
        waitFor(a::isFinishing);
        assertEquals("添加成功", toast());
        // Index 4 of the server's goods keys is taken as the new goods, after the four seeded
        // ones.
        JSONObject added = ShopServer.state().goods.get(String.valueOf(ShopServer.state().goods.keySet().toArray()[4]));
        assertEquals("活动扳手", added.getString("name"));
        assertEquals("111", added.getString("classifyId"));
        assertEquals("1", added.getString("isPayment"));
        // detailImages is one comma-separated string, here of two pictures.
        assertEquals(2, added.getString("detailImages").split(",").length);
        assertEquals("35.00", added.getJSONArray("skus").getJSONObject(0).getString("price"));
        assertEquals("20", added.getJSONArray("skus").getJSONObject(0).getString("stock"));
        // The manage screen's on-shelf tab picks up the fifth goods.
        assertEquals(5, tab(g, "1").getAdapter().getItemCount());
    }

    @Test
    public void refusedMainOrDetailPictureUploadClosesTheDialog() throws Exception {
        // the main picture goes up alone, the two detail pictures together: 0 refuses the first upload, 1 the second
        for (int most = 0; most < 2; most++) {
            AddGoodsActivity a = form(new Intent());
            RecyclerView specs = (RecyclerView) a.findViewById(R.id.goodsAttrRv);
            type(row(specs, 0, R.id.item_buy_ruler_et), "10寸");
            type(row(specs, 0, R.id.totalCountEt), "20");
            type(row(specs, 0, R.id.addAttrPriceEt), "35.00");
            // With limit 0, the main picture's single-file upload is refused. With 1, that upload
            // passes and the two-file detail upload is refused.
            ShopServer.state().maxUploadFiles = most;
            click(a, R.id.addGoodsSaveTv);
            // Either way, the progress dialog must be dismissed and the screen left open.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertEquals("图片上传失败", toast());
            assertFalse(a.isFinishing());
        }
        // Neither failed save added goods.
        assertEquals(4, ShopServer.state().goods.size());
    }

    @Test
    public void specRowsAreAddedAndDeleted() throws Exception {
        AddGoodsActivity a = start(AddGoodsActivity.class);
        RecyclerView specs = (RecyclerView) a.findViewById(R.id.goodsAttrRv);
        // A lone spec row hides its delete button.
        assertEquals(View.GONE, row(specs, 0, R.id.item_add_goods_delete).getVisibility());
        click(a, R.id.add_attr_tv);
        assertEquals(2, specs.getAdapter().getItemCount());
        type(row(specs, 1, R.id.item_buy_ruler_et), "12寸");
        confirm(row(specs, 0, R.id.item_add_goods_delete));
        assertEquals(1, specs.getAdapter().getItemCount());
        // The row that remains is the second one, typed 12寸, so delete removed row 0 and kept the
        // other row's text.
        assertEquals("12寸", ((EditText) row(specs, 0, R.id.item_buy_ruler_et)).getText().toString());
    }

    @Test
    public void specNotMatchingTheRuleIsRefused() throws Exception {
        AddGoodsActivity a = form(new Intent());
        set(a, R.id.buy_ruler_et, "颜色|尺寸");
        RecyclerView specs = (RecyclerView) a.findViewById(R.id.goodsAttrRv);
        type(row(specs, 0, R.id.item_buy_ruler_et), "红");
        type(row(specs, 0, R.id.totalCountEt), "20");
        type(row(specs, 0, R.id.addAttrPriceEt), "35.00");
        click(a, R.id.addGoodsSaveTv);
        assertEquals("请填写购买规格", toast());
        assertFalse(a.isFinishing());
    }

    @Test
    public void categoryPickerReturnsTheChosenThirdLevel() throws Exception {
        SelectGoodsTypeActivity s = start(SelectGoodsTypeActivity.class);
        StickyGridHeadersGridView grid = (StickyGridHeadersGridView) s.findViewById(R.id.sgv_goodsClass_right);
        // The category grid fills once its request returns, so the test waits for items.
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0);
        click(s, R.id.tv_base_more);
        assertEquals("请选择分类", toast());
        // Item position 1 of the grid maps to category 112, 螺丝刀.
        grid.performItemClick(grid, 1, 1);
        click(s, R.id.tv_base_more);
        assertEquals(Activity.RESULT_OK, shadowOf(s).getResultCode());
        assertEquals("螺丝刀", shadowOf(s).getResultIntent().getStringExtra("typeName"));
        assertEquals("112", shadowOf(s).getResultIntent().getStringExtra("typeId"));
    }

    @Test
    public void categoryPickerWithoutCategoriesStaysOpen() throws Exception {
        // The seed's categories are emptied before the picker opens, so it has nothing for the
        // user to pick.
        ShopServer.state().seed.getJSONArray("categories").clear();
        SelectGoodsTypeActivity s = start(SelectGoodsTypeActivity.class);
        click(s, R.id.tv_base_more);
        assertEquals("请选择分类", toast());
        // With nothing chosen, confirm only toasts and the picker stays open.
        assertFalse(s.isFinishing());
    }
}
