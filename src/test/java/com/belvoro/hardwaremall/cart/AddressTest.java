/*
 * Tests the address picker, the address list and the add/edit screen after logIn, seeding server
 * addresses with Seed.address and reading rows with Seed.item. The picker hands the tapped address
 * back through a result intent. The list shows, changes the default of, and deletes server
 * records. The add/edit screen checks the phone, fills the region from a wheel dialog and saves.
 * answered() polls the OkHttp dispatcher so that several requests can finish before their replies
 * run, and lists() collects the dialog's ListView wheels.
 */
package com.belvoro.hardwaremall.cart;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.belvoro.hardwaremall.AppTest;
import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.activity.CheckAdsActivity;
import com.belvoro.hardwaremall.activity.ConfirmOrderActivity;
import com.belvoro.hardwaremall.activity.mine.AddAndEditAdsActivity;
import com.belvoro.hardwaremall.activity.mine.AdsActivity;
import com.squareup.okhttp.Dispatcher;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import shopserver.ShopServer;

import static com.belvoro.hardwaremall.cart.Seed.address;
import static com.belvoro.hardwaremall.cart.Seed.item;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Address picker (CheckAdsActivity), address list (AdsActivity), add/edit (AddAndEditAdsActivity): J53-J58. */
public class AddressTest extends AppTest {
    /**
     * Casts to TextView, so it is only called on text-showing views.
     */
    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /** Waits until every request under way has been answered, leaving the answers queued on the main looper. */
    private static void answered() throws Exception {
        // The dispatcher of OkHttpUtils' shared client counts both running and waiting calls, so
        // the loop ends only once every request the screens sent has finished.
        Dispatcher calls = OkHttpUtils.getOkHttpClient().getDispatcher();
        while (calls.getRunningCallCount() + calls.getQueuedCallCount() > 0) Thread.sleep(10);
    }

