/*
 * Assigns StoreBuyAdvertiseActivity's four view fields from the views with matching ids, sends
 * clicks on the add-picture image and the pay button to its onClick, and undoes all of this in
 * unbind.
 */
package com.belvoro.hardwaremall.activity.mine.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.hardwaremall.R;

public class StoreBuyAdvertiseActivity_ViewBinding implements Unbinder {
  private StoreBuyAdvertiseActivity target;

  /**
   * The clickable views are kept here so that unbind can remove the listeners it set.
   */
  private View view2131493029;

  private View view2131493030;

  @UiThread
  public StoreBuyAdvertiseActivity_ViewBinding(StoreBuyAdvertiseActivity target) {
    // Looks up ids under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreBuyAdvertiseActivity_ViewBinding(final StoreBuyAdvertiseActivity target,
      View source) {
    this.target = target;

    View view;
    target.mBuyAdvertiseTimeTv = Utils.findRequiredViewAsType(source, R.id.buyAdvertiseTimeTv, "field 'mBuyAdvertiseTimeTv'", TextView.class);
    target.mBuyAdvertiseMoneyTv = Utils.findRequiredViewAsType(source, R.id.buyAdvertiseMoneyTv, "field 'mBuyAdvertiseMoneyTv'", TextView.class);
    // One lookup serves both the field cast and the click listener; the quoted text names the
    // field and the method in the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.buyAdvertiseAddPicTv, "field 'mBuyAdvertiseAddPicTv' and method 'onClick'");
    target.mBuyAdvertiseAddPicTv = Utils.castView(view, R.id.buyAdvertiseAddPicTv, "field 'mBuyAdvertiseAddPicTv'", ImageView.class);
    view2131493029 = view;
    // The debouncing listener ignores a click that arrives before its re-enable, posted to the
    // main thread, has run, so two taps in that window call onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buyAdvertisePayTv, "field 'mBuyAdvertisePayTv' and method 'onClick'");
    target.mBuyAdvertisePayTv = Utils.castView(view, R.id.buyAdvertisePayTv, "field 'mBuyAdvertisePayTv'", TextView.class);
    view2131493030 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreBuyAdvertiseActivity target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBuyAdvertiseTimeTv = null;
    target.mBuyAdvertiseMoneyTv = null;
    target.mBuyAdvertiseAddPicTv = null;
    target.mBuyAdvertisePayTv = null;

    // Removing the listeners stops these views from calling onClick on the activity after
    // unbinding.
    view2131493029.setOnClickListener(null);
    view2131493029 = null;
    view2131493030.setOnClickListener(null);
    view2131493030 = null;
  }
}
