/*
 * Wires the views of MyOrderDetailsActivity's layout into that activity's fields and sends clicks
 * on seven order-action buttons to its OnClick method. unbind later undoes all of it. The
 * constructor looks up each view by id under a root view and casts it to the field's type. For the
 * seven clickable buttons it also keeps the view in a private field, so unbind can detach the
 * listener later. unbind is meant to run once, after the constructor: it nulls every field it
 * filled on the activity and clears the seven listeners, and a second call throws
 * IllegalStateException.
 */
package com.belvoro.hardwaremall.activity.mine;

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

public class MyOrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in. unbind sets it to null, and that null also marks the
     * bindings as already cleared.
     */
    private MyOrderDetailsActivity target;

    /**
     * These seven fields hold the clickable buttons for delete, deliver, cancel, pay, see details,
     * receipt and evaluate, in that order. They are kept only so unbind can remove each button's
     * click listener.
     */
    private View view2131493351;
    private View view2131493352;
    private View view2131493353;
    private View view2131493354;
    private View view2131493355;
    private View view2131493356;
    private View view2131493357;

    @UiThread
    public MyOrderDetailsActivity_ViewBinding(MyOrderDetailsActivity target) {
        // Searches the window's decor view, so every id must exist somewhere in the activity's
        // current content. The activity's layout must already be set before this runs, or the
        // required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyOrderDetailsActivity_ViewBinding(final MyOrderDetailsActivity target, View source) {
        this.target = target;

        // Plain field bindings: each id is looked up under source and cast to the declared class.
        // The quoted string only appears in the error message when a view is missing.
        target.storeOrderDetailStatusIv = Utils.findRequiredViewAsType(source, R.id.storeOrderDetailStatusIv, "field 'storeOrderDetailStatusIv'", ImageView.class);
        target.storeOrderDetailStatusTv = Utils.findRequiredViewAsType(source, R.id.storeOrderDetailStatusTv, "field 'storeOrderDetailStatusTv'", TextView.class);
        target.storeOrderDetailUsername = Utils.findRequiredViewAsType(source, R.id.store_order_detail_username, "field 'storeOrderDetailUsername'", TextView.class);
        target.storeOrderDetailPhone = Utils.findRequiredViewAsType(source, R.id.store_order_detail_phone, "field 'storeOrderDetailPhone'", TextView.class);
        target.storeOrderDetailAddress = Utils.findRequiredViewAsType(source, R.id.store_order_detail_address, "field 'storeOrderDetailAddress'", TextView.class);
        target.storeOrderDetailRemarkTv = Utils.findRequiredViewAsType(source, R.id.store_order_detail_remark_tv, "field 'storeOrderDetailRemarkTv'", TextView.class);
        target.storeOrderDetailRemarkLl = Utils.findRequiredViewAsType(source, R.id.store_order_detail_remark_ll, "field 'storeOrderDetailRemarkLl'", LinearLayout.class);
        target.storeOrderDetailShopIcon = Utils.findRequiredViewAsType(source, R.id.store_order_detail_shop_icon, "field 'storeOrderDetailShopIcon'", ImageView.class);
        target.storeOrderDetailGoodRv = Utils.findRequiredViewAsType(source, R.id.store_order_detail_good_rv, "field 'storeOrderDetailGoodRv'", RecyclerView.class);
        target.storeOrderDetailMoney = Utils.findRequiredViewAsType(source, R.id.store_order_detail_money, "field 'storeOrderDetailMoney'", TextView.class);
        target.storeOrderDetailFreight = Utils.findRequiredViewAsType(source, R.id.store_order_detail_freight, "field 'storeOrderDetailFreight'", TextView.class);
        target.storeOrderDetailTotal = Utils.findRequiredViewAsType(source, R.id.store_order_detail_total, "field 'storeOrderDetailTotal'", TextView.class);
        target.storeOrderDetailExpressCompany = Utils.findRequiredViewAsType(source, R.id.store_order_detail_express_company, "field 'storeOrderDetailExpressCompany'", TextView.class);
        target.storeOrderDetailExpressCode = Utils.findRequiredViewAsType(source, R.id.store_order_detail_express_code, "field 'storeOrderDetailExpressCode'", TextView.class);
        target.storeOrderDetailExpressLl = Utils.findRequiredViewAsType(source, R.id.store_order_detail_express_ll, "field 'storeOrderDetailExpressLl'", LinearLayout.class);
        target.storeOrderDetailOrderCode = Utils.findRequiredViewAsType(source, R.id.store_order_detail_order_code, "field 'storeOrderDetailOrderCode'", TextView.class);
        target.storeOrderDetailOrderTime = Utils.findRequiredViewAsType(source, R.id.store_order_detail_order_time, "field 'storeOrderDetailOrderTime'", TextView.class);
        target.storeOrderDetailPayTime = Utils.findRequiredViewAsType(source, R.id.store_order_detail_pay_time, "field 'storeOrderDetailPayTime'", TextView.class);
        target.storeOrderDetailPayType = Utils.findRequiredViewAsType(source, R.id.store_order_detail_pay_type, "field 'storeOrderDetailPayType'", TextView.class);
        // One local is reused for each clickable view, so that view can be cast into the activity
        // field, stored for unbind and given a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.item_store_order_delete, "field 'itemStoreOrderDelete' and method 'OnClick'");
        target.itemStoreOrderDelete = Utils.castView(view, R.id.item_store_order_delete, "field 'itemStoreOrderDelete'", TextView.class);
        view2131493351 = view;
        // DebouncingOnClickListener suppresses repeated clicks that arrive in quick succession, so
        // a double tap does not run OnClick twice. All seven buttons forward to the single
        // target.OnClick, which must tell them apart by the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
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
        // Bound as a plain View with no cast, so a view of any type with this id is accepted.
        target.itemStoreOrderView = Utils.findRequiredView(source, R.id.item_store_order_view, "field 'itemStoreOrderView'");
        target.itemStoreOrderBottomLv = Utils.findRequiredViewAsType(source, R.id.item_store_order_bottom_lv, "field 'itemStoreOrderBottomLv'", LinearLayout.class);
        target.storeOrderDetailShopName = Utils.findRequiredViewAsType(source, R.id.store_order_detail_shop_name, "field 'storeOrderDetailShopName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field nulled before anything else. A second
        // unbind then hits the null check and throws instead of touching the activity again.
        MyOrderDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field the constructor set, so the activity no longer holds these views. This
        // list must stay in step with the constructor when bindings are added or removed.
        target.storeOrderDetailStatusIv = null;
        target.storeOrderDetailStatusTv = null;
        target.storeOrderDetailUsername = null;
        target.storeOrderDetailPhone = null;
        target.storeOrderDetailAddress = null;
        target.storeOrderDetailRemarkTv = null;
        target.storeOrderDetailRemarkLl = null;
        target.storeOrderDetailShopIcon = null;
        target.storeOrderDetailGoodRv = null;
        target.storeOrderDetailMoney = null;
        target.storeOrderDetailFreight = null;
        target.storeOrderDetailTotal = null;
        target.storeOrderDetailExpressCompany = null;
        target.storeOrderDetailExpressCode = null;
        target.storeOrderDetailExpressLl = null;
        target.storeOrderDetailOrderCode = null;
        target.storeOrderDetailOrderTime = null;
        target.storeOrderDetailPayTime = null;
        target.storeOrderDetailPayType = null;
        target.itemStoreOrderDelete = null;
        target.itemStoreOrderDeliver = null;
        target.itemStoreOrderCancel = null;
        target.itemStoreOrderPay = null;
        target.itemStoreOrderSeeDetails = null;
        target.itemStoreOrderReceipt = null;
        target.itemStoreOrderEvaluate = null;
        target.itemStoreOrderView = null;
        target.itemStoreOrderBottomLv = null;
        target.storeOrderDetailShopName = null;

        // Listeners are cleared through the stored views because the activity fields were just
        // nulled. Removing them drops the anonymous listeners, which each reference the activity.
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