    /**
     * Collects ListViews depth-first in child order, so the dialog's wheels land in layout order
     * and index 2 is the third one found.
     */
    private static void lists(View v, List<ListView> out) {
        if (v instanceof ListView) out.add((ListView) v);
        else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) lists(((ViewGroup) v).getChildAt(i), out);
    }

    @Test
    public void pickerReturnsTheTappedAddress() throws Exception {
        logIn("1");
        address("900", "1", "1", "小王");
        address("901", "1", "0", "老王");
        // Started with isCheck "0"; in this mode the tapped row is returned to the caller.
        CheckAdsActivity a = start(CheckAdsActivity.class, new Intent().putExtra("isCheck", "0"));
        View rv = a.findViewById(R.id.check_ads_rv);
        ((TwinklingRefreshLayout) a.findViewById(R.id.check_ads_refresh)).startLoadMore();
        settle();
        assertEquals(2, ((RecyclerView) rv).getAdapter().getItemCount());
        // The first row shows the default tag before its region.
        assertTrue(text(item(rv, 0, R.id.item_ads_adress)).startsWith("[默认地址]  山东省青岛市"));
        // Tapping the second row must set result code 3, return its id, name and full address, and
        // finish the picker.
        click(item(rv, 1, 0));
        assertEquals(3, shadowOf(a).getResultCode());
        Intent data = shadowOf(a).getResultIntent();
        assertEquals("901", data.getStringExtra("adsId"));
        assertEquals("老王", data.getStringExtra("name"));
        assertEquals("山东省青岛市市南区香港中路1号", data.getStringExtra("ads"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void pickerPullsAgainAfterAFailedPull() throws Exception {
        logIn("1");
        CheckAdsActivity a = start(CheckAdsActivity.class, new Intent().putExtra("isCheck", "0"));
        TwinklingRefreshLayout refresh = a.findViewById(R.id.check_ads_refresh);
        // A failed pull while offline must not block the next one, which finds the address added
        // meanwhile.
        offline();
        refresh.startRefresh();
        settle();
        online();
        address("900", "1", "1", "小王");
        refresh.startRefresh();
        settle();
        assertEquals(1, ((RecyclerView) a.findViewById(R.id.check_ads_rv)).getAdapter().getItemCount());
    }

    @Test
    public void manageOpensAddWhenEmptyElseTheListAndReloadsOnReturn() throws Exception {
        logIn("1");
        // An order screen is opened first so the test can see it pick up the new address once the
        // picker is stopped.
        ConfirmOrderActivity order = start(ConfirmOrderActivity.class, new Intent().putExtra("productID", "101").putExtra("num", "1")
                .putExtra("storeId", "1").putExtra("sizeId", "6001").putExtra("isPayMant", "2").putExtra("isCart", "1"));
        ActivityController<CheckAdsActivity> c = Robolectric.buildActivity(CheckAdsActivity.class, new Intent().putExtra("isCheck", "0")).setup();
        settle();
        // With no addresses, the manage button opens the add screen with isAdd "0".
        click(c.get(), R.id.tv_base_more);
        Intent next = shadowOf(c.get()).getNextStartedActivity();
        assertEquals(AddAndEditAdsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("0", next.getStringExtra("isAdd"));
        address("900", "1", "1", "小王");
        // Pausing and stopping the picker acts as leaving it for the add screen; on return, the
        // same button must open the address list, since an address now exists.
        c.pause().stop();
        settle();
        assertEquals("小王", text(order.findViewById(R.id.confirm_order_adress_name)));
        c.restart().start().resume();
        settle();
        click(c.get(), R.id.tv_base_more);
        assertEquals(AdsActivity.class.getName(), shadowOf(c.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void addressListShowsMyAddressesOrTheEmptyImage() throws Exception {
        logIn("1");
        // With no address the empty image shows; after seeding, a newly started list shows the
        // address with its default mark selected.
        AdsActivity empty = start(AdsActivity.class);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.ads_null).getVisibility());
        address("900", "1", "1", "小王");
        AdsActivity a = start(AdsActivity.class);
        View rv = a.findViewById(R.id.ads_RV);
        assertEquals("山东省青岛市市南区香港中路1号", text(item(rv, 0, R.id.ads_item_address)));
        assertEquals("小王", text(item(rv, 0, R.id.ads_item_name)));
        assertTrue(item(rv, 0, R.id.ads_item_defult).isSelected());
    }

    @Test
    public void setDefaultMovesTheDefault() throws Exception {
        logIn("1");
        address("900", "1", "1", "小王");
        address("901", "1", "0", "老王");
        AdsActivity a = start(AdsActivity.class);
        // Tapping default on the second row must clear the server's default on the first record
        // and select the tapped row's mark.
        click(item(a.findViewById(R.id.ads_RV), 1, R.id.ads_item_defult));
        assertEquals("已设为默认地址", toast());
        assertEquals("0", ShopServer.state().addresses.get("900").getString("isDefault"));
        assertTrue(item(a.findViewById(R.id.ads_RV), 1, R.id.ads_item_defult).isSelected());
    }

    @Test
    public void deleteAfterConfirmDropsTheRow() throws Exception {
        logIn("1");
        address("900", "1", "1", "小王");
        address("901", "1", "0", "老王");
        AdsActivity a = start(AdsActivity.class);
        click(item(a.findViewById(R.id.ads_RV), 0, R.id.ads_item_delete));
        // Delete asks first; only confirming in the dialog removes the record on the server and
        // the row from the list.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_sure));
        assertEquals("删除成功", toast());
        assertEquals("[901]", ShopServer.state().addresses.keySet().toString());
        assertEquals(1, ((RecyclerView) a.findViewById(R.id.ads_RV)).getAdapter().getItemCount());
    }

    @Test
    public void deletingTwoRowsQuicklyDropsBoth() throws Exception {
        logIn("1");
        address("900", "1", "1", "小王");
        address("901", "1", "0", "老王");
        AdsActivity a = start(AdsActivity.class);
        // Each delete is confirmed, and answered() waits for its reply without running it, so the
        // second tap still finds row 1 in place; settle() then runs both replies, and the server
        // and list must both end empty.
        for (int row = 0; row < 2; row++) {
            item(a.findViewById(R.id.ads_RV), row, R.id.ads_item_delete).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_sure).performClick();
            answered();
        }
        settle();
        assertTrue(ShopServer.state().addresses.isEmpty());
        assertEquals(0, ((RecyclerView) a.findViewById(R.id.ads_RV)).getAdapter().getItemCount());
    }

    @Test
    public void failedPullThenPullAgainReloads() throws Exception {
        logIn("1");
        AdsActivity a = start(AdsActivity.class);
        TwinklingRefreshLayout refresh = (TwinklingRefreshLayout) a.findViewById(R.id.ads_refresh);
        offline();
        refresh.startRefresh();
        settle();
        online();
        address("900", "1", "1", "小王");
        // After a failed pull, a load-more alone must load the address added meanwhile.
        refresh.startLoadMore();
        settle();
        assertEquals(1, ((RecyclerView) a.findViewById(R.id.ads_RV)).getAdapter().getItemCount());
    }

    @Test
    public void addAddressWithTheRegionPicker() throws Exception {
        logIn("1");
        AddAndEditAdsActivity a = start(AddAndEditAdsActivity.class, new Intent().putExtra("isAdd", "0"));
        ((EditText) a.findViewById(R.id.add_ads_name)).setText("小王");
        ((EditText) a.findViewById(R.id.add_ads_phone)).setText("1390000000");
        // A ten-digit phone is refused with a toast and the screen stays open.
        click(a, R.id.add_ads_ok);
        assertEquals("请输入正确的手机号码", toast());
        ((EditText) a.findViewById(R.id.add_ads_phone)).setText("13900000009");
        // The region dialog's third wheel is tapped at position 1; finishing fills the region
        // field with province, city and district.
        click(a, R.id.add_ads_check);
        Dialog picker = ShadowDialog.getLatestDialog();
        List<ListView> wheels = new ArrayList<>();
        lists(picker.getWindow().getDecorView(), wheels);
        wheels.get(2).performItemClick(null, 1, 1);
        click(picker.findViewById(R.id.tv_finish));
        assertEquals("山东省青岛市崂山区", text(a.findViewById(R.id.add_ads_check)));
        ((EditText) a.findViewById(R.id.add_ads_address)).setText("松岭路99号");
        click(a, R.id.add_ads_ok);
        assertEquals("保存成功", toast());
        assertTrue(a.isFinishing());
        // Only one address exists, so the first value is the saved one; its province, city and
        // area ids, detail and isDefault are checked as one joined string.
        JSONObject saved = ShopServer.state().addresses.values().iterator().next();
        assertEquals("370000/370200/370212/松岭路99号/1", saved.getString("proId") + "/" + saved.getString("cityId") + "/"
                + saved.getString("areaId") + "/" + saved.getString("detail") + "/" + saved.getString("isDefault"));
    }

    @Test
    public void regionPickerBeforeTheRegionsCameChoosesNothing() throws Exception {
        logIn("1");
        // The screen starts while offline, so its region data never arrives; finishing the picker
        // then must leave the region field empty.
        offline();
        AddAndEditAdsActivity a = start(AddAndEditAdsActivity.class, new Intent().putExtra("isAdd", "0"));
        online();
        click(a, R.id.add_ads_check);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish));
        assertEquals("", text(a.findViewById(R.id.add_ads_check)));
    }

    @Test
    public void editAddressFromTheListSavesIt() throws Exception {
        logIn("1");
        address("900", "1", "1", "小王");
        AdsActivity list = start(AdsActivity.class);
        // The edit button's intent starts the editor, which must show the stored region; renaming
        // and saving must update record "900" in place, keeping its area and detail.
        click(item(list.findViewById(R.id.ads_RV), 0, R.id.ads_item_edit));
        AddAndEditAdsActivity a = start(AddAndEditAdsActivity.class, shadowOf(list).getNextStartedActivity());
        assertEquals("山东省青岛市市南区", text(a.findViewById(R.id.add_ads_check)));
        ((EditText) a.findViewById(R.id.add_ads_name)).setText("王大锤");
        click(a, R.id.add_ads_ok);
        assertEquals("保存成功", toast());
        assertEquals("[900]", ShopServer.state().addresses.keySet().toString());
        JSONObject saved = ShopServer.state().addresses.get("900");
        assertEquals("王大锤/370202/香港中路1号", saved.getString("name") + "/" + saved.getString("areaId") + "/" + saved.getString("detail"));
    }
}
