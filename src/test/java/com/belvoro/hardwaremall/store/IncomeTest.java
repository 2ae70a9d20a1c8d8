/*
 * Drives MyIncomeActivity under Robolectric as seller "2" and checks two views against the
 * in-memory ShopServer state: the total in myIncomeMoneyTv and the item count of myIncomeListRv.
 * text and rows read those two views. find walks a view tree depth-first so that pick can reach
 * the DatePicker and its confirm label inside the latest dialog. After a test changes server
 * state, it starts a new screen or triggers a refresh before it reads the views again.
 */
package com.belvoro.hardwaremall.store;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.belvoro.hardwaremall.AppTest;
import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.activity.mine.store.MyIncomeActivity;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;

/** The store's income (MyIncomeActivity): the seed's paid orders (2, 3, 4, 5, 7, paid this month), their total with a deposit order's paid part, the date filter. */
public class IncomeTest extends AppTest {

    private static String text(MyIncomeActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Counts the adapter's items rather than laid-out rows, so the list need not be measured
     * first.
     */
    private static int rows(MyIncomeActivity a) {
        return ((RecyclerView) a.findViewById(R.id.myIncomeListRv)).getAdapter().getItemCount();
    }

    /** Views of the tree under root that are of the type or show the text. */
    private static View find(View root, Class<?> type, String text) {
        // Root is checked before its children. The cast to TextView runs only when text is
        // non-null, so a caller passing text must also pass TextView or one of its subclasses as
        // type.
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            return root;
        }
        // The instanceof test sits in the loop condition, so a leaf view skips the loop and yields
        // null. The first match in child order wins.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = find(((ViewGroup) root).getChildAt(i), type, text);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    @Test
    public void incomeShowsTotalAndRowsOfPaidOrders() throws Exception {
        logIn("2");
        MyIncomeActivity a = start(MyIncomeActivity.class);
        // 728.00 covers the seed's five paid orders, with the deposit order counted only by its
        // paid part.
        assertEquals("728.00", text(a, R.id.myIncomeMoneyTv));
        assertEquals(5, rows(a));
        // Deposit order SN10007 owes its balance: its deposit and freight count, not its whole 1210.00.
        RecyclerView rv = a.findViewById(R.id.myIncomeListRv);
        // Row 0 of the list is that deposit order.
        assertEquals("+370.00", ((TextView) SellerScreens.row(rv, 0, R.id.item_income_money)).getText().toString());
        // With status "3" the whole 1210.00 of order 7 counts: 728.00 - 370.00 + 1210.00 =
        // 1568.00. A new screen is started so the total is read from the changed state.
        ShopServer.state().orders.get("7").put("status", "3");
        assertEquals("1568.00", text(start(MyIncomeActivity.class), R.id.myIncomeMoneyTv));
    }

    @Test
    public void pullsAgainAfterFailedPulls() throws Exception {
        logIn("2");
        for (int i = 0; i < 7; i++) {
            // Seven clones of paid order 2, under ids "200" to "206", give 5 + 7 = 12 paid orders.
            // clone keeps each copy a separate object.
            ShopServer.state().orders.put("20" + i, (JSONObject) ShopServer.state().orders.get("2").clone());
        }
        MyIncomeActivity a = start(MyIncomeActivity.class);
        TwinklingRefreshLayout refresh = a.findViewById(R.id.myIncomeRefresh);
        // Only 10 of the 12 arrive with the first pull.
        assertEquals(10, rows(a));
        loadMoreFailsThenAgain(refresh);
        // After the failed load-more and its retry, the remaining 2 rows arrive.
        assertEquals(12, rows(a));
        // Store 1 is taken off the server so that this refresh fails. It is put back before the
        // next refresh.
        JSONObject store = ShopServer.state().stores.remove("1");
        refresh.startRefresh();
        settle();
        ShopServer.state().stores.put("1", store);
        // Removing through keySet drops the clones from the orders map itself, which leaves the
        // seed's five paid orders.
        ShopServer.state().orders.keySet().removeIf(id -> id.startsWith("20"));
        refresh.startRefresh();
        settle();
        assertEquals(5, rows(a));
        assertEquals("728.00", text(a, R.id.myIncomeMoneyTv));
    }

    /** Picks the day on the date picker that the tap on view id opens. */
    private static void pick(MyIncomeActivity a, int id, Calendar day) throws Exception {
        // The tap opens the date dialog. Its decor view is then searched for the DatePicker and
        // for the confirm TextView by its label.
        click(a, id);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((DatePicker) find(picker, DatePicker.class, null)).updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DATE));
        click(find(picker, TextView.class, "完成"));
        // %tF formats the Calendar as yyyy-MM-dd, the text the field must show once the date is
        // confirmed. Calendar.MONTH is zero-based, as updateDate expects.
        assertEquals(String.format("%tF", day), text(a, id));
    }

    @Test
    public void dateFilterKeepsIncomeBetweenTheDates() throws Exception {
        logIn("2");
        MyIncomeActivity a = start(MyIncomeActivity.class);
        Calendar day = Calendar.getInstance();
        // A start date on the 1st of the current month covers all five orders paid this month, so
        // the total stays 728.00.
        day.set(Calendar.DATE, 1);
        pick(a, R.id.myIncomeStartTimeTv, day);
        click(a, R.id.myIncomeCommitTv);
        assertEquals("728.00", text(a, R.id.myIncomeMoneyTv));
        // One day back from the 1st is the last day of the previous month, which becomes the end
        // date. Setting DATE to 1 then makes the 1st of that month the start date, a range that
        // holds none of this month's income.
        day.add(Calendar.DATE, -1);
        pick(a, R.id.myIncomeEndTimeTv, day);
        day.set(Calendar.DATE, 1);
        pick(a, R.id.myIncomeStartTimeTv, day);
        click(a, R.id.myIncomeCommitTv);
        assertEquals("0.00", text(a, R.id.myIncomeMoneyTv));
        assertEquals(0, rows(a));
    }

    @Test
    public void queryNeedsStartDate() throws Exception {
        logIn("2");
        MyIncomeActivity a = start(MyIncomeActivity.class);
        // With no start date picked, the commit is refused with a toast.
        click(a, R.id.myIncomeCommitTv);
        assertEquals("请选择开始时间", toast());
    }
}
