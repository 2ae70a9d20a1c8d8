/*
 * Shows the user's orders in six tabs, one MyOrderFragment per order status. A ViewPager pages
 * between them and a TabLayout, linked to the pager, shows their titles. An optional payCode
 * intent extra chooses which tab opens first.
 */
package com.belvoro.hardwaremall.activity.mine;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.activity.BaseActivity;
import com.belvoro.hardwaremall.adapter.TabFragmentAdapter;
import com.belvoro.hardwaremall.fragment.mine.MyOrderFragment;

/**
 * 我的订单
 */
public class MyOrderActivity extends BaseActivity{
    @BindView(R.id.myOrderTab)
    TabLayout mMyOrderTab;
    @BindView(R.id.orderPager)
    ViewPager mOrderPager;
    @Override
    public int setBaseView() {
        return R.layout.activity_order;
    }

    @Override
    public boolean showTitle() {
        return true;
    }

    @Override
    public String setTitleText() {
        return "我的订单";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        TabFragmentAdapter tabFragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager());
        // Each tab gets its own fragment instance, a title and a string code from "0" to "5",
        // added in the same order as the pages.
        tabFragmentAdapter.addTab(new MyOrderFragment(),"全部","0");
        tabFragmentAdapter.addTab(new MyOrderFragment(),"待付款","1");
        tabFragmentAdapter.addTab(new MyOrderFragment(),"待发货","2");
        tabFragmentAdapter.addTab(new MyOrderFragment(),"待收货","3");
        tabFragmentAdapter.addTab(new MyOrderFragment(),"待评价","4");
        tabFragmentAdapter.addTab(new MyOrderFragment(),"已完成","5");
        // A limit of 6 is more than the five neighbours any page can have, so once created, all
        // six fragments stay loaded while swiping.
        mOrderPager.setOffscreenPageLimit(6);
        mOrderPager.setAdapter(tabFragmentAdapter);
        //将TabLayout， ViewPager关联起来。
        mMyOrderTab.setupWithViewPager(mOrderPager);
        tabFragmentAdapter.notifyDataSetChanged();
        // payCode "0" opens index 2 (待发货, awaiting shipment) and "1" opens index 1 (待付款, awaiting
        // payment). Any other value, or no extra, leaves the first tab (全部, all) showing. This
        // runs after the adapter is set, which setCurrentItem needs.
        if("0".equals(getIntent().getStringExtra("payCode"))){
            mOrderPager.setCurrentItem(2);
        }else if("1".equals(getIntent().getStringExtra("payCode"))){
            mOrderPager.setCurrentItem(1);
        }
    }

}
