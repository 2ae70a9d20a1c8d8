/*
 * Stores OrderFragment's list, empty-state image and refresh layout, each found in source with a
 * type check; unbind nulls them again, and a second call throws IllegalStateException.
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

/**
 * Binds OrderFragment's views. unbind may be called only once.
 */
public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  @UiThread
  public OrderFragment_ViewBinding(OrderFragment target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if its id is absent or the view has another
    // type.
    target.mOrderRv = Utils.findRequiredViewAsType(source, R.id.orderRv, "field 'mOrderRv'", RecyclerView.class);
    target.mEmptyDataIv = Utils.findRequiredViewAsType(source, R.id.order_null, "field 'mEmptyDataIv'", ImageView.class);
    target.orderRefresh = Utils.findRequiredViewAsType(source, R.id.order_refresh, "field 'orderRefresh'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above catches a repeat call.
    this.target = null;

    target.mOrderRv = null;
    target.mEmptyDataIv = null;
    target.orderRefresh = null;
  }
}
