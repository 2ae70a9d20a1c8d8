/*
 * Connects GoodsListActivity's tab layout, two image views and pager to their views by id,
 * throwing on any that is missing or of the wrong type. No listeners are set here, so unbind only
 * has to null those four fields.
 */
package com.belvoro.hardwaremall.activity.classes;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.hardwaremall.R;

/**
 * Binds GoodsListActivity's views. unbind may be called only once.
 */
public class GoodsListActivity_ViewBinding implements Unbinder {
  private GoodsListActivity target;

  @UiThread
  public GoodsListActivity_ViewBinding(GoodsListActivity target) {
    // Searches the decor view, so the layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsListActivity_ViewBinding(GoodsListActivity target, View source) {
    this.target = target;

    // Each lookup names its field in the failure message, which points at the layout that lacks
    // the view.
    target.tabLayoutGoodsList = Utils.findRequiredViewAsType(source, R.id.tabLayout_goodsList, "field 'tabLayoutGoodsList'", TabLayout.class);
    target.ivGoodsListPrice = Utils.findRequiredViewAsType(source, R.id.iv_goodsList_price, "field 'ivGoodsListPrice'", ImageView.class);
    target.ivGoodsListDistance = Utils.findRequiredViewAsType(source, R.id.iv_goodsList_distance, "field 'ivGoodsListDistance'", ImageView.class);
    target.viewPagerGoodsList = Utils.findRequiredViewAsType(source, R.id.viewPager_goodsList, "field 'viewPagerGoodsList'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsListActivity target = this.target;
    // A second unbind throws IllegalStateException, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayoutGoodsList = null;
    target.ivGoodsListPrice = null;
    target.ivGoodsListDistance = null;
    target.viewPagerGoodsList = null;
  }
}
