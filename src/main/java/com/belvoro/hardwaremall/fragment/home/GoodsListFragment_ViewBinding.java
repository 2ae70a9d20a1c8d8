/*
 * Fills GoodsListFragment's four bound view fields from the inflated layout when it is
 * constructed, and sets them back to null on unbind.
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

public class GoodsListFragment_ViewBinding implements Unbinder {
  private GoodsListFragment target;

  @UiThread
  public GoodsListFragment_ViewBinding(GoodsListFragment target, View source) {
    this.target = target;

    // Each lookup finds the id in source and casts it to the given class; the quoted field name
    // labels the error if the view is missing.
    target.rvGoodsList = Utils.findRequiredViewAsType(source, R.id.rv_goodsList, "field 'rvGoodsList'", RecyclerView.class);
    target.refreshGoodsList = Utils.findRequiredViewAsType(source, R.id.refresh_goodsList, "field 'refreshGoodsList'", TwinklingRefreshLayout.class);
    target.ivGoodsListNoData = Utils.findRequiredViewAsType(source, R.id.iv_goodsList_noData, "field 'ivGoodsListNoData'", ImageView.class);
    target.ivGoodsListNoDataSearch = Utils.findRequiredViewAsType(source, R.id.iv_goodsList_noData_search, "field 'ivGoodsListNoDataSearch'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsListFragment target = this.target;
    // target is cleared after the first unbind, so a second call throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGoodsList = null;
    target.refreshGoodsList = null;
    target.ivGoodsListNoData = null;
    target.ivGoodsListNoDataSearch = null;
  }
}
