/*
 * Wires the three ImageViews of an AddGoodPicAdapter row to the holder's fields by id, and
 * releases them again. The constructor looks up each view in the inflated row and fails at once if
 * an id is absent or names a view that is not an ImageView. unbind may run only once, and
 * afterwards the holder no longer references the row's views.
 */
package com.belvoro.hardwaremall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.hardwaremall.R;

public class AddGoodPicAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddGoodPicAdapter.ViewHolder target;

  @UiThread
  public AddGoodPicAdapter$ViewHolder_ViewBinding(AddGoodPicAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mAddPic = Utils.findRequiredViewAsType(source, R.id.addPic, "field 'mAddPic'", ImageView.class);
    target.mImagePic = Utils.findRequiredViewAsType(source, R.id.imagePic, "field 'mImagePic'", ImageView.class);
    target.deletePic = Utils.findRequiredViewAsType(source, R.id.deletePic, "field 'deletePic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddGoodPicAdapter.ViewHolder target = this.target;
    // The first unbind nulled target, so a second call fails here and does not clear the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAddPic = null;
    target.mImagePic = null;
    target.deletePic = null;
  }
}
