/*
 * Binds the fourteen widgets of a cart goods row to the fields of a
 * ShopCarGoodsAdapter.GoodsViewHolder, and unbinds them again. The constructor looks up each view
 * by its resource id in the source view and stores it on the holder. unbind releases those
 * references. It works once per instance: it nulls the stored holder, so a second call finds it
 * gone and throws. Each quoted field name is used in the error message when that lookup fails.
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

public class ShopCarGoodsAdapter$GoodsViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. unbind sets it to null to mark the bindings as
   * cleared.
   */
  private ShopCarGoodsAdapter.GoodsViewHolder target;

  @UiThread
  public ShopCarGoodsAdapter$GoodsViewHolder_ViewBinding(ShopCarGoodsAdapter.GoodsViewHolder target,
      View source) {
    this.target = target;

    // The three plain View lookups (this one, view2 and view4) need no cast, because the adapter
    // only shows or hides them. The rest go through findRequiredViewAsType, which also casts to
    // the given class. Every lookup is required, so a layout missing any of these ids fails here,
    // while the holder is built.
    target.itemCarGoodsView = Utils.findRequiredView(source, R.id.item_car_goods_view, "field 'itemCarGoodsView'");
    target.itemCarGoodsCheck = Utils.findRequiredViewAsType(source, R.id.item_car_goods_check, "field 'itemCarGoodsCheck'", ImageView.class);
    target.itemCarGoodsImg = Utils.findRequiredViewAsType(source, R.id.item_car_goods_img, "field 'itemCarGoodsImg'", ImageView.class);
    target.itemCarGoodsTitle = Utils.findRequiredViewAsType(source, R.id.item_car_goods_title, "field 'itemCarGoodsTitle'", TextView.class);
    target.itemCarGoodsStyle = Utils.findRequiredViewAsType(source, R.id.item_car_goods_style, "field 'itemCarGoodsStyle'", TextView.class);
    target.itemCarGoodsPrice = Utils.findRequiredViewAsType(source, R.id.item_car_goods_price, "field 'itemCarGoodsPrice'", TextView.class);
    target.itemCarGoodsNumber = Utils.findRequiredViewAsType(source, R.id.item_car_goods_number, "field 'itemCarGoodsNumber'", TextView.class);
    target.itemCarGoodsView2 = Utils.findRequiredView(source, R.id.item_car_goods_view2, "field 'itemCarGoodsView2'");
    target.itemCarGoodsView4 = Utils.findRequiredView(source, R.id.item_car_goods_view4, "field 'itemCarGoodsView4'");
    target.itemCarGoodsNumberReduce = Utils.findRequiredViewAsType(source, R.id.item_car_goods_number_reduce, "field 'itemCarGoodsNumberReduce'", TextView.class);
    target.itemCarGoodsNumberEdit = Utils.findRequiredViewAsType(source, R.id.item_car_goods_number_edit, "field 'itemCarGoodsNumberEdit'", TextView.class);
    target.itemCarGoodsNumberPlus = Utils.findRequiredViewAsType(source, R.id.item_car_goods_number_plus, "field 'itemCarGoodsNumberPlus'", TextView.class);
    target.itemCarGoodsNumberEditLv = Utils.findRequiredViewAsType(source, R.id.item_car_goods_number_edit_lv, "field 'itemCarGoodsNumberEditLv'", LinearLayout.class);
    target.itemCarGoodsLv = Utils.findRequiredViewAsType(source, R.id.item_car_goods_lv, "field 'itemCarGoodsLv'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target into a local before nulling the field lets the method still clear the
    // holder's fields after this binding is marked cleared.
    ShopCarGoodsAdapter.GoodsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemCarGoodsView = null;
    target.itemCarGoodsCheck = null;
    target.itemCarGoodsImg = null;
    target.itemCarGoodsTitle = null;
    target.itemCarGoodsStyle = null;
    target.itemCarGoodsPrice = null;
    target.itemCarGoodsNumber = null;
    target.itemCarGoodsView2 = null;
    target.itemCarGoodsView4 = null;
    target.itemCarGoodsNumberReduce = null;
    target.itemCarGoodsNumberEdit = null;
    target.itemCarGoodsNumberPlus = null;
    target.itemCarGoodsNumberEditLv = null;
    target.itemCarGoodsLv = null;
  }
}
