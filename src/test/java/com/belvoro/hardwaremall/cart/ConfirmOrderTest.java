/*
 * Robolectric tests of ConfirmOrderActivity in its two modes. From the cart it receives a
 * comma-ended cartId list with isCart "0". For buy-now it receives product, SKU, quantity and
 * store extras with isCart "1" and isPayMant "1". Addresses and cart rows are seeded through Seed
 * before the activity starts, and shop and goods rows are read with Seed.item. Submit tests read
 * the order from ShopServer state, using the orderId extra of the PayActivity intent that the
 * activity starts.
 */
package com.belvoro.hardwaremall.cart;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.belvoro.hardwaremall.AppTest;
import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.activity.CheckAdsActivity;
import com.belvoro.hardwaremall.activity.ConfirmOrderActivity;
import com.belvoro.hardwaremall.activity.mine.PayActivity;

import org.junit.Test;

import java.util.LinkedHashMap;

import shopserver.ShopServer;

import static com.belvoro.hardwaremall.cart.Seed.address;
import static com.belvoro.hardwaremall.cart.Seed.cart;
import static com.belvoro.hardwaremall.cart.Seed.item;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Confirm order (ConfirmOrderActivity) for the cart and for buy-now: J50-J52. */
public class ConfirmOrderTest extends AppTest {
    /**
     * Buy-now of one unit of goods 103, SKU 6021, from store 1, as a deposit order (isPayMant
     * "1"). Tests only pass it to start() and never change it.
     */
    private static final Intent BUY_DEPOSIT = new Intent().putExtra("productID", "103").putExtra("num", "1")
            .putExtra("storeId", "1").putExtra("sizeId", "6021").putExtra("isPayMant", "1").putExtra("isCart", "1");

