/*
 * Connects the eight views of a SelectGoodsAdapter row to the holder's fields by id, and nulls
 * them in unbind. The views are an icon, five TextViews, a clickable LinearLayout and a
 * FrameLayout that is shown for checked items.
 */
package com.belvoro.hardwaremall.adapter.mine.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.hardwaremall.R;

public class SelectGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectGoodsAdapter.ViewHolder target;

  @UiThread
  public SelectGoodsAdapter$ViewHolder_ViewBinding(SelectGoodsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType finds the view by id under source and casts it to the given class. A
    // missing id, or a view of another type, throws IllegalStateException whose message includes
    // the quoted field description.
    target.mItemGoodsManageIcon = Utils.findRequiredViewAsType(source, R.id.item_goods_manage_icon, "field 'mItemGoodsManageIcon'", ImageView.class);
    target.mGoodsNameTv = Utils.findRequiredViewAsType(source, R.id.goodsNameTv, "field 'mGoodsNameTv'", TextView.class);
    target.mGoodsPriceTv = Utils.findRequiredViewAsType(source, R.id.goodsPriceTv, "field 'mGoodsPriceTv'", TextView.class);
    target.mGoodsSaleNumTv = Utils.findRequiredViewAsType(source, R.id.goodsSaleNumTv, "field 'mGoodsSaleNumTv'", TextView.class);
    target.mGoodsCountTv = Utils.findRequiredViewAsType(source, R.id.goodsCountTv, "field 'mGoodsCountTv'", TextView.class);
    target.mGoodsTypeTv = Utils.findRequiredViewAsType(source, R.id.goodsTypeTv, "field 'mGoodsTypeTv'", TextView.class);
    // SelectGoodsAdapter attaches the row click listener to this LinearLayout.
    target.mBuyRecommendGoodsLl = Utils.findRequiredViewAsType(source, R.id.buyRecommendGoodsLl, "field 'mBuyRecommendGoodsLl'", LinearLayout.class);
    // SelectGoodsAdapter switches this FrameLayout between VISIBLE and GONE on every bind,
    // following the item's check flag.
    target.mSelectBgFl = Utils.findRequiredViewAsType(source, R.id.selectBgFl, "field 'mSelectBgFl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectGoodsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw instead of nulling the fields twice.
    this.target = null;

    target.mItemGoodsManageIcon = null;
    target.mGoodsNameTv = null;
    target.mGoodsPriceTv = null;
    target.mGoodsSaleNumTv = null;
    target.mGoodsCountTv = null;
    target.mGoodsTypeTv = null;
    target.mBuyRecommendGoodsLl = null;
    target.mSelectBgFl = null;
  }
}
