/*
 * Lists the current store's goods in pages, lets the user mark one of them, and returns that
 * item's fields to the calling screen. onCreate binds the views, sets up the refresh layout and
 * the adapter in initView, and then calls initData to load page 1. Pull-to-refresh and load-more
 * change page and call initData again. The response callback writes into list, which the adapter
 * shares, and toggles the empty-state image. Pressing the title bar's "确定" text runs
 * moretextListener, which reads the marked item from list and finishes with result code 3.
 */
package com.belvoro.hardwaremall.activity.mine.store;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.BallPulseView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.activity.BaseActivity;
import com.belvoro.hardwaremall.adapter.mine.store.SelectGoodsAdapter;
import com.belvoro.hardwaremall.bean.GoodsManagerBean;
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
 * 选择商品
 */
public class SelectGoodsActivity extends BaseActivity {

    @BindView(R.id.selectListRv)
    RecyclerView mSelectListRv;
    @BindView(R.id.select_goods_refresh)
    TwinklingRefreshLayout selectGoodsRefresh;
    /**
     * The image shown in place of the list when no goods have been loaded.
     */
    @BindView(R.id.select_goods_null)
    ImageView selectGoodsNull;

    /**
     * Built in initView on the same list instance, so changes to list appear once
     * notifyDataSetChanged is called.
     */
    private SelectGoodsAdapter mSelectGoodsAdapter;

    private List<GoodsManagerBean.DataBean.GoodsListBean> list = new ArrayList<>();
    /**
     * A 1-based page number that is raised before each load-more request and lowered again if that
     * request fails.
     */
    int page = 1;

    @Override
    public int setBaseView() {
        return R.layout.activity_select_goods;
    }

    @Override
    public boolean showTitle() {
        return true;
    }

    @Override
    public String setTitleText() {
        return "选择商品";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to happen before initView, because initView uses the bound refresh layout
        // and RecyclerView.
        ButterKnife.bind(this);

        // The title bar's more-text acts as the confirm button; presses on it are handled in
        // moretextListener.
        setMoreText("确定");
        setMoreTextColor(R.color.themeColor);

        initView();
        initData();

    }

    private void initView() {
        selectGoodsRefresh.setHeaderView(new SinaRefreshView(mContext));
        selectGoodsRefresh.setBottomView(new BallPulseView(mContext));
        selectGoodsRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // The list is emptied and the adapter told at once, so stale rows are gone before
                // the page-1 request returns.
                list.clear();
                mSelectGoodsAdapter.notifyDataSetChanged();
                page = 1;
                initData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // From page 1, a load-more asks for page 2; if that request fails, page returns to
                // 1, so the next load-more asks for 2 again.
                page++;
                initData();
            }
        });

        mSelectGoodsAdapter = new SelectGoodsAdapter(mContext, list);
        mSelectListRv.setAdapter(mSelectGoodsAdapter);
        mSelectGoodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // All marks are cleared before one is set, which keeps at most one item marked at
                // a time.
                for (GoodsManagerBean.DataBean.GoodsListBean bean : list) {
                    bean.setCheck(false);
                }
                list.get(position).setCheck(true);
                mSelectGoodsAdapter.notifyDataSetChanged();
            }
        });
    }


    private void initData() {
        Map<String, String> map = new HashMap<>();
        // The store id is read from shared preferences each time a request is built, so the
        // request always uses the id stored at that moment.
        map.put("storeId", SharedPreferenceUtil.getStringData("storeId"));
        map.put("type", "1");
        map.put("page", page + "");
        // Ten rows are asked for on each page.
        map.put("row", "10");
        OkHttpUtils
                .post()
                .url(MyUrl.myShoppingManage)
                .params(map)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        UtilBox.TER(SelectGoodsActivity.this);
                        // Only a load-more is stepped back; page 1 is never lowered below 1.
                        if (page > 1) page--;
                        // The null check covers a callback that arrives after the bindings have
                        // been cleared.
                        if (selectGoodsRefresh != null) {
                            selectGoodsRefresh.finishLoadmore();
                            selectGoodsRefresh.finishRefreshing();
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        UtilBox.Log("商品管理" + response);
                        GoodsManagerBean bean =
                                new Gson().fromJson(response, GoodsManagerBean.class);
                        // Only result code 0 touches the list and the views. Any other code
                        // steps a load-more's page back.
                        if (bean.getResultCode() == 0) {
                            // A page-1 response replaces the list rather than appending to it, so
                            // a refresh cannot show rows twice.
                            if (page == 1) {
                                list.clear();
                            }
                            list.addAll(bean.getData().getGoodsList());
                            mSelectGoodsAdapter.notifyDataSetChanged();

                            // The visibility is chosen from the whole list, so a load-more that
                            // brings no rows keeps the earlier rows on screen.
                            if (list.size() == 0) {
                                selectGoodsNull.setVisibility(View.VISIBLE);
                                mSelectListRv.setVisibility(View.GONE);
                            } else {
                                selectGoodsNull.setVisibility(View.GONE);
                                mSelectListRv.setVisibility(View.VISIBLE);
                            }
                        } else if (page > 1) {
                            page--;
                        }
                        // Both finish calls run whatever the gesture was, which stops the header
                        // or footer animation on every response.
                        if (selectGoodsRefresh != null) {
                            selectGoodsRefresh.finishLoadmore();
                            selectGoodsRefresh.finishRefreshing();
                        }
                    }
                });
    }

    @Override
    public void moretextListener() {
        // The empty string is the default for every field; if no item is marked, goodsId stays
        // empty and a toast is shown instead of returning.
        String goodsId = "";
        String goodsName = "";
        String price = "";
        String img = "";
        String classType = "";
        String saleNumber = "";
        String stockNumber = "";
        // The loop visits every item, and a later marked item would overwrite the values, but the
        // click handler leaves at most one marked.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isCheck()) {
                goodsId = list.get(i).getObjectId();
                goodsName = list.get(i).getTitle();
                price = list.get(i).getPrice();
                img = list.get(i).getImageUrl();
                classType = list.get(i).getCategoryType();
                saleNumber = list.get(i).getSaleNumber();
                stockNumber = list.get(i).getStockNumber();
            }
        }
        // TextUtils.isEmpty is also true for a null id, so a marked item with no objectId is
        // treated as no selection.
        if (TextUtils.isEmpty(goodsId)) {
            Toast.makeText(this, "请选择推荐商品", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent()
                    .putExtra("goodsId", goodsId)
                    .putExtra("goodsName", goodsName)
                    .putExtra("price", price)
                    .putExtra("img", img)
                    .putExtra("classType", classType)
                    .putExtra("saleNumber", saleNumber)
                    .putExtra("stockNumber", stockNumber);
            // The calling screen has to check for result code 3 to read these extras.
            setResult(3, intent);
            finish();
        }
    }
}
