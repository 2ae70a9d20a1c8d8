/*
 * Binds the cart fragment's views by id and routes clicks on the edit, select-all and pay views to
 * its OnClick, then undoes both in unbind. The constructor fills the fragment's fields and keeps
 * the three clickable views so their listeners can be cleared later.
 */
package com.belvoro.hardwaremall.fragment;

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

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.belvoro.hardwaremall.R;

public class ShoppingCartFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the binding as cleared.
   */
  private ShoppingCartFragment target;

  private View carEditView;
  private View carCheckAllView;
  private View carPayView;

  @UiThread
  public ShoppingCartFragment_ViewBinding(final ShoppingCartFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at bind time if an id is absent from the layout, so every field here
    // is set when the constructor returns.
    view = Utils.findRequiredView(source, R.id.car_edit, "field 'carEdit' and method 'OnClick'");
    target.carEdit = Utils.castView(view, R.id.car_edit, "field 'carEdit'", TextView.class);
    carEditView = view;
    // DebouncingOnClickListener passes the click on to target.OnClick, which switches on the view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.carNull = Utils.findRequiredViewAsType(source, R.id.car_null, "field 'carNull'", ImageView.class);
    target.carRv = Utils.findRequiredViewAsType(source, R.id.car_rv, "field 'carRv'", RecyclerView.class);
    target.carRefresh = Utils.findRequiredViewAsType(source, R.id.car_refresh, "field 'carRefresh'", TwinklingRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.car_check_all, "field 'carCheckAll' and method 'OnClick'");
    target.carCheckAll = Utils.castView(view, R.id.car_check_all, "field 'carCheckAll'", TextView.class);
    carCheckAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.carAllPrice = Utils.findRequiredViewAsType(source, R.id.car_all_price, "field 'carAllPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.car_pay, "field 'carPay' and method 'OnClick'");
    target.carPay = Utils.castView(view, R.id.car_pay, "field 'carPay'", TextView.class);
    carPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.carLvBottom = Utils.findRequiredViewAsType(source, R.id.car_lv_bottom, "field 'carLvBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCartFragment target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carEdit = null;
    target.carNull = null;
    target.carRv = null;
    target.carRefresh = null;
    target.carCheckAll = null;
    target.carAllPrice = null;
    target.carPay = null;
    target.carLvBottom = null;

    // Listeners are detached so these views no longer call into the fragment.
    carEditView.setOnClickListener(null);
    carEditView = null;
    carCheckAllView.setOnClickListener(null);
    carCheckAllView = null;
    carPayView.setOnClickListener(null);
    carPayView = null;
  }
}
