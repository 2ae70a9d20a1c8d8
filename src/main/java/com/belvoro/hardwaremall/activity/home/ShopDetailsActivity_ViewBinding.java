/*
 * Generated ButterKnife binding that connects ShopDetailsActivity's annotated fields to views in
 * its layout and routes clicks on four of them to its OnClick method. The constructor looks each
 * ID up under the source view and fails fast on any missing or wrongly typed view. It also keeps
 * the four clickable views so their listeners can be removed later. unbind reverses both steps and
 * can succeed only once per binding.
 */
package com.belvoro.hardwaremall.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.hardwaremall.R;

public class ShopDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks a binding that has already been released.
   */
  private ShopDetailsActivity target;

  /**
   * Each of the four click views is kept only so unbind can detach its listener.
   */
  private View picClickView;

  private View callClickView;

  private View llayoutClickView;

  private View shareClickView;

  /**
   * Convenience form that binds against the activity's whole window, so the layout must already be
   * set when it is called.
   */
  @UiThread
  public ShopDetailsActivity_ViewBinding(ShopDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDetailsActivity_ViewBinding(final ShopDetailsActivity target, View source) {
    this.target = target;

    View view;
    // A view with both a field and a click binding is looked up once, cast for the field, and kept
    // in a member for unbind.
    view = Utils.findRequiredView(source, R.id.iv_shopDetails_pic, "field 'ivShopDetailsPic' and method 'OnClick'");
    target.ivShopDetailsPic = Utils.castView(view, R.id.iv_shopDetails_pic, "field 'ivShopDetailsPic'", ImageView.class);
    picClickView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables, so a quick
    // double tap reaches OnClick once. Each listener forwards the clicked view so OnClick can
    // switch on its ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Plain field bindings: findRequiredViewAsType throws if the ID is absent or the view is not
    // of the given class, naming the field in the message.
    target.ivShopDetailsRecommend = Utils.findRequiredViewAsType(source, R.id.iv_shopDetails_recommend, "field 'ivShopDetailsRecommend'", ImageView.class);
    target.tvShopDetailsTitle = Utils.findRequiredViewAsType(source, R.id.tv_shopDetails_title, "field 'tvShopDetailsTitle'", TextView.class);
    target.ivShopDetailsType = Utils.findRequiredViewAsType(source, R.id.iv_shopDetails_type, "field 'ivShopDetailsType'", ImageView.class);
    target.tvShopDetailsDistance = Utils.findRequiredViewAsType(source, R.id.tv_shopDetails_distance, "field 'tvShopDetailsDistance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_shopDetails_call, "field 'ivShopDetailsCall' and method 'OnClick'");
    target.ivShopDetailsCall = Utils.castView(view, R.id.iv_shopDetails_call, "field 'ivShopDetailsCall'", ImageView.class);
    callClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvShopDetailsName = Utils.findRequiredViewAsType(source, R.id.tv_shopDetails_name, "field 'tvShopDetailsName'", TextView.class);
    target.tvShopDetailsTel = Utils.findRequiredViewAsType(source, R.id.tv_shopDetails_tel, "field 'tvShopDetailsTel'", TextView.class);
    target.tvShopDetailsAddress = Utils.findRequiredViewAsType(source, R.id.tv_shopDetails_address, "field 'tvShopDetailsAddress'", TextView.class);
    target.rvShopDetailsPic = Utils.findRequiredViewAsType(source, R.id.rv_shopDetails_pic, "field 'rvShopDetailsPic'", RecyclerView.class);
    target.tvShopDetailsFreight1 = Utils.findRequiredViewAsType(source, R.id.tv_shopDetails_freight1, "field 'tvShopDetailsFreight1'", TextView.class);
    target.tvShopDetailsFreight2 = Utils.findRequiredViewAsType(source, R.id.tv_shopDetails_freight2, "field 'tvShopDetailsFreight2'", TextView.class);
    target.tvShopDetailsInfo = Utils.findRequiredViewAsType(source, R.id.tv_shopDetails_info, "field 'tvShopDetailsInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llayout_shopDetails_call, "field 'llayoutShopDetailsCall' and method 'OnClick'");
    target.llayoutShopDetailsCall = Utils.castView(view, R.id.llayout_shopDetails_call, "field 'llayoutShopDetailsCall'", LinearLayout.class);
    llayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.rvShopDetailsPicLv = Utils.findRequiredViewAsType(source, R.id.rv_shopDetails_pic_lv, "field 'rvShopDetailsPicLv'", LinearLayout.class);
    target.ivShopDetailsCall1 = Utils.findRequiredViewAsType(source, R.id.iv_shopDetails_call1, "field 'ivShopDetailsCall1'", ImageView.class);
    target.tvShopDetailsCall1 = Utils.findRequiredViewAsType(source, R.id.tv_shopDetails_call1, "field 'tvShopDetailsCall1'", TextView.class);
    // The share text is wired to the same OnClick as the other three clickable views.
    view = Utils.findRequiredView(source, R.id.tv_share_shop_details, "field 'tvShareShopDetails' and method 'OnClick'");
    target.tvShareShopDetails = Utils.castView(view, R.id.tv_share_shop_details, "field 'tvShareShopDetails'", TextView.class);
    shareClickView = view;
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
    ShopDetailsActivity target = this.target;
    // A second unbind throws instead of doing nothing, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the activity from holding on to its views after unbind.
    target.ivShopDetailsPic = null;
    target.ivShopDetailsRecommend = null;
    target.tvShopDetailsTitle = null;
    target.ivShopDetailsType = null;
    target.tvShopDetailsDistance = null;
    target.ivShopDetailsCall = null;
    target.tvShopDetailsName = null;
    target.tvShopDetailsTel = null;
    target.tvShopDetailsAddress = null;
    target.rvShopDetailsPic = null;
    target.tvShopDetailsFreight1 = null;
    target.tvShopDetailsFreight2 = null;
    target.tvShopDetailsInfo = null;
    target.llayoutShopDetailsCall = null;
    target.rvShopDetailsPicLv = null;
    target.ivShopDetailsCall1 = null;
    target.tvShopDetailsCall1 = null;
    target.tvShareShopDetails = null;

    // Removing the listeners stops the views from calling into the activity, which each anonymous
    // listener otherwise keeps referenced through target.
    picClickView.setOnClickListener(null);
    picClickView = null;
    callClickView.setOnClickListener(null);
    callClickView = null;
    llayoutClickView.setOnClickListener(null);
    llayoutClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;
  }
}
