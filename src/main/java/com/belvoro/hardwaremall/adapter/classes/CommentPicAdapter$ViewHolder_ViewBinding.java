/*
 * Binds CommentPicAdapter.ViewHolder's single image field to item_im_comment in the row view and
 * clears it on unbind; a missing or mistyped view throws IllegalStateException at bind time, and
 * so does a second unbind.
 */
package com.belvoro.hardwaremall.adapter.classes;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.hardwaremall.R;

public class CommentPicAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommentPicAdapter.ViewHolder target;

  @UiThread
  public CommentPicAdapter$ViewHolder_ViewBinding(CommentPicAdapter.ViewHolder target, View source) {
    this.target = target;

    target.itemImComment = Utils.findRequiredViewAsType(source, R.id.item_im_comment, "field 'itemImComment'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentPicAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemImComment = null;
  }
}
