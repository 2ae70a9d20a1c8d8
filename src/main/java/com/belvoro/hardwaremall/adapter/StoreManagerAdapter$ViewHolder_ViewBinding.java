/*
 * Binds three image views of a StoreManagerAdapter.ViewHolder (mAddPic, mImagePic and deletePic)
 * by resource id, and unbind releases them. The stored holder doubles as the cleared marker.
 * unbind nulls it first, so a second call throws instead of clearing twice.
 */
package com.belvoro.hardwaremall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.hardwaremall.R;

public class StoreManagerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StoreManagerAdapter.ViewHolder target;

  @UiThread
  public StoreManagerAdapter$ViewHolder_ViewBinding(StoreManagerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup casts to ImageView and is required, so a missing id fails when the holder is
    // created.
    target.mAddPic = Utils.findRequiredViewAsType(source, R.id.addPic, "field 'mAddPic'", ImageView.class);
    target.mImagePic = Utils.findRequiredViewAsType(source, R.id.imagePic, "field 'mImagePic'", ImageView.class);
    target.deletePic = Utils.findRequiredViewAsType(source, R.id.deletePic, "field 'deletePic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreManagerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAddPic = null;
    target.mImagePic = null;
    target.deletePic = null;
  }
}
