/*
 * Connects ShopListAdapter.ViewHolder to the eight views of one shop row, and disconnects them
 * later. The constructor, reached through ButterKnife.bind in the holder, finds each id in the
 * source view and assigns the typed result to the holder's field. unbind then sets those eight
 * fields to null, after first clearing its own reference so it can tell a repeated call apart.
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

public class ShopListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; a null value makes any later unbind throw.
   */
  private ShopListAdapter.ViewHolder target;

  @UiThread
  public ShopListAdapter$ViewHolder_ViewBinding(ShopListAdapter.ViewHolder target, View source) {
    this.target = target;

    // If the row layout lacks this id, findRequiredViewAsType throws IllegalStateException naming
    // the field given in quotes. The view is cast to the class passed last, so the widget type in
    // the layout must match.
    target.itemIvShopListPic = Utils.findRequiredViewAsType(source, R.id.item_iv_shopList_pic, "field 'itemIvShopListPic'", ImageView.class);
    target.itemIvShopListRecommend = Utils.findRequiredViewAsType(source, R.id.item_iv_shopList_recommend, "field 'itemIvShopListRecommend'", ImageView.class);
    target.itemShopListTitle = Utils.findRequiredViewAsType(source, R.id.item_shopList_title, "field 'itemShopListTitle'", TextView.class);
    target.itemIvShopListType = Utils.findRequiredViewAsType(source, R.id.item_iv_shopList_type, "field 'itemIvShopListType'", ImageView.class);
    target.itemShopListName = Utils.findRequiredViewAsType(source, R.id.item_shopList_name, "field 'itemShopListName'", TextView.class);
    target.itemShopListDistance = Utils.findRequiredViewAsType(source, R.id.item_shopList_distance, "field 'itemShopListDistance'", TextView.class);
    target.itemShopListGoTo = Utils.findRequiredViewAsType(source, R.id.item_shopList_goTo, "field 'itemShopListGoTo'", TextView.class);
    // The row layout is looked up and stored here, but onBindViewHolder attaches its click handler
    // to itemShopListGoTo instead.
    target.itemLlayoutShopList = Utils.findRequiredViewAsType(source, R.id.item_llayout_shopList, "field 'itemLlayoutShopList'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemIvShopListPic = null;
    target.itemIvShopListRecommend = null;
    target.itemShopListTitle = null;
    target.itemIvShopListType = null;
    target.itemShopListName = null;
    target.itemShopListDistance = null;
    target.itemShopListGoTo = null;
    target.itemLlayoutShopList = null;
  }
}
