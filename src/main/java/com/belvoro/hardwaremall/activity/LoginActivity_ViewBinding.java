/*
 * Connects LoginActivity's fields to the views in its layout and sends clicks on five of them to
 * LoginActivity.OnClick, which tells them apart by view id. The constructor looks up each view and
 * fails if a required one is missing. It keeps the clickable views in the view fields so that
 * unbind can later remove their listeners. unbind also nulls every bound field, breaking the
 * references between the views and the activity.
 */
package com.belvoro.hardwaremall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.hardwaremall.R;

/**
 * Binds LoginActivity's views and routes clicks to OnClick. unbind may be called only once.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null first, which is how a second
   * call is detected.
   */
  private LoginActivity target;

  private View view2131493413;

  private View view2131493412;

  private View view2131493180;

  private View view2131493181;

  private View view2131493411;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // With no source given, views are searched under the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, naming the field and method in its message;
    // castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.tv_login_regist, "field 'tvLoginRegist' and method 'OnClick'");
    target.tvLoginRegist = Utils.castView(view, R.id.tv_login_regist, "field 'tvLoginRegist'", TextView.class);
    view2131493413 = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable it posts to the main
    // thread has run, so a fast double tap reaches OnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Fields with no listener are found and cast in one step.
    target.etLoginTel = Utils.findRequiredViewAsType(source, R.id.et_login_tel, "field 'etLoginTel'", EditText.class);
    target.etLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'etLoginPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login_forgetPassword, "field 'tvLoginForgetPassword' and method 'OnClick'");
    target.tvLoginForgetPassword = Utils.castView(view, R.id.tv_login_forgetPassword, "field 'tvLoginForgetPassword'", TextView.class);
    view2131493412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_qq, "field 'ivLoginQq' and method 'OnClick'");
    target.ivLoginQq = Utils.castView(view, R.id.iv_login_qq, "field 'ivLoginQq'", ImageView.class);
    view2131493180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_weChat, "field 'ivLoginWeChat' and method 'OnClick'");
    target.ivLoginWeChat = Utils.castView(view, R.id.iv_login_weChat, "field 'ivLoginWeChat'", ImageView.class);
    view2131493181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.llayoutLoginOtherLogin = Utils.findRequiredViewAsType(source, R.id.llayout_login_otherLogin, "field 'llayoutLoginOtherLogin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_include_button, "field 'tvIncludeButton' and method 'OnClick'");
    target.tvIncludeButton = Utils.castView(view, R.id.tv_include_button, "field 'tvIncludeButton'", TextView.class);
    view2131493411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.activityLogin = Utils.findRequiredViewAsType(source, R.id.activity_login, "field 'activityLogin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws IllegalStateException rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLoginRegist = null;
    target.etLoginTel = null;
    target.etLoginPassword = null;
    target.tvLoginForgetPassword = null;
    target.ivLoginQq = null;
    target.ivLoginWeChat = null;
    target.llayoutLoginOtherLogin = null;
    target.tvIncludeButton = null;
    target.activityLogin = null;

    // Only the views that were given a listener are kept and cleared here; the other bound views
    // never got one.
    view2131493413.setOnClickListener(null);
    view2131493413 = null;
    view2131493412.setOnClickListener(null);
    view2131493412 = null;
    view2131493180.setOnClickListener(null);
    view2131493180 = null;
    view2131493181.setOnClickListener(null);
    view2131493181 = null;
    view2131493411.setOnClickListener(null);
    view2131493411 = null;
  }
}
