/*
 * Shows one store's goods as a paged list filtered by the "type" argument, with pull-to-refresh
 * and load-more, and lets each row be put up, taken down or deleted after a confirmation dialog.
 * initData posts storeId, type, page and a page size of 10, and its callback replaces or appends
 * to the list that the adapter shares. page is the cursor shared by refresh, load-more and the
 * EventBus handler. setGoodsStatus changes one item and, on resultCode 0, posts a String event
 * that every registered instance's mineRefresh turns into a page 1 reload. The fragment's
 * arguments must hold "type" before onCreateView runs.
 */
package com.belvoro.hardwaremall.fragment.mine;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.BallPulseView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.adapter.GoodsManageAdapter;
import com.belvoro.hardwaremall.bean.GoodsManagerBean;
import com.belvoro.hardwaremall.bean.RootBean2;
import com.belvoro.hardwaremall.popupwindow.Dialog;
import com.belvoro.hardwaremall.utils.MyUrl;
import com.belvoro.hardwaremall.utils.OnItemClickListener;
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

public class GoodsManageFragment extends Fragment {
    @BindView(R.id.goodsManageRv)
    RecyclerView mGoodsManageRv;
    Unbinder unbinder;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    /**
     * Set in onAttach, which runs before onCreateView, so it is ready for inflating, the adapter,
     * the refresh views and toasts.
     */
    private Context mContext;
    /**
     * Sent unchanged as the "type" parameter of the list request.
     */
    private String mType;
    /**
     * The adapter holds this same list object, so the callbacks change it in place and then call
     * notifyDataSetChanged instead of handing over a new list.
     */
    private List<GoodsManagerBean.DataBean.GoodsListBean> list = new ArrayList<>();
    private GoodsManageAdapter mGoodsManageAdapter;

    /**
     * One-based page number of the most recent request. Load-more raises it before sending, and a
     * failed or rejected later page lowers it again so the next attempt asks for the same page.
     */
    private int page = 1;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    /**
     * Every String posted on the default EventBus arrives here, so only "goodManagerRefresh" acts.
     * setGoodsStatus posts it on success, and it reloads from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mineRefresh(String s) {
        if ("goodManagerRefresh".equals(s)) {
            page = 1;
            initData();
        }
    }

    /**
     * Pairs with the register in onCreateView, which a recreated view skips. The subscription
     * outlives the view, so a reload can finish after onDestroyView has cleared the bound views.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_goods_manage, container, false);
        // EventBus throws if an already registered subscriber registers again. Registration lasts
        // until onDestroy, so a second onCreateView on the same instance would hit that without
        // this check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // getArguments() must be non-null and carry "type", or this line throws before any view is
        // bound.
        mType = getArguments().getString("type");
        unbinder = ButterKnife.bind(this, view);
        SinaRefreshView headerView = new SinaRefreshView(mContext);
        refresh.setHeaderView(headerView);
        BallPulseView bottomView = new BallPulseView(mContext);
        refresh.setBottomView(bottomView);
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Clearing and notifying before the request makes the old rows disappear at once;
                // the page 1 response clears again before adding.
                list.clear();
                mGoodsManageAdapter.notifyDataSetChanged();
                page = 1;
                initData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Example: after pages 1 and 2 are shown, page becomes 3; if that request errors
                // or returns a non-zero resultCode, page drops back to 2.
                page++;
                initData();
            }
        });
        // The refresh listener above already refers to this adapter. It is created here, before
        // the first initData, and before any pull can happen.
        mGoodsManageAdapter = new GoodsManageAdapter(mContext, list);
        mGoodsManageRv.setAdapter(mGoodsManageAdapter);
        mGoodsManageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, final int position) {
                // Only the position is captured when the dialog opens; the row's objectId is read
                // from list when the user confirms.
                switch (v.getId()) {
                    case R.id.item_goods_manage_up_ll:
                        new Dialog(getActivity(), "确认", "确认要上架商品?", new Dialog.setOnDialogClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The take-up control sends status type 2, take-down sends 1 and
                                // delete sends 3.
                                setGoodsStatus(list.get(position).getObjectId(), 2);
                            }
                        });
                        break;
                    case R.id.item_goods_manage_down_ll:
                        new Dialog(getActivity(), "确认", "确认要下架商品?", new Dialog.setOnDialogClickListener() {
                            @Override
                            public void onClick(View v) {
                                setGoodsStatus(list.get(position).getObjectId(), 1);
                            }
                        });
                        break;
                    case R.id.item_goods_manage_delete_ll:
                        new Dialog(getActivity(), "确认", "确认要删除商品?", new Dialog.setOnDialogClickListener() {
                            @Override
                            public void onClick(View v) {
                                setGoodsStatus(list.get(position).getObjectId(), 3);
                            }
                        });
                        break;
                }
            }
        });
        initData();
        return view;
    }

    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("storeId", SharedPreferenceUtil.getStringData("storeId"));
        map.put("type", mType);
        map.put("page", page + "");
        // Page size; load-more moves through the data in steps of 10 rows.
        map.put("row", "10");
        OkHttpUtils.post().url(MyUrl.myShoppingManage).params(map).
                tag(getActivity()).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                UtilBox.TER(mContext);
                // Undoes the load-more increment; page 1 is never lowered.
                if (page > 1) page--;
                // The bound views are null after onDestroyView unbinds them, and the request can
                // still answer after that.
                if (refresh != null) {
                    refresh.finishLoadmore();
                    refresh.finishRefreshing();
                }
            }

            @Override
            public void onResponse(String response) {
                UtilBox.Log("商品管理" + response);
                GoodsManagerBean bean = new Gson().fromJson(response, GoodsManagerBean.class);
                if (bean.getResultCode() == 0) {
                    // Page 1 replaces the list and later pages append to it. The list is not
                    // changed when resultCode is not 0.
                    if (page == 1) {
                        list.clear();
                    }
                    list.addAll(bean.getData().getGoodsList());
                    mGoodsManageAdapter.notifyDataSetChanged();
                } else if (page > 1) {
                    page--;
                }
                if (refresh != null) {
                    refresh.finishLoadmore();
                    refresh.finishRefreshing();
                }
            }
        });
    }

    /**
     * shopId is the row's objectId. On success the list reloads from page 1 via the EventBus
     * event, not by editing the row locally.
     */
    private void setGoodsStatus(String shopId, int type) {
        Map<String, String> map = new HashMap<>();
        map.put("shopId", shopId);
        map.put("type", type + "");
        OkHttpUtils.post().url(MyUrl.shoppingState).params(map)
                .tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                UtilBox.TER(mContext);
            }

            @Override
            public void onResponse(String response) {
                RootBean2 bean = new Gson().fromJson(response, RootBean2.class);
                // The server message is shown whether or not the change succeeded.
                Toast.makeText(mContext, bean.getMsg(), Toast.LENGTH_SHORT).show();
                if (bean.getResultCode() == 0) {
                    // Every registered GoodsManageFragment gets this String, so other open tabs
                    // reload their first page as well as this one.
                    EventBus.getDefault().post("goodManagerRefresh");
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
