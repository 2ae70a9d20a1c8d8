/*
 * Looks up the seven views of a goods-list row (picture, recommend badge, title, distance, price,
 * sales number and the clickable layout) and stores them in a GoodsListAdapter.ViewHolder when
 * ButterKnife.bind runs for it. Unbind nulls the same fields, so the holder no longer references
 * the row's views. ButterKnife finds this class by adding _ViewBinding to the holder's binary
 * class name.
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

public class GoodsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodsListAdapter.ViewHolder target;

  @UiThread
  public GoodsListAdapter$ViewHolder_ViewBinding(GoodsListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the row lacks that id or the
    // view has a different type. The holder's fields are package-private so that this class can
    // assign them.
    target.itemIvGoodsListPic = Utils.findRequiredViewAsType(source, R.id.item_iv_goodsList_pic, "field 'itemIvGoodsListPic'", ImageView.class);
    target.itemIvGoodsListRecommend = Utils.findRequiredViewAsType(source, R.id.item_iv_goodsList_recommend, "field 'itemIvGoodsListRecommend'", ImageView.class);
    target.itemIvGoodsListTitle = Utils.findRequiredViewAsType(source, R.id.item_iv_goodsList_title, "field 'itemIvGoodsListTitle'", TextView.class);
    target.itemGoodsListDistance = Utils.findRequiredViewAsType(source, R.id.item_goodsList_distance, "field 'itemGoodsListDistance'", TextView.class);
    target.itemTvGoodsListPrice = Utils.findRequiredViewAsType(source, R.id.item_tv_goodsList_price, "field 'itemTvGoodsListPrice'", TextView.class);
    target.itemTvGoodsListNum = Utils.findRequiredViewAsType(source, R.id.item_tv_goodsList_num, "field 'itemTvGoodsListNum'", TextView.class);
    target.itmeLlayoutGoodsList = Utils.findRequiredViewAsType(source, R.id.itme_llayout_goodsList, "field 'itmeLlayoutGoodsList'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of nulling the fields again.
    this.target = null;

    target.itemIvGoodsListPic = null;
    target.itemIvGoodsListRecommend = null;
    target.itemIvGoodsListTitle = null;
    target.itemGoodsListDistance = null;
    target.itemTvGoodsListPrice = null;
    target.itemTvGoodsListNum = null;
    target.itmeLlayoutGoodsList = null;
  }
}
