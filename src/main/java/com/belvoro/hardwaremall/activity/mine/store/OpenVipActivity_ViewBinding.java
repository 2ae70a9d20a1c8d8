/*
 * Wires OpenVipActivity's views to its fields and sends clicks on the commit text to its
 * onViewClicked method. The constructors look up each view by id under a root view and assign it
 * to the activity. They keep the commit view so its listener can be removed later. unbind reverses
 * this: it clears every field it set and detaches the listener. A binding can be unbound only
 * once, because the held target reference is what marks it as live.
 */
package com.belvoro.hardwaremall.activity.mine.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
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

public class OpenVipActivity_ViewBinding implements Unbinder {
  private OpenVipActivity target;

  /**
   * Held only so unbind can detach the click listener; the activity's own field for the same view
   * is cleared separately.
   */
  private View myIncomeCommitTvView;

  @UiThread
  public OpenVipActivity_ViewBinding(OpenVipActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenVipActivity_ViewBinding(final OpenVipActivity target, View source) {
    this.target = target;

    target.mBuyAdvertiseTimeTv = Utils.findRequiredViewAsType(source, R.id.buyAdvertiseTimeTv, "field 'mBuyAdvertiseTimeTv'", TextView.class);
    target.mBuyAdvertiseMoneyTv = Utils.findRequiredViewAsType(source, R.id.buyAdvertiseMoneyTv, "field 'mBuyAdvertiseMoneyTv'", TextView.class);
    // One lookup serves both the field and the click handler, and the description names both so
    // the error for a missing view says what needed it.
    View view = Utils.findRequiredView(source, R.id.myIncomeCommitTv, "field 'mMyIncomeCommitTv' and method 'onViewClicked'");
    target.mMyIncomeCommitTv = Utils.castView(view, R.id.myIncomeCommitTv, "field 'mMyIncomeCommitTv'", TextView.class);
    myIncomeCommitTvView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mOpenVipHistoryListRv = Utils.findRequiredViewAsType(source, R.id.openVipHistoryListRv, "field 'mOpenVipHistoryListRv'", RecyclerView.class);
    target.mOpenVipNv = Utils.findRequiredViewAsType(source, R.id.openVipNv, "field 'mOpenVipNv'", NestedScrollView.class);
    target.mOpenVipDataLl = Utils.findRequiredViewAsType(source, R.id.open_vip_data_ll, "field 'mOpenVipDataLl'", LinearLayout.class);
    target.mEmptyDataIv = Utils.findRequiredViewAsType(source, R.id.emptyDataIv, "field 'mEmptyDataIv'", ImageView.class);
    target.openVipRefresh = Utils.findRequiredViewAsType(source, R.id.openVipRefresh, "field 'openVipRefresh'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenVipActivity target = this.target;
    // A second unbind finds target already null and throws, so a repeated call fails loudly
    // instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so the guard above trips on any later call.
    this.target = null;

    target.mBuyAdvertiseTimeTv = null;
    target.mBuyAdvertiseMoneyTv = null;
    target.mMyIncomeCommitTv = null;
    target.mOpenVipHistoryListRv = null;
    target.mOpenVipNv = null;
    target.mOpenVipDataLl = null;
    target.mEmptyDataIv = null;
    target.openVipRefresh = null;

    myIncomeCommitTvView.setOnClickListener(null);
    myIncomeCommitTvView = null;
  }
}
