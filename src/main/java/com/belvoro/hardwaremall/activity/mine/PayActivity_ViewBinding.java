/*
 * Binds PayActivity's price text, root layout and four tappable options, and routes every one of
 * the four taps to the same OnClick. Each tappable view is also held in its own field, so unbind
 * can detach the listeners after nulling the activity's fields. The activity has to switch on the
 * clicked view's id to tell the options apart.
 */
package com.belvoro.hardwaremall.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.hardwaremall.R;

/**
 * Binds PayActivity's views and routes clicks to OnClick. unbind may be called only once.
 */
public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  /**
   * One field per clickable view, kept only so unbind can clear that view's listener.
   */
  private View view2131493245;

  private View view2131493249;

  private View view2131493246;

  private View view2131493247;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout, lookup fails with the given description, so the layout
    // must contain every bound id.
    view = Utils.findRequiredView(source, R.id.pay_ali, "field 'payAli' and method 'OnClick'");
    target.payAli = Utils.castView(view, R.id.pay_ali, "field 'payAli'", TextView.class);
    view2131493245 = view;
    // All four listeners forward to the same method with the tapped view; the debouncing base
    // class drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_weixin, "field 'payWeixin' and method 'OnClick'");
    target.payWeixin = Utils.castView(view, R.id.pay_weixin, "field 'payWeixin'", TextView.class);
    view2131493249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_card, "field 'payCard' and method 'OnClick'");
    target.payCard = Utils.castView(view, R.id.pay_card, "field 'payCard'", TextView.class);
    view2131493246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_ok, "field 'payOk' and method 'OnClick'");
    target.payOk = Utils.castView(view, R.id.pay_ok, "field 'payOk'", TextView.class);
    view2131493247 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Price text and root layout are bound without listeners; the activity only reads or updates
    // them.
    target.payPrice = Utils.findRequiredViewAsType(source, R.id.pay_price, "field 'payPrice'", TextView.class);
    target.activityPay = Utils.findRequiredViewAsType(source, R.id.activity_pay, "field 'activityPay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayActivity target = this.target;
    // Throws on a second call, so unbind may run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payAli = null;
    target.payWeixin = null;
    target.payCard = null;
    target.payOk = null;
    target.payPrice = null;
    target.activityPay = null;

    // Removing each listener breaks the link from the view to the activity held by the anonymous
    // listener; the view fields are then dropped.
    view2131493245.setOnClickListener(null);
    view2131493245 = null;
    view2131493249.setOnClickListener(null);
    view2131493249 = null;
    view2131493246.setOnClickListener(null);
    view2131493246 = null;
    view2131493247.setOnClickListener(null);
    view2131493247 = null;
  }
}
