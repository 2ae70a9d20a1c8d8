/*
 * Binds MyIncomeActivity's start-time, end-time and commit controls, the income list, the scroll
 * view, the total text and the refresh layout. Taps on the three controls all go to the activity's
 * onClick, which must branch on the tapped view's id. Those three views are also kept here so
 * unbind can detach their listeners.
 */
package com.belvoro.hardwaremall.activity.mine.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.belvoro.hardwaremall.R;

/**
 * Binds MyIncomeActivity's views and routes clicks to onClick. unbind may be called only once.
 */
public class MyIncomeActivity_ViewBinding implements Unbinder {
  private MyIncomeActivity target;

  /**
   * Fields for the three clickable views, used only in unbind to remove their listeners.
   */
  private View view2131493234;

  private View view2131493229;

  private View view2131493228;

  @UiThread
  public MyIncomeActivity_ViewBinding(MyIncomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyIncomeActivity_ViewBinding(final MyIncomeActivity target, View source) {
    this.target = target;

    View view;
    // The start-time and end-time texts act as buttons; their taps reach onClick with the view
    // itself.
    view = Utils.findRequiredView(source, R.id.myIncomeStartTimeTv, "field 'mMyIncomeStartTimeTv' and method 'onClick'");
    target.mMyIncomeStartTimeTv = Utils.castView(view, R.id.myIncomeStartTimeTv, "field 'mMyIncomeStartTimeTv'", TextView.class);
    view2131493234 = view;
    // The debouncing listener ignores rapid repeat taps before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myIncomeEndTimeTv, "field 'mMyIncomeEndTimeTv' and method 'onClick'");
    target.mMyIncomeEndTimeTv = Utils.castView(view, R.id.myIncomeEndTimeTv, "field 'mMyIncomeEndTimeTv'", TextView.class);
    view2131493229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myIncomeCommitTv, "field 'mMyIncomeCommitTv' and method 'onClick'");
    target.mMyIncomeCommitTv = Utils.castView(view, R.id.myIncomeCommitTv, "field 'mMyIncomeCommitTv'", TextView.class);
    view2131493228 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // List, scroll view, total text and refresh layout are bound without listeners; the activity
    // wires them up itself.
    target.mMyIncomeListRv = Utils.findRequiredViewAsType(source, R.id.myIncomeListRv, "field 'mMyIncomeListRv'", RecyclerView.class);
    target.mMyIncomeNv = Utils.findRequiredViewAsType(source, R.id.myIncomeNv, "field 'mMyIncomeNv'", NestedScrollView.class);
    target.mMyIncomeMoneyTv = Utils.findRequiredViewAsType(source, R.id.myIncomeMoneyTv, "field 'mMyIncomeMoneyTv'", TextView.class);
    target.myIncomeRefresh = Utils.findRequiredViewAsType(source, R.id.myIncomeRefresh, "field 'myIncomeRefresh'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyIncomeActivity target = this.target;
    // Throws if unbind is called again after the bindings were cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all seven activity fields so the activity drops its references to these views.
    target.mMyIncomeStartTimeTv = null;
    target.mMyIncomeEndTimeTv = null;
    target.mMyIncomeCommitTv = null;
    target.mMyIncomeListRv = null;
    target.mMyIncomeNv = null;
    target.mMyIncomeMoneyTv = null;
    target.myIncomeRefresh = null;

    // Removing each listener breaks the view-to-activity link held by the anonymous listeners,
    // then the stored views are dropped.
    view2131493234.setOnClickListener(null);
    view2131493234 = null;
    view2131493229.setOnClickListener(null);
    view2131493229 = null;
    view2131493228.setOnClickListener(null);
    view2131493228 = null;
  }
}
