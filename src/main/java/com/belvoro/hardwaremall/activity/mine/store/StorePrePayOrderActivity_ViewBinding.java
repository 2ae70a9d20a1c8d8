/*
 * Fills StorePrePayOrderActivity's tab and pager fields from a root view, and clears them again in
 * unbind. The first constructor searches the activity's whole window. unbind may be called only
 * once.
 */
package com.belvoro.hardwaremall.activity.mine.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.hardwaremall.R;

public class StorePrePayOrderActivity_ViewBinding implements Unbinder {
  private StorePrePayOrderActivity target;

  @UiThread
  public StorePrePayOrderActivity_ViewBinding(StorePrePayOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StorePrePayOrderActivity_ViewBinding(StorePrePayOrderActivity target, View source) {
    this.target = target;

    // A missing id, or a view of the wrong type, makes this lookup throw, and the error names the
    // field.
    target.mMyOrderTab = Utils.findRequiredViewAsType(source, R.id.myOrderTab, "field 'mMyOrderTab'", TabLayout.class);
    target.mOrderPager = Utils.findRequiredViewAsType(source, R.id.orderPager, "field 'mOrderPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StorePrePayOrderActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMyOrderTab = null;
    target.mOrderPager = null;
  }
}
