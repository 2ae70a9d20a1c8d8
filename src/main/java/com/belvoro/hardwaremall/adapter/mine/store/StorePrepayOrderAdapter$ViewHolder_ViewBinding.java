/*
 * Binds the fifteen views of a prepay-order row to the fields of
 * StorePrepayOrderAdapter.ViewHolder and later clears them. The constructor looks up each view by
 * id in the inflated row and stores it into the holder. unbind drops the reference to the holder
 * and nulls every field the constructor set. unbind works only once per binding, because a second
 * call finds no target and throws.
 */
package com.belvoro.hardwaremall.adapter.mine.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.hardwaremall.R;

public class StorePrepayOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; the constructor sets it and unbind sets it to null, which is how a
   * repeated unbind is detected.
   */
  private StorePrepayOrderAdapter.ViewHolder target;

  @UiThread
  public StorePrepayOrderAdapter$ViewHolder_ViewBinding(StorePrepayOrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type, so the layout must contain all fifteen ids with matching view types.
    target.advanceImg = Utils.findRequiredViewAsType(source, R.id.advance_img, "field 'advanceImg'", ImageView.class);
    target.advanceName = Utils.findRequiredViewAsType(source, R.id.advance_name, "field 'advanceName'", TextView.class);
    target.advanceStatus = Utils.findRequiredViewAsType(source, R.id.advance_status, "field 'advanceStatus'", TextView.class);
    target.advanceGoodsImg = Utils.findRequiredViewAsType(source, R.id.advance_goods_img, "field 'advanceGoodsImg'", ImageView.class);
    target.advanceGoodsName = Utils.findRequiredViewAsType(source, R.id.advance_goods_name, "field 'advanceGoodsName'", TextView.class);
    target.advanceGoodsPrice = Utils.findRequiredViewAsType(source, R.id.advance_goods_price, "field 'advanceGoodsPrice'", TextView.class);
    target.advanceGoodsDeposit = Utils.findRequiredViewAsType(source, R.id.advance_goods_deposit, "field 'advanceGoodsDeposit'", TextView.class);
    target.advanceGoodsTitle = Utils.findRequiredViewAsType(source, R.id.advance_goods_title, "field 'advanceGoodsTitle'", TextView.class);
    target.advanceGoodsNumber = Utils.findRequiredViewAsType(source, R.id.advance_goods_number, "field 'advanceGoodsNumber'", TextView.class);
    target.advanceNumber = Utils.findRequiredViewAsType(source, R.id.advance_number, "field 'advanceNumber'", TextView.class);
    target.advancePrice = Utils.findRequiredViewAsType(source, R.id.advance_price, "field 'advancePrice'", TextView.class);
    target.advanceCancel = Utils.findRequiredViewAsType(source, R.id.advance_cancel, "field 'advanceCancel'", TextView.class);
    target.advancePayDeposit = Utils.findRequiredViewAsType(source, R.id.advance_pay_deposit, "field 'advancePayDeposit'", TextView.class);
    target.advancePayRetainage = Utils.findRequiredViewAsType(source, R.id.advance_pay_retainage, "field 'advancePayRetainage'", TextView.class);
    target.advanceLv = Utils.findRequiredViewAsType(source, R.id.advance_lv, "field 'advanceLv'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StorePrepayOrderAdapter.ViewHolder target = this.target;
    // A null target means unbind has already run on this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a later call takes the throwing branch above.
    this.target = null;

    // Nulls each view field the constructor set, in the same order, so the holder keeps no views
    // after unbinding.
    target.advanceImg = null;
    target.advanceName = null;
    target.advanceStatus = null;
    target.advanceGoodsImg = null;
    target.advanceGoodsName = null;
    target.advanceGoodsPrice = null;
    target.advanceGoodsDeposit = null;
    target.advanceGoodsTitle = null;
    target.advanceGoodsNumber = null;
    target.advanceNumber = null;
    target.advancePrice = null;
    target.advanceCancel = null;
    target.advancePayDeposit = null;
    target.advancePayRetainage = null;
    target.advanceLv = null;
  }
}
