/*
 * Holds the bindings for the three views of ShopListFragment: the constructor looks each one up by
 * id in the inflated view and assigns it, and unbind later sets them back to null. The lookup
 * throws if an id is absent or the view has another type.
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

public class ShopListFragment_ViewBinding implements Unbinder {
  private ShopListFragment target;

  @UiThread
  public ShopListFragment_ViewBinding(ShopListFragment target, View source) {
    this.target = target;

    // The quoted field name is used only in the error message when the view is missing or of the
    // wrong type.
    target.rvShopList = Utils.findRequiredViewAsType(source, R.id.rv_shopList, "field 'rvShopList'", RecyclerView.class);
    target.refreshShopList = Utils.findRequiredViewAsType(source, R.id.refresh_shopList, "field 'refreshShopList'", TwinklingRefreshLayout.class);
    target.ivShopListNoData = Utils.findRequiredViewAsType(source, R.id.iv_shopList_noData, "field 'ivShopListNoData'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopListFragment target = this.target;
    // Clearing target first makes a second unbind throw, so each binding can be released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These nulls are what the fragment's network callbacks test to tell that the view is gone.
    target.rvShopList = null;
    target.refreshShopList = null;
    target.ivShopListNoData = null;
  }
}
