/*
 * Binds the tab strip and pager fields of AdvanceChargeOrderActivity and nulls them on unbind. The
 * one-argument constructor searches the window's decor view.
 */
package com.belvoro.hardwaremall.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.hardwaremall.R;

public class AdvanceChargeOrderActivity_ViewBinding implements Unbinder {
  private AdvanceChargeOrderActivity target;

  @UiThread
  public AdvanceChargeOrderActivity_ViewBinding(AdvanceChargeOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvanceChargeOrderActivity_ViewBinding(AdvanceChargeOrderActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view there has another class.
    target.mMyOrderTab = Utils.findRequiredViewAsType(source, R.id.myOrderTab, "field 'mMyOrderTab'", TabLayout.class);
    target.mOrderPager = Utils.findRequiredViewAsType(source, R.id.orderPager, "field 'mOrderPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvanceChargeOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind throws rather than clearing the fields twice.
    this.target = null;

    target.mMyOrderTab = null;
    target.mOrderPager = null;
  }
}
