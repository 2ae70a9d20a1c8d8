/*
 * Shows one order status as a paged list, ten rows at a time from MyUrl.getOrderList, kept in a
 * list that the adapter renders in place. Pull-to-refresh sets page to 1 so the response replaces
 * the list, and load-more raises page so the response is appended; a failed or rejected request
 * steps page back. Item taps open the order detail screen, or send a status change through
 * setOrderStatus. A successful change posts the string "orderRefresh" on the default EventBus, and
 * mineRefresh then reloads page 1 in each OrderFragment registered at that moment.
 */
package com.belvoro.hardwaremall.fragment.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.belvoro.hardwaremall.activity.mine.store.StoreOrderDetailActivity;
import com.belvoro.hardwaremall.adapter.MyOrderListAdapter;
import com.belvoro.hardwaremall.bean.MyOrderBean;
import com.belvoro.hardwaremall.bean.RootBean2;
import com.belvoro.hardwaremall.popupwindow.Dialog;
import com.belvoro.hardwaremall.popupwindow.StoreSendPop;
import com.belvoro.hardwaremall.utils.MyUrl;
import com.belvoro.hardwaremall.utils.OnItemClickListener2;
import com.belvoro.hardwaremall.utils.SharedPreferenceUtil;
import com.belvoro.hardwaremall.utils.StoreSendPopCallback;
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

