/*
 * Fills the holder's title text view from the inflated row when ButterKnife.bind runs, and nulls
 * it on unbind. ButterKnife finds this class by adding _ViewBinding to the holder's binary class
 * name.
 */
package com.belvoro.hardwaremall.adapter.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.hardwaremall.R;

public class CitySpellAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CitySpellAdapter.ViewHolder target;

  @UiThread
  public CitySpellAdapter$ViewHolder_ViewBinding(CitySpellAdapter.ViewHolder target, View source) {
    this.target = target;

    target.itemTvCitySpell = Utils.findRequiredViewAsType(source, R.id.item_tv_citySpell, "field 'itemTvCitySpell'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CitySpellAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTvCitySpell = null;
  }
}
