/*
 * Connects RegisterActivity's fields to its layout's views and routes clicks on four of them to
 * RegisterActivity.OnClick: the code button, the two protocol views and the shared bottom button.
 * The constructor finds each required view by id and fails on one that is missing or of the wrong
 * type. The four clickable views are also kept in the view fields, so unbind can remove their
 * listeners after nulling every bound field.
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
 * Binds RegisterActivity's views and routes clicks to OnClick. unbind may be called only once.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind before anything else; a null value means the bindings are already gone.
   */
  private RegisterActivity target;

  private View view2131493426;

  private View view2131493182;

  private View view2131493427;

  private View view2131493411;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the decor view as the search root, so this must be called only after the activity's
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step and is used for views that get no
    // listener.
    target.etRegisterTel = Utils.findRequiredViewAsType(source, R.id.et_register_tel, "field 'etRegisterTel'", EditText.class);
    target.etRegisterCode = Utils.findRequiredViewAsType(source, R.id.et_register_code, "field 'etRegisterCode'", EditText.class);
    // For a clickable view, the lookup and the cast are split so the same View can be stored for
    // unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_register_getCode, "field 'tvRegisterGetCode' and method 'OnClick'");
    target.tvRegisterGetCode = Utils.castView(view, R.id.tv_register_getCode, "field 'tvRegisterGetCode'", TextView.class);
    view2131493426 = view;
    // Clicks are debounced: while one is handled, further clicks are ignored until the re-enable
    // posted by the listener has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.etRegisterPassword = Utils.findRequiredViewAsType(source, R.id.et_register_password, "field 'etRegisterPassword'", EditText.class);
    target.etRegisterAgain = Utils.findRequiredViewAsType(source, R.id.et_register_again, "field 'etRegisterAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_register_protocol, "field 'ivRegisterProtocol' and method 'OnClick'");
    target.ivRegisterProtocol = Utils.castView(view, R.id.iv_register_protocol, "field 'ivRegisterProtocol'", ImageView.class);
    view2131493182 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_protocol, "field 'tvRegisterProtocol' and method 'OnClick'");
    target.tvRegisterProtocol = Utils.castView(view, R.id.tv_register_protocol, "field 'tvRegisterProtocol'", TextView.class);
    view2131493427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_include_button, "field 'tvIncludeButton' and method 'OnClick'");
    target.tvIncludeButton = Utils.castView(view, R.id.tv_include_button, "field 'tvIncludeButton'", TextView.class);
    view2131493411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.activityRegist = Utils.findRequiredViewAsType(source, R.id.activity_regist, "field 'activityRegist'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // Calling unbind a second time throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each bound field so the activity stops referring to the views.
    target.etRegisterTel = null;
    target.etRegisterCode = null;
    target.tvRegisterGetCode = null;
    target.etRegisterPassword = null;
    target.etRegisterAgain = null;
    target.ivRegisterProtocol = null;
    target.tvRegisterProtocol = null;
    target.tvIncludeButton = null;
    target.activityRegist = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views no longer
    // keep the activity reachable.
    view2131493426.setOnClickListener(null);
    view2131493426 = null;
    view2131493182.setOnClickListener(null);
    view2131493182 = null;
    view2131493427.setOnClickListener(null);
    view2131493427 = null;
    view2131493411.setOnClickListener(null);
    view2131493411 = null;
  }
}