public class OrderFragment extends Fragment {
    @BindView(R.id.orderRv)
    RecyclerView mOrderRv;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, which sets the
     * bound view fields back to null.
     */
    Unbinder unbinder;
    @BindView(R.id.order_null)
    ImageView mEmptyDataIv;
    @BindView(R.id.order_refresh)
    TwinklingRefreshLayout orderRefresh;
    /**
     * Set in onAttach; onCreateView inflates with it, so it is only read after attach.
     */
    private Context mContext;
    private MyOrderListAdapter adapter;
    /**
     * The same instance is handed to the adapter, so it is cleared and appended in place rather
     * than replaced, or notifyDataSetChanged would not show the new rows.
     */
    private List<MyOrderBean.DataBean.OrderListBean> list = new ArrayList<>();
    /**
     * Status filter read from the arguments; it is sent as order_status on every list request and
     * also given to the adapter.
     */
    String type = "";
    /**
     * One-based page number sent with each list request.
     */
    int page = 1;
    /**
     * The courier fields are kept from the last completed send dialog and posted with every status
     * change, including the delete path, where they hold those last values or empty strings.
     */
    String expressCode = "";
    String expressManger = "";
    /**
     * Kept as a field so the dialog's own callback can dismiss it once both inputs are filled.
     */
    StoreSendPop storeSendPop;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    /**
     * Every String posted on the default bus arrives here, so only the exact tag "orderRefresh"
     * triggers a reload. The reload starts again from the first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mineRefresh(String tag) {
        if ("orderRefresh".equals(tag)) {
            page = 1;
            initData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreateView, which a recreated view skips. Until this
        // runs, string events keep reaching this fragment.
        EventBus.getDefault().unregister(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_order, container, false);
        unbinder = ButterKnife.bind(this, view);
        // onCreateView runs again when the view is recreated while the fragment lives on, and
        // registering an already registered subscriber throws, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The arguments must carry "type"; it is read before initView because the adapter is built
        // with it.
        type = getArguments().getString("type");
        initView();
        initData();
        return view;
    }

    private void initView() {
        SinaRefreshView sinaRefreshView = new SinaRefreshView(mContext);
        LoadingView loadingView = new LoadingView(mContext);
        orderRefresh.setHeaderView(sinaRefreshView);
        orderRefresh.setBottomView(loadingView);
        orderRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // A refresh restarts from page 1, so the response clears the list instead of
                // appending.
                page = 1;
                initData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Raised before the request is sent; if page 3 fails, the callbacks set it back to
                // 2, so the next load-more asks for page 3 again.
                page++;
                initData();
            }
        });
        adapter = new MyOrderListAdapter(mContext, list, type);
        mOrderRv.setAdapter(adapter);
        adapter.setOnItemClickListener2(new OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int position1, int position2) {
                // position1 is the index into list; position2 is not used here.
                switch (view.getId()) {
                    case R.id.store_item_order_ll:
                    case R.id.item_order_goods_LL:
                        // The detail screen receives the row's status and its order id turned into
                        // a String.
                        startActivity(new Intent(mContext, StoreOrderDetailActivity.class)
                                .putExtra("type", list.get(position1).getOrderStatus())
                                .putExtra("orderId", list.get(position1).getOrderId() + ""));
                        break;
                    case R.id.item_order_pay:
                        // Both fields must be filled before anything is sent. Because
                        // setOrderStatus reads them from fields, they are stored on the fragment
                        // rather than passed as arguments.
                        storeSendPop = new StoreSendPop(getActivity(), new StoreSendPopCallback() {
                            @Override
                            public void onSendInfoResult(String expressCode, String expressManger) {
                                if (TextUtils.isEmpty(expressCode)) {
                                    Toast.makeText(getActivity(), "请填写快递公司", Toast.LENGTH_SHORT).show();
                                } else if (TextUtils.isEmpty(expressManger)) {
                                    Toast.makeText(getActivity(), "请填写快递单号", Toast.LENGTH_SHORT).show();
                                } else {
                                    OrderFragment.this.expressCode = expressCode;
                                    OrderFragment.this.expressManger = expressManger;
                                    storeSendPop.dismiss();
                                    // Sends status "3" for this row, with the courier fields just
                                    // stored.
                                    setOrderStatus(list.get(position1).getOrderId(), "3");
                                }

                            }
                        });
                        break;
                    case R.id.item_order_delete:
                        new Dialog(getActivity(), "确定", "确认删除订单?", new Dialog.setOnDialogClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Only runs from the dialog's click callback, then sends status
                                // "5" for the row.
                                setOrderStatus(list.get(position1).getOrderId(), "5");
                            }
                        });
                        break;

                }
            }
        });
    }


    private void initData() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", SharedPreferenceUtil.getStringData("userId"));
        params.put("order_status", type);
        params.put("type", "2");
        params.put("page", "" + page);
        params.put("row", "10");
        // Tagged with this fragment; userId comes from shared preferences, "type" is always "2"
        // and row fixes the page size at 10.
        OkHttpUtils.post()
                .url(MyUrl.getOrderList)
                .params(params)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        UtilBox.TER(mContext);
                        // Undoes the increment from onLoadMore so a retry asks for the same page;
                        // page 1 is never lowered.
                        if (page > 1) page--;
                        if (orderRefresh != null) {
                            orderRefresh.finishLoadmore();
                            orderRefresh.finishRefreshing();
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        UtilBox.Log("店铺订单" + response);
                        MyOrderBean myOrderBean = new Gson().fromJson(response, MyOrderBean.class);
                        // The list and empty view change only when resultCode is 0.
                        if (myOrderBean.getResultCode() == 0) {
                            // Page 1 means a refresh or first load, so earlier rows are dropped;
                            // later pages append.
                            if (page == 1) {
                                list.clear();
                            }
                            list.addAll(myOrderBean.getData().getOrderList());
                            adapter.notifyDataSetChanged();
                            // The views are null once the view is destroyed, and the response can
                            // arrive after that.
                            if (mEmptyDataIv != null) {
                                if (list.size() == 0) {
                                    mEmptyDataIv.setVisibility(View.VISIBLE);
                                    mOrderRv.setVisibility(View.GONE);
                                } else {
                                    mEmptyDataIv.setVisibility(View.GONE);
                                    mOrderRv.setVisibility(View.VISIBLE);
                                }
                            }
                        } else if (page > 1) {
                            page--;
                        }
                        // Both indicators are stopped on every path, since the callback does not
                        // know which gesture started the request.
                        if (orderRefresh != null) {
                            orderRefresh.finishLoadmore();
                            orderRefresh.finishRefreshing();
                        }

                    }
                });
    }

    /**
     * The parameter type shadows the field: here it is the status code to set, not the list
     * filter.
     */
    private void setOrderStatus(String mainorderId, String type) {
        Map<String, String> params = new HashMap<>();
        params.put("mainOrderId", mainorderId);
        params.put("type", type);
        params.put("expressCode", expressCode);
        params.put("expressManger", expressManger);
        OkHttpUtils.post()
                .url(MyUrl.UpdateOrderState)
                .params(params)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        UtilBox.TER(mContext);
                    }

                    @Override
                    public void onResponse(String response) {
                        RootBean2 rootBean = new Gson().fromJson(response, RootBean2.class);
                        // The server's message is shown whatever the resultCode.
                        Toast.makeText(mContext, rootBean.getMsg(), Toast.LENGTH_SHORT).show();
                        if (rootBean.getResultCode() == 0) {
                            // Delivered to mineRefresh of this and any other registered fragment,
                            // each of which reloads page 1.
                            EventBus.getDefault().post("orderRefresh");
                        }
                    }
                });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null, which the request callbacks check before
        // touching views.
        unbinder.unbind();
    }
}
