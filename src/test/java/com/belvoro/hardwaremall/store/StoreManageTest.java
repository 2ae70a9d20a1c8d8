/*
 * Tests seller "2"'s store centre and store profile against the seeded store 1 in ShopServer. The
 * centre test checks which screen each entry's tap starts. The profile tests read the loaded
 * fields, save edits to the picture, email, freight and region, then check the stored record and
 * the centre's refreshed name. The last tests drive the deposit-ratio field to show which edits it
 * accepts.
 */
package com.belvoro.hardwaremall.store;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.activity.MainActivity;
import com.belvoro.hardwaremall.activity.mine.LocationSourceActivity;
import com.belvoro.hardwaremall.activity.mine.store.BuyRecommendGoodsActivity;
import com.belvoro.hardwaremall.activity.mine.store.BuyRecommendStoreActivity;
import com.belvoro.hardwaremall.activity.mine.store.ContactServiceActivity;
import com.belvoro.hardwaremall.activity.mine.store.GoodsManageActivity;
import com.belvoro.hardwaremall.activity.mine.store.MyIncomeActivity;
import com.belvoro.hardwaremall.activity.mine.store.OpenVipActivity;
import com.belvoro.hardwaremall.activity.mine.store.OrderActivity;
import com.belvoro.hardwaremall.activity.mine.store.StoreBuyAdvertiseActivity;
import com.belvoro.hardwaremall.activity.mine.store.StoreCenterActivity;
import com.belvoro.hardwaremall.activity.mine.store.StoreManageActivity;
import com.belvoro.hardwaremall.activity.mine.store.StorePrePayOrderActivity;

import org.junit.Test;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The seeded seller's store centre and store profile (StoreManageActivity). */
public class StoreManageTest extends SellerScreens {

