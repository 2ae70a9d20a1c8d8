/*
 * Binds the eight views of SupplyDemandDetailsActivity to its fields and releases them again. Each
 * constructor resolves the views from a root view. unbind clears the stored target first, so a
 * second call throws, then nulls every field.
 */
package com.belvoro.hardwaremall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.hardwaremall.R;

public class SupplyDemandDetailsActivity_ViewBinding implements Unbinder {
  private SupplyDemandDetailsActivity target;

  @UiThread
  public SupplyDemandDetailsActivity_ViewBinding(SupplyDemandDetailsActivity target) {
    // Without an explicit root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupplyDemandDetailsActivity_ViewBinding(SupplyDemandDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType checks that each id exists under the root and has the expected type,
    // naming the field in the error it raises otherwise.
    target.supplyDetailsTitle = Utils.findRequiredViewAsType(source, R.id.supply_details_title, "field 'supplyDetailsTitle'", TextView.class);
    target.supplyDetailsName = Utils.findRequiredViewAsType(source, R.id.supply_details_name, "field 'supplyDetailsName'", TextView.class);
    target.supplyDetailsPhone = Utils.findRequiredViewAsType(source, R.id.supply_details_phone, "field 'supplyDetailsPhone'", TextView.class);
    target.supplyDetailsContent = Utils.findRequiredViewAsType(source, R.id.supply_details_content, "field 'supplyDetailsContent'", TextView.class);
    target.supplyDetailsTime = Utils.findRequiredViewAsType(source, R.id.supply_details_time, "field 'supplyDetailsTime'", TextView.class);
    target.activitySupplyDemandDetails = Utils.findRequiredViewAsType(source, R.id.activity_supply_demand_details, "field 'activitySupplyDemandDetails'", RelativeLayout.class);
    target.rvImgSupplyDetails = Utils.findRequiredViewAsType(source, R.id.rv_img_supply_details, "field 'rvImgSupplyDetails'", RecyclerView.class);
    target.lvImgSupplyDetails = Utils.findRequiredViewAsType(source, R.id.lv_img_supply_details, "field 'lvImgSupplyDetails'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupplyDemandDetailsActivity target = this.target;
    // A cleared target means unbind already ran, so a repeat call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field means the activity no longer holds references to these views.
    target.supplyDetailsTitle = null;
    target.supplyDetailsName = null;
    target.supplyDetailsPhone = null;
    target.supplyDetailsContent = null;
    target.supplyDetailsTime = null;
    target.activitySupplyDemandDetails = null;
    target.rvImgSupplyDetails = null;
    target.lvImgSupplyDetails = null;
  }
}
