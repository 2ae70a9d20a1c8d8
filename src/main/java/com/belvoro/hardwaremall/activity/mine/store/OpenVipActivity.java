/*
 * Shows a VIP membership offer, with its number of months and price, above a paged history list.
 * It passes the offer's payId and price to PayActivity when the pay button is tapped. Every
 * successful initData response overwrites the offer fields, and either replaces the list on page 1
 * or appends to it. It also toggles between the data layout and an empty-state image depending on
 * the list size. The activity registers with EventBus in onCreate and unregisters in onDestroy,
 * and a PayCode event with code 0 closes the screen.
 */
package com.belvoro.hardwaremall.activity.mine.store;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.activity.BaseActivity;
import com.belvoro.hardwaremall.activity.mine.PayActivity;
import com.belvoro.hardwaremall.adapter.mine.store.OpenVipHistoryAdapter;
import com.belvoro.hardwaremall.bean.OpenVipBean;
import com.belvoro.hardwaremall.utils.MyUrl;
import com.belvoro.hardwaremall.utils.PayCode;
import com.belvoro.hardwaremall.utils.SharedPreferenceUtil;
import com.belvoro.hardwaremall.utils.UtilBox;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OpenVipActivity extends BaseActivity {
    @BindView(R.id.buyAdvertiseTimeTv)
    TextView mBuyAdvertiseTimeTv;
    @BindView(R.id.buyAdvertiseMoneyTv)
    TextView mBuyAdvertiseMoneyTv;
    @BindView(R.id.myIncomeCommitTv)
    TextView mMyIncomeCommitTv;
    @BindView(R.id.openVipHistoryListRv)
    RecyclerView mOpenVipHistoryListRv;
    @BindView(R.id.openVipNv)
    NestedScrollView mOpenVipNv;
    @BindView(R.id.emptyDataIv)
    ImageView mEmptyDataIv;
    @BindView(R.id.open_vip_data_ll)
    LinearLayout mOpenVipDataLl;
    private OpenVipHistoryAdapter mOpenVipHistoryAdapter;
    private List<OpenVipBean.DataBean.ListBean> list = new ArrayList<>();

    @BindView(R.id.openVipRefresh)
    TwinklingRefreshLayout openVipRefresh;
    int page = 1;
    /**
     * price and payId keep these initial values until a successful response arrives, and the pay
     * button sends whatever they hold at the time of the tap.
     */
    String price = "0.00";
    String payId = "";

    @Override
    public int setBaseView() {
        return R.layout.activity_open_vip;
    }

    @Override
    public boolean showTitle() {
        return true;
    }

    @Override
    public String setTitleText() {
        return "开通会员";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registration here has to stay paired with the unregister in onDestroy, so that payCode
        // stops receiving events once the activity is gone.
        EventBus.getDefault().register(this);
        initView();
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payCode(PayCode code) {
        // Only code 0 closes the screen; any other code leaves it open.
        if (code.getCode() == 0) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        //设置头部和尾部的样式
        SinaRefreshView headerView = new SinaRefreshView(mContext);
        LoadingView footerView = new LoadingView(mContext);
        //设置头部和尾部
        openVipRefresh.setHeaderView(headerView);
        openVipRefresh.setBottomView(footerView);
        openVipRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Unlike MyIncomeActivity, refresh empties the list and redraws at once, so the
                // old history disappears while page 1 is loading.
                list.clear();
                mOpenVipHistoryAdapter.notifyDataSetChanged();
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
        // Nested scrolling is off so that the NestedScrollView scrolls the history together with
        // the offer above it. The adapter shares this activity's list instance.
        mOpenVipHistoryListRv.setNestedScrollingEnabled(false);
        mOpenVipHistoryAdapter = new OpenVipHistoryAdapter(mContext, list);
        mOpenVipHistoryListRv.setAdapter(mOpenVipHistoryAdapter);
    }

    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));
        map.put("page", page + "");
        map.put("pageSize", "10");
        OkHttpUtils.post().url(MyUrl.openVIP).params(map).tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                UtilBox.TER(OpenVipActivity.this);
                // This rolls back the load-more increment after a failure so that the same page is
                // requested next time; page stays at least 1.
                if (page > 1) page--;
                if (openVipRefresh != null) {
                    openVipRefresh.finishLoadmore();
                    openVipRefresh.finishRefreshing();
                }
            }

            @Override
            public void onResponse(String response) {
                UtilBox.Log("开通会员" + response);
                OpenVipBean bean = new Gson().fromJson(response, OpenVipBean.class);
                if (bean.getResultCode() == 0) {
                    if (page == 1) {
                        list.clear();
                    }
                    // The offer fields are updated from every successful page, so a load-more also
                    // refreshes the price and payId that the pay button uses.
                    price = bean.getData().getPreice();
                    payId = bean.getData().getPayId();
                    mBuyAdvertiseTimeTv.setText(bean.getData().getMoneth() + "个月");
                    // The price is shown through UtilBox.formatMoney after a currency sign, while
                    // the raw string is what gets sent to PayActivity.
                    mBuyAdvertiseMoneyTv.setText("¥ " + UtilBox.formatMoney(bean.getData().getPreice()));
                    list.addAll(bean.getData().getList());
                    mOpenVipHistoryAdapter.notifyDataSetChanged();
                    // The decision uses the whole accumulated list. For example, a page-1 response
                    // with no entries hides the data layout and shows the empty image, while an
                    // empty later page leaves earlier rows visible.
                    if (list.size() == 0) {
                        mOpenVipDataLl.setVisibility(View.GONE);
                        mEmptyDataIv.setVisibility(View.VISIBLE);
                    } else {
                        mOpenVipDataLl.setVisibility(View.VISIBLE);
                        mEmptyDataIv.setVisibility(View.GONE);
                    }
                } else if (page > 1) {
                    page--;
                }
                // Both indicators are stopped so that the running one finishes, whichever gesture
                // started the request.
                if (openVipRefresh != null) {
                    openVipRefresh.finishLoadmore();
                    openVipRefresh.finishRefreshing();
                }
            }
        });

    }

    @OnClick(R.id.myIncomeCommitTv)
    public void onViewClicked() {
        // orderId carries payId, and type is "5", price is the raw price string and buyVip is "0".
        // A successful payment comes back through payCode, which closes this screen.
        startActivity(new Intent(this, PayActivity.class).putExtra("orderId", payId).putExtra("type", "5").putExtra("price", price)
                .putExtra("buyVip", "0"));
    }
}
