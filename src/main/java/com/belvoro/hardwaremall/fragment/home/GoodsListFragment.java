/*
 * Shows goods as a two-column grid that is loaded from MyUrl.GoodsList ten rows at a time, with
 * pull-to-refresh and load-more. onCreateView binds the views, registers on the default EventBus
 * and reads the "title" and "type" arguments. It builds the grid and then loads the first page
 * only when the title is one of four known values. Bus events and the refresh layout change sort,
 * searchStr or page and call initData again. initData's callback clears or extends the one list
 * the adapter renders. onDestroyView undoes the binding and the bus registration.
 */
package com.belvoro.hardwaremall.fragment.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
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
import com.belvoro.hardwaremall.activity.classes.GoodsDetailsActivity;
import com.belvoro.hardwaremall.adapter.home.GoodsListAdapter;
import com.belvoro.hardwaremall.bean.GoodListBean;
import com.belvoro.hardwaremall.bean.eventbus.SearchBean;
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
 * 首页---商品列表
 */
public class GoodsListFragment extends Fragment {
    @BindView(R.id.rv_goodsList)
    RecyclerView rvGoodsList;
    @BindView(R.id.refresh_goodsList)
    TwinklingRefreshLayout refreshGoodsList;
    @BindView(R.id.iv_goodsList_noData)
    ImageView ivGoodsListNoData;
    @BindView(R.id.iv_goodsList_noData_search)
    ImageView ivGoodsListNoDataSearch;
    Unbinder unbinder;
    Context mContext;
    /**
     * Sent as the searechStr parameter; it stays empty until a SearchBean of type 1 arrives.
     */
    String searchStr = "";
    GoodsListAdapter goodsListAdapter;
    /**
     * This is the same list object that is handed to the adapter. It is changed in place so the
     * adapter sees each change, and item clicks index into it.
     */
    List<GoodListBean.DataBean.StoreListBean> list;
    /**
     * Page numbers start at 1. Load-more increments page before it sends the request, and a failed
     * or non-zero-code response decrements it again.
     */
    int page = 1;
    String sort = "0";
    String classifyId = "";
    /**
     * Chooses which no-data image an empty result shows: 1 gives ivGoodsListNoData and 0, set by a
     * search, gives ivGoodsListNoDataSearch.
     */
    int style = 1;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for building the refresh views and the adapter in initView, which runs later from
        // onCreateView.
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goods_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registration here pairs with the unregister in onDestroyView, so the subscribers below
        // only run while the views are bound.
        EventBus.getDefault().register(this);
        // getArguments() is used without a check, so the fragment must be created with a Bundle;
        // "type" becomes the classifyId filter.
        String title = getArguments().getString("title");
        classifyId = getArguments().getString("type");
        // initView must come before initData and initClick, because both use the list and the
        // adapter it creates.
        initView();
        // Each known title picks a sort code: 0, 1, 2 or 4 in this order. A title that matches
        // none sets no sort and loads nothing until a refresh or a bus event.
        if ("默认".equals(title)) {
            sort = "0";
            initData();
        } else if ("销量".equals(title)){
            sort="1";
            initData();
        } else if ("价格".equals(title)){
            sort="2";
            initData();
        } else if ("距离".equals(title)){
            sort="4";
            initData();
        }

