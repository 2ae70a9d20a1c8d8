/*
 * Connects the six views of a home store row (picture, recommend badge, type badge, name, distance
 * and clickable layout) to a HomeShopAdapter.ViewHolder when ButterKnife.bind runs, and nulls them
 * on unbind. ButterKnife finds this class by adding _ViewBinding to the holder's binary name,
 * which is why the class name keeps the dollar sign.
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

public class HomeShopAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeShopAdapter.ViewHolder target;

  @UiThread
  public HomeShopAdapter$ViewHolder_ViewBinding(HomeShopAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the row lacks the id or holds a
    // different view type, so item_home_shop must contain all six views.
    target.itemIvHomeShopPic = Utils.findRequiredViewAsType(source, R.id.item_iv_homeShop_pic, "field 'itemIvHomeShopPic'", ImageView.class);
    target.itemIvHomeShopRecommend = Utils.findRequiredViewAsType(source, R.id.item_iv_homeShop_recommend, "field 'itemIvHomeShopRecommend'", ImageView.class);
    target.itemIvHomeShopType = Utils.findRequiredViewAsType(source, R.id.item_iv_homeShop_type, "field 'itemIvHomeShopType'", ImageView.class);
    target.itemTvHomeShopName = Utils.findRequiredViewAsType(source, R.id.item_tv_homeShop_name, "field 'itemTvHomeShopName'", TextView.class);
    target.itemTvHomeShopDistance = Utils.findRequiredViewAsType(source, R.id.item_tv_homeShop_distance, "field 'itemTvHomeShopDistance'", TextView.class);
    target.itemLlayoutHomeShop = Utils.findRequiredViewAsType(source, R.id.item_llayout_homeShop, "field 'itemLlayoutHomeShop'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeShopAdapter.ViewHolder target = this.target;
    // Nulling target before the fields makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemIvHomeShopPic = null;
    target.itemIvHomeShopRecommend = null;
    target.itemIvHomeShopType = null;
    target.itemTvHomeShopName = null;
    target.itemTvHomeShopDistance = null;
    target.itemLlayoutHomeShop = null;
  }
}
