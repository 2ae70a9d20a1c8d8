/*
 * Connects SystemNewsActivity's four bound view fields, the list, the refresh layout, the no-data
 * image and the root layout, to the views of its layout, and later disconnects them. Each field is
 * looked up by id and expected type under a root view. unbind forgets the target and nulls every
 * field.
 */
package com.belvoro.hardwaremall.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.belvoro.hardwaremall.R;

public class SystemNewsActivity_ViewBinding implements Unbinder {
  private SystemNewsActivity target;

  @UiThread
  public SystemNewsActivity_ViewBinding(SystemNewsActivity target) {
    // With no root given, the window's decor view is searched, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemNewsActivity_ViewBinding(SystemNewsActivity target, View source) {
    this.target = target;

    // Each lookup fails immediately when the id is missing or the view is of another class, so a
    // wrong layout is caught here instead of surfacing later as a null field.
    target.rvSystemNews = Utils.findRequiredViewAsType(source, R.id.rv_systemNews, "field 'rvSystemNews'", RecyclerView.class);
    target.refreshSystemNews = Utils.findRequiredViewAsType(source, R.id.refresh_systemNews, "field 'refreshSystemNews'", TwinklingRefreshLayout.class);
    target.ivSystemNewsNoData = Utils.findRequiredViewAsType(source, R.id.iv_systemNews_noData, "field 'ivSystemNewsNoData'", ImageView.class);
    target.activitySystemNews = Utils.findRequiredViewAsType(source, R.id.activity_system_news, "field 'activitySystemNews'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemNewsActivity target = this.target;
    // The target is dropped before the fields are nulled, so calling unbind twice throws instead
    // of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSystemNews = null;
    target.refreshSystemNews = null;
    target.ivSystemNewsNoData = null;
    target.activitySystemNews = null;
  }
}
