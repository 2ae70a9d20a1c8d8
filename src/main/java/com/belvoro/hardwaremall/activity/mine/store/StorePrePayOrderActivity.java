/*
 * Screen that lists prepayment orders in three tabs backed by a ViewPager. The BaseActivity hooks
 * supply the layout, turn the title on, and set its text. onCreate binds the views and then fills
 * the pager.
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
import com.belvoro.hardwaremall.fragment.mine.store.StorePrepayFragment;

public class StorePrePayOrderActivity extends BaseActivity {

  @BindView(R.id.myOrderTab) TabLayout mMyOrderTab;
  @BindView(R.id.orderPager) ViewPager mOrderPager;

  @Override public int setBaseView() {
    return R.layout.activity_store_prepay_order;
  }

  @Override public boolean showTitle() {
    return true;
  }

  @Override public String setTitleText() {
    return "预付款订单";
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);

    // Adds three StorePrepayFragment pages in tab order, with keys "0", "1" and "2". The adapter
    // is set before setupWithViewPager because the tabs are built from the pager's adapter.
    TabFragmentAdapter adapter = new TabFragmentAdapter(getSupportFragmentManager());
    adapter.addTab(new StorePrepayFragment(),"全部","0");
    adapter.addTab(new StorePrepayFragment(),"待付定金","1");
    adapter.addTab(new StorePrepayFragment(),"待付尾款","2");

    mOrderPager.setAdapter(adapter);
    mMyOrderTab.setupWithViewPager(mOrderPager);

  }
}
