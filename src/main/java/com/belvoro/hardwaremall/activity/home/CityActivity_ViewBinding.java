/*
 * Connects CityActivity's @BindView fields to the views of its layout and releases them again. The
 * constructor looks up each id inside the source view and casts it to the field's type. unbind
 * sets the same fields back to null and runs at most once.
 */
package com.belvoro.hardwaremall.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.hardwaremall.R;

public class CityActivity_ViewBinding implements Unbinder {
  private CityActivity target;

  @UiThread
  public CityActivity_ViewBinding(CityActivity target) {
    // With no explicit source, the whole window's decor view is searched, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityActivity_ViewBinding(CityActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is missing or the view has
    // another type; the quoted field name goes into that message.
    target.tvCityLocationHint = Utils.findRequiredViewAsType(source, R.id.tv_city_locationHint, "field 'tvCityLocationHint'", TextView.class);
    target.tvCityLocationCity = Utils.findRequiredViewAsType(source, R.id.tv_city_locationCity, "field 'tvCityLocationCity'", TextView.class);
    target.rvCityAll = Utils.findRequiredViewAsType(source, R.id.rv_city_all, "field 'rvCityAll'", RecyclerView.class);
    target.rvCitySpell = Utils.findRequiredViewAsType(source, R.id.rv_city_spell, "field 'rvCitySpell'", RecyclerView.class);
    target.activityCity = Utils.findRequiredViewAsType(source, R.id.activity_city, "field 'activityCity'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityActivity target = this.target;
    // target is nulled below, so a second unbind fails here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCityLocationHint = null;
    target.tvCityLocationCity = null;
    target.rvCityAll = null;
    target.rvCitySpell = null;
    target.activityCity = null;
  }
}