    private ConfirmOrderActivity cartOrder() throws Exception {
        logIn("1");
        // Address 900 is user 1's default address ("1"), so the cart order shows it without a
        // pick.
        address("900", "1", "1", "小王");
        cart("1000", "1", "101", "6001", "2");
        cart("1001", "1", "102", "6011", "1");
        return start(ConfirmOrderActivity.class, new Intent().putExtra("cartId", "1000,1001,").putExtra("isCart", "0"));
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    @Test
    public void cartOrderShowsAddressGoodsFreightAndTotal() throws Exception {
        ConfirmOrderActivity a = cartOrder();
        assertEquals("小王", text(a.findViewById(R.id.confirm_order_adress_name)));
        assertEquals("山东省青岛市市南区香港中路1号", text(a.findViewById(R.id.confirm_order_adress)));
        // 68.00 is the 58.00 of goods (50.00 + 8.00) plus the shop's 10.00 freight.
        assertEquals("¥ 68.00", text(a.findViewById(R.id.confirm_price)));
        View rv = a.findViewById(R.id.confirm_order_rv);
        assertEquals("¥ 10.00", text(item(rv, 0, R.id.item_confirm_order_shop_freight)));
        assertEquals("¥ 68.00", text(item(rv, 0, R.id.item_confirm_order_shop_all_price)));
        // Goods row 1 of the first shop joins the SKU values with " ; ". The quantity editor stays
        // hidden on this screen.
        View goods = item(item(rv, 0, R.id.item_confirm_order_shop_rv), 1, 0);
        assertEquals("小号 ; 红色", text(goods.findViewById(R.id.item_car_goods_style)));
        assertEquals(View.GONE, goods.findViewById(R.id.item_car_goods_number_edit_lv).getVisibility());
    }

    @Test
    public void buyNowWithDepositShowsDepositAmountsAndAsksForAnAddress() throws Exception {
        logIn("1");
        ConfirmOrderActivity a = start(ConfirmOrderActivity.class, BUY_DEPOSIT);
        // With no address seeded for the user, the empty-address prompt is shown.
        assertEquals(View.VISIBLE, a.findViewById(R.id.confirm_order_adress_null).getVisibility());
        assertEquals("¥ 69.70", text(a.findViewById(R.id.confirm_price)));
        View rv = a.findViewById(R.id.confirm_order_rv);
        // In deposit mode the shop row shows the deposit, 69.70, and hides the normal shop total.
        // The goods row shows 59.70, which is 10.00 less.
        assertEquals("¥ 69.70", text(item(rv, 0, R.id.item_confirm_order_paymant_price)));
        assertEquals(View.GONE, item(rv, 0, R.id.item_confirm_order_shop_all_price_lv).getVisibility());
        assertEquals("¥ 59.70", text(item(item(rv, 0, R.id.item_confirm_order_shop_rv), 0, R.id.item_car_goods_payment)));
        // Submitting without an address only shows a prompt.
        click(a, R.id.confirm_commite);
        assertEquals("请选择收货地址", toast());
    }

    @Test
    public void pickedAddressIsShownAndBuyNowSubmitsWithIt() throws Exception {
        logIn("1");
        ConfirmOrderActivity a = start(ConfirmOrderActivity.class, BUY_DEPOSIT);
        click(a, R.id.confirm_order_adress_null);
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(CheckAdsActivity.class.getName(), pick.getComponent().getClassName());
        // The address is seeded as non-default ("0") and before the result is delivered, so it
        // exists on the server when the order is submitted.
        address("900", "1", "0", "小王");
        // Delivers the address pick back with request code 3 and the picked address in the extras.
        shadowOf(a).receiveResult(pick, 3, new Intent().putExtra("adsId", "900").putExtra("name", "小王")
                .putExtra("phone", "13900000009").putExtra("ads", "山东省青岛市市南区香港中路1号").putExtra("isCheck", "1"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.confirm_order_adress_lv).getVisibility());
        assertEquals("小王", text(a.findViewById(R.id.confirm_order_adress_name)));
        click(a, R.id.confirm_commite);
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        JSONObject order = ShopServer.state().orders.get(pay.getStringExtra("orderId"));
        // The order carries the deposit flag and the picked name. Pay receives the 69.70 deposit
        // and the isPayMant flag.
        assertEquals("1", order.getString("prepay"));
        assertEquals("小王", order.getString("userName"));
        assertEquals("69.70", pay.getStringExtra("price"));
        assertEquals("1", pay.getStringExtra("isPayMant"));
    }

    @Test
    public void buyNowWhoseLoadFailedSubmitsNothing() throws Exception {
        logIn("1");
        // Going offline only while the activity starts makes the buy-now load fail. The address
        // pick and the submit run online.
        offline();
        ConfirmOrderActivity a = start(ConfirmOrderActivity.class, BUY_DEPOSIT);
        online();
        click(a, R.id.confirm_order_adress_null);
        address("900", "1", "0", "小王");
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), 3, new Intent().putExtra("adsId", "900").putExtra("name", "小王")
                .putExtra("phone", "13900000009").putExtra("ads", "山东省青岛市市南区香港中路1号").putExtra("isCheck", "1"));
        // The order count is taken before submit, so the assert below shows that nothing was
        // created.
        int orders = ShopServer.state().orders.size();
        click(a, R.id.confirm_commite);
        assertEquals("数据错误", toast());
        assertEquals(orders, ShopServer.state().orders.size());
    }

    @Test
    public void cartOrderSubmitsTheShopNoteAndOpensPay() throws Exception {
        ConfirmOrderActivity a = cartOrder();
        ((EditText) item(a.findViewById(R.id.confirm_order_rv), 0, R.id.item_confirm_order_shop_massage)).setText("周末送货");
        click(a, R.id.confirm_commite);
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // Pay receives 68.00 with type "1". The order stores the shop note as its remark.
        assertEquals("68.00", pay.getStringExtra("price"));
        assertEquals("1", pay.getStringExtra("type"));
        JSONObject order = ShopServer.state().orders.get(pay.getStringExtra("orderId"));
        assertEquals("周末送货", order.getString("remark"));
        // Submitting a cart order clears the cart on the server and finishes the activity.
        assertTrue(ShopServer.state().carts.isEmpty());
        assertTrue(a.isFinishing());
    }

    @Test
    public void aReusedShopRowShowsAndKeepsTheNoteOfItsOwnShop() throws Exception {
        // Store 1 is copied into a new map so that store 1 stays unchanged. Moving goods 102 to
        // store 9 then splits the cart into two shop rows.
        ShopServer.state().stores.put("9", new JSONObject(new LinkedHashMap<>(ShopServer.state().stores.get("1"))).fluentPut("storeId", "9"));
        ShopServer.state().goods.get("102").put("storeId", "9");
        ConfirmOrderActivity a = cartOrder();
        RecyclerView rv = a.findViewById(R.id.confirm_order_rv);
        EditText note = (EditText) item(rv, 0, R.id.item_confirm_order_shop_massage);
        note.setText("周末送货");
        // Binding shop row 0's holder to position 1 (store 9) acts like recycling. The note must
        // clear, not keep store 1's text.
        RecyclerView.ViewHolder row = rv.findViewHolderForAdapterPosition(0);
        rv.getAdapter().onBindViewHolder(row, 1);
        assertEquals("", note.getText().toString());
        // This text goes to store 9. Each of the two orders must keep the note of its own store.
        note.setText("工作日送货");
        click(a, R.id.confirm_commite);
        String[] ids = shadowOf(a).getNextStartedActivity().getStringExtra("orderId").split(",");
        assertEquals(2, ids.length);
        for (String id : ids) {
            JSONObject order = ShopServer.state().orders.get(id);
            assertEquals("1".equals(order.getString("storeId")) ? "周末送货" : "工作日送货", order.getString("remark"));
        }
    }
}