        initClick();
        return view;
    }

    /**
     * Type 2 sends sort "3", 3 sends "2", 4 sends "4" and 5 sends "5". Every type calls
     * startRefresh and resets page, but only types 2 to 5 call initData here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(ShopGoodsBean callBack) {
        refreshGoodsList.startRefresh();
        page = 1;
        if (callBack.getType() == 2) {
            sort = "3";
            initData();
        } else if (callBack.getType() == 3) {
            sort = "2";
            initData();
        } else if (callBack.getType() == 4) {
            sort = "4";
            initData();
        } else if (callBack.getType() == 5) {
            sort = "5";
            initData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(SearchBean callBack) {
        // Only type 1 acts. It switches style to 0, so an empty result then shows the search
        // no-data image, and it reloads from page 1 with the new text.
        if (callBack.getType() == 1){
            style=0;
            page = 1;
            this.searchStr = callBack.getSearchMsg();
            initData();
        }
    }

    /**
     * Takes the sort codes (a digit) posted on the default bus; other Strings such as "isMember" are not for this list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(String sort) {
        // The regex accepts exactly one digit: "4" becomes the sort, while "10" or "isMember"
        // return without any change.
        if (!sort.matches("\\d")) return;
        this.sort=sort;
        page=1;
        initData();
    }

    private void initView() {
        SinaRefreshView sinaRefreshView = new SinaRefreshView(mContext);
        LoadingView loadingView = new LoadingView(mContext);
        refreshGoodsList.setHeaderView(sinaRefreshView);
        refreshGoodsList.setBottomView(loadingView);

        list=new ArrayList<>();
        // Two columns; the adapter is given the still-empty list and shows whatever initData adds
        // to it later.
        rvGoodsList.setLayoutManager(new GridLayoutManager(mContext,2));
        goodsListAdapter = new GoodsListAdapter(mContext,list);
        rvGoodsList.setNestedScrollingEnabled(false);
        rvGoodsList.setAdapter(goodsListAdapter);
    }

    private void initClick(){
        // Refresh resets page to 1 so the response replaces the list. Load-more advances page so
        // the response is appended.
        refreshGoodsList.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                        page=1;
                        initData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                        page++;
                        initData();
            }
        });
        goodsListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // position is used directly as an index into list, the same list the adapter was
                // built with.
                startActivity(new Intent(mContext, GoodsDetailsActivity.class)
                        .putExtra("goodsId",list.get(position).getGoodsId()));
            }
        });
    }

    private void initData(){
        Map<String,String> map=new HashMap<>();
        map.put("searechStr",searchStr);
        map.put("sort",sort);
        // TextUtils.isEmpty is true for null and for "", and both send an empty classifyId, so the
        // key is always present.
        if (!TextUtils.isEmpty(classifyId)){
            map.put("classifyId",classifyId);
        }else {
            map.put("classifyId","");
        }
        // page is sent as a decimal string with a fixed page size of 10; page 3 gives "page"="3"
        // and "rows"="10".
        map.put("page",""+page);
        map.put("rows","10");
        // Latitude, longitude and city id are read from shared preferences on each call, so
        // changes there apply to the next request.
        map.put("latitude",SharedPreferenceUtil.getStringData("latitude"));
        map.put("longitude",SharedPreferenceUtil.getStringData("longitude"));
        map.put("city",SharedPreferenceUtil.getStringData("cityId"));
        OkHttpUtils.post()
                .url(MyUrl.GoodsList)
                .params(map)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        UtilBox.TER(mContext);
                        // Both animations are ended because the request may have come from either
                        // a refresh or a load-more; the null check covers views released by
                        // onDestroyView.
                        if (refreshGoodsList != null) {
                            refreshGoodsList.finishRefreshing();
                            refreshGoodsList.finishLoadmore();
                        }
                        // Undoes a load-more step. If page 3 fails, page goes back to 2, so the
                        // next load-more asks for 3 again; page never drops below 1.
                        if (page > 1) page--;
                    }

                    @Override
                    public void onResponse(String response) {
                        UtilBox.Log("店铺--商品列表"+response);
                        // Only code 0 touches the list and the grid; any other code leaves them as
                        // they were and gives back the page a load-more advanced.
                        GoodListBean bean=new Gson().fromJson(response,GoodListBean.class);
                        // The animations end before the code check, so they stop whatever the
                        // server answers.
                        if (refreshGoodsList != null) {
                            refreshGoodsList.finishRefreshing();
                            refreshGoodsList.finishLoadmore();
                        }
                        if (bean.getCode()==0){
                            // Page 1 replaces and later pages append. For example, 10 items on
                            // page 1 and then 4 on page 2 leave 14 in the list.
                            if (page==1){
                                list.clear();
                            }
                                list.addAll(bean.getData().getStoreList());
                            // The response can arrive after onDestroyView has cleared the bound
                            // views, so nothing is shown unless they are still set.
                            if (rvGoodsList!=null&ivGoodsListNoData!=null){
                                // An empty list hides the grid and shows the no-data image that
                                // style selects; a non-empty list shows the grid and hides the
                                // no-data images.
                                if (list.size()==0){
                                    rvGoodsList.setVisibility(View.GONE);
                                    if (style==1){
                                        ivGoodsListNoData.setVisibility(View.VISIBLE);
                                    }else {
                                        ivGoodsListNoDataSearch.setVisibility(View.VISIBLE);
                                    }
                                }else {
                                    rvGoodsList.setVisibility(View.VISIBLE);
                                    if (style==1) {
                                        ivGoodsListNoData.setVisibility(View.GONE);
                                    }else {
                                        ivGoodsListNoData.setVisibility(View.GONE);
                                        ivGoodsListNoDataSearch.setVisibility(View.GONE);
                                    }
                                }
                            }
                            goodsListAdapter.notifyDataSetChanged();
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
