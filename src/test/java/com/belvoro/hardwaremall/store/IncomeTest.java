package com.belvoro.hardwaremall.store;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import com.belvoro.hardwaremall.AppTest;
import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.activity.mine.store.MyIncomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import static com.belvoro.hardwaremall.store.StoreOrderTest.order;
import static org.junit.Assert.assertEquals;

/** The store's income (MyIncomeActivity): paid orders, their total, and the date filter. */
public class IncomeTest extends AppTest {

    private static String text(MyIncomeActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static int rows(MyIncomeActivity a) {
        return ((RecyclerView) a.findViewById(R.id.myIncomeListRv)).getAdapter().getItemCount();
    }

    /** Views of the tree under root that are of the type or show the text. */
    private static View find(View root, Class<?> type, String text) {
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            return root;
        }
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
        order("601", "3", "0").put("payTime", System.currentTimeMillis() + "");
        order("602", "5", "0").fluentPut("totalMoney", "100.00").put("payTime", System.currentTimeMillis() - 10 * 86400000L + "");
        order("603", "1", "0");
        MyIncomeActivity a = start(MyIncomeActivity.class);
        assertEquals("160.00", text(a, R.id.myIncomeMoneyTv));
        assertEquals(2, rows(a));
    }

    @Test
    public void dateFilterKeepsIncomeFromStartDate() throws Exception {
        logIn("2");
        order("601", "3", "0").put("payTime", System.currentTimeMillis() + "");
        order("602", "5", "0").put("payTime", System.currentTimeMillis() - 10 * 86400000L + "");
        MyIncomeActivity a = start(MyIncomeActivity.class);
        click(a, R.id.myIncomeStartTimeTv);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, -1);
        ((DatePicker) find(picker, DatePicker.class, null)).updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DATE));
        click(find(picker, TextView.class, "完成"));
        assertEquals(String.format("%tF", day), text(a, R.id.myIncomeStartTimeTv));
        click(a, R.id.myIncomeCommitTv);
        assertEquals("60.00", text(a, R.id.myIncomeMoneyTv));
        assertEquals(1, rows(a));
    }

    @Test
    public void queryNeedsStartDate() throws Exception {
        logIn("2");
        MyIncomeActivity a = start(MyIncomeActivity.class);
        click(a, R.id.myIncomeCommitTv);
        assertEquals("请选择开始时间", toast());
    }
}
