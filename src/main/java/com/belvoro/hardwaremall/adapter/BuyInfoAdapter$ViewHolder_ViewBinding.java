/*
 * Binds a BuyInfoAdapter row's title TextView, its FlowTagLayout of tags and a plain View by id,
 * and clears all three references on unbind. Each typed lookup fails at once if the id is missing
 * or the view has a different type, while the plain View lookup only checks that the view is
 * present. unbind may run once; a second call throws because target is already null.
 */
package com.belvoro.hardwaremall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.view.FlowTagLayout;

public class BuyInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BuyInfoAdapter.ViewHolder target;

  @UiThread
  public BuyInfoAdapter$ViewHolder_ViewBinding(BuyInfoAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivItemBuyinfo = Utils.findRequiredViewAsType(source, R.id.iv_item_buyinfo, "field 'ivItemBuyinfo'", TextView.class);
    target.item_buyInfo = Utils.findRequiredViewAsType(source, R.id.item_buyInfo, "field 'item_buyInfo'", FlowTagLayout.class);
    target.vItemBuyinfo = Utils.findRequiredView(source, R.id.v_item_buyinfo, "field 'vItemBuyinfo'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyInfoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItemBuyinfo = null;
    target.item_buyInfo = null;
    target.vItemBuyinfo = null;
  }
}
