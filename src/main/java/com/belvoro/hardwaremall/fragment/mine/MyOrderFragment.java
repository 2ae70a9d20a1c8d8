/*
 * Lists the signed-in user's orders for one order-status tab, with paging, an empty-state image
 * and per-row actions: open details, cancel, pay, confirm receipt, evaluate and delete. initData
 * sends the "type" argument as order_status along with page, and its response replaces or appends
 * to the list the adapter shares. Cancel, confirm and delete go through setOrderStatus, which on
 * success posts "myOrderRefresh" so every registered instance reloads page 1. Pay first asks
 * rePayOrder for an order number, then opens PayActivity. A PayCode event with code 0 finishes the
 * host activity. Registration on the default EventBus lasts from onCreateView to onDestroyView.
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
import com.belvoro.hardwaremall.activity.mine.EvaluateActivity;
import com.belvoro.hardwaremall.activity.mine.MyOrderDetailsActivity;
import com.belvoro.hardwaremall.activity.mine.PayActivity;
import com.belvoro.hardwaremall.adapter.mine.MyOrderAdapter;
import com.belvoro.hardwaremall.bean.MyOrderBean;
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

public class MyOrderFragment extends Fragment {
    @BindView(R.id.orderRv)
    RecyclerView mOrderRv;
    @BindView(R.id.order_refresh)
    TwinklingRefreshLayout orderRefresh;
    @BindView(R.id.order_null)
    ImageView orderNull;
    private Context mContext;
    private MyOrderAdapter adapter;
    private List<MyOrderBean.DataBean.OrderListBean> list = new ArrayList<>();
    Unbinder unbinder;

    /**
     * One-based page cursor shared by refresh, load-more and the EventBus reload; it is lowered
     * again when a later page fails.
     */
    int page = 1;
    /**
     * Overwritten from the "type" argument in onCreateView and sent as order_status.
     */
    String type = "0";
    /**
     * Raw body of the latest list response. It reflects only the last page fetched.
     */
    String returnStr = "";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    /**
     * Posted by setOrderStatus after a success. The list reloads from the first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mineRefresh(String s) {
        if ("myOrderRefresh".equals(s)) {
            page = 1;
            initData();
        }
    }

    /**
     * Any PayCode with code 0 closes the host activity; other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payRefresh(PayCode code) {
        if (code.getCode() == 0) {
            getActivity().finish();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_order, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registers once per created view. onDestroyView unregisters, so each register has a
        // matching unregister.
        EventBus.getDefault().register(this);
        // getArguments() must carry "type". The same value is read again for the adapter in
        // initView.
        type = getArguments().getString("type");
        initView();
        initData();
        return view;
    }

    private void initView() {
        SinaRefreshView headerView = new SinaRefreshView(getActivity());
        orderRefresh.setHeaderView(headerView);
        LoadingView bottomView = new LoadingView(getActivity());
        orderRefresh.setBottomView(bottomView);

        orderRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // The list is not cleared here, so the current rows stay visible until the page 1
                // response clears and refills them.
                page = 1;
                initData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Example: from page 2 this requests page 3; an error or non-zero resultCode sets
                // page back to 2.
                page++;
                initData();
            }
        });

        adapter = new MyOrderAdapter(mContext, list, getArguments().getString("type"));
        mOrderRv.setAdapter(adapter);
        adapter.setOnItemClickListener2(new OnItemClickListener2() {
            @Override
            public void onItemClick(View view, final int position1, int position2) {
                switch (view.getId()) {
                    case R.id.store_item_order_ll:   //item
                    case R.id.item_order_goods_LL:      //item
                        // getOrderId() + "" passes the id as a String extra, and the row's order
                        // status goes along with it.
                        startActivity(new Intent(getActivity(), MyOrderDetailsActivity.class)
                                .putExtra("Status", list.get(position1).getOrderStatus())
                                .putExtra("orderId", list.get(position1).getOrderId() + ""));
                        break;
                    case R.id.item_order_cancel:    //取消
                        new Dialog(getActivity(), "确定", "确认取消订单?", new Dialog.setOnDialogClickListener() {
                            @Override
                            public void onClick(View v) {
                                setOrderStatus(list.get(position1).getOrderId(), "4");
                            }
                        });
                        break;
                    case R.id.item_order_pay:     //支付
                        // Payment starts without a confirmation dialog; the position is used again
                        // when the response arrives to read the row's total.
                        onCreateOrderCode(position1);
                        break;
                    case R.id.item_order_confirm:    //确认收货
                        new Dialog(getActivity(), "确定", "确认收货?", new Dialog.setOnDialogClickListener() {
                            @Override
                            public void onClick(View v) {
                                setOrderStatus(list.get(position1).getOrderId(), "2");
                            }
                        });
                        break;
                    case R.id.item_order_evaluate:    //  评论
                        // Passes a list response holding just this row (returnStr is only the
                        // last page), and position 0.
                        startActivity(new Intent(getActivity(), EvaluateActivity.class)
                                .putExtra("response", "{\"resultCode\":0,\"data\":{\"orderList\":["
                                        + new Gson().toJson(list.get(position1)) + "]}}")
                                .putExtra("position", 0)
                                .putExtra("isDetails", "0"));
                        break;
                    case R.id.item_order_delete:    //  删除订单
                        new Dialog(getActivity(), "确定", "确认删除订单?", new Dialog.setOnDialogClickListener() {
                            @Override
                            public void onClick(View v) {
                                setOrderStatus(list.get(position1).getOrderId(), "1");
                            }
                        });
                        break;
                }
            }
        });
    }

    /*
   * 获取数据
   * */
    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));
        map.put("order_status", type);  //订单状态
        // Fixed at "1" for every list request on this screen; row sets the page size to 10.
        map.put("type", "1");
        map.put("page", page + "");
        map.put("row", "10");
        OkHttpUtils.post().url(MyUrl.getOrderList).params(map)
                .tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                UtilBox.TER(mContext);
                // Only load-more pages are rolled back; page 1 stays 1.
                if (page > 1) page--;
                if (orderRefresh != null) {
                    orderRefresh.finishLoadmore();
                    orderRefresh.finishRefreshing();
                }
            }

            @Override
            public void onResponse(String response) {
                UtilBox.Log("我的订单" + response);
                returnStr = response;
                MyOrderBean bean = new Gson().fromJson(response, MyOrderBean.class);
                if (bean.getResultCode() == 0) {
                    if (page == 1) {
                        list.clear();
                    }
                    list.addAll(bean.getData().getOrderList());
                    adapter.notifyDataSetChanged();
                    // Emptiness is judged on the merged list, so an empty later page keeps the
                    // existing rows shown. The views are null once onDestroyView has unbound them.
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
                if (orderRefresh != null) {
                    orderRefresh.finishLoadmore();
                    orderRefresh.finishRefreshing();
                }
            }
        });
    }


    /*
* 改变订单状态
* type	1删除订单  2确认收货  4取消订单
* */
    private void setOrderStatus(String mainOrderId, String type) {
        Map<String, String> map = new HashMap<>();
        map.put("mainOrderId", mainOrderId);
        map.put("type", type);
        // The express fields are sent as empty strings because none of these three actions
        // involves shipping.
        map.put("expressCode", "");
        map.put("expressManger", "");
        OkHttpUtils.post().url(MyUrl.UpdateOrderState).params(map).tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                UtilBox.TER(mContext);
            }

            @Override
            public void onResponse(String response) {
                RootBean2 bean = new Gson().fromJson(response, RootBean2.class);
                Toast.makeText(mContext, bean.getMsg(), Toast.LENGTH_SHORT).show();
                if (bean.getResultCode() == 0) {
                    // Every registered MyOrderFragment receives this and reloads page 1.
                    EventBus.getDefault().post("myOrderRefresh");
                }
            }
        });
    }

    /*
    * 支付订单接口
    * */
    private void onCreateOrderCode(final int position) {
        Map<String, String> map = new HashMap<>();
        // The row's orderId goes to rePayOrder, but PayActivity receives the orderSn from the
        // response as its "orderId".
        map.put("orderId", list.get(position).getOrderId());
        map.put("type", "1");
        OkHttpUtils.post().url(MyUrl.rePayOrder).params(map).
                tag(getActivity()).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                UtilBox.TER(mContext);
            }

            @Override
            public void onResponse(String response) {
                RootBean2 bean = new Gson().fromJson(response, RootBean2.class);
                if (bean.getResultCode() == 0) {
                    // The price shown for payment is read from the local row, not from the
                    // response.
                    startActivity(new Intent(getActivity(), PayActivity.class)
                            .putExtra("orderId", bean.getData().getOrderSn())
                            .putExtra("price", list.get(position).getTotalParce())
                            .putExtra("type", "1")
                            .putExtra("isOrder", "0")
                            .putExtra("isOrderDetails", "1"));
                } else {
                    Toast.makeText(mContext, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, which is why the callbacks in initData check for null.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

}
