/*
 * Connects CommentAdapter.ViewHolder fields to the views of one comment row: the constructor looks
 * up each of the ten fields in the source view by id and type, and unbind later clears them.
 * ButterKnife.bind in the view holder's constructor finds this class by its name and runs the
 * constructor on the UI thread.
 */
package com.belvoro.hardwaremall.adapter.classes;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.hardwaremall.R;

public class CommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommentAdapter.ViewHolder target;

  @UiThread
  public CommentAdapter$ViewHolder_ViewBinding(CommentAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the quoted field when the id
    // is missing from the row or the view found has another type.
    target.itemIvGoodsDetailsComment = Utils.findRequiredViewAsType(source, R.id.item_iv_goodsDetails_comment, "field 'itemIvGoodsDetailsComment'", ImageView.class);
    target.itemItGoodsDetailsCommentName = Utils.findRequiredViewAsType(source, R.id.item_it_goodsDetails_comment_name, "field 'itemItGoodsDetailsCommentName'", TextView.class);
    target.itemItGoodsDetailsCommentTime = Utils.findRequiredViewAsType(source, R.id.item_it_goodsDetails_comment_time, "field 'itemItGoodsDetailsCommentTime'", TextView.class);
    target.itemIvGoodsDetailsCommentStar1 = Utils.findRequiredViewAsType(source, R.id.item_iv_goodsDetails_comment_star1, "field 'itemIvGoodsDetailsCommentStar1'", ImageView.class);
    target.itemIvGoodsDetailsCommentStar2 = Utils.findRequiredViewAsType(source, R.id.item_iv_goodsDetails_comment_star2, "field 'itemIvGoodsDetailsCommentStar2'", ImageView.class);
    target.itemIvGoodsDetailsCommentStar3 = Utils.findRequiredViewAsType(source, R.id.item_iv_goodsDetails_comment_star3, "field 'itemIvGoodsDetailsCommentStar3'", ImageView.class);
    target.itemIvGoodsDetailsCommentStar4 = Utils.findRequiredViewAsType(source, R.id.item_iv_goodsDetails_comment_star4, "field 'itemIvGoodsDetailsCommentStar4'", ImageView.class);
    target.itemIvGoodsDetailsCommentStar5 = Utils.findRequiredViewAsType(source, R.id.item_iv_goodsDetails_comment_star5, "field 'itemIvGoodsDetailsCommentStar5'", ImageView.class);
    target.itemTvGoodsDetailsCommentMsg = Utils.findRequiredViewAsType(source, R.id.item_tv_goodsDetails_comment_msg, "field 'itemTvGoodsDetailsCommentMsg'", TextView.class);
    target.itemRvGoodsDetailsCommentPic = Utils.findRequiredViewAsType(source, R.id.item_rv_goodsDetails_comment_pic, "field 'itemRvGoodsDetailsCommentPic'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentAdapter.ViewHolder target = this.target;
    // Each binding can be cleared only once: a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field means the holder no longer keeps this row's views reachable.
    target.itemIvGoodsDetailsComment = null;
    target.itemItGoodsDetailsCommentName = null;
    target.itemItGoodsDetailsCommentTime = null;
    target.itemIvGoodsDetailsCommentStar1 = null;
    target.itemIvGoodsDetailsCommentStar2 = null;
    target.itemIvGoodsDetailsCommentStar3 = null;
    target.itemIvGoodsDetailsCommentStar4 = null;
    target.itemIvGoodsDetailsCommentStar5 = null;
    target.itemTvGoodsDetailsCommentMsg = null;
    target.itemRvGoodsDetailsCommentPic = null;
  }
}
