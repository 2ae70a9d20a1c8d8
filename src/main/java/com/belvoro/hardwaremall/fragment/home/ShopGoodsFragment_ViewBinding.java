/*
 * Fills ShopGoodsFragment's three bound view fields from the inflated layout and clears them when
 * unbind is called.
 */
package com.belvoro.hardwaremall.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.belvoro.hardwaremall.R;

public class ShopGoodsFragment_ViewBinding implements Unbinder {
  private ShopGoodsFragment target;

  @UiThread
  public ShopGoodsFragment_ViewBinding(ShopGoodsFragment target, View source) {
    this.target = target;

    // Looks up each id in source and casts it; the quoted field name is used in the error when the
    // view is absent.
    target.rvShopGoods = Utils.findRequiredViewAsType(source, R.id.rv_shopGoods, "field 'rvShopGoods'", RecyclerView.class);
    target.refreshShopGoods = Utils.findRequiredViewAsType(source, R.id.refresh_shopGoods, "field 'refreshShopGoods'", TwinklingRefreshLayout.class);
    target.ivShopGoodsNoData = Utils.findRequiredViewAsType(source, R.id.iv_shopGoods_noData, "field 'ivShopGoodsNoData'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopGoodsFragment target = this.target;
    // unbind may run once per binding; target is cleared here, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvShopGoods = null;
    target.refreshShopGoods = null;
    target.ivShopGoodsNoData = null;
  }
}
