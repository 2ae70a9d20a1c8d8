/*
 * Finds the add, photo and delete image views of one ShopsLocatedAddPicAdapter row by id and
 * stores them in the view holder; unbind clears them again and throws if called twice.
 */
package com.belvoro.hardwaremall.adapter.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.hardwaremall.R;

public class ShopsLocatedAddPicAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopsLocatedAddPicAdapter.ViewHolder target;

  @UiThread
  public ShopsLocatedAddPicAdapter$ViewHolder_ViewBinding(ShopsLocatedAddPicAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view found is not an ImageView.
    target.mAddPic = Utils.findRequiredViewAsType(source, R.id.addPic, "field 'mAddPic'", ImageView.class);
    target.mImagePic = Utils.findRequiredViewAsType(source, R.id.imagePic, "field 'mImagePic'", ImageView.class);
    target.deletePic = Utils.findRequiredViewAsType(source, R.id.deletePic, "field 'deletePic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopsLocatedAddPicAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAddPic = null;
    target.mImagePic = null;
    target.deletePic = null;
  }
}
