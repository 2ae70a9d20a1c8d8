/*
 * Binds EvaluateActivity's recycler view and root layout by id. When no view is given, the
 * window's decor view is the source, and unbind clears both fields.
 */
package com.belvoro.hardwaremall.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.hardwaremall.R;

public class EvaluateActivity_ViewBinding implements Unbinder {
  private EvaluateActivity target;

  @UiThread
  public EvaluateActivity_ViewBinding(EvaluateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateActivity_ViewBinding(EvaluateActivity target, View source) {
    this.target = target;

    target.evaluateRv = Utils.findRequiredViewAsType(source, R.id.evaluate_rv, "field 'evaluateRv'", RecyclerView.class);
    target.activityEvaluate = Utils.findRequiredViewAsType(source, R.id.activity_evaluate, "field 'activityEvaluate'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.evaluateRv = null;
    target.activityEvaluate = null;
  }
}
