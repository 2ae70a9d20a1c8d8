/*
 * Fills FeedbackActivity's text field, root layout and submit button from the view tree and
 * forwards taps on the button to the activity's OnClick. The button is also kept here so unbind
 * can detach its listener after the activity's fields are nulled.
 */
package com.belvoro.hardwaremall.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.hardwaremall.R;

/**
 * Binds FeedbackActivity's views and routes clicks to OnClick. unbind may be called only once.
 */
public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  /**
   * Separate reference to the button, so its listener can still be removed in unbind after
   * target.tvIncludeButton is set to null.
   */
  private View view2131493411;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.etFeedback = Utils.findRequiredViewAsType(source, R.id.et_feedback, "field 'etFeedback'", EditText.class);
    target.activityFeedback = Utils.findRequiredViewAsType(source, R.id.activity_feedback, "field 'activityFeedback'", LinearLayout.class);
    // The description string is only used in the error message raised when the id is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.tv_include_button, "field 'tvIncludeButton' and method 'OnClick'");
    target.tvIncludeButton = Utils.castView(view, R.id.tv_include_button, "field 'tvIncludeButton'", TextView.class);
    view2131493411 = view;
    // The debouncing listener drops rapid repeat taps and passes the tapped view on, so OnClick
    // can tell the view by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etFeedback = null;
    target.activityFeedback = null;
    target.tvIncludeButton = null;

    // Removing the listener drops the anonymous class's reference to the activity, so the button
    // no longer holds on to it.
    view2131493411.setOnClickListener(null);
    view2131493411 = null;
  }
}