    @Test
    public void sellerOpensStoreCentreFromMineTabAndReachesEveryFunction() throws Exception {
        logIn("2");
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tv_main_mine);
        waitFor(() -> text(main, R.id.mine_name).equals("五金老李"));
        StoreCenterActivity c = start(StoreCenterActivity.class, started(main, R.id.mine_business));
        assertEquals("老李五金机电", text(c, R.id.tv_storeCenter_name));
        assertEquals("旗舰店", text(c, R.id.tv_storeCenter_type));
        // entries and screens are parallel arrays: entry i must start screens[i], compared by the
        // class name of the started intent's component.
        int[] entries = {R.id.tv_storeCenter_manage, R.id.tv_storeCenter_goods, R.id.tv_storeCenter_order, R.id.tv_storeCenter_prepayOrder,
                R.id.tv_storeCenter_income, R.id.tv_storeCenter_vip, R.id.tv_storeCenter_advertise, R.id.tv_storeCenter_recommendStore,
                R.id.tv_storeCenter_recommendGoods, R.id.tv_storeCenter_service};
        Class<?>[] screens = {StoreManageActivity.class, GoodsManageActivity.class, OrderActivity.class, StorePrePayOrderActivity.class,
                MyIncomeActivity.class, OpenVipActivity.class, StoreBuyAdvertiseActivity.class, BuyRecommendStoreActivity.class,
                BuyRecommendGoodsActivity.class, ContactServiceActivity.class};
        for (int i = 0; i < entries.length; i++) {
            assertEquals(screens[i].getName(), started(c, entries[i]).getComponent().getClassName());
        }
    }

    @Test
    public void profileShowsTheStore() throws Exception {
        logIn("2");
        StoreManageActivity m = start(StoreManageActivity.class);
        assertEquals("老李五金机电", text(m, R.id.storeManageNameEt));
        assertEquals("旗舰店", text(m, R.id.storeManageShopTypeTv));
        assertEquals("李建国", text(m, R.id.storeManageContactEt));
        assertEquals("山东省青岛市崂山区", text(m, R.id.storeAddressCityTv));
        assertEquals("10.00", text(m, R.id.storeManageFreightEt));
        assertEquals("0.3", text(m, R.id.storeManagePrePayEt));
        // There are three items here, while a later save that leaves these pictures alone stores
        // two image paths. The list therefore holds one more item than the store has images.
        assertEquals(3, ((RecyclerView) m.findViewById(R.id.storeManageShopPicRv)).getAdapter().getItemCount());
    }

    @Test
    public void editedProfileIsSavedAndCentreRefreshes() throws Exception {
        logIn("2");
        picture("shop.png");
        StoreCenterActivity c = start(StoreCenterActivity.class);
        // The profile is started from the centre's intent, so the centre is still there to show
        // the refreshed name at the end.
        StoreManageActivity m = start(StoreManageActivity.class, started(c, R.id.tv_storeCenter_manage));
        set(m, R.id.storeManageNameEt, "老李五金旗舰店");
        set(m, R.id.storeManageEmailEt, "li@example.com");
        set(m, R.id.storeManageFreightEt, "12.00");
        // The shop icon row opens the picture popup, and the gallery gives shop.png.
        click(m, R.id.storeManageShopIconLl);
        pickFromGallery();
        // The region comes from the location screen's result, handed back with receiveResult
        // against the request intent.
        Intent pick = started(m, R.id.storeManageAddressLl);
        LocationSourceActivity loc = start(LocationSourceActivity.class, pick);
        chooseFirstRegion(loc);
        click(loc, R.id.tv_base_more);
        shadowOf(m).receiveResult(pick, shadowOf(loc).getResultCode(), shadowOf(loc).getResultIntent());
        click(m, R.id.storeManageSaveTv);
        waitFor(m::isFinishing);
        assertEquals("保存成功", toast());
        JSONObject st = ShopServer.state().stores.get("1");
        assertEquals("li@example.com", st.getString("mailbox"));
        assertEquals("12.00", st.getString("expressMoney"));
        // downId is set from the region that chooseFirstRegion picked.
        assertEquals("370202", st.getString("downId"));
        assertTrue(st.getString("icon").startsWith("/upload/"));
        assertEquals(2, st.getString("images").split(",").length);
        // settle lets the centre handle what follows the profile screen's finish before its name
        // is read.
        settle();
        assertEquals("老李五金旗舰店", text(c, R.id.tv_storeCenter_name));
    }

    @Test
    public void depositRatioOfOneIsClearedAndRefused() throws Exception {
        logIn("2");
        StoreManageActivity m = start(StoreManageActivity.class);
        set(m, R.id.storeManagePrePayEt, "1");
        assertEquals("", text(m, R.id.storeManagePrePayEt));
        click(m, R.id.storeManageSaveTv);
        assertEquals("请输入定金比例", toast());
        assertFalse(m.isFinishing());
    }

    @Test
    public void depositRatioIsCheckedAsItWillReadAfterTheEdit() throws Exception {
        logIn("2");
        StoreManageActivity m = start(StoreManageActivity.class);
        // Edits go straight to the Editable, so each one is checked on the text it would produce.
        // "0.3.5" is refused, "0.45" kept, "0.6" kept, "10.6" refused, "0.65" kept and "0.165"
        // refused, which leaves 0.65.
        Editable ratio = ((EditText) m.findViewById(R.id.storeManagePrePayEt)).getText();
        ratio.insert(3, ".5");
        assertEquals("0.3", text(m, R.id.storeManagePrePayEt));
        ratio.replace(2, 3, "45");
        assertEquals("0.45", text(m, R.id.storeManagePrePayEt));
        ratio.replace(2, 4, "6");
        assertEquals("0.6", text(m, R.id.storeManagePrePayEt));
        ratio.insert(0, "1");
        assertEquals("0.6", text(m, R.id.storeManagePrePayEt));
        ratio.append("5");
        ratio.insert(2, "1");
        assertEquals("0.65", text(m, R.id.storeManagePrePayEt));
    }

    @Test
    public void badEmailIsRefused() throws Exception {
        logIn("2");
        StoreManageActivity m = start(StoreManageActivity.class);
        set(m, R.id.storeManageEmailEt, "laoli@");
        click(m, R.id.storeManageSaveTv);
        assertEquals("邮箱格式错误", toast());
    }
}
