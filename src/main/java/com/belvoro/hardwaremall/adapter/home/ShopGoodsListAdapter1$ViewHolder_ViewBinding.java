/*
 * Fills the view fields of ShopGoodsListAdapter1.ViewHolder with the views of one inflated row,
 * and later releases them. ButterKnife.bind in the holder's constructor reaches this class. Its
 * constructor looks up each id in the row view and stores the result in the matching field. unbind
 * clears the same six fields and may succeed only once per instance.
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

public class ShopGoodsListAdapter1$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets this to null, which is how a second unbind call is
   * detected and rejected.
   */
  private ShopGoodsListAdapter1.ViewHolder target;

  @UiThread
  public ShopGoodsListAdapter1$ViewHolder_ViewBinding(ShopGoodsListAdapter1.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent from the row. The
    // quoted field text names the field in that error. The found view is cast to the given class,
    // so the layout must use that widget type for each id.
    target.itemIvShopGoodsList1Pic = Utils.findRequiredViewAsType(source, R.id.item_iv_shopGoodsList1_pic, "field 'itemIvShopGoodsList1Pic'", ImageView.class);
    target.itemIvShopGoodsList1Recommend = Utils.findRequiredViewAsType(source, R.id.item_iv_shopGoodsList1_recommend, "field 'itemIvShopGoodsList1Recommend'", ImageView.class);
    target.itemIvShopGoodsList1Title = Utils.findRequiredViewAsType(source, R.id.item_iv_shopGoodsList1_title, "field 'itemIvShopGoodsList1Title'", TextView.class);
    target.itemTvShopGoodsList1Price = Utils.findRequiredViewAsType(source, R.id.item_tv_shopGoodsList1_price, "field 'itemTvShopGoodsList1Price'", TextView.class);
    target.itemTvShopGoodsList1Num = Utils.findRequiredViewAsType(source, R.id.item_tv_shopGoodsList1_num, "field 'itemTvShopGoodsList1Num'", TextView.class);
    target.itmeLlayoutShopGoodsList1 = Utils.findRequiredViewAsType(source, R.id.itme_llayout_shopGoodsList1, "field 'itmeLlayoutShopGoodsList1'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopGoodsListAdapter1.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemIvShopGoodsList1Pic = null;
    target.itemIvShopGoodsList1Recommend = null;
    target.itemIvShopGoodsList1Title = null;
    target.itemTvShopGoodsList1Price = null;
    target.itemTvShopGoodsList1Num = null;
    target.itmeLlayoutShopGoodsList1 = null;
  }
}
