/*
 * Looks up each view of a goods-management row by id, stores it in the matching field of a
 * GoodsManageAdapter.ViewHolder, and clears those fields again on unbind. The holder's
 * ButterKnife.bind call creates this class, so the constructor runs once per inflated row. unbind
 * may then be called only once, and it nulls the same ten fields the constructor set.
 */
package com.belvoro.hardwaremall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.hardwaremall.R;

public class GoodsManageAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private GoodsManageAdapter.ViewHolder target;

  @UiThread
  public GoodsManageAdapter$ViewHolder_ViewBinding(GoodsManageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once, with an error naming the quoted field, if the row layout lacks
    // the id or the view is of another class. The layout ids and the field types must therefore
    // stay in step.
    target.mItemGoodsManageIcon = Utils.findRequiredViewAsType(source, R.id.item_goods_manage_icon, "field 'mItemGoodsManageIcon'", ImageView.class);
    target.mGoodsNameTv = Utils.findRequiredViewAsType(source, R.id.goodsNameTv, "field 'mGoodsNameTv'", TextView.class);
    target.mGoodsPriceTv = Utils.findRequiredViewAsType(source, R.id.goodsPriceTv, "field 'mGoodsPriceTv'", TextView.class);
    target.mGoodsSaleNumTv = Utils.findRequiredViewAsType(source, R.id.goodsSaleNumTv, "field 'mGoodsSaleNumTv'", TextView.class);
    target.mGoodsCountTv = Utils.findRequiredViewAsType(source, R.id.goodsCountTv, "field 'mGoodsCountTv'", TextView.class);
    target.mGoodsTypeTv = Utils.findRequiredViewAsType(source, R.id.goodsTypeTv, "field 'mGoodsTypeTv'", TextView.class);
    target.mItemGoodsManageUpLl = Utils.findRequiredViewAsType(source, R.id.item_goods_manage_up_ll, "field 'mItemGoodsManageUpLl'", LinearLayout.class);
    target.mItemGoodsManageDownLl = Utils.findRequiredViewAsType(source, R.id.item_goods_manage_down_ll, "field 'mItemGoodsManageDownLl'", LinearLayout.class);
    target.mItemGoodsManageDeleteLl = Utils.findRequiredViewAsType(source, R.id.item_goods_manage_delete_ll, "field 'mItemGoodsManageDeleteLl'", LinearLayout.class);
    target.item_goods_manage_ll = Utils.findRequiredViewAsType(source, R.id.item_goods_manage_ll, "field 'item_goods_manage_ll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsManageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated call hits the check above and throws instead of
    // passing quietly.
    this.target = null;

    target.mItemGoodsManageIcon = null;
    target.mGoodsNameTv = null;
    target.mGoodsPriceTv = null;
    target.mGoodsSaleNumTv = null;
    target.mGoodsCountTv = null;
    target.mGoodsTypeTv = null;
    target.mItemGoodsManageUpLl = null;
    target.mItemGoodsManageDownLl = null;
    target.mItemGoodsManageDeleteLl = null;
    target.item_goods_manage_ll = null;
  }
}
