/*
 * Looks up each view of one advance-order row by resource id and stores it in the matching field
 * of AdvanceChargeOrderAdapter.ViewHolder, so the adapter can fill rows without calling
 * findViewById itself. ButterKnife.bind in the ViewHolder constructor creates an instance of this
 * class. The constructor fills every field at once, and unbind later nulls the same fields. The
 * holder reference also records whether the binding is still active, so unbind may run only once
 * per binding.
 */
package com.belvoro.hardwaremall.adapter.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.hardwaremall.R;

public class AdvanceChargeOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. unbind sets it to null, which marks this binding as
   * cleared.
   */
  private AdvanceChargeOrderAdapter.ViewHolder target;

  @UiThread
  public AdvanceChargeOrderAdapter$ViewHolder_ViewBinding(AdvanceChargeOrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the inflated layout or the view is not
    // of the given class. The quoted field name only labels that error.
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
    // These two plain View lookups skip the type check because the fields are declared as View.
    target.advanceGoodsNameView1 = Utils.findRequiredView(source, R.id.advance_goods_name_view1, "field 'advanceGoodsNameView1'");
    target.advanceGoodsNameView2 = Utils.findRequiredView(source, R.id.advance_goods_name_view2, "field 'advanceGoodsNameView2'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is copied to a local before the field is nulled, so a second call finds null and
    // throws instead of clearing an already cleared holder again.
    AdvanceChargeOrderAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the row's views be collected while the holder object
    // itself stays alive.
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
    target.advanceGoodsNameView1 = null;
    target.advanceGoodsNameView2 = null;
  }
}
