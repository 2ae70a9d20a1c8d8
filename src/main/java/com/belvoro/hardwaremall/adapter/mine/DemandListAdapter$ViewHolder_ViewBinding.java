/*
 * Fills the six view fields of DemandListAdapter.ViewHolder from a row view by resource id when
 * ButterKnife.bind runs in the holder's constructor, and nulls them again on unbind. The target
 * reference holds the binding state: non-null while bound, null after unbind.
 */
package com.belvoro.hardwaremall.adapter.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.hardwaremall.R;

public class DemandListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DemandListAdapter.ViewHolder target;

  @UiThread
  public DemandListAdapter$ViewHolder_ViewBinding(DemandListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row layout or the view is of another class.
    // The quoted name appears only in that error.
    target.ivImgDemandList = Utils.findRequiredViewAsType(source, R.id.iv_img_demand_list, "field 'ivImgDemandList'", ImageView.class);
    target.itemTvDemandListTitle = Utils.findRequiredViewAsType(source, R.id.item_tv_demandList_title, "field 'itemTvDemandListTitle'", TextView.class);
    target.itemIvDemandListDelete = Utils.findRequiredViewAsType(source, R.id.item_iv_demandList_delete, "field 'itemIvDemandListDelete'", ImageView.class);
    target.itemLlayoutDemandList = Utils.findRequiredViewAsType(source, R.id.item_llayout_demandList, "field 'itemLlayoutDemandList'", LinearLayout.class);
    target.itemTvDemandListTime = Utils.findRequiredViewAsType(source, R.id.item_tv_demandList_time, "field 'itemTvDemandListTime'", TextView.class);
    target.itemTvDemandListMsg = Utils.findRequiredViewAsType(source, R.id.item_tv_demandList_msg, "field 'itemTvDemandListMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds the cleared target and throws rather than passing silently.
    DemandListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the views so the holder no longer keeps the row's view tree reachable.
    target.ivImgDemandList = null;
    target.itemTvDemandListTitle = null;
    target.itemIvDemandListDelete = null;
    target.itemLlayoutDemandList = null;
    target.itemTvDemandListTime = null;
    target.itemTvDemandListMsg = null;
  }
}
