/*
 * Fills the holder's city text view from the inflated row when ButterKnife.bind runs, and nulls it
 * again on unbind. ButterKnife finds this class by adding _ViewBinding to the holder's binary
 * class name.
 */
package com.belvoro.hardwaremall.adapter.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.hardwaremall.R;

public class City2Adapter$ViewHolder_ViewBinding implements Unbinder {
  private City2Adapter.ViewHolder target;

  @UiThread
  public City2Adapter$ViewHolder_ViewBinding(City2Adapter.ViewHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if the row has no TextView with this id.
    target.itemTvCity2 = Utils.findRequiredViewAsType(source, R.id.item_tv_city2, "field 'itemTvCity2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    City2Adapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTvCity2 = null;
  }
}
