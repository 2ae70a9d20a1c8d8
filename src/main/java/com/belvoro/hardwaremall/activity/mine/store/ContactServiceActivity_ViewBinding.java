/*
 * Binds ContactServiceActivity's chat and phone icons and sends taps on both to its OnClick, which
 * has to tell them apart by view id. The icons are also stored here so unbind can remove their
 * listeners.
 */
package com.belvoro.hardwaremall.activity.mine.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.hardwaremall.R;

/**
 * Binds ContactServiceActivity's views and routes clicks to OnClick. unbind may be called only once.
 */
public class ContactServiceActivity_ViewBinding implements Unbinder {
  private ContactServiceActivity target;

  /**
   * Kept so unbind can clear the chat and phone listeners after the activity's fields are nulled.
   */
  private View view2131493301;

  private View view2131493300;

  @UiThread
  public ContactServiceActivity_ViewBinding(ContactServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactServiceActivity_ViewBinding(final ContactServiceActivity target, View source) {
    this.target = target;

    View view;
    // The chat icon's id is service_chat, while its field is serviceCallChat; the lookup goes by
    // the id.
    view = Utils.findRequiredView(source, R.id.service_chat, "field 'serviceCallChat' and method 'OnClick'");
    target.serviceCallChat = Utils.castView(view, R.id.service_chat, "field 'serviceCallChat'", ImageView.class);
    view2131493301 = view;
    // Both icons share this forwarding to OnClick, and the debouncing base class drops rapid
    // repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_call_phone, "field 'serviceCallPhone' and method 'OnClick'");
    target.serviceCallPhone = Utils.castView(view, R.id.service_call_phone, "field 'serviceCallPhone'", ImageView.class);
    view2131493300 = view;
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
    ContactServiceActivity target = this.target;
    // A second unbind throws here, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serviceCallChat = null;
    target.serviceCallPhone = null;

    // Removing the listeners drops the anonymous listeners' references to the activity before the
    // view fields are cleared.
    view2131493301.setOnClickListener(null);
    view2131493301 = null;
    view2131493300.setOnClickListener(null);
    view2131493300 = null;
  }
}
