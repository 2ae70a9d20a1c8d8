/*
 * Finds each view of an evaluation row by id in its inflated layout and stores it in the matching
 * EvaluateAdapter.ViewHolder field; unbind() clears those fields again. The constructor must run
 * on the UI thread before the holder's fields are read, and unbind() may run only once per
 * binding.
 */
package com.belvoro.hardwaremall.adapter.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.hardwaremall.R;

public class EvaluateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EvaluateAdapter.ViewHolder target;

  @UiThread
  public EvaluateAdapter$ViewHolder_ViewBinding(EvaluateAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the requested
    // class. The message names the field, so a layout change shows up when the row is inflated
    // rather than later as a null field.
    target.itemEvaluateImg = Utils.findRequiredViewAsType(source, R.id.item_evaluate_img, "field 'itemEvaluateImg'", ImageView.class);
    target.itemEvaluateName = Utils.findRequiredViewAsType(source, R.id.item_evaluate_name, "field 'itemEvaluateName'", TextView.class);
    target.itemEvaluatePrice = Utils.findRequiredViewAsType(source, R.id.item_evaluate_price, "field 'itemEvaluatePrice'", TextView.class);
    target.itemEvaluateContent = Utils.findRequiredViewAsType(source, R.id.item_evaluate_content, "field 'itemEvaluateContent'", EditText.class);
    target.itemEvaluateRv = Utils.findRequiredViewAsType(source, R.id.item_evaluate_rv, "field 'itemEvaluateRv'", RecyclerView.class);
    target.itemEvaluateStar1 = Utils.findRequiredViewAsType(source, R.id.item_evaluate_star1, "field 'itemEvaluateStar1'", ImageView.class);
    target.itemEvaluateStar2 = Utils.findRequiredViewAsType(source, R.id.item_evaluate_star2, "field 'itemEvaluateStar2'", ImageView.class);
    target.itemEvaluateStar3 = Utils.findRequiredViewAsType(source, R.id.item_evaluate_star3, "field 'itemEvaluateStar3'", ImageView.class);
    target.itemEvaluateStar4 = Utils.findRequiredViewAsType(source, R.id.item_evaluate_star4, "field 'itemEvaluateStar4'", ImageView.class);
    target.itemEvaluateStar5 = Utils.findRequiredViewAsType(source, R.id.item_evaluate_star5, "field 'itemEvaluateStar5'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and the reference dropped before the fields are nulled, so a second call
    // sees null and throws instead of running twice.
    EvaluateAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields lets the views be collected even while the holder object stays
    // reachable.
    target.itemEvaluateImg = null;
    target.itemEvaluateName = null;
    target.itemEvaluatePrice = null;
    target.itemEvaluateContent = null;
    target.itemEvaluateRv = null;
    target.itemEvaluateStar1 = null;
    target.itemEvaluateStar2 = null;
    target.itemEvaluateStar3 = null;
    target.itemEvaluateStar4 = null;
    target.itemEvaluateStar5 = null;
  }
}
