/*
 * Lists the user's advance-payment orders for one order status, taken from the "type" argument,
 * with pull-to-refresh and paged load-more, and lets the user open, cancel or pay an order.
 * initData fetches a page into a list shared with the adapter. setOrderStatus changes an order's
 * state and on success posts a refresh string over EventBus. payOrder asks the server for a
 * payment order and opens PayActivity with the number it returns. Views are bound only while a
 * view exists, but the EventBus registration lasts until onDestroy, and a PayCode event with code
 * 0 closes the hosting activity.
 */
package com.belvoro.hardwaremall.fragment.mine;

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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.activity.mine.AdvanceChargeOrderDetailsActivity;
import com.belvoro.hardwaremall.activity.mine.PayActivity;
import com.belvoro.hardwaremall.adapter.mine.AdvanceChargeOrderAdapter;
import com.belvoro.hardwaremall.bean.AdvanceOrderBean;
import com.belvoro.hardwaremall.bean.RootBean2;
import com.belvoro.hardwaremall.popupwindow.Dialog;
import com.belvoro.hardwaremall.utils.MyUrl;
import com.belvoro.hardwaremall.utils.OnItemClickListener2;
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

/**
 * 预付款相关的订单
 */
public class AdvanceChargeOrderFragment extends Fragment {
    private Context mContext; //上下文
    @BindView(R.id.orderRv)
    RecyclerView mOrderRv;
    @BindView(R.id.order_null)
    ImageView orderNull;
    @BindView(R.id.order_refresh)
    TwinklingRefreshLayout orderRefresh;
    private AdvanceChargeOrderAdapter adapter;
    /**
     * Created once with the fragment, so it outlives view recreation; each new adapter built in
     * initView wraps this same instance.
     */
    private List<AdvanceOrderBean.DataBean.OrderListBean> list = new ArrayList<>();
    Unbinder unbinder;
    /**
     * One-based page number sent with each list request; it also survives view recreation.
     */
    int page = 1;
    /**
     * Neither express field is changed in this class, so every status change sends both empty.
     */
    String expressCode = "";
    String expressManger = "";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_order, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroy rather than onDestroyView, so events still
        // arrive after the views are unbound, and a recreated view finds it still registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        // Unlike a pull-to-refresh, this loads whatever page the field currently holds as soon as
        // the view is built.
        initData();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payRefresh(PayCode payCode) {
        if (payCode.getCode() == 0) {
            // A code 0 PayCode closes the whole hosting activity, not only this fragment.
            getActivity().finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mineRefresh(String string) {
        // Either string reloads the list from the first page. setOrderStatus posts
        // "advanceOrderRefresh" itself, so a successful status change reloads every registered
        // instance.
        if ("advanceOrderRefresh".equals(string) || "orderRefresh".equals(string)) {
            page = 1;
            initData();
        }
    }

    private void initView() {
        SinaRefreshView sinaRefreshView = new SinaRefreshView(getActivity());
        orderRefresh.setHeaderView(sinaRefreshView);
        LoadingView loadingView = new LoadingView(getActivity());
        orderRefresh.setBottomView(loadingView);
        orderRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Page 1 makes the callback clear the list, so a refresh replaces the rows.
                page = 1;
                initData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Advanced before the request and stepped back by the callback if the load fails.
                page++;
                initData();
            }
        });

