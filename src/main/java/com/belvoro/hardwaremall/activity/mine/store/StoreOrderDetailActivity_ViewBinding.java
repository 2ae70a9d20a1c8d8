/*
 * Wires the views of a StoreOrderDetailActivity layout into that activity's fields and sends
 * clicks on seven action buttons to its OnClick method. The constructor looks up each view under a
 * root view and stores it in the matching activity field. Each button is found once and kept in
 * one of the view2131493351 to view2131493357 fields, so that unbind can reach it later. The
 * binding is meant to be cleared once with unbind, which nulls the activity's fields and detaches
 * the listeners; a second call throws.
 */
package com.belvoro.hardwaremall.activity.mine.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.hardwaremall.R;

public class StoreOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind; unbind sets it to null, which is how it
   * detects a repeated call.
   */
  private StoreOrderDetailActivity target;

  /**
   * The seven button fields below keep their own reference to each clickable view, because unbind
   * nulls the activity's fields and would otherwise have no way to remove the listeners.
   */
  private View view2131493351;

  private View view2131493352;

  private View view2131493353;

  private View view2131493354;

  private View view2131493355;

  private View view2131493356;

  private View view2131493357;

  @UiThread
  public StoreOrderDetailActivity_ViewBinding(StoreOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreOrderDetailActivity_ViewBinding(final StoreOrderDetailActivity target, View source) {
    this.target = target;

    // Reused for each button: it is first assigned as a plain View so the same object can be cast
    // into the field, kept for unbind, and given a listener.
    View view;
    target.mStoreOrderDetailStatusIv = Utils.findRequiredViewAsType(source, R.id.storeOrderDetailStatusIv, "field 'mStoreOrderDetailStatusIv'", ImageView.class);
    target.mStoreOrderDetailStatusTv = Utils.findRequiredViewAsType(source, R.id.storeOrderDetailStatusTv, "field 'mStoreOrderDetailStatusTv'", TextView.class);
    target.mStoreOrderDetailUsername = Utils.findRequiredViewAsType(source, R.id.store_order_detail_username, "field 'mStoreOrderDetailUsername'", TextView.class);
    target.mStoreOrderDetailPhone = Utils.findRequiredViewAsType(source, R.id.store_order_detail_phone, "field 'mStoreOrderDetailPhone'", TextView.class);
    target.mStoreOrderDetailAddress = Utils.findRequiredViewAsType(source, R.id.store_order_detail_address, "field 'mStoreOrderDetailAddress'", TextView.class);
    target.mStoreOrderDetailRemarkTv = Utils.findRequiredViewAsType(source, R.id.store_order_detail_remark_tv, "field 'mStoreOrderDetailRemarkTv'", TextView.class);
    target.mStoreOrderDetailRemarkLl = Utils.findRequiredViewAsType(source, R.id.store_order_detail_remark_ll, "field 'mStoreOrderDetailRemarkLl'", LinearLayout.class);
    target.mStoreOrderDetailShopIcon = Utils.findRequiredViewAsType(source, R.id.store_order_detail_shop_icon, "field 'mStoreOrderDetailShopIcon'", ImageView.class);
    target.mStoreOrderDetailGoodRv = Utils.findRequiredViewAsType(source, R.id.store_order_detail_good_rv, "field 'mStoreOrderDetailGoodRv'", RecyclerView.class);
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
    // This description names both the field and the OnClick method, so a missing view reports both
    // things that depend on it.
    view = Utils.findRequiredView(source, R.id.item_store_order_delete, "field 'itemStoreOrderDelete' and method 'OnClick'");
    target.itemStoreOrderDelete = Utils.castView(view, R.id.item_store_order_delete, "field 'itemStoreOrderDelete'", TextView.class);
    // Kept so unbind can clear this view's listener after the activity field is gone.
    view2131493351 = view;
    // DebouncingOnClickListener drops a click if another debounced click was already handled
    // shortly before, so a fast double tap runs OnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven buttons call the same OnClick and pass the clicked view, so the activity has
        // to tell them apart by the view it receives.
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_store_order_deliver, "field 'itemStoreOrderDeliver' and method 'OnClick'");
    target.itemStoreOrderDeliver = Utils.castView(view, R.id.item_store_order_deliver, "field 'itemStoreOrderDeliver'", TextView.class);
    view2131493352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_store_order_cancel, "field 'itemStoreOrderCancel' and method 'OnClick'");
    target.itemStoreOrderCancel = Utils.castView(view, R.id.item_store_order_cancel, "field 'itemStoreOrderCancel'", TextView.class);
    view2131493353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_store_order_pay, "field 'itemStoreOrderPay' and method 'OnClick'");
    target.itemStoreOrderPay = Utils.castView(view, R.id.item_store_order_pay, "field 'itemStoreOrderPay'", TextView.class);
    view2131493354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_store_order_see_details, "field 'itemStoreOrderSeeDetails' and method 'OnClick'");
    target.itemStoreOrderSeeDetails = Utils.castView(view, R.id.item_store_order_see_details, "field 'itemStoreOrderSeeDetails'", TextView.class);
    view2131493355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_store_order_receipt, "field 'itemStoreOrderReceipt' and method 'OnClick'");
    target.itemStoreOrderReceipt = Utils.castView(view, R.id.item_store_order_receipt, "field 'itemStoreOrderReceipt'", TextView.class);
    view2131493356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_store_order_evaluate, "field 'itemStoreOrderEvaluate' and method 'OnClick'");
    target.itemStoreOrderEvaluate = Utils.castView(view, R.id.item_store_order_evaluate, "field 'itemStoreOrderEvaluate'", TextView.class);
    view2131493357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // This view is bound as a plain View, so no cast is done and any view type with this id is
    // accepted.
    target.itemStoreOrderView = Utils.findRequiredView(source, R.id.item_store_order_view, "field 'itemStoreOrderView'");
    target.itemStoreOrderBottomLv = Utils.findRequiredViewAsType(source, R.id.item_store_order_bottom_lv, "field 'itemStoreOrderBottomLv'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Takes a local copy so the activity's fields can still be cleared after this.target is set to
    // null.
    StoreOrderDetailActivity target = this.target;
    // Calling unbind twice is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity release its references to views that belong to the old
    // layout.
    target.mStoreOrderDetailStatusIv = null;
    target.mStoreOrderDetailStatusTv = null;
    target.mStoreOrderDetailUsername = null;
    target.mStoreOrderDetailPhone = null;
    target.mStoreOrderDetailAddress = null;
    target.mStoreOrderDetailRemarkTv = null;
    target.mStoreOrderDetailRemarkLl = null;
    target.mStoreOrderDetailShopIcon = null;
    target.mStoreOrderDetailGoodRv = null;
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
    target.itemStoreOrderDelete = null;
    target.itemStoreOrderDeliver = null;
    target.itemStoreOrderCancel = null;
    target.itemStoreOrderPay = null;
    target.itemStoreOrderSeeDetails = null;
    target.itemStoreOrderReceipt = null;
    target.itemStoreOrderEvaluate = null;
    target.itemStoreOrderView = null;
    target.itemStoreOrderBottomLv = null;

    // Removing each listener breaks the link from the view back to the anonymous listener, which
    // holds the activity; each saved view is then dropped.
    view2131493351.setOnClickListener(null);
    view2131493351 = null;
    view2131493352.setOnClickListener(null);
    view2131493352 = null;
    view2131493353.setOnClickListener(null);
    view2131493353 = null;
    view2131493354.setOnClickListener(null);
    view2131493354 = null;
    view2131493355.setOnClickListener(null);
    view2131493355 = null;
    view2131493356.setOnClickListener(null);
    view2131493356 = null;
    view2131493357.setOnClickListener(null);
    view2131493357 = null;
  }
}
