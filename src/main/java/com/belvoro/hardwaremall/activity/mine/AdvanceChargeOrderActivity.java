/*
 * Shows AdvanceChargeOrderFragment pages under three fixed, equal-width tabs in a ViewPager and
 * opens on the tab chosen by the caller's payCode extra. The adapter is filled first, then given
 * to the pager, and only then linked to the tab strip.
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
import com.belvoro.hardwaremall.fragment.mine.AdvanceChargeOrderFragment;

public class AdvanceChargeOrderActivity extends BaseActivity {
    @BindView(R.id.myOrderTab)
    TabLayout mMyOrderTab;
    @BindView(R.id.orderPager)
    ViewPager mOrderPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        TabFragmentAdapter tabFragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager());
        // Three separate instances of the same fragment class; what sets them apart is the third
        // addTab argument, "0", "1" or "2".
        tabFragmentAdapter.addTab(new AdvanceChargeOrderFragment(), "全部", "0");
        tabFragmentAdapter.addTab(new AdvanceChargeOrderFragment(), "待付定金", "1");
        tabFragmentAdapter.addTab(new AdvanceChargeOrderFragment(), "待付尾款", "2");
        mMyOrderTab.setTabGravity(TabLayout.GRAVITY_FILL);
        mMyOrderTab.setTabMode(TabLayout.MODE_FIXED);
        mOrderPager.setAdapter(tabFragmentAdapter);
        // Called after setAdapter so the tabs are built from the pager's adapter and follow page
        // swipes.
        mMyOrderTab.setupWithViewPager(mOrderPager);
        // payCode "0" opens index 2, the third tab, and "1" opens index 1; any other value, or no
        // extra at all (null), leaves the pager on the first tab.
        if ("0".equals(getIntent().getStringExtra("payCode"))) {
            mOrderPager.setCurrentItem(2);
        } else if ("1".equals(getIntent().getStringExtra("payCode"))) {
            mOrderPager.setCurrentItem(1);
        }
    }

    @Override
    public int setBaseView() {
        // Shares the activity_order layout, which has to hold the myOrderTab and orderPager ids
        // bound above.
        return R.layout.activity_order;
    }

    @Override
    public boolean showTitle() {
        return true;
    }

    @Override
    public String setTitleText() {
        return "预付款订单";
    }
}
