/*
 * Finds the views of one goods row in the inflated adapter_shop_car_goods layout and stores them
 * in the eighteen fields of a ConfirmOrderGoodsAdapter.ConfirmOrderGoodsViewHolder, then clears
 * those fields again on unbind. The constructor fills every field, and any id missing from the
 * layout makes ButterKnife's Utils throw during construction. The order confirmation screen reuses
 * this row layout, so the binding includes views the confirmation adapter only hides, such as the
 * check box and the quantity editor, and each one must still exist in the layout.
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

public class ConfirmOrderGoodsAdapter$ConfirmOrderGoodsViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. A null value here means unbind has already run.
   */
  private ConfirmOrderGoodsAdapter.ConfirmOrderGoodsViewHolder target;

  @UiThread
  public ConfirmOrderGoodsAdapter$ConfirmOrderGoodsViewHolder_ViewBinding(
      ConfirmOrderGoodsAdapter.ConfirmOrderGoodsViewHolder target,
      View source
  ) {
    this.target = target;

    // Separators and the outer row container are bound as plain Views because nothing narrower is
    // needed to hide them or set their background.
    target.itemCarGoodsView =
        Utils.findRequiredView(source, R.id.item_car_goods_view, "field 'itemCarGoodsView'");
    // Typed lookups check that the found view is an instance of the given class and throw if it is
    // not. The quoted field text appears only in that error message.
    target.itemCarGoodsCheck =
        Utils.findRequiredViewAsType(source, R.id.item_car_goods_check, "field 'itemCarGoodsCheck'", ImageView.class);
    target.itemCarGoodsImg =
        Utils.findRequiredViewAsType(source, R.id.item_car_goods_img, "field 'itemCarGoodsImg'", ImageView.class);
    target.itemCarGoodsTitle =
        Utils.findRequiredViewAsType(source, R.id.item_car_goods_title, "field 'itemCarGoodsTitle'", TextView.class);
    target.itemCarGoodsStyle =
        Utils.findRequiredViewAsType(source, R.id.item_car_goods_style, "field 'itemCarGoodsStyle'", TextView.class);
    target.itemCarGoodsPrice =
        Utils.findRequiredViewAsType(source, R.id.item_car_goods_price, "field 'itemCarGoodsPrice'", TextView.class);
    // The three quantity controls are bound as TextViews, even the edit field, so the layout may
    // use any TextView subclass there.
    target.itemCarGoodsNumberReduce =
        Utils.findRequiredViewAsType(source, R.id.item_car_goods_number_reduce, "field 'itemCarGoodsNumberReduce'", TextView.class);
    target.itemCarGoodsNumberEdit =
        Utils.findRequiredViewAsType(source, R.id.item_car_goods_number_edit, "field 'itemCarGoodsNumberEdit'", TextView.class);
    target.itemCarGoodsNumberPlus =
        Utils.findRequiredViewAsType(source, R.id.item_car_goods_number_plus, "field 'itemCarGoodsNumberPlus'", TextView.class);
    target.itemCarGoodsNumberEditLv =
        Utils.findRequiredViewAsType(source, R.id.item_car_goods_number_edit_lv, "field 'itemCarGoodsNumberEditLv'", LinearLayout.class);
    target.itemCarGoodsNumber =
        Utils.findRequiredViewAsType(source, R.id.item_car_goods_number, "field 'itemCarGoodsNumber'", TextView.class);
    target.itemCarGoodsView2 =
        Utils.findRequiredView(source, R.id.item_car_goods_view2, "field 'itemCarGoodsView2'");
    target.itemCarGoodsView3 =
        Utils.findRequiredView(source, R.id.item_car_goods_view3, "field 'itemCarGoodsView3'");
    target.itemCarGoodsLv =
        Utils.findRequiredView(source, R.id.item_car_goods_lv, "field 'itemCarGoodsLv'");
    // Bound although ConfirmOrderGoodsAdapter never reads it, so this id is still required in the
    // layout.
    target.shopcarLayout =
        Utils.findRequiredViewAsType(source, R.id.shopcar_layout, "field 'shopcarLayout'", LinearLayout.class);
    target.itemCarGoodsPayment =
        Utils.findRequiredViewAsType(source, R.id.item_car_goods_payment, "field 'itemCarGoodsPayment'", TextView.class);
    target.itemCarGoodsView4 =
        Utils.findRequiredView(source, R.id.item_car_goods_view4, "field 'itemCarGoodsView4'");
    // The clickable container whose padding and click listener the goods adapter sets.
    target.itemCarGoodsCheckLv =
        Utils.findRequiredViewAsType(source, R.id.item_car_goods_check_lv, "field 'itemCarGoodsCheckLv'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmOrderGoodsAdapter.ConfirmOrderGoodsViewHolder target = this.target;
    // Unbinding twice is rejected instead of silently clearing an already released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is dropped before the fields are cleared, so this binding no longer
    // holds the holder either.
    this.target = null;

    // All eighteen fields are reset, matching the eighteen lookups in the constructor, so no row
    // view stays reachable through the holder.
    target.itemCarGoodsView = null;
    target.itemCarGoodsCheck = null;
    target.itemCarGoodsImg = null;
    target.itemCarGoodsTitle = null;
    target.itemCarGoodsStyle = null;
    target.itemCarGoodsPrice = null;
    target.itemCarGoodsNumberReduce = null;
    target.itemCarGoodsNumberEdit = null;
    target.itemCarGoodsNumberPlus = null;
    target.itemCarGoodsNumberEditLv = null;
    target.itemCarGoodsNumber = null;
    target.itemCarGoodsView2 = null;
    target.itemCarGoodsView3 = null;
    target.itemCarGoodsLv = null;
    target.shopcarLayout = null;
    target.itemCarGoodsPayment = null;
    target.itemCarGoodsView4 = null;
    target.itemCarGoodsCheckLv = null;
  }
}
