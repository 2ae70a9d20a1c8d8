/*
 * Looks up AboveUsActivity's web view and progress bar by id and writes them into its fields, then
 * nulls them again on unbind.
 */
package com.belvoro.hardwaremall.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.hardwaremall.R;

/**
 * Binds AboveUsActivity's views. unbind may be called only once.
 */
public class AboveUsActivity_ViewBinding implements Unbinder {
  private AboveUsActivity target;

  @UiThread
  public AboveUsActivity_ViewBinding(AboveUsActivity target) {
    // Searches from the window's decor view, so the activity's content view has to be set before
    // this constructor runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboveUsActivity_ViewBinding(AboveUsActivity target, View source) {
    this.target = target;

    target.aboveWeb = Utils.findRequiredViewAsType(source, R.id.above_web, "field 'aboveWeb'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboveUsActivity target = this.target;
    // Nulling target first makes a second unbind throw instead of acting on an activity whose
    // fields were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aboveWeb = null;
    target.progressBar = null;
  }
}