        // The fragment must be created with arguments holding "type"; the same value filters the
        // request in initData and is passed to the adapter.
        adapter = new AdvanceChargeOrderAdapter(mContext, list, getArguments().getString("type"));
        mOrderRv.setAdapter(adapter);
        adapter.setOnItemClickListener2(new OnItemClickListener2() {
            @Override
            public void onItemClick(View view, final int position1, final int position2) {
                switch (view.getId()) {
                    case R.id.advance_lv://跳转订单详情
                        startActivity(new Intent(getActivity(), AdvanceChargeOrderDetailsActivity.class)
                                .putExtra("type", list.get(position1).getOrderStatus())
                                .putExtra("orderId", list.get(position1).getOrderId()));
                        break;
                    case R.id.advance_cancel://取消订单
                        // The status change runs only from the dialog's click callback, after the
                        // user confirms.
                        new Dialog(getActivity(), "确定", "确认取消订单?", new Dialog.setOnDialogClickListener() {
                            @Override
                            public void onClick(View v) {
                                setOrderStatus(list.get(position1).getOrderId(), "4");
                            }
                        });
                        break;
                    case R.id.advance_pay_deposit://支付定金
                        payOrder(position1, "2");
                        break;
                    case R.id.advance_pay_retainage://支付尾款
                        payOrder(position1, "3");
                        break;
                }
            }
        });
    }

    /**
     * The server's message is toasted for any reply, success or not; only a result code of 0 posts
     * the refresh string, and an error response only calls UtilBox.TER.
     */
    private void setOrderStatus(String mainOrderId, final String type) {
        Map<String, String> map = new HashMap<>();
        map.put("mainOrderId", mainOrderId);
        map.put("type", type);
        map.put("expressCode", expressCode);
        map.put("expressManger", expressManger);
        OkHttpUtils
                .post()
                .url(MyUrl.UpdateOrderState)
                .params(map)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        UtilBox.TER(mContext);
                    }

                    @Override
                    public void onResponse(String response) {
                        Gson gson = new Gson();
                        RootBean2 bean = gson.fromJson(response, RootBean2.class);
                        Toast.makeText(mContext, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        if (bean.getResultCode() == 0) {
                            EventBus.getDefault().post("advanceOrderRefresh");
                        }
                    }
                });
    }

    /**
     * @param position 列表位置
     * @param payType  2，支付定金  3，支付尾款
     */
    private void payOrder(final int position, final String payType) {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", list.get(position).getOrderId());
        map.put("type", payType);
        OkHttpUtils
                .post()
                .url(MyUrl.rePayOrder)
                .params(map)
                .tag(getActivity())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        UtilBox.TER(mContext);
                    }

                    @Override
                    public void onResponse(String response) {
                        Gson gson = new Gson();
                        RootBean2 bean = gson.fromJson(response, RootBean2.class);
                        if (bean.getResultCode() == 0) {//订单生成成功,跳转支付
                            // Both branches pass type "1" and isOrderDetails "1" and differ only
                            // in the flag: isPayMant for the deposit, balance for the rest. Any
                            // other payType opens nothing.
                            if ("2".equals(payType)) {//预支付定金
                                startActivity(new Intent(getActivity(), PayActivity.class)
                                        .putExtra("price", list.get(position).getTotalParce())
                                        .putExtra("orderId", bean.getData().getOrderSn())
                                        .putExtra("type", "1")
                                        .putExtra("isPayMant", "1")
                                        .putExtra("isOrderDetails", "1"));
                            } else if ("3".equals(payType)) {//预支付尾款
                                startActivity(new Intent(getActivity(), PayActivity.class)
                                        .putExtra("price", list.get(position).getTotalParce())
                                        .putExtra("orderId", bean.getData().getOrderSn())
                                        .putExtra("type", "1")
                                        .putExtra("balance", "1")
                                        .putExtra("isOrderDetails", "1"));
                            }
                        } else {
                            Toast.makeText(mContext, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Sends the saved user id, the status from the "type" argument, a fixed type of "1", the
     * current page and 10 rows per page under the key "row".
     */
    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));
        map.put("order_status", getArguments().getString("type"));
        map.put("type", "1");
        map.put("page", page + "");
        map.put("row", "10");
        OkHttpUtils
                .post()
                .url(MyUrl.PreGetOrderList)
                .params(map)
                .tag(getActivity())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        UtilBox.TER(mContext);
                        // Gives back the page a load-more advanced: a failed request for page 3
                        // leaves page at 2, so the next load-more asks for page 3 again.
                        if (page > 1) page--;
                        // The views may have been unbound before the reply arrives, so they are
                        // checked for null before use.
                        if (orderRefresh != null) {
                            orderRefresh.finishRefreshing();
                            orderRefresh.finishLoadmore();
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        UtilBox.Log("预付款订单" + response);
                        Gson gson = new Gson();
                        AdvanceOrderBean bean = gson.fromJson(response, AdvanceOrderBean.class);
                        if (bean.getResultCode() == 0) {
                            // Only page 1 clears the old rows; later pages append to them.
                            if (page == 1) {
                                list.clear();
                            }
                            list.addAll(bean.getData().getOrderList());
                            adapter.notifyDataSetChanged();
                            // Unbind nulls all bound views together, so checking orderNull also
                            // covers mOrderRv.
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
                        // The indicators stop after every reply, whatever the result code, and
                        // after the list has been updated.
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
        // Only the views are released here; the EventBus registration stays until onDestroy.
        unbinder.unbind();
    }
}
