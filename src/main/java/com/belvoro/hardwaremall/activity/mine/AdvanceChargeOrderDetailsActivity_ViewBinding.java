/*
 * Connects an AdvanceChargeOrderDetailsActivity to the views of its layout, and later cuts those
 * links again. The constructor looks up each view by resource id under a root view, casts it and
 * stores it in a field of the activity. Three of the views also get click listeners that forward
 * to the activity's OnClick method. unbind reverses all of this: it nulls every field it set,
 * detaches the three listeners and drops its own reference, so it may run only once per binding.
 */
package com.belvoro.hardwaremall.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.hardwaremall.R;

public class AdvanceChargeOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private AdvanceChargeOrderDetailsActivity target;

  /**
   * Kept only so unbind can remove the click listener set in the constructor; the same holds for
   * the next two fields.
   */
  private View view2131493219;

  private View view2131493220;

  private View view2131493221;

  @UiThread
  public AdvanceChargeOrderDetailsActivity_ViewBinding(AdvanceChargeOrderDetailsActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window; the activity's content view must already be set or the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvanceChargeOrderDetailsActivity_ViewBinding(final AdvanceChargeOrderDetailsActivity target,
      View source) {
    this.target = target;

    // Reused for each of the three clickable views, which need the raw View both to cast into a
    // field and to attach a listener.
    View view;
    // Binding stops at the first view that cannot be bound: findRequiredViewAsType throws when the
    // id is absent under source or the view is not of the given class, and the quoted text names
    // the field in that exception's message.
    target.mStoreOrderDetailStatusIv = Utils.findRequiredViewAsType(source, R.id.storeOrderDetailStatusIv, "field 'mStoreOrderDetailStatusIv'", ImageView.class);
    target.mStoreOrderDetailStatusTv = Utils.findRequiredViewAsType(source, R.id.storeOrderDetailStatusTv, "field 'mStoreOrderDetailStatusTv'", TextView.class);
    target.mStoreOrderDetailUsername = Utils.findRequiredViewAsType(source, R.id.store_order_detail_username, "field 'mStoreOrderDetailUsername'", TextView.class);
    target.mStoreOrderDetailPhone = Utils.findRequiredViewAsType(source, R.id.store_order_detail_phone, "field 'mStoreOrderDetailPhone'", TextView.class);
    target.mStoreOrderDetailAddress = Utils.findRequiredViewAsType(source, R.id.store_order_detail_address, "field 'mStoreOrderDetailAddress'", TextView.class);
    target.mStoreOrderDetailRemarkTv = Utils.findRequiredViewAsType(source, R.id.store_order_detail_remark_tv, "field 'mStoreOrderDetailRemarkTv'", TextView.class);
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
    target.mStoreOrderDetailExpressLl = Utils.findRequiredViewAsType(source, R.id.store_order_detail_express_ll, "field 'mStoreOrderDetailExpressLl'", LinearLayout.class);
    target.mStoreOrderDetailOrderCode = Utils.findRequiredViewAsType(source, R.id.store_order_detail_order_code, "field 'mStoreOrderDetailOrderCode'", TextView.class);
    target.mStoreOrderDetailOrderTime = Utils.findRequiredViewAsType(source, R.id.store_order_detail_order_time, "field 'mStoreOrderDetailOrderTime'", TextView.class);
    target.mStoreOrderDetailPayTime = Utils.findRequiredViewAsType(source, R.id.store_order_detail_pay_time, "field 'mStoreOrderDetailPayTime'", TextView.class);
    target.mStoreOrderDetailPayType = Utils.findRequiredViewAsType(source, R.id.store_order_detail_pay_type, "field 'mStoreOrderDetailPayType'", TextView.class);
    // The cancel view is looked up once, cast into the activity field, kept in view2131493219 for
    // unbind, and then given its listener; pay1 and pay2 below follow the same steps.
    view = Utils.findRequiredView(source, R.id.prepay_order_detail_cancel, "field 'mPrepayOrderDetailCancel' and method 'OnClick'");
    target.mPrepayOrderDetailCancel = Utils.castView(view, R.id.prepay_order_detail_cancel, "field 'mPrepayOrderDetailCancel'", TextView.class);
    view2131493219 = view;
    // DebouncingOnClickListener drops further clicks on any debouncing listener until the main
    // thread runs the re-enable task it posts after a click, so a fast double tap calls OnClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same OnClick, so the activity tells cancel, pay1 and pay2
        // apart by the id of p0.
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.prepay_order_detail_pay1, "field 'mPrepayOrderDetailPay1' and method 'OnClick'");
    target.mPrepayOrderDetailPay1 = Utils.castView(view, R.id.prepay_order_detail_pay1, "field 'mPrepayOrderDetailPay1'", TextView.class);
    view2131493220 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.prepay_order_detail_pay2, "field 'mPrepayOrderDetailPay2' and method 'OnClick'");
    target.mPrepayOrderDetailPay2 = Utils.castView(view, R.id.prepay_order_detail_pay2, "field 'mPrepayOrderDetailPay2'", TextView.class);
    view2131493221 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The remaining lookups have no listener and need no field of their own in this binding.
    target.mPrePayOrderDetailLl = Utils.findRequiredViewAsType(source, R.id.pre_pay_order_detail_ll, "field 'mPrePayOrderDetailLl'", LinearLayout.class);
    target.storeOrderDetailEposit = Utils.findRequiredViewAsType(source, R.id.store_order_detail_eposit, "field 'storeOrderDetailEposit'", TextView.class);
    target.storeOrderDetailExpressLlView = Utils.findRequiredViewAsType(source, R.id.store_order_detail_express_ll_view, "field 'storeOrderDetailExpressLlView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvanceChargeOrderDetailsActivity target = this.target;
    // A second unbind finds target already null and throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so from here on the binding no longer refers to the activity.
    this.target = null;

    // After this, code in the activity that reads any of these fields sees null instead of a view.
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

    // The anonymous listeners capture the activity, so removing them breaks the link from each
    // view back to it before the fields are dropped.
    view2131493219.setOnClickListener(null);
    view2131493219 = null;
    view2131493220.setOnClickListener(null);
    view2131493220 = null;
    view2131493221.setOnClickListener(null);
    view2131493221 = null;
  }
}
