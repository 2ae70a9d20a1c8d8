/*
 * Looks up the fragment's three views by id when constructed and stores them in its fields; unbind
 * clears those fields and drops the target. ButterKnife.bind returns this object, and the fragment
 * keeps it as its Unbinder.
 */
package com.belvoro.hardwaremall.fragment.mine.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.belvoro.hardwaremall.R;

public class StorePrepayFragment_ViewBinding implements Unbinder {
  private StorePrepayFragment target;

  @UiThread
  public StorePrepayFragment_ViewBinding(StorePrepayFragment target, View source) {
    this.target = target;

    // Throws if the view with that id is missing or is not of the given type, so the layout must
    // contain all three.
    target.mOrderRv = Utils.findRequiredViewAsType(source, R.id.orderRv, "field 'mOrderRv'", RecyclerView.class);
    target.orderNull = Utils.findRequiredViewAsType(source, R.id.order_null, "field 'orderNull'", ImageView.class);
    target.orderRefresh = Utils.findRequiredViewAsType(source, R.id.order_refresh, "field 'orderRefresh'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StorePrepayFragment target = this.target;
    // A second unbind throws, so it must run once per bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOrderRv = null;
    target.orderNull = null;
    target.orderRefresh = null;
  }
}
