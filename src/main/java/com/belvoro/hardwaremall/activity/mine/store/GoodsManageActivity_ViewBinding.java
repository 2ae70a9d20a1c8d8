/*
 * Connects GoodsManageActivity's tab layout and pager fields to the views with the matching ids in
 * the given root view, which by default is the window's decor view. findRequiredViewAsType throws
 * if a view is missing or has the wrong type. unbind nulls both fields and forgets the target, so
 * calling it a second time throws IllegalStateException.
 */
package com.belvoro.hardwaremall.activity.mine.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.hardwaremall.R;

public class GoodsManageActivity_ViewBinding implements Unbinder {
  private GoodsManageActivity target;

  @UiThread
  public GoodsManageActivity_ViewBinding(GoodsManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsManageActivity_ViewBinding(GoodsManageActivity target, View source) {
    this.target = target;

    target.mGoodsManageTab = Utils.findRequiredViewAsType(source, R.id.goodsManageTab, "field 'mGoodsManageTab'", TabLayout.class);
    target.mGoodsManagePager = Utils.findRequiredViewAsType(source, R.id.goodsManagePager, "field 'mGoodsManagePager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGoodsManageTab = null;
    target.mGoodsManagePager = null;
  }
}
