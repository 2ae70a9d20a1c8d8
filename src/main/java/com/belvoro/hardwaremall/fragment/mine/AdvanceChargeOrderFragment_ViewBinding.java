/*
 * Holds the bindings for the three views of AdvanceChargeOrderFragment: the constructor finds each
 * one by id in the inflated view and assigns it, and unbind sets them back to null. A missing id
 * or a view of another type makes the constructor throw.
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

public class AdvanceChargeOrderFragment_ViewBinding implements Unbinder {
  private AdvanceChargeOrderFragment target;

  @UiThread
  public AdvanceChargeOrderFragment_ViewBinding(AdvanceChargeOrderFragment target,
      View source) {
    this.target = target;

    // The quoted field name only appears in the error message when the lookup fails.
    target.mOrderRv = Utils.findRequiredViewAsType(source, R.id.orderRv, "field 'mOrderRv'", RecyclerView.class);
    target.orderNull = Utils.findRequiredViewAsType(source, R.id.order_null, "field 'orderNull'", ImageView.class);
    target.orderRefresh = Utils.findRequiredViewAsType(source, R.id.order_refresh, "field 'orderRefresh'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvanceChargeOrderFragment target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's network callbacks test these fields for null to tell that its view has been
    // destroyed.
    target.mOrderRv = null;
    target.orderNull = null;
    target.orderRefresh = null;
  }
}
