/*
 * Tests the store application screen, ShopsLocatedActivity. form starts the screen in state "0",
 * and fill types every field and picks the common store type through its dialog. Tests then add
 * licence pictures through the gallery popup, confirm, wait for the screen to finish and read the
 * applicant's store record from ShopServer. Other tests check the rejected and under-review status
 * panels, the form's refusals, and the result screen, which is opened directly.
 */
package com.belvoro.hardwaremall.store;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.activity.MainActivity;
import com.belvoro.hardwaremall.activity.mine.LocationSourceActivity;
import com.belvoro.hardwaremall.activity.mine.ShopsLocatedActivity;
import com.belvoro.hardwaremall.activity.mine.ShopsLocatedResultActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Store application (我要入驻): status, the form with address and licence photos, the unused result screen. */
public class StoreApplyTest extends SellerScreens {

    static ShopsLocatedActivity form() throws Exception {
        return fill(start(ShopsLocatedActivity.class, new Intent().putExtra("StoreState", "0")));
    }

    /**
     * The address is set here as plain text. applyWithMapAddressAndLicenceGoesUnderReview replaces
     * it through the location screen. fill returns its argument so that callers can chain it.
     */
    static ShopsLocatedActivity fill(ShopsLocatedActivity a) throws Exception {
        set(a, R.id.et_shopsLocated_title, "小王五金店");
        set(a, R.id.et_shopsLocated_name, "王小二");
        set(a, R.id.et_shopsLocated_tel, "13800000001");
        set(a, R.id.et_shopsLocated_addressDetail, "2号铺");
        set(a, R.id.et_shopsLocated_idCard, "11010519491231002X");
        set(a, R.id.et_shopsLocated_bankCard, "6222021234567890128");
        set(a, R.id.et_shopsLocated_bankName, "工商银行");
        set(a, R.id.et_shopsLocated_bankPeople, "王小二");
        set(a, R.id.tv_shopsLocated_address, "山东省青岛市市南区");
        // The type is chosen in a dialog: tapping the type field opens it, and the common button
        // picks that type. Tests that need another type tap the field again afterwards.
        click(a, R.id.tv_shopsLocated_type);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.pw_dialogShopType_common));
        return a;
    }

    @Test
    public void mineTabShowsRejectionAndReapplyGoesUnderReview() throws Exception {
        // User "3" is seeded with a rejected application, and the screen shows its status and
        // reason.
        logIn("3");
        picture("licence.png");
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tv_main_mine);
        waitFor(() -> text(main, R.id.mine_name).equals("五金小张"));
        // started returns the intent sent by the Mine tab's settle-in entry. The screen is built
        // from that intent, so its extras decide the status shown.
        ShopsLocatedActivity a = Robolectric.buildActivity(ShopsLocatedActivity.class, started(main, R.id.mine_shop_settled)).setup().get();
        assertEquals("审核失败,请重新认证", text(a, R.id.shopsLocated_statu_tv));
        assertEquals("营业执照照片不清晰，请重新上传", text(a, R.id.shopsLocated_statu_tv2));
        // The form stays hidden until the reapply link is tapped.
        assertEquals(View.GONE, a.findViewById(R.id.shopsLocated_lv).getVisibility());
        click(a, R.id.shopsLocated_statu_tv3);
        assertEquals(View.VISIBLE, a.findViewById(R.id.shopsLocated_lv).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.shopsLocated_lv_statu).getVisibility());
        fill(a);
        // Row 0 of the licence list holds addPic. Its tap opens the picture popup, and the gallery
        // choice brings in licence.png.
        click(row((RecyclerView) a.findViewById(R.id.rv_shopsLocated_license), 0, R.id.addPic));
        pickFromGallery();
        click(a, R.id.tv_shopsLocated_confirm);
        // The test waits for the screen to finish before it reads the server record.
        waitFor(a::isFinishing);
        JSONObject st = ShopServer.state().storeOf("3");
        // Three fields are joined into one string: the existing store "2" is reused, state becomes
        // "1" and the new name is kept.
        assertEquals("2|1|小王五金店", st.getString("storeId") + "|" + st.getString("state") + "|" + st.getString("storeName"));
    }

    @Test
    public void underReviewHidesTheForm() throws Exception {
        ShopsLocatedActivity a = start(ShopsLocatedActivity.class, new Intent().putExtra("StoreState", "1"));
        assertEquals("入驻审核中", text(a, R.id.shopsLocated_statu_tv));
        assertEquals(View.GONE, a.findViewById(R.id.shopsLocated_lv).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.shopsLocated_statu_tv3).getVisibility());
    }

    @Test
    public void applyWithMapAddressAndLicenceGoesUnderReview() throws Exception {
        logIn("1");
        picture("licence.png");
        picture("trademark.png");
        ShopsLocatedActivity a = form();
        // Replaces fill's common type with flagship, which the server stores as storeType "3".
        click(a, R.id.tv_shopsLocated_type);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.pw_dialogShopType_flagship));
        // The address tap starts the location screen. Its intent is kept so that the result can be
        // delivered back against the same request.
        Intent pick = started(a, R.id.tv_shopsLocated_address);
        LocationSourceActivity loc = start(LocationSourceActivity.class, pick);
        chooseFirstRegion(loc);
        set(loc, R.id.et_locationSource_detail, "香港中路1号");
        // tv_base_more closes the location screen with a result, and receiveResult hands that
        // result to the form.
        click(loc, R.id.tv_base_more);
        shadowOf(a).receiveResult(pick, shadowOf(loc).getResultCode(), shadowOf(loc).getResultIntent());
        RecyclerView rv = (RecyclerView) a.findViewById(R.id.rv_shopsLocated_license);
        click(row(rv, 0, R.id.addPic));
        pickFromGallery();
        // Two gallery pictures plus the add tile make three items.
        assertEquals(3, rv.getAdapter().getItemCount());
        click(a, R.id.tv_shopsLocated_confirm);
        waitFor(a::isFinishing);
        assertEquals("提交成功，请等待审核", toast());
        JSONObject st = ShopServer.state().storeOf("1");
        assertEquals("1", st.getString("state"));
        assertEquals("3", st.getString("storeType"));
        // mainAddress joins the picked region and the typed detail.
        assertEquals("山东省青岛市市南区香港中路1号", st.getString("mainAddress"));
        // The stored licence path is one the upload returned, under /upload/.
        assertTrue(st.getString("licenceImage").startsWith("/upload/"));
    }

    @Test
    public void applyWithNinePhotosUploadsThoseNine() throws Exception {
        logIn("1");
        // Nine pictures go into the gallery folder; with the add tile the list then holds 10
        // items.
        for (int i = 1; i <= 9; i++) picture("licence" + i + ".png");
        ShopsLocatedActivity a = form();
        RecyclerView rv = (RecyclerView) a.findViewById(R.id.rv_shopsLocated_license);
        click(row(rv, 0, R.id.addPic));
        pickFromGallery();
        assertEquals(10, rv.getAdapter().getItemCount());
        click(a, R.id.tv_shopsLocated_confirm);
        waitFor(a::isFinishing);
        // licenceImage is comma-joined, one path for each uploaded picture.
        assertEquals(9, ShopServer.state().storeOf("1").getString("licenceImage").split(",").length);
    }

    @Test
    public void factoryStoreWithOnePhotoIsRefused() throws Exception {
        logIn("1");
        picture("licence.png");
        ShopsLocatedActivity a = form();
        click(a, R.id.tv_shopsLocated_type);
        // The factory type needs more documents than one picture, so confirm only shows a toast
        // naming them and the screen stays open.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.pw_dialogShopType_factory));
        click(row((RecyclerView) a.findViewById(R.id.rv_shopsLocated_license), 0, R.id.addPic));
        pickFromGallery();
        click(a, R.id.tv_shopsLocated_confirm);
        assertEquals("请上传经销营业执照、工厂营业执照、授权协议", toast());
        assertFalse(a.isFinishing());
    }

    @Test
    public void wrongIdCardIsRefused() throws Exception {
        ShopsLocatedActivity a = form();
        set(a, R.id.et_shopsLocated_idCard, "110105194912310021");
        click(a, R.id.tv_shopsLocated_confirm);
        assertEquals("请输入正确的身份证号码", toast());
    }

    /** No screen starts the result page (the status panel of the application screen does its job): opened directly. */
    @Test
    public void resultPageAgainOnlyToasts() throws Exception {
        ShopsLocatedResultActivity a = start(ShopsLocatedResultActivity.class);
        // The retry button only shows a toast and leaves the screen open.
        click(a, R.id.tv_shopsLocatedResult_again);
        assertEquals("重新认证", toast());
        assertFalse(a.isFinishing());
    }
}
