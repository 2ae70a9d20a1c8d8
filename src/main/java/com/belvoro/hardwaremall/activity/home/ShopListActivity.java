/*
 * Shows a paged list of stores near the location kept in shared preferences, and opens a store's
 * goods screen when a row is tapped. onCreate binds the views, builds the adapter over one shared
 * list, sends the first request, then connects pull-to-refresh and load-more. Both gestures set
 * the page field and call initData again. Its callback replaces the list for page 1, appends for
 * later pages, and rolls the page back when a request fails.
 */
package com.belvoro.hardwaremall.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.activity.BaseActivity;
import com.belvoro.hardwaremall.adapter.home.ShopListAdapter;
import com.belvoro.hardwaremall.bean.ShopListBean;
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

/**
 * description:店铺列表
 */

public class ShopListActivity extends BaseActivity {


    @BindView(R.id.rv_shopList)
    RecyclerView rvShopList;
    ShopListAdapter shopListAdapter;
    /**
     * Backing list shared with the adapter by reference; it is assigned only in initView, then
     * changed in place, and the adapter is notified afterwards.
     */
    List<ShopListBean.DataBean.StoreListBean> list;
    @BindView(R.id.refresh_shopList)
    TwinklingRefreshLayout refreshShopList;
    /**
     * Page the next request asks for, starting at 1; load-more raises it before the request and
     * the failure paths lower it again.
     */
    int page = 1;
    @BindView(R.id.iv_shopList_noData)
    ImageView ivShopListNoData;

    @Override
    public int setBaseView() {
        return R.layout.activity_shop_list;
    }

    @Override
    public boolean showTitle() {
        return true;
    }

    @Override
    public String setTitleText() {
        return "店铺列表";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come first, because initView and initClick dereference the bound views,
        // which stay null until bind runs.
        ButterKnife.bind(this);
        initView();
        initData();
        // initClick must follow initView because it sets a listener on the adapter that initView
        // creates.
        initClick();
    }



    private void initView() {
        //刷新头部
        SinaRefreshView sinaRefreshView = new SinaRefreshView(mContext);
        LoadingView loadingView = new LoadingView(mContext);
        refreshShopList.setHeaderView(sinaRefreshView);
        refreshShopList.setBottomView(loadingView);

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
                page = 1;
                initData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Example: with page 1 shown, pulling up makes page 2; if that request fails the
                // callback sets it back to 1, so the next pull asks for page 2 again.
                page++;
                initData();
            }
        });

        shopListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The position indexes the same list the adapter draws, so the tapped row's store
                // id goes out as the "storeId" extra.
                startActivity(new Intent(mContext, ShopGoodsActivity.class)
                        .putExtra("storeId", list.get(position).getStoreId()));
            }
        });
    }

    private void initData() {
        // Without a stored longitude no request is sent, so onResponse never runs and the list
        // keeps its current rows; the pull that asked for them ends here.
        if(TextUtils.isEmpty(SharedPreferenceUtil.getStringData("longitude"))){
            // Undoes the load-more increment so the page is asked for again later; a refresh
            // already at 1 stays at 1.
            if (page > 1) page--;
            refreshShopList.finishRefreshing();
            refreshShopList.finishLoadmore();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("searechStr", "");
        map.put("page", page + "");
        map.put("rows", 10 + "");
        map.put("longitude", SharedPreferenceUtil.getStringData("longitude"));
        map.put("latitude", SharedPreferenceUtil.getStringData("latitude"));
        // The city comes from the launching intent, while longitude and latitude are reread from
        // preferences on every request.
        map.put("city", getIntent().getStringExtra("cityId"));

        OkHttpUtils.post().url(MyUrl.SearchList).params(map).tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                UtilBox.TER(ShopListActivity.this);
                if (page > 1) page--;
                // The view field may already have been cleared by the binding when the callback
                // runs, so it is checked before the animations are ended.
                if(refreshShopList!=null){
                    refreshShopList.finishRefreshing();
                    refreshShopList.finishLoadmore();
                }
            }

            @Override
            public void onResponse(String response) {
                UtilBox.Log("店铺列表" + response);
                ShopListBean bean = new Gson().fromJson(response, ShopListBean.class);
                if (bean.getCode() == 0) {
                    // Only page 1 drops the old rows, so a refresh replaces the list and later
                    // pages append behind the rows already shown.
                    if (page == 1) {
                        list.clear();
                    }
                    list.addAll(bean.getData().getStoreList());
                    shopListAdapter.notifyDataSetChanged();
                } else if (page > 1) {
                    page--;
                }

                if(refreshShopList!=null){
                    refreshShopList.finishRefreshing();
                    refreshShopList.finishLoadmore();
                }
            }
        });
    }
}
