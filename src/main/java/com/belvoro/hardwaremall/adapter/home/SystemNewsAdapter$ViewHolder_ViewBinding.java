/*
 * Assigns the message and time text views of SystemNewsAdapter.ViewHolder from one inflated row,
 * and clears them when unbind is called. ButterKnife.bind in the holder's constructor leads here.
 * A second unbind throws instead of clearing again.
 */
package com.belvoro.hardwaremall.adapter.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.hardwaremall.R;

public class SystemNewsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SystemNewsAdapter.ViewHolder target;

  @UiThread
  public SystemNewsAdapter$ViewHolder_ViewBinding(SystemNewsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws IllegalStateException, naming the quoted field, if the row has no view with this id.
    target.itemTvSystemNewsMsg = Utils.findRequiredViewAsType(source, R.id.item_tv_systemNews_msg, "field 'itemTvSystemNewsMsg'", TextView.class);
    target.itemTvSystemNewsTime = Utils.findRequiredViewAsType(source, R.id.item_tv_systemNews_time, "field 'itemTvSystemNewsTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemNewsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTvSystemNewsMsg = null;
    target.itemTvSystemNewsTime = null;
  }
}
