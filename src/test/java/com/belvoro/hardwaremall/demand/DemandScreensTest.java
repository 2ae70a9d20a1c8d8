/*
 * Robolectric tests for the demand screens: the details page and its photo viewer, the release
 * form with gallery upload and phone check, and the user's own demand list with paging, reload on
 * return and deletion. Each test seeds or reads ShopServer.state() directly and starts a screen
 * through the inherited start helper or an ActivityController. It then acts on views by id and
 * lets network answers run through settle, waitFor or answered before asserting on views, toasts
 * or server records. From the assertions, user 1 begins with two demands in the list, and the
 * newest of them has id 2.
 */
package com.belvoro.hardwaremall.demand;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.activity.SupplyDemandDetailsActivity;
import com.belvoro.hardwaremall.activity.mine.DemandListActivity;
import com.belvoro.hardwaremall.adapter.mine.ReleaseDemandActivity;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.squareup.okhttp.Dispatcher;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DemandScreensTest extends ChatBase {
    /**
     * Reads a TextView's text as a String. A missing id gives a null view and then a
     * NullPointerException on getText.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(android.view.View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Waits until every request under way has been answered, leaving the answers queued on the main looper. */
    private static void answered() throws Exception {
        // Polls the OkHttp dispatcher every 10 ms until no call is running or queued. There is no
        // timeout, so a call that never completes keeps the test waiting.
        Dispatcher calls = OkHttpUtils.getOkHttpClient().getDispatcher();
        while (calls.getRunningCallCount() + calls.getQueuedCallCount() > 0) Thread.sleep(10);
    }

    @Test
    public void detailsShowTheDemandAndEnlargeAPhoto() throws Exception {
        // Gives demand 1 two comma-separated image paths in needImg, so the photo list has
        // positions 0 and 1.
        ShopServer.state().demands.get("1").put("needImg", "/seed/a.png,/seed/b.png");
        SupplyDemandDetailsActivity a = start(SupplyDemandDetailsActivity.class, new Intent().putExtra("needId", "1").putExtra("type", "0"));
        assertEquals("求购膨胀螺栓M10一批", text(a, R.id.supply_details_title));
        assertEquals("王先生", text(a, R.id.supply_details_name));
        assertEquals("13800000001", text(a, R.id.supply_details_phone));
        assertTrue(text(a, R.id.supply_details_content).startsWith("需要M10"));
        assertTrue(text(a, R.id.supply_details_time).startsWith("2024-01-02"));
        // Clicks the second photo. The viewer dialog's ViewPager must then open on index 1 rather
        // than on the first photo.
        click(row((RecyclerView) a.findViewById(R.id.rv_img_supply_details), 1));
        assertEquals(1, ((ViewPager) ShadowDialog.getLatestDialog().findViewById(R.id.show_big_img)).getCurrentItem());
    }

    @Test
    public void releaseUploadsGalleryPhotosAndPublishes() throws Exception {
        logIn("1");
        // Writes two real 20×20 PNGs into the public Pictures folder, so the gallery pick below
        // has two files to add.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        for (String name : new String[]{"a.png", "b.png"}) {
            try (FileOutputStream out = new FileOutputStream(new File(pictures, name))) {
                Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        ReleaseDemandActivity a = start(ReleaseDemandActivity.class);
        RecyclerView rv = (RecyclerView) a.findViewById(R.id.rv_add_img_msg);
        click(row(rv, 0).findViewById(R.id.addPic));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_pw_uploadPic_picture));
        // 3 is the two picked photos plus the add-picture cell.
        assertEquals(3, rv.getAdapter().getItemCount());
        ((EditText) a.findViewById(R.id.et_releaseDemand_title)).setText("求购角磨机");
        ((EditText) a.findViewById(R.id.et_releaseDemand_name)).setText("小王");
        ((EditText) a.findViewById(R.id.et_releaseDemand_tel)).setText("13800000001");
        ((EditText) a.findViewById(R.id.et_releaseDemand_msg)).setText("要两台");
        click(a, R.id.tv_include_button);
        // Publishing answers asynchronously, so the test waits for the activity to finish before
        // it checks the toast and the server record.
        waitFor(a::isFinishing);
        assertEquals("发布成功", toast());
        JSONObject made = null;
        // Finds the new demand by its title. If several demands matched, the last one iterated
        // would win.
        for (JSONObject d : ShopServer.state().demands.values()) {
            if ("求购角磨机".equals(d.getString("needTitle"))) made = d;
        }
        assertEquals("小王", made.getString("linkman"));
        assertEquals("13800000001", made.getString("telPhone"));
        // needImg holds the uploaded paths comma-separated, so two parts means both photos were
        // uploaded and recorded.
        assertEquals(2, made.getString("needImg").split(",").length);
    }

    @Test
    public void releaseRefusesAWrongPhone() throws Exception {
        logIn("1");
        ReleaseDemandActivity a = start(ReleaseDemandActivity.class);
        ((EditText) a.findViewById(R.id.et_releaseDemand_title)).setText("求购");
        ((EditText) a.findViewById(R.id.et_releaseDemand_name)).setText("小王");
        ((EditText) a.findViewById(R.id.et_releaseDemand_tel)).setText("12345");
        // The message field is left blank, so the phone error must be the one reported for 12345.
        // The screen must also stay open.
        click(a, R.id.tv_include_button);
        assertEquals("请输入正确的联系电话", toast());
        assertFalse(a.isFinishing());
    }

    @Test
    public void myDemandsListOpensOneAndOffersRelease() throws Exception {
        logIn("1");
        // This demand has user 2 as its second argument, and the count of 2 below shows it is left
        // out of user 1's list.
        demand("11", "2", "0", "别人的需求");
        DemandListActivity a = start(DemandListActivity.class);
        RecyclerView rv = (RecyclerView) a.findViewById(R.id.rv_demandList);
        assertEquals(2, rv.getAdapter().getItemCount());
        // Row 0 is user 1's newest demand, and the needId extra shows its id is 2.
        click(row(rv, 0).findViewById(R.id.item_tv_demandList_title));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SupplyDemandDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("needId"));
        assertEquals("发布", text(a, R.id.tv_base_more));
        click(a, R.id.tv_base_more);
        assertEquals(ReleaseDemandActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void myDemandsReloadFromTheFirstPageOnReturn() throws Exception {
        logIn("1");
        // Ten more demands for user 1 make 12. That is a first page of 10, and a load-more then
        // adds 2.
        for (int i = 11; i <= 20; i++) {
            demand("" + i, "1", "0", "需求" + i);
        }
        // Built with a controller rather than start, so the test can later take the activity
        // through stop and restart.
        ActivityController<DemandListActivity> c = Robolectric.buildActivity(DemandListActivity.class).setup();
        settle();
        ((TwinklingRefreshLayout) c.get().findViewById(R.id.refresh_demandList)).startLoadMore();
        settle();
        RecyclerView rv = (RecyclerView) c.get().findViewById(R.id.rv_demandList);
        assertEquals(12, rv.getAdapter().getItemCount());
        // Leaving and returning must reload from page one, replacing the 12 rows with the first 10
        // instead of appending to them.
        c.pause().stop().restart().start().resume();
        settle();
        assertEquals(10, rv.getAdapter().getItemCount());
    }

    @Test
    public void myDemandsFailedLoadMoreThenLoadMoreAgainAddsTheNextPage() throws Exception {
        logIn("1");
        for (int i = 11; i <= 20; i++) {
            demand("" + i, "1", "0", "需求" + i);
        }
        DemandListActivity a = start(DemandListActivity.class);
        TwinklingRefreshLayout refresh = (TwinklingRefreshLayout) a.findViewById(R.id.refresh_demandList);
        // The retried load-more must fetch page two again, giving 10 + 2 = 12 rows with no page
        // skipped or repeated.
        loadMoreFailsThenAgain(refresh);
        assertEquals(12, ((RecyclerView) a.findViewById(R.id.rv_demandList)).getAdapter().getItemCount());
    }

    @Test
    public void deletingTwoDemandsQuicklyRemovesThoseTwo() throws Exception {
        logIn("1");
        // A third demand for user 1 gives rows 0 to 2. The title of row 2 is kept to check which
        // demand survives.
        demand("11", "1", "0", "需求11");
        DemandListActivity a = start(DemandListActivity.class);
        RecyclerView rv = (RecyclerView) a.findViewById(R.id.rv_demandList);
        String last = text(row(rv, 2), R.id.item_tv_demandList_title);
        // performClick and answered do not run the main looper, so both deletes are sent before
        // either reply is applied. The list still shows three rows when row 1 is clicked. settle
        // then applies both replies, leaving only the saved last row.
        for (int i = 0; i < 2; i++) {
            row(rv, i).findViewById(R.id.item_iv_demandList_delete).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_sure).performClick();
            answered();
        }
        settle();
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals(last, text(row(rv, 0), R.id.item_tv_demandList_title));
    }

    @Test
    public void deletingADemandAfterConfirmRemovesIt() throws Exception {
        logIn("1");
        DemandListActivity a = start(DemandListActivity.class);
        RecyclerView rv = (RecyclerView) a.findViewById(R.id.rv_demandList);
        // Row 0 is demand 2. After confirming, the toast, the single row left and the server
        // record's absence show it was deleted.
        click(row(rv, 0).findViewById(R.id.item_iv_demandList_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_sure));
        assertEquals("删除成功", toast());
        assertEquals(1, rv.getAdapter().getItemCount());
        assertFalse(ShopServer.state().demands.containsKey("2"));
    }
}
