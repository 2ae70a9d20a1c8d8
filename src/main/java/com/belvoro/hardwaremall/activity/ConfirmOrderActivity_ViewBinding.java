/*
 * Connects ConfirmOrderActivity's annotated fields to the views under a root view and routes
 * clicks on the address block, the empty-address prompt and the submit button to its OnClick. The
 * constructor looks up every view and keeps the three clickable ones in its own fields. unbind
 * later uses those fields to remove the listeners, then clears them and the activity's view
 * fields. unbind may run only once; a second call throws IllegalStateException.
 */
package com.belvoro.hardwaremall.activity;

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

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  private ConfirmOrderActivity target;

  private View view2131493065;

  private View view2131493069;

  private View view2131493073;

  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    // The one-argument form searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing view or a wrong type fails here, and the quoted text
    // names the field in that error.
    target.confirmOrderAdressName = Utils.findRequiredViewAsType(source, R.id.confirm_order_adress_name, "field 'confirmOrderAdressName'", TextView.class);
    target.confirmOrderAdressPhone = Utils.findRequiredViewAsType(source, R.id.confirm_order_adress_phone, "field 'confirmOrderAdressPhone'", TextView.class);
    target.confirmOrderAdress = Utils.findRequiredViewAsType(source, R.id.confirm_order_adress, "field 'confirmOrderAdress'", TextView.class);
    // Clickable views are found once, cast for the activity field and also kept here, so unbind
    // can remove their listeners.
    view = Utils.findRequiredView(source, R.id.confirm_order_adress_lv, "field 'confirmOrderAdressLv' and method 'OnClick'");
    target.confirmOrderAdressLv = Utils.castView(view, R.id.confirm_order_adress_lv, "field 'confirmOrderAdressLv'", LinearLayout.class);
    view2131493065 = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap reaches OnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_order_adress_null, "field 'confirmOrderAdressNull' and method 'OnClick'");
    target.confirmOrderAdressNull = Utils.castView(view, R.id.confirm_order_adress_null, "field 'confirmOrderAdressNull'", TextView.class);
    view2131493069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.confirmOrderAdressNext = Utils.findRequiredViewAsType(source, R.id.confirm_order_adress_next, "field 'confirmOrderAdressNext'", ImageView.class);
    target.confirmOrderRv = Utils.findRequiredViewAsType(source, R.id.confirm_order_rv, "field 'confirmOrderRv'", RecyclerView.class);
    target.confirmPrice = Utils.findRequiredViewAsType(source, R.id.confirm_price, "field 'confirmPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm_commite, "field 'confirmCommite' and method 'OnClick'");
    target.confirmCommite = Utils.castView(view, R.id.confirm_commite, "field 'confirmCommite'", TextView.class);
    view2131493073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind fails at the check above instead of acting
    // twice.
    this.target = null;

    target.confirmOrderAdressName = null;
    target.confirmOrderAdressPhone = null;
    target.confirmOrderAdress = null;
    target.confirmOrderAdressLv = null;
    target.confirmOrderAdressNull = null;
    target.confirmOrderAdressNext = null;
    target.confirmOrderRv = null;
    target.confirmPrice = null;
    target.confirmCommite = null;

    // Removing the listeners stops the views from holding references back to the activity after
    // unbinding.
    view2131493065.setOnClickListener(null);
    view2131493065 = null;
    view2131493069.setOnClickListener(null);
    view2131493069 = null;
    view2131493073.setOnClickListener(null);
    view2131493073 = null;
  }
}
