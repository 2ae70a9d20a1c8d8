/*
 * Connects ForgetPasswordActivity's annotated fields and its OnClick handler to views found under
 * a root view, and later clears them. The constructor looks up each view by id, casts it to the
 * field's type and stores it on the target. The two clickable views also get a debouncing listener
 * that forwards to target.OnClick, and are kept here so unbind can detach them. unbind works once;
 * a second call throws.
 */
package com.belvoro.hardwaremall.activity;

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
 * Provides unbinding from instances of {@link ForgetPasswordActivity}
 */
public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value marks the bindings as already
   * cleared.
   */
  private ForgetPasswordActivity target;

  /**
   * Held only so unbind can remove the listener installed on it.
   */
  private View getCodeView;

  private View includeButtonView;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    target.etForgetPasswordTel = Utils.findRequiredViewAsType(source, R.id.et_forgetPassword_tel, "field 'etForgetPasswordTel'", EditText.class);
    target.etForgetPasswordCode = Utils.findRequiredViewAsType(source, R.id.et_forgetPassword_code, "field 'etForgetPasswordCode'", EditText.class);
    // One view backs both the field and the click binding, so it is found once and then cast. The
    // description string names both for the error raised when the id is missing.
    View view = Utils.findRequiredView(source, R.id.tv_forgetPassword_getCode, "field 'tvForgetPasswordGetCode' and method 'OnClick'");
    target.tvForgetPasswordGetCode = Utils.castView(view, R.id.tv_forgetPassword_getCode, "field 'tvForgetPasswordGetCode'", TextView.class);
    getCodeView = view;
    // Both clickable views call the same target.OnClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.etForgetPasswordPassword = Utils.findRequiredViewAsType(source, R.id.et_forgetPassword_password, "field 'etForgetPasswordPassword'", EditText.class);
    target.etForgetPasswordAgain = Utils.findRequiredViewAsType(source, R.id.et_forgetPassword_again, "field 'etForgetPasswordAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_include_button, "field 'tvIncludeButton' and method 'OnClick'");
    target.tvIncludeButton = Utils.castView(view, R.id.tv_include_button, "field 'tvIncludeButton'", TextView.class);
    includeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.activityForgetPassword = Utils.findRequiredViewAsType(source, R.id.activity_forget_password, "field 'activityForgetPassword'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // Nulling target first means a repeated unbind fails at this check instead of touching fields
    // that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etForgetPasswordTel = null;
    target.etForgetPasswordCode = null;
    target.tvForgetPasswordGetCode = null;
    target.etForgetPasswordPassword = null;
    target.etForgetPasswordAgain = null;
    target.tvIncludeButton = null;
    target.activityForgetPassword = null;

    // Listeners are detached too, so the views no longer call into the activity once bindings are
    // cleared.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    includeButtonView.setOnClickListener(null);
    includeButtonView = null;
  }
}
