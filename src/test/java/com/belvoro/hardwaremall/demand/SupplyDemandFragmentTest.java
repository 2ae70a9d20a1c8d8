/*
 * Robolectric tests of the supply-and-demand tab inside MainActivity. They cover the hall list
 * with paging, refresh, search and opening a post. They also cover the backstage tender list,
 * which a member (user 2) can open, which shows a notice to a non-member (user 1) and which asks a
 * guest to log in. openTab starts MainActivity and clicks the tab button, and count reads a list's
 * adapter size. Further tests cover failed pulls that are retried, the string event isMember
 * posted on EventBus, and the tab's fragment view being detached and attached again.
 */
package com.belvoro.hardwaremall.demand;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.activity.LoginActivity;
import com.belvoro.hardwaremall.activity.MainActivity;
import com.belvoro.hardwaremall.activity.SupplyDemandDetailsActivity;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SupplyDemandFragmentTest extends ChatBase {
    private MainActivity openTab() throws Exception {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tv_main_supply);
        return main;
    }

    private static int count(MainActivity main, int id) {
        return ((RecyclerView) main.findViewById(id)).getAdapter().getItemCount();
    }

    @Test
    public void hallPagesAndOpensAPost() throws Exception {
        // Ten type-0 posts plus the one seeded hall post make 11: a first page of 10 and one more
        // on page two.
        for (int i = 11; i <= 20; i++) {
            demand("" + i, "2", "0", "求购" + i);
        }
        MainActivity main = openTab();
        assertEquals(10, count(main, R.id.supply_defult_rv));
        ((TwinklingRefreshLayout) main.findViewById(R.id.supply_refresh1)).startLoadMore();
        settle();
        assertEquals(11, count(main, R.id.supply_defult_rv));
        ((TwinklingRefreshLayout) main.findViewById(R.id.supply_refresh1)).startRefresh();
        settle();
        assertEquals(10, count(main, R.id.supply_defult_rv));
        // Row 0 is demand 20, the highest id, and its type extra is 0, marking a hall post.
        click(row((RecyclerView) main.findViewById(R.id.supply_defult_rv), 0));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SupplyDemandDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("20", next.getStringExtra("needId"));
        assertEquals("0", next.getStringExtra("type"));
    }

    @Test
    public void failedPullThenPullAgainLoadsTheSamePage() throws Exception {
        for (int i = 11; i <= 20; i++) {
            demand("" + i, "2", "0", "求购" + i);
            // Ids 21 to 30 with type 1 fill the backstage list the same way, giving 11 rows
            // together with the seeded tender.
            demand("" + (i + 10), "2", "1", "招标" + i);
        }
        // User 2 is logged in because only a member can open the backstage list.
        logIn("2");
        MainActivity main = openTab();
        failThenPullAgain(main, R.id.supply_refresh1, R.id.supply_defult_rv);
        click(main, R.id.supply_backstage);
        failThenPullAgain(main, R.id.supply_refresh2, R.id.supply_backstage_rv);
    }

    /** A load-more and a refresh that fail on a lost network, each pulled again online (11 rows: 10 + 1). */
    private static void failThenPullAgain(MainActivity main, int refreshId, int listId) throws Exception {
        TwinklingRefreshLayout refresh = main.findViewById(refreshId);
        loadMoreFailsThenAgain(refresh);
        assertEquals(11, count(main, listId));
        // The refresh fails while offline. The online refresh after it must still load page one,
        // so the list returns to 10 rows.
        offline();
        refresh.startRefresh();
        settle();
        online();
        refresh.startRefresh();
        settle();
        assertEquals(10, count(main, listId));
    }

    @Test
    public void failedReloadAfterLeavingTheAppIsDropped() throws Exception {
        // Posts isMember while offline and destroys the activity before its reply is handled. The
        // test has no assertion and passes only if the final settle runs that failed reply without
        // throwing.
        ActivityController<MainActivity> leaving = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        offline();
        EventBus.getDefault().post("isMember");
        leaving.pause().stop().destroy();
        settle();
    }

    @Test
    public void memberEventAfterLoadMoreReloadsTheFirstPage() throws Exception {
        for (int i = 11; i <= 20; i++) {
            demand("" + i, "2", "0", "求购" + i);
        }
        MainActivity main = openTab();
        ((TwinklingRefreshLayout) main.findViewById(R.id.supply_refresh1)).startLoadMore();
        settle();
        // isMember must reload from the first page, replacing the 11 rows loaded so far with 10.
        EventBus.getDefault().post("isMember");
        settle();
        assertEquals(10, count(main, R.id.supply_defult_rv));
    }

    @Test
    public void viewMadeAgainLoadsTheHall() throws Exception {
        MainActivity main = openTab();
        FragmentManager fm = main.getSupportFragmentManager();
        // Index 2 is taken to be the supply tab. Detaching and attaching it destroys and recreates
        // its view, and the new view must load the hall again, which shows the single seeded post.
        Fragment tab = fm.getFragments().get(2);
        fm.beginTransaction().detach(tab).commitNow();
        fm.beginTransaction().attach(tab).commitNow();
        settle();
        assertEquals(1, count(main, R.id.supply_defult_rv));
    }

    @Test
    public void searchFiltersFromTheFirstPageAndClearingShowsAllAgain() throws Exception {
        for (int i = 11; i <= 20; i++) {
            // None of these titles contains the search term, so only the seeded post can match.
            demand("" + i, "2", "0", "求购冲击电钻" + i);
        }
        MainActivity main = openTab();
        ((TwinklingRefreshLayout) main.findViewById(R.id.supply_refresh1)).startLoadMore();
        settle();
        EditText search = (EditText) main.findViewById(R.id.supply_search);
        // A search made after a load-more must start from page one and show just the one match.
        search.setText("螺栓");
        click(main, R.id.supply_ok);
        RecyclerView rv = (RecyclerView) main.findViewById(R.id.supply_defult_rv);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("求购膨胀螺栓M10一批", ((TextView) row(rv, 0).findViewById(R.id.item_supply_title)).getText().toString());
        // The box is cleared without clicking search. After settle the full first page of 10 must
        // be back, so the text change alone triggers the reload.
        search.setText("");
        settle();
        assertEquals(10, rv.getAdapter().getItemCount());
    }

    @Test
    public void emptySearchAsksForText() throws Exception {
        MainActivity main = openTab();
        // An empty search box is refused with a toast.
        click(main, R.id.supply_ok);
        assertEquals("请输入搜索内容", toast());
    }

    @Test
    public void memberSeesBackstageTenders() throws Exception {
        logIn("2");
        MainActivity main = openTab();
        click(main, R.id.supply_backstage);
        assertEquals(View.VISIBLE, main.findViewById(R.id.supply_backstage_rv).getVisibility());
        // The member's first backstage row is tender 2, and its type extra is 1.
        click(row((RecyclerView) main.findViewById(R.id.supply_backstage_rv), 0));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals("2", next.getStringExtra("needId"));
        assertEquals("1", next.getStringExtra("type"));
    }

    @Test
    public void nonMemberGetsNoticeAndStaysOnHall() throws Exception {
        logIn("1");
        MainActivity main = openTab();
        click(main, R.id.supply_backstage);
        // A non-member gets a dialog, and the backstage list stays hidden.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.GONE, main.findViewById(R.id.supply_backstage_rv).getVisibility());
    }

    @Test
    public void guestIsAskedToLogInForBackstage() throws Exception {
        MainActivity main = openTab();
        click(main, R.id.supply_backstage);
        // A guest who confirms the dialog is sent to LoginActivity.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_sure));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
