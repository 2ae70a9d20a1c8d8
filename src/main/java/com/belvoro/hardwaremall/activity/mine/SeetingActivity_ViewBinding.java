/*
 * Connects SeetingActivity's annotated fields to views in its window and routes clicks on six of
 * them to the activity's OnClick, then undoes this in unbind. The constructor looks up each id,
 * failing with a message naming the field when the view is absent. It casts the view to the
 * field's declared type and remembers every view that got a listener. unbind nulls the target
 * reference first, then every field, then detaches the remembered listeners.
 */
package com.belvoro.hardwaremall.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.hardwaremall.R;

public class SeetingActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind, where setting it to null marks the bindings as cleared.
   */
  private SeetingActivity target;

  /**
   * These six views are kept separately because unbind must detach their listeners after the
   * target's own fields have already been nulled.
   */
  private View view2131493244;
  private View view2131493245;
  private View view2131493246;
  private View view2131493247;
  private View view2131493248;
  private View view2131493250;

  @UiThread
  public SeetingActivity_ViewBinding(SeetingActivity target) {
    // Using the window's decor view as the search root lets every view in the activity's layout be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeetingActivity_ViewBinding(final SeetingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, and the description names both the
    // field and the click method that depend on it.
    view = Utils.findRequiredView(source, R.id.seeting_user_info, "field 'seetingUserInfo' and method 'OnClick'");
    target.seetingUserInfo = Utils.castView(view, R.id.seeting_user_info, "field 'seetingUserInfo'", TextView.class);
    view2131493244 = view;
    // The debouncing listener drops repeated rapid clicks before forwarding the click to the
    // activity's single OnClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.seeting_modify_password, "field 'seetingModifyPassword' and method 'OnClick'");
    target.seetingModifyPassword = Utils.castView(view, R.id.seeting_modify_password, "field 'seetingModifyPassword'", TextView.class);
    view2131493245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.seeting_receiving_ads, "field 'seetingReceivingAds' and method 'OnClick'");
    target.seetingReceivingAds = Utils.castView(view, R.id.seeting_receiving_ads, "field 'seetingReceivingAds'", TextView.class);
    view2131493246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.seeting_about_us, "field 'seetingAboutUs' and method 'OnClick'");
    target.seetingAboutUs = Utils.castView(view, R.id.seeting_about_us, "field 'seetingAboutUs'", TextView.class);
    view2131493247 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Views without a click handler are found and cast in one call and are not remembered, since
    // unbind has no listener to remove from them.
    target.seetingLv = Utils.findRequiredViewAsType(source, R.id.seeting_lv, "field 'seetingLv'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.seeting_logout_login, "field 'seetingLogoutLogin' and method 'OnClick'");
    target.seetingLogoutLogin = Utils.castView(view, R.id.seeting_logout_login, "field 'seetingLogoutLogin'", TextView.class);
    view2131493250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.activitySeeting = Utils.findRequiredViewAsType(source, R.id.activity_seeting, "field 'activitySeeting'", RelativeLayout.class);
    target.seetingVersionUpdateText = Utils.findRequiredViewAsType(source, R.id.seeting_version_update_text, "field 'seetingVersionUpdateText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.seeting_version_update, "field 'seetingVersionUpdate' and method 'OnClick'");
    target.seetingVersionUpdate = Utils.castView(view, R.id.seeting_version_update, "field 'seetingVersionUpdate'", LinearLayout.class);
    view2131493248 = view;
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
    SeetingActivity target = this.target;
    // A second unbind, or one after a failed construction, throws here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so that the guard above catches any repeated
    // call.
    this.target = null;

    target.seetingUserInfo = null;
    target.seetingModifyPassword = null;
    target.seetingReceivingAds = null;
    target.seetingAboutUs = null;
    target.seetingLv = null;
    target.seetingLogoutLogin = null;
    target.activitySeeting = null;
    target.seetingVersionUpdateText = null;
    target.seetingVersionUpdate = null;

    // Removing the listeners drops the anonymous listeners' references to the activity, so the
    // views no longer keep it reachable after unbinding.
    view2131493244.setOnClickListener(null);
    view2131493244 = null;
    view2131493245.setOnClickListener(null);
    view2131493245 = null;
    view2131493246.setOnClickListener(null);
    view2131493246 = null;
    view2131493247.setOnClickListener(null);
    view2131493247 = null;
    view2131493250.setOnClickListener(null);
    view2131493250 = null;
    view2131493248.setOnClickListener(null);
    view2131493248 = null;
  }
}
