/*
 * Connects ModifyPasswordActivity's annotated fields to views in its layout and routes the save
 * view's clicks to OnClick; unbind later reverses all of it. The constructor finds each view under
 * the given root by id and casts it. Each required lookup throws if its view is missing or has the
 * wrong type, so the layout and the fields must stay in step.
 */
package com.belvoro.hardwaremall.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.hardwaremall.R;

public class ModifyPasswordActivity_ViewBinding implements Unbinder {
  private ModifyPasswordActivity target;

  /**
   * Keeps the save view so that unbind can detach its click listener.
   */
  private View view2131493162;

  @UiThread
  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target) {
    // Uses the activity window's decor view as the root, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPasswordActivity_ViewBinding(final ModifyPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.modifyOldPassword = Utils.findRequiredViewAsType(source, R.id.modify_old_password, "field 'modifyOldPassword'", EditText.class);
    target.modifyNewPassword = Utils.findRequiredViewAsType(source, R.id.modify_new_password, "field 'modifyNewPassword'", EditText.class);
    target.modifyNewPassword2 = Utils.findRequiredViewAsType(source, R.id.modify_new_password2, "field 'modifyNewPassword2'", EditText.class);
    target.modifyLv = Utils.findRequiredViewAsType(source, R.id.modify_lv, "field 'modifyLv'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.modify_preservation, "field 'modifyPreservation' and method 'OnClick'");
    target.modifyPreservation = Utils.castView(view, R.id.modify_preservation, "field 'modifyPreservation'", TextView.class);
    view2131493162 = view;
    // A debouncing listener is used, so taps in quick succession are collapsed instead of each one
    // calling OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.activityModifyPassword = Utils.findRequiredViewAsType(source, R.id.activity_modify_password, "field 'activityModifyPassword'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPasswordActivity target = this.target;
    // unbind may run only once; a second call throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.modifyOldPassword = null;
    target.modifyNewPassword = null;
    target.modifyNewPassword2 = null;
    target.modifyLv = null;
    target.modifyPreservation = null;
    target.activityModifyPassword = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    view2131493162.setOnClickListener(null);
    view2131493162 = null;
  }
}
