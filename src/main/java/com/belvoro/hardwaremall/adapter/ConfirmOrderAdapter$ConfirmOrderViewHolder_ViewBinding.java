/*
 * Finds the views of one store row on the order confirmation screen inside the inflated row and
 * stores each one in the matching field of a ConfirmOrderAdapter.ConfirmOrderViewHolder. The
 * constructor fills all eleven fields at once, and unbind sets them back to null. Each lookup uses
 * ButterKnife's Utils, which throws if the id is missing from the row, so the layout and this
 * class must list the same ids.
 */
package com.belvoro.hardwaremall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.hardwaremall.R;

public class ConfirmOrderAdapter$ConfirmOrderViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields were filled. It is set to null by unbind, and that null is what marks the
   * bindings as cleared.
   */
  private ConfirmOrderAdapter.ConfirmOrderViewHolder target;

  @UiThread
  public ConfirmOrderAdapter$ConfirmOrderViewHolder_ViewBinding(
      ConfirmOrderAdapter.ConfirmOrderViewHolder target,
      View source
  ) {
    this.target = target;

    // This lookup stays a plain View because the field has no narrower type. Every other lookup
    // passes a class so the found view is checked and cast to the field's widget type. The quoted
    // text is used only in the error message.
    target.itemConfirmOrderShopView =
        Utils.findRequiredView(source, R.id.item_confirm_order_shop_view, "field 'itemConfirmOrderShopView'");
    target.itemConfirmOrderShopImg =
        Utils.findRequiredViewAsType(source, R.id.item_confirm_order_shop_img, "field 'itemConfirmOrderShopImg'", ImageView.class);
    target.itemConfirmOrderShopName =
        Utils.findRequiredViewAsType(source, R.id.item_confirm_order_shop_name, "field 'itemConfirmOrderShopName'", TextView.class);
    target.itemConfirmOrderShopRv =
        Utils.findRequiredViewAsType(source, R.id.item_confirm_order_shop_rv, "field 'itemConfirmOrderShopRv'", RecyclerView.class);
    target.itemConfirmOrderPrice =
        Utils.findRequiredViewAsType(source, R.id.item_confirm_order_price, "field 'itemConfirmOrderPrice'", TextView.class);
    target.itemConfirmOrderShopFreight =
        Utils.findRequiredViewAsType(source, R.id.item_confirm_order_shop_freight, "field 'itemConfirmOrderShopFreight'", TextView.class);
    // The message box is bound as an EditText so that ConfirmOrderAdapter can attach and remove
    // text watchers on it.
    target.itemConfirmOrderShopMassage =
        Utils.findRequiredViewAsType(source, R.id.item_confirm_order_shop_massage, "field 'itemConfirmOrderShopMassage'", EditText.class);
    target.itemConfirmOrderShopAllPrice =
        Utils.findRequiredViewAsType(source, R.id.item_confirm_order_shop_all_price, "field 'itemConfirmOrderShopAllPrice'", TextView.class);
    target.itemConfirmOrderPaymantPrice =
        Utils.findRequiredViewAsType(source, R.id.item_confirm_order_paymant_price, "field 'itemConfirmOrderPaymantPrice'", TextView.class);
    target.itemConfirmOrderPaymantPriceLv =
        Utils.findRequiredViewAsType(source, R.id.item_confirm_order_paymant_price_lv, "field 'itemConfirmOrderPaymantPriceLv'", LinearLayout.class);
    target.itemConfirmOrderShopAllPriceLv =
        Utils.findRequiredViewAsType(source, R.id.item_confirm_order_shop_all_price_lv, "field 'itemConfirmOrderShopAllPriceLv'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmOrderAdapter.ConfirmOrderViewHolder target = this.target;
    // A second unbind call fails here, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is dropped before the fields are cleared, so the binding keeps nothing
    // alive once this method returns.
    this.target = null;

    // Clearing each field drops the holder's references to the row's views, so a holder that
    // outlives its row does not keep them.
    target.itemConfirmOrderShopView = null;
    target.itemConfirmOrderShopImg = null;
    target.itemConfirmOrderShopName = null;
    target.itemConfirmOrderShopRv = null;
    target.itemConfirmOrderPrice = null;
    target.itemConfirmOrderShopFreight = null;
    target.itemConfirmOrderShopMassage = null;
    target.itemConfirmOrderShopAllPrice = null;
    target.itemConfirmOrderPaymantPrice = null;
    target.itemConfirmOrderPaymantPriceLv = null;
    target.itemConfirmOrderShopAllPriceLv = null;
  }
}
