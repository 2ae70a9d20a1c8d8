/*
 * Connects ShopGoodsActivity's fields to the views in its layout and routes clicks on five of them
 * to the activity's OnClick method. The constructor looks up each view under a root view, which is
 * the window's decor view by default, and assigns it to the matching field. For each clickable
 * view it keeps a reference so unbind can remove the listener later. unbind reverses all of this
 * once; a second call throws.
 */
package com.belvoro.hardwaremall.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.hardwaremall.R;

public class ShopGoodsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which makes any repeat call fail.
   */
  private ShopGoodsActivity target;

  /**
   * These clickable views are kept only so unbind can detach their listeners.
   */
  private View backView;

  private View picView;

  private View detailsView;

  private View listTypeView;

  private View shareView;

  @UiThread
  public ShopGoodsActivity_ViewBinding(ShopGoodsActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopGoodsActivity_ViewBinding(final ShopGoodsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing from the layout, and
    // castView then checks that the view is an ImageView. The listener is a
    // DebouncingOnClickListener, which ignores rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.iv_shopGoods_back, "field 'ivShopGoodsBack' and method 'OnClick'");
    target.ivShopGoodsBack = Utils.castView(view, R.id.iv_shopGoods_back, "field 'ivShopGoodsBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Views without click handlers are found and type-checked in a single call.
    target.etShopGoodsSearch = Utils.findRequiredViewAsType(source, R.id.et_shopGoods_search, "field 'etShopGoodsSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_shopGoods_pic, "field 'ivShopGoodsPic' and method 'OnClick'");
    target.ivShopGoodsPic = Utils.castView(view, R.id.iv_shopGoods_pic, "field 'ivShopGoodsPic'", ImageView.class);
    picView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.ivShopGoodsRecommend = Utils.findRequiredViewAsType(source, R.id.iv_shopGoods_recommend, "field 'ivShopGoodsRecommend'", ImageView.class);
    target.tvShopGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_shopGoods_title, "field 'tvShopGoodsTitle'", TextView.class);
    target.ivShopGoodsType = Utils.findRequiredViewAsType(source, R.id.iv_shopGoods_type, "field 'ivShopGoodsType'", ImageView.class);
    target.tvShopGoodsGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_shopGoods_goodsNum, "field 'tvShopGoodsGoodsNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_shopGoods_details, "field 'tvShopGoodsDetails' and method 'OnClick'");
    target.tvShopGoodsDetails = Utils.castView(view, R.id.tv_shopGoods_details, "field 'tvShopGoodsDetails'", TextView.class);
    detailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tabLayoutShopGoods = Utils.findRequiredViewAsType(source, R.id.tabLayout_shopGoods, "field 'tabLayoutShopGoods'", TabLayout.class);
    target.ivShopGoodsPrice = Utils.findRequiredViewAsType(source, R.id.iv_shopGoods_price, "field 'ivShopGoodsPrice'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_shopGoods_listType, "field 'ivShopGoodsListType' and method 'OnClick'");
    target.ivShopGoodsListType = Utils.castView(view, R.id.iv_shopGoods_listType, "field 'ivShopGoodsListType'", ImageView.class);
    listTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.viewPagerShopGoods = Utils.findRequiredViewAsType(source, R.id.viewPager_shopGoods, "field 'viewPagerShopGoods'", ViewPager.class);
    target.activityShopGoods = Utils.findRequiredViewAsType(source, R.id.activity_shop_goods, "field 'activityShopGoods'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_share_shop_goods, "field 'ivShareShopGoods' and method 'OnClick'");
    target.ivShareShopGoods = Utils.castView(view, R.id.iv_share_shop_goods, "field 'ivShareShopGoods'", ImageView.class);
    shareView = view;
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
    ShopGoodsActivity target = this.target;
    // This guard makes unbinding a one-time action.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity drop its references to the views.
    target.ivShopGoodsBack = null;
    target.etShopGoodsSearch = null;
    target.ivShopGoodsPic = null;
    target.ivShopGoodsRecommend = null;
    target.tvShopGoodsTitle = null;
    target.ivShopGoodsType = null;
    target.tvShopGoodsGoodsNum = null;
    target.tvShopGoodsDetails = null;
    target.tabLayoutShopGoods = null;
    target.ivShopGoodsPrice = null;
    target.ivShopGoodsListType = null;
    target.viewPagerShopGoods = null;
    target.activityShopGoods = null;
    target.ivShareShopGoods = null;

    // Each listener is removed before its saved view is dropped, so no click can reach the
    // activity after unbind.
    backView.setOnClickListener(null);
    backView = null;
    picView.setOnClickListener(null);
    picView = null;
    detailsView.setOnClickListener(null);
    detailsView = null;
    listTypeView.setOnClickListener(null);
    listTypeView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
