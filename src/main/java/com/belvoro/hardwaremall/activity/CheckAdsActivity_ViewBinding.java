/*
 * Binds CheckAdsActivity's three view fields to their views by id and clears them again on unbind.
 * The one-argument constructor searches the activity window's decor view, while the two-argument
 * one takes any root view. No click listeners are attached, so unbind only nulls the fields.
 */
package com.belvoro.hardwaremall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.belvoro.hardwaremall.R;

public class CheckAdsActivity_ViewBinding implements Unbinder {
  private CheckAdsActivity target;

  @UiThread
  public CheckAdsActivity_ViewBinding(CheckAdsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckAdsActivity_ViewBinding(CheckAdsActivity target, View source) {
    this.target = target;

    target.checkAdsRv = Utils.findRequiredViewAsType(source, R.id.check_ads_rv, "field 'checkAdsRv'", RecyclerView.class);
    target.checkAdsRefresh = Utils.findRequiredViewAsType(source, R.id.check_ads_refresh, "field 'checkAdsRefresh'", TwinklingRefreshLayout.class);
    target.activityCheckAds = Utils.findRequiredViewAsType(source, R.id.activity_check_ads, "field 'activityCheckAds'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckAdsActivity target = this.target;
    // A second unbind throws instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a later unbind hits the check above.
    this.target = null;

    target.checkAdsRv = null;
    target.checkAdsRefresh = null;
    target.activityCheckAds = null;
  }
}
