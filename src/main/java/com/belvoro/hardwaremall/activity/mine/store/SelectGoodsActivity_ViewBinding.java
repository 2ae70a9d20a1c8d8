/*
 * Binds the goods list, its refresh layout and the empty-state image to SelectGoodsActivity's
 * fields, and nulls those fields again in unbind.
 */
package com.belvoro.hardwaremall.activity.mine.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.belvoro.hardwaremall.R;

public class SelectGoodsActivity_ViewBinding implements Unbinder {
  private SelectGoodsActivity target;

  @UiThread
  public SelectGoodsActivity_ViewBinding(SelectGoodsActivity target) {
    // The decor view is used as the root, so the activity's layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectGoodsActivity_ViewBinding(SelectGoodsActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws, with the quoted field name in the error
    // message.
    target.mSelectListRv = Utils.findRequiredViewAsType(source, R.id.selectListRv, "field 'mSelectListRv'", RecyclerView.class);
    target.selectGoodsRefresh = Utils.findRequiredViewAsType(source, R.id.select_goods_refresh, "field 'selectGoodsRefresh'", TwinklingRefreshLayout.class);
    target.selectGoodsNull = Utils.findRequiredViewAsType(source, R.id.select_goods_null, "field 'selectGoodsNull'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectGoodsActivity target = this.target;
    // A second call to unbind throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelectListRv = null;
    target.selectGoodsRefresh = null;
    target.selectGoodsNull = null;
  }
}
