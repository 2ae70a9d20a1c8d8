/*
 * Connects the four views of an AddGoodsAttrAdapter row to the holder's fields, and nulls those
 * fields again in unbind. Each view is looked up by id under the row's root view, and unbind can
 * run only once per instance.
 */
package com.belvoro.hardwaremall.adapter.mine.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.hardwaremall.R;

public class AddGoodsAttrAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this instance fills. Unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private AddGoodsAttrAdapter.ViewHolder target;

  @UiThread
  public AddGoodsAttrAdapter$ViewHolder_ViewBinding(AddGoodsAttrAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the id is
    // missing from the row layout or the view is not an EditText. A layout mismatch therefore
    // fails when the holder is created.
    target.mItemBuyRulerEt = Utils.findRequiredViewAsType(source, R.id.item_buy_ruler_et, "field 'mItemBuyRulerEt'", EditText.class);
    target.mTotalCountEt = Utils.findRequiredViewAsType(source, R.id.totalCountEt, "field 'mTotalCountEt'", EditText.class);
    target.mAddAttrPriceEt = Utils.findRequiredViewAsType(source, R.id.addAttrPriceEt, "field 'mAddAttrPriceEt'", EditText.class);
    target.item_add_goods_delete = Utils.findRequiredViewAsType(source, R.id.item_add_goods_delete, "field 'item_add_goods_delete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddGoodsAttrAdapter.ViewHolder target = this.target;
    // Clearing target before the fields makes any repeat call fail here instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemBuyRulerEt = null;
    target.mTotalCountEt = null;
    target.mAddAttrPriceEt = null;
    target.item_add_goods_delete = null;
  }
}
