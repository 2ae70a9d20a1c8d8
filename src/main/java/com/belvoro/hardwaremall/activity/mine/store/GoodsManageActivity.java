/*
 * Shows the store's goods in two tabs, on sale and delisted, each a GoodsManageFragment tagged
 * with the type it lists. The title bar's extra action opens AddGoodsActivity. The adapter is
 * built, filled and attached to the pager, and the tab bar then takes its tabs from that pager.
 */
package com.belvoro.hardwaremall.activity.mine.store;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.activity.BaseActivity;
import com.belvoro.hardwaremall.adapter.TabFragmentAdapter;
import com.belvoro.hardwaremall.fragment.mine.GoodsManageFragment;

/**
 * 商品管理: 出售中 / 已下架 两个标签页, 右上角"添加"进入添加商品
 */
public class GoodsManageActivity extends BaseActivity {
    @BindView(R.id.goodsManageTab)
    TabLayout mGoodsManageTab;
    @BindView(R.id.goodsManagePager)
    ViewPager mGoodsManagePager;

    @Override
    public int setBaseView() {
        return R.layout.activity_goods_manage;
    }

    @Override
    public boolean showTitle() {
        return true;
    }

    @Override
    public String setTitleText() {
        return "商品管理";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, so the layout's views can be found by id.
        ButterKnife.bind(this);
        setMoreText("添加");
        // type 即 myShoppingMange 的 type: "1" 上架, "2" 下架
        TabFragmentAdapter tabFragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager());
        tabFragmentAdapter.addTab(new GoodsManageFragment(), "出售中", "1");
        tabFragmentAdapter.addTab(new GoodsManageFragment(), "已下架", "2");
        // 页面在 onCreateView 注册 EventBus, 保留全部页面避免重复注册
        mGoodsManagePager.setOffscreenPageLimit(2);
        // The adapter is set after the off-screen limit and before setupWithViewPager, so the tab
        // bar reads the two titles from an adapter that is already filled.
        mGoodsManagePager.setAdapter(tabFragmentAdapter);
        mGoodsManageTab.setupWithViewPager(mGoodsManagePager);
        // Tells the pager the adapter now holds the two tabs added above.
        tabFragmentAdapter.notifyDataSetChanged();
    }

    @Override
    public void moretextListener() {
        // Opens the add screen without expecting a result; this activity does not refresh the tabs
        // when it returns.
        startActivity(new Intent(mContext, AddGoodsActivity.class));
    }
}
