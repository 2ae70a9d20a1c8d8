/*
 * Looks up the fragment's three views by id, checks their types, and stores them in its fields;
 * unbind clears them again. unbind works once only, because the target is dropped on the first
 * call and a second call throws IllegalStateException.
 */
package com.belvoro.hardwaremall.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.view.StickyHeaderGridView.StickyGridHeadersGridView;

public class ClassFragment_ViewBinding implements Unbinder {
  private ClassFragment target;

  @UiThread
  public ClassFragment_ViewBinding(ClassFragment target, View source) {
    this.target = target;

    // Fails with the quoted field name in its message if the id is absent from the layout or holds
    // another view type.
    target.rvClassLeft = Utils.findRequiredViewAsType(source, R.id.rv_class_left, "field 'rvClassLeft'", RecyclerView.class);
    target.sgvClassRight = Utils.findRequiredViewAsType(source, R.id.sgv_class_right, "field 'sgvClassRight'", StickyGridHeadersGridView.class);
    target.tvClassNoData = Utils.findRequiredViewAsType(source, R.id.tv_class_noData, "field 'tvClassNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields is what makes a repeated unbind fail instead of
    // silently passing.
    this.target = null;

    target.rvClassLeft = null;
    target.sgvClassRight = null;
    target.tvClassNoData = null;
  }
}
