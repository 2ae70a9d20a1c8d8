/*
 * Looks up the four views of a DemandListActivity by id under a root view and stores them in its
 * fields; unbind sets those fields back to null. The one-argument constructor searches the
 * window's decor view. A missing or wrongly typed view makes the lookup throw, with the quoted
 * field name in the message. unbind may run only once, because a second call finds target null and
 * throws.
 */
package com.belvoro.hardwaremall.activity.mine;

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

public class DemandListActivity_ViewBinding implements Unbinder {
  private DemandListActivity target;

  @UiThread
  public DemandListActivity_ViewBinding(DemandListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DemandListActivity_ViewBinding(DemandListActivity target, View source) {
    this.target = target;

    target.rvDemandList = Utils.findRequiredViewAsType(source, R.id.rv_demandList, "field 'rvDemandList'", RecyclerView.class);
    target.refreshDemandList = Utils.findRequiredViewAsType(source, R.id.refresh_demandList, "field 'refreshDemandList'", TwinklingRefreshLayout.class);
    target.ivDemandListNoData = Utils.findRequiredViewAsType(source, R.id.iv_demandList_noData, "field 'ivDemandListNoData'", ImageView.class);
    target.activityDemandList = Utils.findRequiredViewAsType(source, R.id.activity_demand_list, "field 'activityDemandList'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DemandListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding stops referring to the activity even though its fields are
    // nulled afterwards.
    this.target = null;

    target.rvDemandList = null;
    target.refreshDemandList = null;
    target.ivDemandListNoData = null;
    target.activityDemandList = null;
  }
}
