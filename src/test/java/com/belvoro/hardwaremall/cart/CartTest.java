/*
 * Robolectric tests of the cart tab in MainActivity, run against the in-memory ShopServer state.
 * Each test logs a user in and seeds cart rows with Seed.cart before starting the activity, so the
 * first load already sees them. It then reads views from the fragment at index 3. Goods rows sit
 * in a list nested inside each shop row, so they are reached through Seed.item twice: shop row 0
 * first, then a goods position. Tests change the server state directly, then make the fragment
 * reload by posting "cartRefresh" on the EventBus or starting a pull refresh. settle() follows
 * each of these so the reload has been handled before the asserts.
 */
package com.belvoro.hardwaremall.cart;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belvoro.hardwaremall.AppTest;
import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.activity.ConfirmOrderActivity;
import com.belvoro.hardwaremall.activity.MainActivity;
import com.belvoro.hardwaremall.activity.home.ShopGoodsActivity;
import com.belvoro.hardwaremall.fragment.ShoppingCartFragment;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import shopserver.ShopServer;

import static com.belvoro.hardwaremall.cart.Seed.cart;
import static com.belvoro.hardwaremall.cart.Seed.item;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The cart tab (MainActivity with goCar "0"): J45-J49. */
public class CartTest extends AppTest {
    /**
     * Set by openCart and shared by the helpers and assertions of one test.
     */
    MainActivity main;
    /**
     * Views are looked up under this root. A test that detaches and reattaches the fragment must
     * reassign it, because the fragment builds a new view on attach.
     */
    View root;

    /** The cart of user 1: 扳手套装 8件套 × 2 (cart 1000) and 十字螺丝刀 小号红色 × 1 (cart 1001), both of store 1. */
    private void openCart() throws Exception {
        // These rows have to be in the server state before start() so that the fragment's first
        // load returns them.
        logIn("1");
        // Cart 1000 holds goods 101, SKU 6001, quantity 2. Cart 1001 holds goods 102, SKU 6011,
        // quantity 1.
        cart("1000", "1", "101", "6001", "2");
        cart("1001", "1", "102", "6011", "1");
        main = start(MainActivity.class, new Intent().putExtra("goCar", "0"));
        // The cast makes the test fail at once if index 3 holds some other fragment.
        root = ((ShoppingCartFragment) main.getSupportFragmentManager().getFragments().get(3)).getView();
    }

    private View goods(int pos, int id) {
        // Gives view id of goods row pos inside the goods list of the first shop row.
        return item(item(root.findViewById(R.id.car_rv), 0, R.id.item_car_shop_rv), pos, id);
    }

