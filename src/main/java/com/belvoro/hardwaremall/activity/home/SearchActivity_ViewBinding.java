/*
 * Connects SearchActivity's fields to its layout's views and routes clicks on the back icon, the
 * search text and the clear icon to SearchActivity.OnClick, which picks the action by view id. The
 * input, tab layout and pager are bound without listeners. unbind nulls all six fields and removes
 * the three listeners, and it can run only once.
 */
package com.belvoro.hardwaremall.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.hardwaremall.R;

/**
 * Binds SearchActivity's views and routes clicks to OnClick. unbind may be called only once.
 */
public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View view2131493183;

  private View view2131493428;

  private View view2131493184;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // The decor view is the lookup root, so the activity must have set its content view first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // Throws if iv_search_back is missing, naming the field and method in the message, then checks
    // that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_search_back, "field 'ivSearchBack' and method 'OnClick'");
    target.ivSearchBack = Utils.castView(view, R.id.iv_search_back, "field 'ivSearchBack'", ImageView.class);
    view2131493183 = view;
    // Debouncing ignores a second click that arrives before the listener re-enables clicks, so a
    // double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'OnClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view2131493428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tabLayoutSearch = Utils.findRequiredViewAsType(source, R.id.tabLayout_search, "field 'tabLayoutSearch'", TabLayout.class);
    target.viewPagerSearch = Utils.findRequiredViewAsType(source, R.id.viewPager_search, "field 'viewPagerSearch'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_search_clean, "field 'ivSearchClean' and method 'OnClick'");
    target.ivSearchClean = Utils.castView(view, R.id.iv_search_clean, "field 'ivSearchClean'", ImageView.class);
    view2131493184 = view;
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
    SearchActivity target = this.target;
    // A null target means unbind already ran, so a repeated call throws instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSearchBack = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.tabLayoutSearch = null;
    target.viewPagerSearch = null;
    target.ivSearchClean = null;

    // Detaching each listener releases the reference from the view back to target.
    view2131493183.setOnClickListener(null);
    view2131493183 = null;
    view2131493428.setOnClickListener(null);
    view2131493428 = null;
    view2131493184.setOnClickListener(null);
    view2131493184 = null;
  }
}
