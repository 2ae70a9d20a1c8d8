/*
 * Shows the user's orders as six swipeable tabs, each backed by its own OrderFragment. onCreate
 * binds the pager and tab strip and fills a TabFragmentAdapter with one fragment per order state.
 * It then links the tab strip to the pager, so tapping a tab and swiping stay in step.
 */
package com.belvoro.hardwaremall.activity.mine.store;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.activity.BaseActivity;
import com.belvoro.hardwaremall.adapter.TabFragmentAdapter;
import com.belvoro.hardwaremall.fragment.mine.OrderFragment;

public class OrderActivity extends BaseActivity {

    @BindView(R.id.orderPager)
    ViewPager mOrderPager;
    @BindView(R.id.myOrderTab)
    TabLayout mMyOrderTab;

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

        // Tabs are added in display order, each with a title and a code string; the codes run from
        // "0" for the all-orders tab up to "5" for completed orders, matching positions 0 to 5.
        TabFragmentAdapter tabFragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager());
        tabFragmentAdapter.addTab(new OrderFragment(), "全部", "0");
        tabFragmentAdapter.addTab(new OrderFragment(), "待付款", "1");
        tabFragmentAdapter.addTab(new OrderFragment(), "待发货", "2");
        tabFragmentAdapter.addTab(new OrderFragment(), "待收货", "3");
        tabFragmentAdapter.addTab(new OrderFragment(), "待评价", "4");
        tabFragmentAdapter.addTab(new OrderFragment(), "已完成", "5");
        mOrderPager.setAdapter(tabFragmentAdapter);
        // Called after setAdapter so the tab strip is built from the adapter's pages and titles.
        mMyOrderTab.setupWithViewPager(mOrderPager);


    }
}
