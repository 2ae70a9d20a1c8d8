/*
 * Binds a HomeClassesAdapter.ViewHolder to its row's category icon, label and clickable layout
 * when ButterKnife.bind runs. On unbind it nulls those three fields, so the holder no longer holds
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

public class HomeClassesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeClassesAdapter.ViewHolder target;

  @UiThread
  public HomeClassesAdapter$ViewHolder_ViewBinding(HomeClassesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view of a different type, throws IllegalStateException with a message
    // that names the field.
    target.itemIvHomeClass = Utils.findRequiredViewAsType(source, R.id.item_iv_homeClass, "field 'itemIvHomeClass'", ImageView.class);
    target.itemTvHomeClass = Utils.findRequiredViewAsType(source, R.id.item_tv_homeClass, "field 'itemTvHomeClass'", TextView.class);
    target.itemLlayoutHomeClass = Utils.findRequiredViewAsType(source, R.id.item_llayout_homeClass, "field 'itemLlayoutHomeClass'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeClassesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemIvHomeClass = null;
    target.itemTvHomeClass = null;
    target.itemLlayoutHomeClass = null;
  }
}
