/*
 * Binds the views of the prepay order detail layout to the fields of PrepayOrderDetailActivity,
 * and later releases them. The two-argument constructor looks up each id under a root view with
 * Utils.findRequiredViewAsType and assigns the result straight into the activity's fields. The
 * one-argument constructor uses the activity window's decor view as that root. The calls must run
 * in order: construct once after the layout is set, then call unbind once; the target field is
 * what records whether the binding is still live.
 */
package com.belvoro.hardwaremall.activity.mine.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.hardwaremall.R;

public class PrepayOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it stays set until unbind, and null afterwards marks the bindings as
   * cleared.
   */
  private PrepayOrderDetailActivity target;

  @UiThread
  public PrepayOrderDetailActivity_ViewBinding(PrepayOrderDetailActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content can be
    // found under it; the content layout must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrepayOrderDetailActivity_ViewBinding(PrepayOrderDetailActivity target, View source) {
    // The target is stored before any lookup, so unbind can later find the activity whose fields
    // it must null.
    this.target = target;

    // Each lookup is required: a missing id or a view of another type throws, and the quoted field
    // name goes into that error message to say which binding failed.
    target.mStoreOrderDetailStatusIv = Utils.findRequiredViewAsType(source, R.id.storeOrderDetailStatusIv, "field 'mStoreOrderDetailStatusIv'", ImageView.class);
    target.mStoreOrderDetailStatusTv = Utils.findRequiredViewAsType(source, R.id.storeOrderDetailStatusTv, "field 'mStoreOrderDetailStatusTv'", TextView.class);
    target.mStoreOrderDetailUsername = Utils.findRequiredViewAsType(source, R.id.store_order_detail_username, "field 'mStoreOrderDetailUsername'", TextView.class);
    target.mStoreOrderDetailPhone = Utils.findRequiredViewAsType(source, R.id.store_order_detail_phone, "field 'mStoreOrderDetailPhone'", TextView.class);
    target.mStoreOrderDetailAddress = Utils.findRequiredViewAsType(source, R.id.store_order_detail_address, "field 'mStoreOrderDetailAddress'", TextView.class);
    target.mStoreOrderDetailRemarkTv = Utils.findRequiredViewAsType(source, R.id.store_order_detail_remark_tv, "field 'mStoreOrderDetailRemarkTv'", TextView.class);
    // The remark text and its surrounding LinearLayout are bound separately, so the activity can
    // change the container's visibility as well as the text.
    target.mStoreOrderDetailRemarkLl = Utils.findRequiredViewAsType(source, R.id.store_order_detail_remark_ll, "field 'mStoreOrderDetailRemarkLl'", LinearLayout.class);
    target.mAdvanceImg = Utils.findRequiredViewAsType(source, R.id.advance_img, "field 'mAdvanceImg'", ImageView.class);
    target.mAdvanceName = Utils.findRequiredViewAsType(source, R.id.advance_name, "field 'mAdvanceName'", TextView.class);
    target.mAdvanceStatus = Utils.findRequiredViewAsType(source, R.id.advance_status, "field 'mAdvanceStatus'", TextView.class);
    target.mAdvanceGoodsImg = Utils.findRequiredViewAsType(source, R.id.advance_goods_img, "field 'mAdvanceGoodsImg'", ImageView.class);
    target.mAdvanceGoodsName = Utils.findRequiredViewAsType(source, R.id.advance_goods_name, "field 'mAdvanceGoodsName'", TextView.class);
    target.mAdvanceGoodsPrice = Utils.findRequiredViewAsType(source, R.id.advance_goods_price, "field 'mAdvanceGoodsPrice'", TextView.class);
    target.mAdvanceGoodsDeposit = Utils.findRequiredViewAsType(source, R.id.advance_goods_deposit, "field 'mAdvanceGoodsDeposit'", TextView.class);
    target.mAdvanceGoodsTitle = Utils.findRequiredViewAsType(source, R.id.advance_goods_title, "field 'mAdvanceGoodsTitle'", TextView.class);
    target.mAdvanceGoodsNumber = Utils.findRequiredViewAsType(source, R.id.advance_goods_number, "field 'mAdvanceGoodsNumber'", TextView.class);
    target.mStoreOrderDetailMoney = Utils.findRequiredViewAsType(source, R.id.store_order_detail_money, "field 'mStoreOrderDetailMoney'", TextView.class);
    target.mStoreOrderDetailFreight = Utils.findRequiredViewAsType(source, R.id.store_order_detail_freight, "field 'mStoreOrderDetailFreight'", TextView.class);
    target.mStoreOrderDetailTotal = Utils.findRequiredViewAsType(source, R.id.store_order_detail_total, "field 'mStoreOrderDetailTotal'", TextView.class);
    target.mStoreOrderDetailExpressCompany = Utils.findRequiredViewAsType(source, R.id.store_order_detail_express_company, "field 'mStoreOrderDetailExpressCompany'", TextView.class);
    target.mStoreOrderDetailExpressCode = Utils.findRequiredViewAsType(source, R.id.store_order_detail_express_code, "field 'mStoreOrderDetailExpressCode'", TextView.class);
    // The express company and code text views have their own LinearLayout container here, in
    // addition to the one bound last under the name storeOrderDetailExpressLlView.
    target.mStoreOrderDetailExpressLl = Utils.findRequiredViewAsType(source, R.id.store_order_detail_express_ll, "field 'mStoreOrderDetailExpressLl'", LinearLayout.class);
    target.mStoreOrderDetailOrderCode = Utils.findRequiredViewAsType(source, R.id.store_order_detail_order_code, "field 'mStoreOrderDetailOrderCode'", TextView.class);
    target.mStoreOrderDetailOrderTime = Utils.findRequiredViewAsType(source, R.id.store_order_detail_order_time, "field 'mStoreOrderDetailOrderTime'", TextView.class);
    target.mStoreOrderDetailPayTime = Utils.findRequiredViewAsType(source, R.id.store_order_detail_pay_time, "field 'mStoreOrderDetailPayTime'", TextView.class);
    target.mStoreOrderDetailPayType = Utils.findRequiredViewAsType(source, R.id.store_order_detail_pay_type, "field 'mStoreOrderDetailPayType'", TextView.class);
    // Cancel and the two pay actions are bound as TextView, so a layout that used another view
    // type for these ids would fail the type check.
    target.mPrepayOrderDetailCancel = Utils.findRequiredViewAsType(source, R.id.prepay_order_detail_cancel, "field 'mPrepayOrderDetailCancel'", TextView.class);
    target.mPrepayOrderDetailPay1 = Utils.findRequiredViewAsType(source, R.id.prepay_order_detail_pay1, "field 'mPrepayOrderDetailPay1'", TextView.class);
    target.mPrepayOrderDetailPay2 = Utils.findRequiredViewAsType(source, R.id.prepay_order_detail_pay2, "field 'mPrepayOrderDetailPay2'", TextView.class);
    // A LinearLayout around the prepay actions, bound so the activity can handle the group as one
    // view.
    target.mPrePayOrderDetailLl = Utils.findRequiredViewAsType(source, R.id.pre_pay_order_detail_ll, "field 'mPrePayOrderDetailLl'", LinearLayout.class);
    // The field name storeOrderDetailEposit is used as it stands; it has to match the activity's
    // field exactly.
    target.storeOrderDetailEposit = Utils.findRequiredViewAsType(source, R.id.store_order_detail_eposit, "field 'storeOrderDetailEposit'", TextView.class);
    target.storeOrderDetailExpressLlView = Utils.findRequiredViewAsType(source, R.id.store_order_detail_express_ll_view, "field 'storeOrderDetailExpressLlView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local first, so the fields can still be nulled after this.target
    // has been cleared.
    PrepayOrderDetailActivity target = this.target;
    // A second call to unbind arrives here with a null target and throws rather than passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so once any field has been nulled a repeated unbind
    // will throw.
    this.target = null;

    // Each view reference is set to null, so the activity no longer holds its views after unbind;
    // code that runs later must check these fields for null.
    target.mStoreOrderDetailStatusIv = null;
    target.mStoreOrderDetailStatusTv = null;
    target.mStoreOrderDetailUsername = null;
    target.mStoreOrderDetailPhone = null;
    target.mStoreOrderDetailAddress = null;
    target.mStoreOrderDetailRemarkTv = null;
    target.mStoreOrderDetailRemarkLl = null;
    target.mAdvanceImg = null;
    target.mAdvanceName = null;
    target.mAdvanceStatus = null;
    target.mAdvanceGoodsImg = null;
    target.mAdvanceGoodsName = null;
    target.mAdvanceGoodsPrice = null;
    target.mAdvanceGoodsDeposit = null;
    target.mAdvanceGoodsTitle = null;
    target.mAdvanceGoodsNumber = null;
    target.mStoreOrderDetailMoney = null;
    target.mStoreOrderDetailFreight = null;
    target.mStoreOrderDetailTotal = null;
    target.mStoreOrderDetailExpressCompany = null;
    target.mStoreOrderDetailExpressCode = null;
    target.mStoreOrderDetailExpressLl = null;
    target.mStoreOrderDetailOrderCode = null;
    target.mStoreOrderDetailOrderTime = null;
    target.mStoreOrderDetailPayTime = null;
    target.mStoreOrderDetailPayType = null;
    target.mPrepayOrderDetailCancel = null;
    target.mPrepayOrderDetailPay1 = null;
    target.mPrepayOrderDetailPay2 = null;
    target.mPrePayOrderDetailLl = null;
    target.storeOrderDetailEposit = null;
    target.storeOrderDetailExpressLlView = null;
  }
}
