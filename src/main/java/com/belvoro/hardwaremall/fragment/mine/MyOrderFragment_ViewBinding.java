/*
 * Links MyOrderFragment's three annotated fields to their views in the inflated layout and clears
 * them when unbound. Unbinding a second time throws.
 */
package com.belvoro.hardwaremall.fragment.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.belvoro.hardwaremall.R;

public class MyOrderFragment_ViewBinding implements Unbinder {
  private MyOrderFragment target;

  @UiThread
  public MyOrderFragment_ViewBinding(MyOrderFragment target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws when a view with the id is missing or has
    // another type.
    target.mOrderRv = Utils.findRequiredViewAsType(source, R.id.orderRv, "field 'mOrderRv'", RecyclerView.class);
    target.orderNull = Utils.findRequiredViewAsType(source, R.id.order_null, "field 'orderNull'", ImageView.class);
    target.orderRefresh = Utils.findRequiredViewAsType(source, R.id.order_refresh, "field 'orderRefresh'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderFragment target = this.target;
    // Each bind may be unbound only once, so onDestroyView must call unbind exactly once per
    // onCreateView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting these fields to null is what the fragment's null checks on orderNull and
    // orderRefresh rely on after its view is gone.
    target.mOrderRv = null;
    target.orderNull = null;
    target.orderRefresh = null;
  }
}
