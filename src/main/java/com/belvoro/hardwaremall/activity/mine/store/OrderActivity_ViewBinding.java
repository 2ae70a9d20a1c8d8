/*
 * Looks up the order pager and its tab strip in a view tree, or in the activity's window decor,
 * and stores them in OrderActivity's fields; unbind nulls those fields and drops the held
 * activity.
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

/**
 * Binds OrderActivity's views. unbind may be called only once.
 */
public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target) {
    // With no source given, the decor view is the search root, so both views must already be in
    // the activity's content when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target, View source) {
    this.target = target;

    target.mOrderPager = Utils.findRequiredViewAsType(source, R.id.orderPager, "field 'mOrderPager'", ViewPager.class);
    target.mMyOrderTab = Utils.findRequiredViewAsType(source, R.id.myOrderTab, "field 'mMyOrderTab'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderActivity target = this.target;
    // Because target is cleared first, a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOrderPager = null;
    target.mMyOrderTab = null;
  }
}
