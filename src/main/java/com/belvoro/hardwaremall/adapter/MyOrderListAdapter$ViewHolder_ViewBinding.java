/*
 * Fills the view fields of an order-list row holder by finding each view under the row's root view
 * by resource id, and clears those fields again in unbind. The constructor stores the holder, and
 * unbind uses that stored reference both to reach the fields and as a once-only flag, so a second
 * unbind call throws IllegalStateException instead of silently doing nothing.
 */
package com.belvoro.hardwaremall.adapter;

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

public class MyOrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled; it becomes null after the first unbind, which is how a
     * repeated unbind is detected.
     */
    private MyOrderListAdapter.ViewHolder target;

    @UiThread
    public MyOrderListAdapter$ViewHolder_ViewBinding(MyOrderListAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup searches under source for the id and throws if the view is absent or not of
        // the requested class; the quoted field name appears only in that error message.
        target.mItemOrderIcon = Utils.findRequiredViewAsType(source, R.id.item_order_icon, "field 'mItemOrderIcon'", ImageView.class);
        target.mItemOrderShopName = Utils.findRequiredViewAsType(source, R.id.item_order_shop_name, "field 'mItemOrderShopName'", TextView.class);
        target.mItemOrderStatus = Utils.findRequiredViewAsType(source, R.id.item_order_status, "field 'mItemOrderStatus'", TextView.class);
        target.mItemOrderGoodsRv = Utils.findRequiredViewAsType(source, R.id.item_order_goods_rv, "field 'mItemOrderGoodsRv'", RecyclerView.class);
        target.mItemOrderGoodsCount = Utils.findRequiredViewAsType(source, R.id.item_order_goods_count, "field 'mItemOrderGoodsCount'", TextView.class);
        target.mItemOrderGoodsPrice = Utils.findRequiredViewAsType(source, R.id.item_order_goods_price, "field 'mItemOrderGoodsPrice'", TextView.class);
        target.mItemOrderGoodsFreight = Utils.findRequiredViewAsType(source, R.id.item_order_goods_freight, "field 'mItemOrderGoodsFreight'", TextView.class);
        // Here the layout id store_item_order_ll and the field name mItemOrderLl differ, so
        // renaming either one means this line must be changed to match.
        target.mItemOrderLl = Utils.findRequiredViewAsType(source, R.id.store_item_order_ll, "field 'mItemOrderLl'", LinearLayout.class);
        target.mItemOrderCancel = Utils.findRequiredViewAsType(source, R.id.item_order_cancel, "field 'mItemOrderCancel'", TextView.class);
        target.mItemOrderPay = Utils.findRequiredViewAsType(source, R.id.item_order_pay, "field 'mItemOrderPay'", TextView.class);
        target.mItemOrderConfirm = Utils.findRequiredViewAsType(source, R.id.item_order_confirm, "field 'mItemOrderConfirm'", TextView.class);
        target.mItemOrderEvaluate = Utils.findRequiredViewAsType(source, R.id.item_order_evaluate, "field 'mItemOrderEvaluate'", TextView.class);
        target.mItemOrderDelete = Utils.findRequiredViewAsType(source, R.id.item_order_delete, "field 'mItemOrderDelete'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyOrderListAdapter.ViewHolder target = this.target;
        // A second call finds target already null, because the first call cleared it on the next
        // line.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before the fields marks this binding as spent and stops it from
        // keeping the holder reachable.
        this.target = null;

        // After these assignments the holder has no references to the row's views, and any later
        // use of these fields throws NullPointerException.
        target.mItemOrderIcon = null;
        target.mItemOrderShopName = null;
        target.mItemOrderStatus = null;
        target.mItemOrderGoodsRv = null;
        target.mItemOrderGoodsCount = null;
        target.mItemOrderGoodsPrice = null;
        target.mItemOrderGoodsFreight = null;
        target.mItemOrderLl = null;
        target.mItemOrderCancel = null;
        target.mItemOrderPay = null;
        target.mItemOrderConfirm = null;
        target.mItemOrderEvaluate = null;
        target.mItemOrderDelete = null;
    }
}
