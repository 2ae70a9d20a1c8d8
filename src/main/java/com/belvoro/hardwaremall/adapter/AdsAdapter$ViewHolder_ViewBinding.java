/*
 * Binds the six TextViews of an AdsAdapter address row to the holder's fields by id: name, phone,
 * address, default toggle, edit and delete. unbind clears them again. Each lookup fails at once
 * when the id is missing from the inflated layout or names a view that is not a TextView, so a
 * layout change shows up when the first row is created.
 */
package com.belvoro.hardwaremall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.hardwaremall.R;

public class AdsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AdsAdapter.ViewHolder target;

  @UiThread
  public AdsAdapter$ViewHolder_ViewBinding(AdsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.adsItemName = Utils.findRequiredViewAsType(source, R.id.ads_item_name, "field 'adsItemName'", TextView.class);
    target.adsItemPhone = Utils.findRequiredViewAsType(source, R.id.ads_item_phone, "field 'adsItemPhone'", TextView.class);
    target.adsItemAddress = Utils.findRequiredViewAsType(source, R.id.ads_item_address, "field 'adsItemAddress'", TextView.class);
    target.adsItemDefult = Utils.findRequiredViewAsType(source, R.id.ads_item_defult, "field 'adsItemDefult'", TextView.class);
    target.adsItemEdit = Utils.findRequiredViewAsType(source, R.id.ads_item_edit, "field 'adsItemEdit'", TextView.class);
    target.adsItemDelete = Utils.findRequiredViewAsType(source, R.id.ads_item_delete, "field 'adsItemDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdsAdapter.ViewHolder target = this.target;
    // unbind reads target and then nulls it, so a second call throws here and does not run
    // silently. After a successful unbind the holder holds none of the row's six views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adsItemName = null;
    target.adsItemPhone = null;
    target.adsItemAddress = null;
    target.adsItemDefult = null;
    target.adsItemEdit = null;
    target.adsItemDelete = null;
  }
}
