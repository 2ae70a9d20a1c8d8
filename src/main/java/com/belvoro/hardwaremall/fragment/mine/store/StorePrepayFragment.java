/*
 * Lists prepay orders for the status given in the "type" argument, ten per page from
 * MyUrl.PreGetOrderList, into a list that StorePrepayOrderAdapter renders in place. Refresh sets
 * page to 1 so the response replaces the list, load-more raises page so it appends, and an error
 * or non-zero resultCode steps page back. Tapping an advance_lv row opens
 * PrepayOrderDetailActivity with that row's order id and status. No EventBus subscription exists
 * here, so the list reloads only through the refresh gestures or a new view.
 */
package com.belvoro.hardwaremall.fragment.mine.store;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.activity.mine.store.PrepayOrderDetailActivity;
import com.belvoro.hardwaremall.adapter.mine.store.StorePrepayOrderAdapter;
import com.belvoro.hardwaremall.bean.AdvanceOrderBean;
import com.belvoro.hardwaremall.utils.MyUrl;
import com.belvoro.hardwaremall.utils.OnItemClickListener2;
import com.belvoro.hardwaremall.utils.SharedPreferenceUtil;
import com.belvoro.hardwaremall.utils.UtilBox;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StorePrepayFragment extends Fragment {
    @BindView(R.id.orderRv)
    RecyclerView mOrderRv;
    @BindView(R.id.order_null)
    ImageView orderNull;
    @BindView(R.id.order_refresh)
    TwinklingRefreshLayout orderRefresh;
    Unbinder unbinder;
    private Context mContext;
    private StorePrepayOrderAdapter adapter;
    /**
     * Shared with the adapter and changed in place so notifyDataSetChanged reflects it.
     */
    private List<AdvanceOrderBean.DataBean.OrderListBean> list = new ArrayList<>();
    /**
     * One-based page number; raised before a load-more request and lowered again if it fails.
     */
    int page = 1;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_order, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    private void initView() {
        // The refresh header and footer views are built with the activity as their context.
        SinaRefreshView sinaRefreshView = new SinaRefreshView(getActivity());
        orderRefresh.setHeaderView(sinaRefreshView);
        LoadingView loadingView = new LoadingView(getActivity());
        orderRefresh.setBottomView(loadingView);
        orderRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                page = 1;
                initData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Load-more after page 2 asks for page 3; on failure the callbacks set page back
                // to 2.
                page++;
                initData();
            }
        });
        adapter = new StorePrepayOrderAdapter(mContext, list);
        mOrderRv.setAdapter(adapter);
        adapter.setOnItemClickListener2(new OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int position1, int position2) {
                // position1 indexes list. Only taps on advance_lv are handled.
                switch (view.getId()) {
                    case R.id.advance_lv:
                        startActivity(new Intent(mContext, PrepayOrderDetailActivity.class)
                                .putExtra("orderId", list.get(position1).getOrderId())
                                .putExtra("type", list.get(position1).getOrderStatus()));
                        break;

                }

            }
        });
    }

    private void initData() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", SharedPreferenceUtil.getStringData("userId"));
        // The arguments are read on every request, so "type" must stay present for the fragment's
        // whole life.
        params.put("order_status", getArguments().getString("type"));
        params.put("type", "2");
        params.put("page", "" + page);
        params.put("row", "10");
        // Tagged with the activity rather than the fragment; userId comes from shared preferences,
        // "type" is fixed at "2" and row at 10.
        OkHttpUtils.post()
                .url(MyUrl.PreGetOrderList)
                .params(params)
                .tag(getActivity())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        UtilBox.TER(mContext);
                        // Rolls back the load-more increment so the same page is asked for again;
                        // page 1 is never lowered.
                        if (page > 1) page--;
                        if (orderRefresh != null) {
                            orderRefresh.finishRefreshing();
                            orderRefresh.finishLoadmore();
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        UtilBox.Log("预付款订单" + response);
                        AdvanceOrderBean bean = new Gson().fromJson(response, AdvanceOrderBean.class);
                        // The list changes only when resultCode is 0.
                        if (bean.getResultCode() == 0) {
                            // Page 1 replaces the rows; later pages append.
                            if (page == 1)
                                list.clear();
                            list.addAll(bean.getData().getOrderList());
                            adapter.notifyDataSetChanged();
                            // The views may already be unbound when the response arrives.
                            if (orderNull != null) {
                                if (list.size() == 0) {
                                    orderNull.setVisibility(View.VISIBLE);
                                    mOrderRv.setVisibility(View.GONE);
                                } else {
                                    orderNull.setVisibility(View.GONE);
                                    mOrderRv.setVisibility(View.VISIBLE);
                                }
                            }
                        } else if (page > 1) {
                            page--;
                        }
                        // Both indicators are stopped since either gesture may have started this
                        // request.
                        if (orderRefresh != null) {
                            orderRefresh.finishRefreshing();
                            orderRefresh.finishLoadmore();
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields to null, which the response callbacks check.
        unbinder.unbind();
    }
}
