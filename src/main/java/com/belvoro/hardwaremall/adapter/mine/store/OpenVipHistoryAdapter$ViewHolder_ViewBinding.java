/*
 * Connects the month, money and time TextViews of an OpenVipHistoryAdapter row to its holder's
 * fields, and clears them in unbind.
 */
package com.belvoro.hardwaremall.adapter.mine.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.hardwaremall.R;

public class OpenVipHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OpenVipHistoryAdapter.ViewHolder target;

  @UiThread
  public OpenVipHistoryAdapter$ViewHolder_ViewBinding(OpenVipHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the field, when the id is missing from the
    // item layout. A layout change therefore fails at holder creation rather than at bind time.
    target.itemOpenvipMonth = Utils.findRequiredViewAsType(source, R.id.item_openvip_month, "field 'itemOpenvipMonth'", TextView.class);
    target.itemOpenvipMoney = Utils.findRequiredViewAsType(source, R.id.item_openvip_money, "field 'itemOpenvipMoney'", TextView.class);
    target.itemOpenvipTime = Utils.findRequiredViewAsType(source, R.id.item_openvip_time, "field 'itemOpenvipTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenVipHistoryAdapter.ViewHolder target = this.target;
    // A second unbind on the same instance fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemOpenvipMonth = null;
    target.itemOpenvipMoney = null;
    target.itemOpenvipTime = null;
  }
}
