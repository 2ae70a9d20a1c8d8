/*
 * Looks up each view of an order row by id in the inflated layout and stores it in the matching
 * MyOrderAdapter.ViewHolder field; unbind() later clears them. The constructor fills all thirteen
 * fields at once on the UI thread, and unbind() may be called only once per binding.
 */
package com.belvoro.hardwaremall.adapter.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.hardwaremall.R;

public class MyOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyOrderAdapter.ViewHolder target;

  @UiThread
  public MyOrderAdapter$ViewHolder_ViewBinding(MyOrderAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view of another class, throws at lookup with the field named in the
    // message, so the layout and the holder must be changed together.
    target.mItemOrderIcon = Utils.findRequiredViewAsType(source, R.id.item_order_icon, "field 'mItemOrderIcon'", ImageView.class);
    target.mItemOrderShopName = Utils.findRequiredViewAsType(source, R.id.item_order_shop_name, "field 'mItemOrderShopName'", TextView.class);
    target.mItemOrderStatus = Utils.findRequiredViewAsType(source, R.id.item_order_status, "field 'mItemOrderStatus'", TextView.class);
    target.mItemOrderGoodsRv = Utils.findRequiredViewAsType(source, R.id.item_order_goods_rv, "field 'mItemOrderGoodsRv'", RecyclerView.class);
    target.mItemOrderGoodsCount = Utils.findRequiredViewAsType(source, R.id.item_order_goods_count, "field 'mItemOrderGoodsCount'", TextView.class);
    target.mItemOrderGoodsPrice = Utils.findRequiredViewAsType(source, R.id.item_order_goods_price, "field 'mItemOrderGoodsPrice'", TextView.class);
    target.mItemOrderGoodsFreight = Utils.findRequiredViewAsType(source, R.id.item_order_goods_freight, "field 'mItemOrderGoodsFreight'", TextView.class);
    // This field is bound from the store_item_order_ll id, whose name does not follow the field
    // name; renaming either side needs the other kept in step.
    target.mItemOrderLl = Utils.findRequiredViewAsType(source, R.id.store_item_order_ll, "field 'mItemOrderLl'", LinearLayout.class);
    target.itemOrderCancel = Utils.findRequiredViewAsType(source, R.id.item_order_cancel, "field 'itemOrderCancel'", TextView.class);
    target.itemOrderPay = Utils.findRequiredViewAsType(source, R.id.item_order_pay, "field 'itemOrderPay'", TextView.class);
    target.itemOrderConfirm = Utils.findRequiredViewAsType(source, R.id.item_order_confirm, "field 'itemOrderConfirm'", TextView.class);
    target.itemOrderEvaluate = Utils.findRequiredViewAsType(source, R.id.item_order_evaluate, "field 'itemOrderEvaluate'", TextView.class);
    target.itemOrderDelete = Utils.findRequiredViewAsType(source, R.id.item_order_delete, "field 'itemOrderDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and then clearing the target first makes a repeated call throw instead of doing
    // nothing.
    MyOrderAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the row's views be freed while the holder object may still
    // be held.
    target.mItemOrderIcon = null;
    target.mItemOrderShopName = null;
    target.mItemOrderStatus = null;
    target.mItemOrderGoodsRv = null;
    target.mItemOrderGoodsCount = null;
    target.mItemOrderGoodsPrice = null;
    target.mItemOrderGoodsFreight = null;
    target.mItemOrderLl = null;
    target.itemOrderCancel = null;
    target.itemOrderPay = null;
    target.itemOrderConfirm = null;
    target.itemOrderEvaluate = null;
    target.itemOrderDelete = null;
  }
}
