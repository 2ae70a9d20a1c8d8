/*
 * Fills the view fields of ShopGoodsListAdapter2.ViewHolder from one inflated row of
 * item_shop_goods_list2, and clears them again on request. The holder's constructor calls
 * ButterKnife.bind, which runs this constructor to look up six ids in the row and assign the
 * matching fields. unbind reverses that and must not be called twice on the same instance.
 */
package com.belvoro.hardwaremall.adapter.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.hardwaremall.R;

public class ShopGoodsListAdapter2$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null afterwards marks the bindings as already
   * cleared.
   */
  private ShopGoodsListAdapter2.ViewHolder target;

  @UiThread
  public ShopGoodsListAdapter2$ViewHolder_ViewBinding(ShopGoodsListAdapter2.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with IllegalStateException if the row has no view with that id. The string
    // in quotes appears in that message, and the view is cast to the class given last.
    target.itemIvShopGoodsList2Pic = Utils.findRequiredViewAsType(source, R.id.item_iv_shopGoodsList2_pic, "field 'itemIvShopGoodsList2Pic'", ImageView.class);
    target.itemIvShopGoodsList2Recommend = Utils.findRequiredViewAsType(source, R.id.item_iv_shopGoodsList2_recommend, "field 'itemIvShopGoodsList2Recommend'", ImageView.class);
    target.itemIvShopGoodsList2Title = Utils.findRequiredViewAsType(source, R.id.item_iv_shopGoodsList2_title, "field 'itemIvShopGoodsList2Title'", TextView.class);
    target.itemTvShopGoodsList2Price = Utils.findRequiredViewAsType(source, R.id.item_tv_shopGoodsList2_price, "field 'itemTvShopGoodsList2Price'", TextView.class);
    target.itemTvShopGoodsList2Num = Utils.findRequiredViewAsType(source, R.id.item_tv_shopGoodsList2_num, "field 'itemTvShopGoodsList2Num'", TextView.class);
    target.itmeLlayoutShopGoodsList2 = Utils.findRequiredViewAsType(source, R.id.itme_llayout_shopGoodsList2, "field 'itmeLlayoutShopGoodsList2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopGoodsListAdapter2.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemIvShopGoodsList2Pic = null;
    target.itemIvShopGoodsList2Recommend = null;
    target.itemIvShopGoodsList2Title = null;
    target.itemTvShopGoodsList2Price = null;
    target.itemTvShopGoodsList2Num = null;
    target.itmeLlayoutShopGoodsList2 = null;
  }
}
