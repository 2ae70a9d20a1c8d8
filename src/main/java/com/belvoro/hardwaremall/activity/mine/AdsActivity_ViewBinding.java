/*
 * Binds the five @BindView fields of AdsActivity to their views and clears them again on unbind.
 * The one-argument constructor uses the window's decor view as the root for every lookup.
 */
package com.belvoro.hardwaremall.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.belvoro.hardwaremall.R;

public class AdsActivity_ViewBinding implements Unbinder {
  private AdsActivity target;

  @UiThread
  public AdsActivity_ViewBinding(AdsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdsActivity_ViewBinding(AdsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from source or the view has another class,
    // so a layout without any of these ids fails at bind time; the quoted text names the field in
    // that error.
    target.activityAds = Utils.findRequiredViewAsType(source, R.id.activity_ads, "field 'activityAds'", RelativeLayout.class);
    target.adsNull = Utils.findRequiredViewAsType(source, R.id.ads_null, "field 'adsNull'", ImageView.class);
    target.adsRV = Utils.findRequiredViewAsType(source, R.id.ads_RV, "field 'adsRV'", RecyclerView.class);
    target.adsRefresh = Utils.findRequiredViewAsType(source, R.id.ads_refresh, "field 'adsRefresh'", TwinklingRefreshLayout.class);
    target.adsAdd = Utils.findRequiredViewAsType(source, R.id.ads_add, "field 'adsAdd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdsActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityAds = null;
    target.adsNull = null;
    target.adsRV = null;
    target.adsRefresh = null;
    target.adsAdd = null;
  }
}
