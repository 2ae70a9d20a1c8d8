/*
 * Wires ReleaseDemandActivity to its layout. The constructor finds each annotated view by id under
 * a root view, casts it and stores it in the activity's fields, and hooks the submit button to the
 * activity's OnClick. The one-argument form uses the window's decor view as that root. unbind
 * undoes all of it and can run only once.
 */
package com.belvoro.hardwaremall.adapter.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.hardwaremall.R;

public class ReleaseDemandActivity_ViewBinding implements Unbinder {
  private ReleaseDemandActivity target;

  /**
   * The submit button is kept so unbind can detach its click listener.
   */
  private View view2131493655;

  @UiThread
  public ReleaseDemandActivity_ViewBinding(ReleaseDemandActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseDemandActivity_ViewBinding(final ReleaseDemandActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given type; the
    // description string only appears in that error message.
    target.etReleaseDemandTitle = Utils.findRequiredViewAsType(source, R.id.et_releaseDemand_title, "field 'etReleaseDemandTitle'", EditText.class);
    target.etReleaseDemandName = Utils.findRequiredViewAsType(source, R.id.et_releaseDemand_name, "field 'etReleaseDemandName'", EditText.class);
    target.etReleaseDemandTel = Utils.findRequiredViewAsType(source, R.id.et_releaseDemand_tel, "field 'etReleaseDemandTel'", EditText.class);
    target.etReleaseDemandMsg = Utils.findRequiredViewAsType(source, R.id.et_releaseDemand_msg, "field 'etReleaseDemandMsg'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_include_button, "field 'tvIncludeButton' and method 'OnClick'");
    target.tvIncludeButton = Utils.castView(view, R.id.tv_include_button, "field 'tvIncludeButton'", TextView.class);
    view2131493655 = view;
    // The debouncing listener ignores further taps until the main thread has moved past the
    // current one, so a quick burst of taps triggers a single OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.activityReleaseDemand = Utils.findRequiredViewAsType(source, R.id.activity_release_demand, "field 'activityReleaseDemand'", LinearLayout.class);
    target.rvAddImgMsg = Utils.findRequiredViewAsType(source, R.id.rv_add_img_msg, "field 'rvAddImgMsg'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseDemandActivity target = this.target;
    // A second unbind throws, because target is cleared to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etReleaseDemandTitle = null;
    target.etReleaseDemandName = null;
    target.etReleaseDemandTel = null;
    target.etReleaseDemandMsg = null;
    target.tvIncludeButton = null;
    target.activityReleaseDemand = null;
    target.rvAddImgMsg = null;

    view2131493655.setOnClickListener(null);
    view2131493655 = null;
  }
}
