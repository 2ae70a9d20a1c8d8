/*
 * Connects a BindAccountActivity's view fields and click handling to the views of its layout, and
 * disconnects them again. The one-argument constructor searches the activity window's decor view.
 * The two-argument constructor looks up each required view by id and casts it into the matching
 * target field. For four of those views it also sends clicks to target.OnClick through a
 * debouncing listener, and keeps each of those views in a field so unbind can detach its listener.
 * unbind works once per binding; a second call throws IllegalStateException.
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

public class BindAccountActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here is what marks the bindings as already
   * cleared.
   */
  private BindAccountActivity target;

  /**
   * Each of these view fields keeps a clickable view so unbind can remove its listener, because
   * every such listener captures the target activity.
   */
  private View view2131493024;

  private View view2131493655;

  private View view2131493018;

  private View view2131493019;

  @UiThread
  public BindAccountActivity_ViewBinding(BindAccountActivity target) {
    // The decor view is the root of the whole window, so the layout must already be set; otherwise
    // the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindAccountActivity_ViewBinding(final BindAccountActivity target, View source) {
    this.target = target;

    View view;
    // Finds and casts the view in one step; the quoted text names the field in the error raised
    // when the view is missing or has the wrong type.
    target.tvBindAccountTel = Utils.findRequiredViewAsType(source, R.id.tv_bindAccount_tel, "field 'tvBindAccountTel'", EditText.class);
    target.etBindAccountPassworded = Utils.findRequiredViewAsType(source, R.id.et_bindAccount_passworded, "field 'etBindAccountPassworded'", EditText.class);
    target.etBindAccountCode = Utils.findRequiredViewAsType(source, R.id.et_bindAccount_code, "field 'etBindAccountCode'", EditText.class);
    // A clickable view is found once as a plain View and then cast, so the same instance gets both
    // the field and the listener; the text names both uses for error messages.
    view = Utils.findRequiredView(source, R.id.tv_bindAccount_getCode, "field 'tvBindAccountGetCode' and method 'OnClick'");
    target.tvBindAccountGetCode = Utils.castView(view, R.id.tv_bindAccount_getCode, "field 'tvBindAccountGetCode'", TextView.class);
    view2131493024 = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled. All four views share target.OnClick, which receives the clicked view to tell them
    // apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.etBindAccountPassword = Utils.findRequiredViewAsType(source, R.id.et_bindAccount_password, "field 'etBindAccountPassword'", EditText.class);
    target.etBindAccountAgain = Utils.findRequiredViewAsType(source, R.id.et_bindAccount_again, "field 'etBindAccountAgain'", EditText.class);
    target.llayoutBindAccount = Utils.findRequiredViewAsType(source, R.id.llayout_bindAccount, "field 'llayoutBindAccount'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_include_button, "field 'tvIncludeButton' and method 'OnClick'");
    target.tvIncludeButton = Utils.castView(view, R.id.tv_include_button, "field 'tvIncludeButton'", TextView.class);
    view2131493655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.activityBindAccount = Utils.findRequiredViewAsType(source, R.id.activity_bind_account, "field 'activityBindAccount'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_bindAccount_telTag, "field 'tvBindAccountTelTag' and method 'OnClick'");
    target.tvBindAccountTelTag = Utils.castView(view, R.id.tv_bindAccount_telTag, "field 'tvBindAccountTelTag'", TextView.class);
    view2131493018 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bindAccount_bindTag, "field 'tvBindAccountBindTag' and method 'OnClick'");
    target.tvBindAccountBindTag = Utils.castView(view, R.id.tv_bindAccount_bindTag, "field 'tvBindAccountBindTag'", TextView.class);
    view2131493019 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.llayoutBindAccountType = Utils.findRequiredViewAsType(source, R.id.llayout_bindAccount_type, "field 'llayoutBindAccountType'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindAccountActivity target = this.target;
    // Fails fast on a second unbind rather than silently nulling fields of an activity that was
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBindAccountTel = null;
    target.etBindAccountPassworded = null;
    target.etBindAccountCode = null;
    target.tvBindAccountGetCode = null;
    target.etBindAccountPassword = null;
    target.etBindAccountAgain = null;
    target.llayoutBindAccount = null;
    target.tvIncludeButton = null;
    target.activityBindAccount = null;
    target.tvBindAccountTelTag = null;
    target.tvBindAccountBindTag = null;
    target.llayoutBindAccountType = null;

    // Each listener is removed before its view field is dropped, so a view that outlives the
    // activity no longer reaches it through the listener.
    view2131493024.setOnClickListener(null);
    view2131493024 = null;
    view2131493655.setOnClickListener(null);
    view2131493655 = null;
    view2131493018.setOnClickListener(null);
    view2131493018 = null;
    view2131493019.setOnClickListener(null);
    view2131493019 = null;
  }
}
