/*
 * Looks up MineFragment's views in source and assigns them to its fields. Clicks on eight of them
 * go to target.OnClick, while mineName is only assigned. Each clickable view is also kept in a
 * field of its own so unbind can detach its listener. The constructor binds everything at once;
 * unbind clears target's fields, removes the listeners and drops its references, and a second call
 * throws IllegalStateException.
 */
package com.belvoro.hardwaremall.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.hardwaremall.R;

/**
 * Binds MineFragment's views and routes clicks to OnClick. unbind may be called only once.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private MineFragment target;

  /**
   * Holds the mine_setting view so unbind can remove its listener; each of the other view fields
   * does the same for one clickable view.
   */
  private View view2131493221;

  private View view2131493218;

  private View view2131493220;

  private View view2131493222;

  private View view2131493215;

  private View view2131493214;

  private View view2131493217;

  private View view2131493216;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused for every lookup; each result is copied into its own field before the next lookup
    // overwrites it.
    View view;
    // findRequiredView fails if the id is missing from source, and the quoted text names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.mine_setting, "field 'mineSetting' and method 'OnClick'");
    // castView checks that the view is an ImageView and fails with the given text if it is not.
    target.mineSetting = Utils.castView(view, R.id.mine_setting, "field 'mineSetting'", ImageView.class);
    view2131493221 = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that follows another before the next
    // frame, so a double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight handlers call the same OnClick with the clicked view, which has to tell them
        // apart by id.
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_heard, "field 'mineHeard' and method 'OnClick'");
    target.mineHeard = Utils.castView(view, R.id.mine_heard, "field 'mineHeard'", ImageView.class);
    view2131493218 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // mineName gets no listener, so no view field keeps it.
    target.mineName = Utils.findRequiredViewAsType(source, R.id.mine_name, "field 'mineName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_order, "field 'mineOrder' and method 'OnClick'");
    target.mineOrder = Utils.castView(view, R.id.mine_order, "field 'mineOrder'", TextView.class);
    view2131493220 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_shop_settled, "field 'mineShopSettled' and method 'OnClick'");
    target.mineShopSettled = Utils.castView(view, R.id.mine_shop_settled, "field 'mineShopSettled'", TextView.class);
    view2131493222 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_business, "field 'mineBusiness' and method 'OnClick'");
    target.mineBusiness = Utils.castView(view, R.id.mine_business, "field 'mineBusiness'", TextView.class);
    view2131493215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_advance_order, "field 'mineAdvanceOrder' and method 'OnClick'");
    target.mineAdvanceOrder = Utils.castView(view, R.id.mine_advance_order, "field 'mineAdvanceOrder'", TextView.class);
    view2131493214 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_feedback, "field 'mineFeedback' and method 'OnClick'");
    target.mineFeedback = Utils.castView(view, R.id.mine_feedback, "field 'mineFeedback'", TextView.class);
    view2131493217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_demand, "field 'mineDemand' and method 'OnClick'");
    target.mineDemand = Utils.castView(view, R.id.mine_demand, "field 'mineDemand'", TextView.class);
    view2131493216 = view;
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
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeat call fails the check above.
    this.target = null;

    // The target's view fields are nulled so the fragment keeps no stale views after unbind.
    target.mineSetting = null;
    target.mineHeard = null;
    target.mineName = null;
    target.mineOrder = null;
    target.mineShopSettled = null;
    target.mineBusiness = null;
    target.mineAdvanceOrder = null;
    target.mineFeedback = null;
    target.mineDemand = null;

    // Each listener is removed before its field is dropped. The views can outlive this binding,
    // and their listeners refer to target.
    view2131493221.setOnClickListener(null);
    view2131493221 = null;
    view2131493218.setOnClickListener(null);
    view2131493218 = null;
    view2131493220.setOnClickListener(null);
    view2131493220 = null;
    view2131493222.setOnClickListener(null);
    view2131493222 = null;
    view2131493215.setOnClickListener(null);
    view2131493215 = null;
    view2131493214.setOnClickListener(null);
    view2131493214 = null;
    view2131493217.setOnClickListener(null);
    view2131493217 = null;
    view2131493216.setOnClickListener(null);
    view2131493216 = null;
  }
}
