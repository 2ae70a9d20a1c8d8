/*
 * Shows a paged list of stores near the user's saved location and opens a store's goods screen on
 * tap. Views are bound and the fragment joins EventBus in onCreateView, and both are undone in
 * onDestroyView. Nothing is fetched when the view is created: a type 0 SearchBean event, a
 * pull-to-refresh or a load-more calls initData, which reads the shared page and search fields.
 * Its callback clears the list for page 1 and appends each other page. When a load-more fails it
 * steps page back, so the next load-more asks again for the page that failed.
 */
package com.belvoro.hardwaremall.fragment.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.belvoro.hardwaremall.activity.home.ShopGoodsActivity;
import com.belvoro.hardwaremall.adapter.home.ShopListAdapter;
import com.belvoro.hardwaremall.bean.ShopListBean;
import com.belvoro.hardwaremall.bean.eventbus.SearchBean;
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

/**
 * description：店铺列表
 */
public class ShopListFragment extends Fragment {

    /**
     * Set in onAttach and used for the header, footer, layout manager, adapter and error notice.
     */
    Context mContext;
    Unbinder unbinder;
    @BindView(R.id.rv_shopList)
    RecyclerView rvShopList;
    @BindView(R.id.refresh_shopList)
    TwinklingRefreshLayout refreshShopList;
    @BindView(R.id.iv_shopList_noData)
    ImageView ivShopListNoData;
    /**
     * The same instance is handed to the adapter in initView, so the network callback changes this
     * list and then only has to notify the adapter.
     */
    List<ShopListBean.DataBean.StoreListBean> list;
    ShopListAdapter shopListAdapter;
    /**
     * One-based page number sent with each request, with 10 rows per page.
     */
    int page = 1;
    /**
     * Search text sent with every request; empty until a SearchBean event replaces it, and kept
     * across refreshes and load-mores.
     */
    String search = "";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroyView, so search events arrive only while a view
        // exists.
        EventBus.getDefault().register(this);
        initView();
        // Must follow initView, because it sets a listener on shopListAdapter, which initView
        // creates.
        initClick();
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(SearchBean callBack) {
        // Only type 0 events change this list. The search text is replaced and the list starts
        // again from the first page.
        if (callBack.getType() == 0) {
            page = 1;
            search = callBack.getSearchMsg();
            initData();
        }
    }

    private void initView() {
        SinaRefreshView sinaRefreshView = new SinaRefreshView(mContext);
        LoadingView loadingView = new LoadingView(mContext);
        refreshShopList.setHeaderView(sinaRefreshView);
        refreshShopList.setBottomView(loadingView);
        // The list is recreated with each view, and the adapter built on the next line shares it.
        list = new ArrayList<>();
        rvShopList.setLayoutManager(new LinearLayoutManager(mContext));
        shopListAdapter = new ShopListAdapter(mContext, list);
        rvShopList.setNestedScrollingEnabled(false);
        rvShopList.setAdapter(shopListAdapter);
    }

    private void initClick() {
        refreshShopList.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Resetting to page 1 makes the callback clear the list before adding, so a
                // refresh replaces the contents instead of appending.
                page = 1;
                initData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Advanced before the request; the callbacks step it back on failure. Example: at
                // page 2 a load-more asks for page 3, the request fails, and page returns to 2.
                page++;
                initData();
            }
        });
        shopListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The position indexes list directly, which matches the adapter because both use
                // the same list.
                startActivity(new Intent(mContext, ShopGoodsActivity.class).putExtra("storeId", list.get(position).getStoreId()));
            }
        });
    }


    private void initData() {
        // No request is sent until a longitude has been saved; latitude and city id are read from
        // the same store without their own check.
        if(!TextUtils.isEmpty(SharedPreferenceUtil.getStringData("longitude"))) {
            Map<String, String> map = new HashMap<>();
            map.put("searechStr", search);
            map.put("page", page + "");
            map.put("rows", "10");
            map.put("longitude", SharedPreferenceUtil.getStringData("longitude"));
            map.put("latitude", SharedPreferenceUtil.getStringData("latitude"));
            map.put("city", SharedPreferenceUtil.getStringData("cityId"));

            OkHttpUtils
                    .post()
                    .url(MyUrl.SearchList)
                    .params(map)
                    .tag(getActivity())
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Request request, Exception e) {
                            UtilBox.TER(mContext);
                            // The views may already be unbound and nulled when the reply arrives
                            // after onDestroyView, so they are checked first.
                            if (refreshShopList != null) {
                                refreshShopList.finishRefreshing();
                                refreshShopList.finishLoadmore();
                            }
                            // Only pages after the first are given back; a failed refresh stays at
                            // page 1.
                            if (page > 1) page--;
                        }

                        @Override
                        public void onResponse(String response) {
                            UtilBox.Log("店铺列表" + response);
                            Gson gson = new Gson();
                            ShopListBean bean = gson.fromJson(response, ShopListBean.class);
                            // The loading indicators stop on every successful reply, whatever the
                            // result code.
                            if (refreshShopList != null) {
                                refreshShopList.finishRefreshing();
                                refreshShopList.finishLoadmore();
                            }
                            // Only code 0 updates the list; any other code leaves the list as it
                            // was and gives back the page a load-more advanced.
                            if (bean.getCode() == 0) {
                                // Page 1 means a new search or a refresh, so the old rows are
                                // dropped before the new page is added.
                                if (page == 1) {
                                    list.clear();
                                }
                                list.addAll(bean.getData().getStoreList());
                                shopListAdapter.notifyDataSetChanged();
                                // Unbind nulls all bound views together, so this one check also
                                // covers the no-data image.
                                if (rvShopList != null) {
                                    // An empty list after loading swaps the list for the no-data
                                    // image; a non-empty one swaps it back.
                                    if (list.size() == 0) {
                                        ivShopListNoData.setVisibility(View.VISIBLE);
                                        rvShopList.setVisibility(View.GONE);
                                    } else {
                                        ivShopListNoData.setVisibility(View.GONE);
                                        rvShopList.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else if (page > 1) {
                                page--;
                            }
                        }
                    });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, which is why the network callbacks check them for null.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
}
