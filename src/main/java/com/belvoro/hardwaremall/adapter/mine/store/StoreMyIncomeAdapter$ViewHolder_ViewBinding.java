/*
 * Connects the title, money, order code and order time TextViews of a StoreMyIncomeAdapter row to
 * its holder's fields, and nulls them again in unbind.
 */
package com.belvoro.hardwaremall.adapter.mine.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.hardwaremall.R;

public class StoreMyIncomeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StoreMyIncomeAdapter.ViewHolder target;

  @UiThread
  public StoreMyIncomeAdapter$ViewHolder_ViewBinding(StoreMyIncomeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException, naming the field, if its id is missing
    // from the row layout or the view is not a TextView.
    target.mItemIncomeTitle = Utils.findRequiredViewAsType(source, R.id.item_income_title, "field 'mItemIncomeTitle'", TextView.class);
    target.mItemIncomeMoney = Utils.findRequiredViewAsType(source, R.id.item_income_money, "field 'mItemIncomeMoney'", TextView.class);
    target.mItemIncomeOrderCodeTv = Utils.findRequiredViewAsType(source, R.id.item_income_order_code_tv, "field 'mItemIncomeOrderCodeTv'", TextView.class);
    target.mItemIncomeOrderTimeTv = Utils.findRequiredViewAsType(source, R.id.item_income_order_time_tv, "field 'mItemIncomeOrderTimeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreMyIncomeAdapter.ViewHolder target = this.target;
    // Only the first unbind succeeds. Target is null afterwards, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemIncomeTitle = null;
    target.mItemIncomeMoney = null;
    target.mItemIncomeOrderCodeTv = null;
    target.mItemIncomeOrderTimeTv = null;
  }
}
