/*
 * Binds the single itemPic image field of a ShopPicAdapter.ViewHolder from the source view by
 * resource id, and unbind clears it. A second unbind call throws because the stored holder is
 * already null.
 */
package com.belvoro.hardwaremall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.hardwaremall.R;

public class ShopPicAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopPicAdapter.ViewHolder target;

  @UiThread
  public ShopPicAdapter$ViewHolder_ViewBinding(ShopPicAdapter.ViewHolder target, View source) {
    this.target = target;

    // A required lookup with a cast to ImageView, so a layout without item_pic fails when the
    // holder is built.
    target.itemPic = Utils.findRequiredViewAsType(source, R.id.item_pic, "field 'itemPic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopPicAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemPic = null;
  }
}
