/*
 * Fills the six view fields of a MyOrderDetailsGoodsListAdapter.ViewHolder from an
 * item_order_goods row by id and nulls them on unbind. The holder's ButterKnife.bind call creates
 * it once per inflated row, and unbind may run only once after that.
 */
package com.belvoro.hardwaremall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.hardwaremall.R;

public class MyOrderDetailsGoodsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings were already cleared.
   */
  private MyOrderDetailsGoodsListAdapter.ViewHolder target;

  @UiThread
  public MyOrderDetailsGoodsListAdapter$ViewHolder_ViewBinding(
      MyOrderDetailsGoodsListAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view of another class, fails immediately with an error naming the quoted
    // field. The row layout must keep all six ids.
    target.mItemOrderGoodsIcon = Utils.findRequiredViewAsType(source, R.id.item_order_goods_icon, "field 'mItemOrderGoodsIcon'", ImageView.class);
    target.mItemOrderGoodsName = Utils.findRequiredViewAsType(source, R.id.item_order_goods_name, "field 'mItemOrderGoodsName'", TextView.class);
    target.mItemOrderGoodsPrice = Utils.findRequiredViewAsType(source, R.id.item_order_goods_price, "field 'mItemOrderGoodsPrice'", TextView.class);
    target.mItemOrderGoodsType = Utils.findRequiredViewAsType(source, R.id.item_order_goods_type, "field 'mItemOrderGoodsType'", TextView.class);
    target.mItemOrderGoodsNum = Utils.findRequiredViewAsType(source, R.id.item_order_goods_num, "field 'mItemOrderGoodsNum'", TextView.class);
    target.item_order_goods_LL = Utils.findRequiredViewAsType(source, R.id.item_order_goods_LL, "field 'item_order_goods_LL'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderDetailsGoodsListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a second unbind throws at the check above.
    this.target = null;

    target.mItemOrderGoodsIcon = null;
    target.mItemOrderGoodsName = null;
    target.mItemOrderGoodsPrice = null;
    target.mItemOrderGoodsType = null;
    target.mItemOrderGoodsNum = null;
    target.item_order_goods_LL = null;
  }
}
