/*
 * Shows the stored user's income records as a paged list, along with a total amount, filtered by a
 * start and end date. onCreate fills the end date with today and loads the first page.
 * Pull-to-refresh, load-more and the query button all change page and then call initData. initData
 * reads both date fields at send time, replaces the list for page 1 and appends for later pages.
 * checkTime opens a date picker that writes its choice into whichever date field was tapped.
 */
package com.belvoro.hardwaremall.activity.mine.store;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.toolsfinal.DateUtils;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.activity.BaseActivity;
import com.belvoro.hardwaremall.adapter.mine.store.StoreMyIncomeAdapter;
import com.belvoro.hardwaremall.bean.InComeBean;
import com.belvoro.hardwaremall.utils.MyUrl;
import com.belvoro.hardwaremall.utils.SharedPreferenceUtil;
import com.belvoro.hardwaremall.utils.UtilBox;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyIncomeActivity extends BaseActivity {

    @BindView(R.id.myIncomeStartTimeTv)
    TextView mMyIncomeStartTimeTv;
    @BindView(R.id.myIncomeEndTimeTv)
    TextView mMyIncomeEndTimeTv;
    @BindView(R.id.myIncomeCommitTv)
    TextView mMyIncomeCommitTv;
    @BindView(R.id.myIncomeListRv)
    RecyclerView mMyIncomeListRv;
    @BindView(R.id.myIncomeNv)
    NestedScrollView mMyIncomeNv;
    @BindView(R.id.myIncomeMoneyTv)
    TextView mMyIncomeMoneyTv;
    @BindView(R.id.myIncomeRefresh)
    TwinklingRefreshLayout myIncomeRefresh;
    private StoreMyIncomeAdapter mStoreMyIncomeAdapter;
    private List<InComeBean.DataBean.ListBean> list = new ArrayList<>();
    /**
     * page is 1-based. Pull-to-refresh and the query button reset it to 1, and each load-more
     * raises it by one (a failed one lowers it again).
     */
    int page = 1;
    String preTimer = "";
    /**
     * botTimer holds today's date as first shown in the end field; later requests read the text
     * views, not this field.
     */
    String botTimer = "";

    @Override
    public int setBaseView() {
        return R.layout.activity_my_income;
    }

    @Override
    public boolean showTitle() {
        return true;
    }

    @Override
    public String setTitleText() {
        return "我的收入";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        initViews();

        Date now = new Date();
        // Only the end date gets a default; the start field stays as the layout defines it until
        // the user picks a date.
        botTimer = UtilBox.getDateStr(now.getTime(), "yyyy-MM-dd");
        mMyIncomeEndTimeTv.setText(botTimer);
        initData();
    }

    private void initViews() {
        //设置头部和尾部的样式
        SinaRefreshView headerView = new SinaRefreshView(mContext);
        LoadingView footerView = new LoadingView(mContext);
        //设置头部和尾部
        myIncomeRefresh.setHeaderView(headerView);
        myIncomeRefresh.setBottomView(footerView);
        myIncomeRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                page = 1;
                initData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                page++;
                initData();
            }
        });


        // Nested scrolling is turned off so that the RecyclerView inside the NestedScrollView does
        // not scroll on its own and the outer view scrolls the whole page.
        mMyIncomeListRv.setNestedScrollingEnabled(false);
        // The adapter gets the same list instance that initData clears and fills. Changes appear
        // after notifyDataSetChanged only because this reference never changes.
        mStoreMyIncomeAdapter = new StoreMyIncomeAdapter(mContext, list);
        mMyIncomeListRv.setAdapter(mStoreMyIncomeAdapter);
    }

    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));
        map.put("page", page + "");
        // Parameter values are strings, so the page number is appended to "" and the page size is
        // fixed at ten.
        map.put("pageSize", "10");
        // Both dates are taken from the text views at the moment of the request and converted
        // through UtilBox.getTime, so an edited date field affects the next refresh or load-more
        // too.
        map.put("preTimer", UtilBox.getTime(mMyIncomeStartTimeTv.getText().toString()) + "");
        map.put("botTimer", UtilBox.getTime(mMyIncomeEndTimeTv.getText().toString()) + "");

        OkHttpUtils.post().url(MyUrl.myIncome).params(map).tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                UtilBox.TER(MyIncomeActivity.this);
                // This undoes the increment from onLoadMore so the next load-more asks for the
                // same page again; page never drops below 1.
                if (page > 1) page--;
                // Both indicators are stopped whichever one started the request, and only if the
                // bound field is not null when the callback runs.
                if (myIncomeRefresh != null) {
                    myIncomeRefresh.finishLoadmore();
                    myIncomeRefresh.finishRefreshing();
                }
            }

            @Override
            public void onResponse(String response) {
                UtilBox.Log("我的收入" + response);
                InComeBean bean = new Gson().fromJson(response, InComeBean.class);
                if (bean.getResultCode() == 0) {
                    // Page 1, whether from refresh, first load or the query button, replaces the
                    // list; any later page appends to it.
                    if (page == 1) {
                        list.clear();
                    }
                    // The total is overwritten on every successful response, load-more pages
                    // included.
                    mMyIncomeMoneyTv.setText(UtilBox.formatMoney(bean.getData().getTotalMoney()));
                    list.addAll(bean.getData().getList());
                    mStoreMyIncomeAdapter.notifyDataSetChanged();
                } else if (page > 1) {
                    page--;
                }
                if (myIncomeRefresh != null) {
                    myIncomeRefresh.finishLoadmore();
                    myIncomeRefresh.finishRefreshing();
                }
            }
        });

    }

    @OnClick({R.id.myIncomeStartTimeTv, R.id.myIncomeEndTimeTv, R.id.myIncomeCommitTv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.myIncomeStartTimeTv:
                checkTime(mMyIncomeStartTimeTv);
                break;
            case R.id.myIncomeEndTimeTv:
                checkTime(mMyIncomeEndTimeTv);
                break;
            case R.id.myIncomeCommitTv:
                // A query needs both dates, and it restarts at page 1 so the filtered results
                // replace the current list.
                if (TextUtils.isEmpty(mMyIncomeStartTimeTv.getText().toString())) {
                    Toast.makeText(this, "请选择开始时间", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(mMyIncomeEndTimeTv.getText().toString())) {
                    Toast.makeText(this, "请选择结束时间", Toast.LENGTH_SHORT).show();
                    return;
                }
                page = 1;
                initData();
                break;
        }
    }

    //时间选择
    private TimePickerView timePickerView;

    private void checkTime(final TextView textView) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        Calendar calendar = Calendar.getInstance();
        int mYear = calendar.get(Calendar.YEAR);
        // mMonth is made 1-based here and turned back to 0-based in end.set, so in March MONTH is
        // 2, mMonth is 3, and end gets month 2 again.
        int mMonth = calendar.get(Calendar.MONTH) + 1;
        int mDay = calendar.get(Calendar.DATE);
        Calendar start = Calendar.getInstance();
        Calendar end = Calendar.getInstance();

        // Calendar is lenient, so day 0 of January rolls back to the last day of the previous
        // month. If the current year is Y, the earliest selectable date is December 31 of Y−21.
        start.set(mYear - 20, 0, 0);
        end.set(mYear, mMonth - 1, mDay);

        timePickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The chosen date is written as yyyy-MM-dd into the field passed in, which is the
                // same format onCreate uses for the default end date.
                textView.setText(DateUtils.format(date, "yyyy-MM-dd"));
            }
        })
                .setCancelText("")
                .setSubmitText("完成")
                .setTitleText("选择时间")
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setTitleColor(getResources().getColor(R.color.textColor33))
                .setTitleBgColor(getResources().getColor(R.color.white))
                .setBgColor(Color.WHITE)
                .setContentSize(15)
                .setRangDate(start, end)
                .setDate(end)
                //年月日时分秒 的显示与否
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒").build();
        // The range ends today and the picker opens on today, showing only the year, month and day
        // columns.
        timePickerView.show();
    }

}
