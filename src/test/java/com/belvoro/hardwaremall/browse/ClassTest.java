/*
 * Tests the category screens: the class tab inside MainActivity and ClassActivity, whose
 * right-hand grid rows alternate a group header with a row of third-level items. Grid rows are
 * built straight from the adapter, so no layout is needed there. The left RecyclerView is laid out
 * by hand so that a view holder exists to click. Tapping a third-level item must open
 * GoodsListActivity with its title and classifyId, and an empty category list must show the
 * no-data view.
 */
package com.belvoro.hardwaremall.browse;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.belvoro.hardwaremall.AppTest;
import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.activity.MainActivity;
import com.belvoro.hardwaremall.activity.classes.GoodsListActivity;
import com.belvoro.hardwaremall.activity.home.ClassActivity;

import org.junit.Test;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ClassTest extends AppTest {

    /**
     * Builds the given row anew from the adapter and returns its header title; only header rows
     * have that view.
     */
    static String header(ListAdapter rows, int row, ViewGroup grid) {
        return ((TextView) rows.getView(row, null, grid).findViewById(R.id.tv_classifivation_title)).getText().toString();
    }

    /**
     * Lays v out at an exact 1080x1920 so a RecyclerView creates its holders; without it
     * findViewHolderForAdapterPosition returns null.
     */
    static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    @Test
    public void classActivityOpensTheGivenGroupAndAThirdLevelOpensItsGoods() throws Exception {
        // Position "1" opens the second top-level group.
        ClassActivity a = start(ClassActivity.class, new Intent().putExtra("position", "1"));
        ViewGroup grid = a.findViewById(R.id.sgv_goodsClass_right);
        ListAdapter rows = (ListAdapter) ((android.widget.GridView) grid).getAdapter();
        // 机电设备: header 电机, [三相电机], header 水泵, [离心泵]
        assertEquals(4, rows.getCount());
        assertEquals("水泵", header(rows, 2, grid));
        // Child 0 of item row 3 is that row's first third-level item.
        click(((ViewGroup) rows.getView(3, null, grid)).getChildAt(0));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodsListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("离心泵", next.getStringExtra("title"));
        assertEquals("221", next.getStringExtra("classifyId"));
    }

    @Test
    public void classTabShowsFirstGroupAndLeftTapSwitches() throws Exception {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tv_main_class);
        ViewGroup grid = main.findViewById(R.id.sgv_class_right);
        ListAdapter rows = ((android.widget.GridView) grid).getAdapter();
        assertEquals("手动工具", header(rows, 0, grid));
        assertEquals(2, ((ViewGroup) rows.getView(1, null, grid)).getChildCount() - 1); // 扳手, 螺丝刀 + one blank of 3 columns
        RecyclerView left = main.findViewById(R.id.rv_class_left);
        layout(left);
        // Adapter position 2 of the left list switches the grid to that group.
        click(left.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_name));
        assertEquals("紧固件", header(rows, 0, grid));
        assertEquals(View.GONE, main.findViewById(R.id.tv_class_noData).getVisibility());
    }

    @Test
    public void emptyCategoryListShowsNoData() throws Exception {
        MainActivity main = start(MainActivity.class);
        // The list is emptied before the class tab is first opened, so the tab's request gets no
        // categories.
        ShopServer.state().seed.put("categories", new JSONArray());
        click(main, R.id.tv_main_class);
        assertEquals(0, ((RecyclerView) main.findViewById(R.id.rv_class_left)).getAdapter().getItemCount());
        assertEquals(0, ((android.widget.GridView) main.findViewById(R.id.sgv_class_right)).getAdapter().getCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_class_noData).getVisibility());
    }

    @Test
    public void answerAfterTheViewIsGoneIsDroppedAndTheNextViewLoads() throws Exception {
        MainActivity main = start(MainActivity.class);
        FragmentManager fm = main.getSupportFragmentManager();
        // Tab 1 is the class tab; detaching it right after the click leaves the first answer
        // without a view, and reattaching builds a view that must load again.
        Fragment tab = fm.getFragments().get(1);
        main.findViewById(R.id.tv_main_class).performClick();
        fm.beginTransaction().detach(tab).commitNow();
        settle();
        fm.beginTransaction().attach(tab).commitNow();
        settle();
        ViewGroup grid = tab.getView().findViewById(R.id.sgv_class_right);
        // The reattached view shows the first group, so the second load went through.
        assertEquals("手动工具", header(((android.widget.GridView) grid).getAdapter(), 0, grid));
    }
}
