/*
 * Finds GoodsManageFragment's RecyclerView and TwinklingRefreshLayout in source, checking each
 * type, and stores them in its fields; unbind nulls those fields and throws IllegalStateException
 * on a second call.
 */
package com.belvoro.hardwaremall.fragment.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.belvoro.hardwaremall.R;

/**
 * Binds GoodsManageFragment's views. unbind may be called only once.
 */
public class GoodsManageFragment_ViewBinding implements Unbinder {
  private GoodsManageFragment target;

  @UiThread
  public GoodsManageFragment_ViewBinding(GoodsManageFragment target, View source) {
    this.target = target;

    // Fails if the id is absent or the view is not a RecyclerView, naming the field in the error.
    target.mGoodsManageRv = Utils.findRequiredViewAsType(source, R.id.goodsManageRv, "field 'mGoodsManageRv'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsManageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Null marks the binding as cleared for the check above.
    this.target = null;

    target.mGoodsManageRv = null;
    target.refresh = null;
  }
}