    private String text(int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void cartListsGoodsByShopAndOpensTheShop() throws Exception {
        openCart();
        assertEquals("老李五金机电", ((TextView) item(root.findViewById(R.id.car_rv), 0, R.id.item_car_shop_name)).getText());
        // The second goods row shows its quantity as "X 1". Outside edit mode its number editor is
        // hidden.
        assertEquals("8件套", ((TextView) goods(0, R.id.item_car_goods_style)).getText().toString());
        assertEquals("X 1", ((TextView) goods(1, R.id.item_car_goods_number)).getText().toString());
        assertEquals(View.GONE, goods(0, R.id.item_car_goods_number_edit_lv).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.car_null).getVisibility());
        // Deleting cart 1001 on the server and then posting the refresh event shows that the
        // fragment reloads from the server: the goods list shrinks from 2 rows to 1.
        ShopServer.state().carts.remove("1001");
        EventBus.getDefault().post("cartRefresh");
        settle();
        assertEquals(1, ((RecyclerView) item(root.findViewById(R.id.car_rv), 0, R.id.item_car_shop_rv)).getAdapter().getItemCount());
        // A click on the shop header opens ShopGoodsActivity and passes that shop's storeId, "1".
        click(item(root.findViewById(R.id.car_rv), 0, R.id.item_car_shop_lv));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ShopGoodsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("storeId"));
    }

    @Test
    public void aReusedGoodsRowShowsNoSizeForGoodsWithoutOne() throws Exception {
        // The SKU values are emptied before openCart, so the cart's first load already sees a SKU
        // with no size.
        ShopServer.state().sku("6011").put("values", "");
        openCart();
        RecyclerView goodsRv = (RecyclerView) item(root.findViewById(R.id.car_rv), 0, R.id.item_car_shop_rv);
        assertEquals("", ((TextView) goods(1, R.id.item_car_goods_style)).getText().toString());
        // Binding the holder of goods row 0, which shows "8件套", to position 1 acts like view
        // recycling. The style must come out empty, not keep the text from the earlier binding.
        RecyclerView.ViewHolder row = goodsRv.findViewHolderForAdapterPosition(0);
        goodsRv.getAdapter().onBindViewHolder(row, 1);
        assertEquals("十字螺丝刀", ((TextView) row.itemView.findViewById(R.id.item_car_goods_title)).getText().toString());
        assertEquals("", ((TextView) row.itemView.findViewById(R.id.item_car_goods_style)).getText().toString());
    }

    @Test
    public void failedPullThenPullAgainReloads() throws Exception {
        openCart();
        TwinklingRefreshLayout refresh = root.findViewById(R.id.car_refresh);
        // The first pull runs offline and must end with the network-error toast.
        offline();
        refresh.startRefresh();
        settle();
        assertEquals("网络连接出错,请检查网络", toast());
        // After going back online, a second pull on the same layout must still load again and show
        // the single remaining goods row.
        online();
        ShopServer.state().carts.remove("1001");
        refresh.startRefresh();
        settle();
        assertEquals(1, ((RecyclerView) item(root.findViewById(R.id.car_rv), 0, R.id.item_car_shop_rv)).getAdapter().getItemCount());
    }

    @Test
    public void failedReloadAfterLeavingTheAppIsDropped() throws Exception {
        logIn("1");
        // An ActivityController is used here, instead of start(), so the test can later pause,
        // stop and destroy the activity itself. setup() takes it up to resumed.
        ActivityController<MainActivity> leaving = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("goCar", "0")).setup();
        settle();
        offline();
        // The reload is posted while offline, and the activity is destroyed before settle() lets
        // it finish. The test has no assertions: it passes as long as handling the failed reload
        // after destruction throws nothing.
        EventBus.getDefault().post("cartRefresh");
        leaving.pause().stop().destroy();
        settle();
    }

    @Test
    public void tabChangeWhileOfflineShowsNoOldRows() throws Exception {
        openCart();
        RecyclerView rv = root.findViewById(R.id.car_rv);
        // Lays the list out once so it has rows before going offline.
        item(rv, 0, 0);
        offline();
        // Switching to the home tab and back to the cart tab while offline starts a reload that
        // fails. After a new layout the list must have no children, so rows from before the switch
        // are not shown again.
        click(main, R.id.tv_main_home);
        click(main, R.id.tv_main_car);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 4000);
        assertEquals(0, rv.getChildCount());
    }

    @Test
    public void emptyCartShowsTheEmptyImage() throws Exception {
        logIn("1");
        main = start(MainActivity.class, new Intent().putExtra("goCar", "0"));
        // No cart rows are seeded, so the load returns an empty cart.
        root = main.getSupportFragmentManager().getFragments().get(3).getView();
        assertEquals(View.VISIBLE, root.findViewById(R.id.car_null).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.car_lv_bottom).getVisibility());
    }

    @Test
    public void selectingGoodsShopOrAllShowsTheTotal() throws Exception {
        openCart();
        // Checking goods 0 alone (quantity 2) gives 50.00. "Select all" stays off because goods 1
        // is still unchecked.
        click(goods(0, R.id.item_car_goods_check));
        assertEquals("合计 : ¥ 50.00", text(R.id.car_all_price));
        assertFalse(root.findViewById(R.id.car_check_all).isSelected());
        // Adding goods 1 (quantity 1, 8.00) gives 50.00 + 8.00 = 58.00. With every goods row
        // checked, "select all" turns on.
        click(goods(1, R.id.item_car_goods_check));
        assertEquals("合计 : ¥ 58.00", text(R.id.car_all_price));
        assertTrue(root.findViewById(R.id.car_check_all).isSelected());
        // A click on the shop check while all its goods are checked unchecks all of them, so the
        // total falls to 0.00. The "select all" click that follows checks everything again.
        click(item(root.findViewById(R.id.car_rv), 0, R.id.item_car_shop_check));
        assertEquals("合计 : ¥ 0.00", text(R.id.car_all_price));
        click(root.findViewById(R.id.car_check_all));
        assertEquals("合计 : ¥ 58.00", text(R.id.car_all_price));
    }

    @Test
    public void goodsWithoutAPriceAddNothingToTheTotal() throws Exception {
        ShopServer.state().sku("6001").put("price", "");
        openCart();
        // SKU 6001 has an empty price, so checking it adds 0.00. Goods 1 alone then gives 8.00.
        click(goods(0, R.id.item_car_goods_check));
        assertEquals("合计 : ¥ 0.00", text(R.id.car_all_price));
        click(goods(1, R.id.item_car_goods_check));
        assertEquals("合计 : ¥ 8.00", text(R.id.car_all_price));
    }

    @Test
    public void plusAndMinusInEditModeChangeTheQuantity() throws Exception {
        openCart();
        // Entering edit mode shows each goods row's number editor.
        click(root.findViewById(R.id.car_edit));
        assertEquals(View.VISIBLE, goods(0, R.id.item_car_goods_number_edit_lv).getVisibility());
        // Plus changes the server's quantity for cart 1000 from 2 to 3, and the edit field shows 3
        // as well.
        click(goods(0, R.id.item_car_goods_number_plus));
        assertEquals("3", ShopServer.state().carts.get("1000").getString("num"));
        assertEquals("3", ((TextView) goods(0, R.id.item_car_goods_number_edit)).getText().toString());
        // Minus on cart 1001, whose quantity is 1, leaves it at 1.
        click(goods(1, R.id.item_car_goods_number_reduce));
        assertEquals("1", ShopServer.state().carts.get("1001").getString("num"));
    }

    @Test
    public void deleteSelectedAfterConfirm() throws Exception {
        openCart();
        click(root.findViewById(R.id.car_edit));
        // In edit mode the pay button deletes instead. With nothing checked it shows only a
        // prompt.
        click(root.findViewById(R.id.car_pay));
        assertEquals("请选择删除的商品", toast());
        click(goods(0, R.id.item_car_goods_check));
        click(root.findViewById(R.id.car_pay));
        // The delete happens only after OK in the confirm dialog. Only cart 1001 then remains on
        // the server and in the list.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok));
        assertEquals("删除成功", toast());
        assertEquals("[1001]", ShopServer.state().carts.keySet().toString());
        assertEquals(1, ((RecyclerView) item(root.findViewById(R.id.car_rv), 0, R.id.item_car_shop_rv)).getAdapter().getItemCount());
    }

    @Test
    public void deleteAnsweredAfterTheViewIsGoneThenTheViewIsMadeAgain() throws Exception {
        openCart();
        click(root.findViewById(R.id.car_edit));
        click(goods(0, R.id.item_car_goods_check));
        click(root.findViewById(R.id.car_pay));
        // performClick is used with no settle() after it, so the delete reply is left for the
        // settle() that runs while the fragment is detached.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        FragmentManager fm = main.getSupportFragmentManager();
        Fragment cart = fm.getFragments().get(3);
        // Detaching and reattaching makes the fragment build a new view. root is read again at the
        // next step.
        fm.beginTransaction().detach(cart).commitNow();
        settle();
        fm.beginTransaction().attach(cart).commitNow();
        settle();
        root = cart.getView();
        // The new view shows the state after the delete: one goods row.
        assertEquals(1, ((RecyclerView) item(root.findViewById(R.id.car_rv), 0, R.id.item_car_shop_rv)).getAdapter().getItemCount());
        // Removing the last row and refreshing must update the new view, which then shows the
        // empty-cart image.
        ShopServer.state().carts.remove("1001");
        EventBus.getDefault().post("cartRefresh");
        settle();
        assertEquals(View.VISIBLE, root.findViewById(R.id.car_null).getVisibility());
    }

    @Test
    public void settleOpensConfirmOrderWithTheCheckedCartIds() throws Exception {
        openCart();
        // Pay with nothing checked shows a prompt and starts no activity.
        click(root.findViewById(R.id.car_pay));
        assertEquals("请选择结算的商品", toast());
        click(root.findViewById(R.id.car_check_all));
        click(root.findViewById(R.id.car_pay));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), next.getComponent().getClassName());
        // The checked cart ids are joined, each followed by a comma. isCart "0" marks an order
        // from the cart, and buy-now uses "1".
        assertEquals("1000,1001,", next.getStringExtra("cartId"));
        assertEquals("0", next.getStringExtra("isCart"));
    }
}
