/*
 * Binds AddAndEditAdsActivity's seven view fields to the views with matching ids, and clears them
 * again in unbind. Each lookup requires a view of the given type under the source view. The quoted
 * field name identifies the failing field in the error. unbind drops the target before nulling the
 * fields, so it may run only once.
 */
package com.belvoro.hardwaremall.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.hardwaremall.R;

public class AddAndEditAdsActivity_ViewBinding implements Unbinder {
  private AddAndEditAdsActivity target;

  @UiThread
  public AddAndEditAdsActivity_ViewBinding(AddAndEditAdsActivity target) {
    // The activity's decor view is the root searched for all seven ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAndEditAdsActivity_ViewBinding(AddAndEditAdsActivity target, View source) {
    this.target = target;

    target.addAdsName = Utils.findRequiredViewAsType(source, R.id.add_ads_name, "field 'addAdsName'", EditText.class);
    target.addAdsPhone = Utils.findRequiredViewAsType(source, R.id.add_ads_phone, "field 'addAdsPhone'", EditText.class);
    target.addAdsCheck = Utils.findRequiredViewAsType(source, R.id.add_ads_check, "field 'addAdsCheck'", TextView.class);
    target.addAdsAddress = Utils.findRequiredViewAsType(source, R.id.add_ads_address, "field 'addAdsAddress'", EditText.class);
    target.addLv = Utils.findRequiredViewAsType(source, R.id.add_lv, "field 'addLv'", LinearLayout.class);
    target.addAdsOk = Utils.findRequiredViewAsType(source, R.id.add_ads_ok, "field 'addAdsOk'", TextView.class);
    target.activityAddAndEdit = Utils.findRequiredViewAsType(source, R.id.activity_add_and_edit, "field 'activityAddAndEdit'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAndEditAdsActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addAdsName = null;
    target.addAdsPhone = null;
    target.addAdsCheck = null;
    target.addAdsAddress = null;
    target.addLv = null;
    target.addAdsOk = null;
    target.activityAddAndEdit = null;
  }
}
