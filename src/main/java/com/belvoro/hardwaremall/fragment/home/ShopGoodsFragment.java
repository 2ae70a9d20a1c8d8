/*
 * Lists goods from MyUrl.GoodsList for the storeId taken from the "type" argument, ten rows per
 * page, with pull-to-refresh and load-more. One list backs two adapters: ShopGoodsListAdapter2 in
 * a two-column grid and ShopGoodsListAdapter1 in a single column. The listType preference picks
 * between them at creation and again on a type 0 ShopGoodsBean event. Unlike the title-gated start
 * elsewhere, onCreateView always loads page 1 after initView. Bus events and the refresh layout
 * change page, sort or searchStr before calling initData, and its callback fills the shared list.
 */
package com.belvoro.hardwaremall.fragment.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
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
import com.belvoro.hardwaremall.activity.classes.GoodsDetailsActivity;
import com.belvoro.hardwaremall.adapter.home.ShopGoodsListAdapter1;
import com.belvoro.hardwaremall.adapter.home.ShopGoodsListAdapter2;
import com.belvoro.hardwaremall.bean.GoodListBean;
import com.belvoro.hardwaremall.bean.eventbus.ShopGoodsBean;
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
 * 商品列表
 */
public class ShopGoodsFragment extends Fragment {
    @BindView(R.id.rv_shopGoods)
    RecyclerView rvShopGoods;
    @BindView(R.id.refresh_shopGoods)
    TwinklingRefreshLayout refreshShopGoods;
    @BindView(R.id.iv_shopGoods_noData)
    ImageView ivShopGoodsNoData;
    Unbinder unbinder;
    Context mContext;
    /**
     * Both adapters wrap the same list, and only one is attached at a time. Both are notified
     * after every load, so the one swapped in later is already up to date.
     */
    ShopGoodsListAdapter1 goodsListAdapter1;
    ShopGoodsListAdapter2 goodsListAdapter2;
    List<GoodListBean.DataBean.StoreListBean> list;
    int page = 1;
    /**
     * Taken from the "type" argument and sent as storeId on every request.
     */
    String storeId = "";
    String searchStr = "";
    String sort = "0";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext=context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_goods, container, false);
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        storeId = getArguments().getString("type");
        // Titles map to sort codes 0, 1 and 2. An unmatched title keeps the default "0", and page
        // 1 still loads.
        if ("默认".equals(getArguments().getString("title"))){
            sort="0";
        }else if ("销量".equals(getArguments().getString("title"))){
            sort="1";
        }else if ("价格".equals(getArguments().getString("title"))){
            sort="2";
        }
        // initView creates the list and both adapters, which initData's callback and initClick
        // use.
        initView();
        initData();
        initClick();
        return view;
    }

    /**
     * Type 0 only swaps the layout and adapter according to the listType preference, without
     * reloading, and keeps the page. Types 1 to 3 reload from page 1 with new search text or sort.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(ShopGoodsBean callBack) {
        if (callBack.getType() == 0) {
            //改变列表显示的样式
            if (SharedPreferenceUtil.getIntData("listType") == 0) {
                rvShopGoods.setLayoutManager(new GridLayoutManager(mContext, 2));
                rvShopGoods.setAdapter(goodsListAdapter2);
                goodsListAdapter2.notifyDataSetChanged();
            } else {
                rvShopGoods.setLayoutManager(new LinearLayoutManager(mContext));
                rvShopGoods.setAdapter(goodsListAdapter1);
                goodsListAdapter1.notifyDataSetChanged();
            }

        } else if (callBack.getType() == 1) {
            // Type 1 replaces the search text and keeps sort; types 2 and 3 set sort to "3" and
            // "2" and keep the search text. Other types do nothing.
            page = 1;
            searchStr = callBack.getSearchMsg();
            initData();
        } else if (callBack.getType() == 2) {
            page = 1;
            sort = "3";
            initData();
        } else if (callBack.getType() == 3) {
            page = 1;
            sort = "2";
            initData();
        }
    }

    /**
     * Takes the sort codes (a digit) posted on the default bus; other Strings such as "isMember" are not for this list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(String sort) {
        // Only a single digit passes: "2" reloads page 1 sorted by code 2, while "isMember" is
        // ignored.
        if (!sort.matches("\\d")) return;
        this.page = 1;
        this.sort = sort;
        initData();
    }

    private void initView() {
        SinaRefreshView sinaRefreshView = new SinaRefreshView(mContext);
        LoadingView loadingView = new LoadingView(mContext);
        refreshShopGoods.setHeaderView(sinaRefreshView);
        refreshShopGoods.setBottomView(loadingView);

        list = new ArrayList<>();
        goodsListAdapter2 = new ShopGoodsListAdapter2(mContext, list);
        goodsListAdapter1 = new ShopGoodsListAdapter1(mContext, list);
        rvShopGoods.setNestedScrollingEnabled(false);
        // A listType of 0 gives the two-column grid with adapter2; any other value gives the
        // single column with adapter1, the same rule the type 0 event uses.
        if (SharedPreferenceUtil.getIntData("listType") == 0) {
            rvShopGoods.setLayoutManager(new GridLayoutManager(mContext, 2));
            rvShopGoods.setAdapter(goodsListAdapter2);
        } else {
            rvShopGoods.setLayoutManager(new LinearLayoutManager(mContext));
            rvShopGoods.setAdapter(goodsListAdapter1);
        }
    }

    private void initClick() {
        // Refresh loads page 1 and replaces the list; load-more advances page and appends.
        refreshShopGoods.setOnRefreshListener(new RefreshListenerAdapter() {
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
        // Both adapters get the same click handler, since either may be attached. position indexes
        // the shared list.
        goodsListAdapter1.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                startActivity(new Intent(mContext, GoodsDetailsActivity.class)
                        .putExtra("goodsId", list.get(position).getGoodsId()));
            }
        });
        goodsListAdapter2.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                startActivity(new Intent(mContext, GoodsDetailsActivity.class)
                        .putExtra("goodsId", list.get(position).getGoodsId()));
            }
        });
    }

    private void initData() {
        Map<String, String> map = new HashMap<>();
        // Unlike the location-based request, this one sends storeId, always sends an empty
        // classifyId, and adds only the city from preferences.
        map.put("storeId", storeId);
        map.put("searechStr", searchStr);
        map.put("sort", sort);
        map.put("classifyId", "");
        map.put("page", "" + page);
        map.put("rows", "10");
        map.put("city", SharedPreferenceUtil.getStringData("cityId"));
        OkHttpUtils.post()
                .url(MyUrl.GoodsList)
                .params(map)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        UtilBox.TER(mContext);
                        // The views may already be released by onDestroyView, hence the null
                        // check; both animations end because either kind of load may have failed.
                        if (refreshShopGoods != null) {
                            refreshShopGoods.finishRefreshing();
                            refreshShopGoods.finishLoadmore();
                        }
                        // A failed load-more from page 4 returns page to 3, so the next load-more
                        // retries page 4.
                        if (page > 1) page--;
                    }

                    @Override
                    public void onResponse(String response) {
                        UtilBox.Log("店铺--商品列表" + response);
                        GoodListBean bean = new Gson().fromJson(response, GoodListBean.class);
                        // Ends the refresh and load-more animations before the result code is
                        // examined.
                        if (refreshShopGoods != null) {
                            refreshShopGoods.finishRefreshing();
                            refreshShopGoods.finishLoadmore();
                        }
                        // Only code 0 changes the list; any other code gives back the page a
                        // load-more advanced. page is read when the response arrives, so a reset
                        // to 1 in the meantime turns this response into a replacement.
                        if (bean.getCode() == 0) {
                            // For example, a refresh that returns 10 items leaves 10; a following
                            // load-more that returns 0 leaves 10 and the grid stays visible.
                            if (page == 1) {
                                list.clear();
                            }
                            list.addAll(bean.getData().getStoreList());
                            // Only the list view is null-checked; the no-data image is bound and
                            // released together with it.
                            if (rvShopGoods != null) {
                                if (list.size() == 0) {
                                    rvShopGoods.setVisibility(View.GONE);
                                    ivShopGoodsNoData.setVisibility(View.VISIBLE);
                                } else {
                                    rvShopGoods.setVisibility(View.VISIBLE);
                                    ivShopGoodsNoData.setVisibility(View.GONE);
                                }
                            }
                            // Both adapters are notified because both render list, whichever is
                            // attached.
                            goodsListAdapter1.notifyDataSetChanged();
                            goodsListAdapter2.notifyDataSetChanged();
                        } else if (page > 1) {
                            page--;
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
}
