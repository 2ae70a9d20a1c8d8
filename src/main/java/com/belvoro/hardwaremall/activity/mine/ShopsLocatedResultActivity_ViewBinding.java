/*
 * Fills ShopsLocatedResultActivity's five view fields from a view tree, wires its retry text to
 * the activity's OnClick, and clears both in unbind. The retry view is also kept in a private
 * field only so unbind can detach its listener. unbind must follow construction and may run once;
 * a second call throws IllegalStateException.
 */
package com.belvoro.hardwaremall.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.hardwaremall.R;

public class ShopsLocatedResultActivity_ViewBinding implements Unbinder {
  private ShopsLocatedResultActivity target;

  private View view2131493314;

  @UiThread
  public ShopsLocatedResultActivity_ViewBinding(ShopsLocatedResultActivity target) {
    // The decor view is the search root here, so the activity's content view must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopsLocatedResultActivity_ViewBinding(final ShopsLocatedResultActivity target, View source) {
    this.target = target;

    View view;
    target.ivShopsLocatedResult = Utils.findRequiredViewAsType(source, R.id.iv_shopsLocatedResult, "field 'ivShopsLocatedResult'", ImageView.class);
    target.tvShopsLocatedResultHint1 = Utils.findRequiredViewAsType(source, R.id.tv_shopsLocatedResult_hint1, "field 'tvShopsLocatedResultHint1'", TextView.class);
    target.tvShopsLocatedResultHint2 = Utils.findRequiredViewAsType(source, R.id.tv_shopsLocatedResult_hint2, "field 'tvShopsLocatedResultHint2'", TextView.class);
    // Fetched as a plain View so it can be cast into the field, remembered for unbind and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_shopsLocatedResult_again, "field 'tvShopsLocatedResultAgain' and method 'OnClick'");
    target.tvShopsLocatedResultAgain = Utils.castView(view, R.id.tv_shopsLocatedResult_again, "field 'tvShopsLocatedResultAgain'", TextView.class);
    view2131493314 = view;
    // The clicked view is passed through, so the activity's switch on the view id can match the
    // retry case. Rapid repeat taps are dropped by the debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.activityShopsLocatedResult = Utils.findRequiredViewAsType(source, R.id.activity_shops_located_result, "field 'activityShopsLocatedResult'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopsLocatedResultActivity target = this.target;
    // Guards against a second unbind, since the target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShopsLocatedResult = null;
    target.tvShopsLocatedResultHint1 = null;
    target.tvShopsLocatedResultHint2 = null;
    target.tvShopsLocatedResultAgain = null;
    target.activityShopsLocatedResult = null;

    // The listener holds the activity, so it is removed before the view reference is dropped.
    view2131493314.setOnClickListener(null);
    view2131493314 = null;
  }
}
