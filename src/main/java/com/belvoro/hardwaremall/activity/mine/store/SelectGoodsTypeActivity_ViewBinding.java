/*
 * Assigns SelectGoodsTypeActivity's three view fields from the views with matching ids and sets
 * them back to null in unbind.
 */
package com.belvoro.hardwaremall.activity.mine.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.view.StickyHeaderGridView.StickyGridHeadersGridView;

public class SelectGoodsTypeActivity_ViewBinding implements Unbinder {
  private SelectGoodsTypeActivity target;

  @UiThread
  public SelectGoodsTypeActivity_ViewBinding(SelectGoodsTypeActivity target) {
    // Uses the window's decor view as the root in which the ids are looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectGoodsTypeActivity_ViewBinding(SelectGoodsTypeActivity target, View source) {
    this.target = target;

    // A required lookup fails during binding if the id is missing or the view has another type;
    // the quoted text names the field in that error.
    target.rvClassLeft = Utils.findRequiredViewAsType(source, R.id.rv_goodsClass_left, "field 'rvClassLeft'", RecyclerView.class);
    target.sgvClassRight = Utils.findRequiredViewAsType(source, R.id.sgv_goodsClass_right, "field 'sgvClassRight'", StickyGridHeadersGridView.class);
    target.tvClassNoData = Utils.findRequiredViewAsType(source, R.id.tv_goodsClass_noData, "field 'tvClassNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectGoodsTypeActivity target = this.target;
    // unbind may succeed only once; target is cleared, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvClassLeft = null;
    target.sgvClassRight = null;
    target.tvClassNoData = null;
  }
}
