/*
 * Binds ClassActivity's four @BindView fields, including the StickyGridHeadersGridView, to views
 * found by id in a source view. unbind clears them again and throws IllegalStateException if
 * called a second time.
 */
package com.belvoro.hardwaremall.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.view.StickyHeaderGridView.StickyGridHeadersGridView;

public class ClassActivity_ViewBinding implements Unbinder {
  private ClassActivity target;

  @UiThread
  public ClassActivity_ViewBinding(ClassActivity target) {
    // Defaults the search root to the window's decor view, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassActivity_ViewBinding(ClassActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent or the view is not of the given
    // class.
    target.rvGoodsClassLeft = Utils.findRequiredViewAsType(source, R.id.rv_goodsClass_left, "field 'rvGoodsClassLeft'", RecyclerView.class);
    target.sgvGoodsClassRight = Utils.findRequiredViewAsType(source, R.id.sgv_goodsClass_right, "field 'sgvGoodsClassRight'", StickyGridHeadersGridView.class);
    target.tvGoodsClassNoData = Utils.findRequiredViewAsType(source, R.id.tv_goodsClass_noData, "field 'tvGoodsClassNoData'", TextView.class);
    target.activityClass = Utils.findRequiredViewAsType(source, R.id.activity_class, "field 'activityClass'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind is stopped by the check above.
    this.target = null;

    target.rvGoodsClassLeft = null;
    target.sgvGoodsClassRight = null;
    target.tvGoodsClassNoData = null;
    target.activityClass = null;
  }
}
