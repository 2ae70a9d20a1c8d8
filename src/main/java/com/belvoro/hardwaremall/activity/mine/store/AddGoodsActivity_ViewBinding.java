/*
 * Binds AddGoodsActivity's form: type and status selectors, name, price and buy-rule inputs, the
 * main picture, a picture list, an attribute list, the scroll container, and the add-attribute,
 * buy-option and save controls. Seven of the views forward taps to the activity's single onClick,
 * which must branch on the tapped view's id. Each of those seven is also kept in a field here, so
 * unbind can remove its listener after the activity's fields are cleared. Both constructors must
 * run after the layout is set, since every lookup is required.
 */
package com.belvoro.hardwaremall.activity.mine.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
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
 * Binds AddGoodsActivity's views and routes clicks to onClick. unbind may be called only once.
 */
public class AddGoodsActivity_ViewBinding implements Unbinder {
  private AddGoodsActivity target;

  /**
   * Fields for the seven clickable views, held only so unbind can detach their listeners.
   */
  private View view2131492893;

  private View view2131492892;

  private View view2131492905;

  private View view2131492891;

  private View view2131492900;

  private View view2131492901;

  private View view2131492902;

  @UiThread
  public AddGoodsActivity_ViewBinding(AddGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddGoodsActivity_ViewBinding(final AddGoodsActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are found and then cast in two steps, so one view serves both the activity
    // field and the listener.
    view = Utils.findRequiredView(source, R.id.addGoodsSelectTypeTv, "field 'mAddGoodsSelectTypeTv' and method 'onClick'");
    target.mAddGoodsSelectTypeTv = Utils.castView(view, R.id.addGoodsSelectTypeTv, "field 'mAddGoodsSelectTypeTv'", TextView.class);
    view2131492893 = view;
    // Every listener here forwards to the same onClick; the debouncing base class ignores rapid
    // repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addGoodsSelectStatusTv, "field 'mAddGoodsSelectStatusTv' and method 'onClick'");
    target.mAddGoodsSelectStatusTv = Utils.castView(view, R.id.addGoodsSelectStatusTv, "field 'mAddGoodsSelectStatusTv'", TextView.class);
    view2131492892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Text inputs are bound directly with no listener; the activity reads their text itself.
    target.mAddGoodsNameEt = Utils.findRequiredViewAsType(source, R.id.addGoodsNameEt, "field 'mAddGoodsNameEt'", EditText.class);
    target.mAddGoodsPriceEt = Utils.findRequiredViewAsType(source, R.id.addGoodsPriceEt, "field 'mAddGoodsPriceEt'", EditText.class);
    // The main picture is an ImageView, but it gets the same click routing as the text buttons.
    view = Utils.findRequiredView(source, R.id.add_main_pic, "field 'mAddMainPic' and method 'onClick'");
    target.mAddMainPic = Utils.castView(view, R.id.add_main_pic, "field 'mAddMainPic'", ImageView.class);
    view2131492905 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addGoodsSaveTv, "field 'mAddGoodsSaveTv' and method 'onClick'");
    target.mAddGoodsSaveTv = Utils.castView(view, R.id.addGoodsSaveTv, "field 'mAddGoodsSaveTv'", TextView.class);
    view2131492891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both lists and the scroll view are bound without listeners; their adapters and scrolling are
    // set up by the activity.
    target.mAddGoodsDetailPicRv = Utils.findRequiredViewAsType(source, R.id.add_goods_detail_pic_rv, "field 'mAddGoodsDetailPicRv'", RecyclerView.class);
    target.goodsAttrRv = Utils.findRequiredViewAsType(source, R.id.goodsAttrRv, "field 'goodsAttrRv'", RecyclerView.class);
    target.addGoodsNv = Utils.findRequiredViewAsType(source, R.id.addGoodsNv, "field 'addGoodsNv'", NestedScrollView.class);
    // Add-attribute button; its tap arrives at onClick like the others.
    view = Utils.findRequiredView(source, R.id.add_attr_tv, "field 'mAddAttrTv' and method 'onClick'");
    target.mAddAttrTv = Utils.castView(view, R.id.add_attr_tv, "field 'mAddAttrTv'", TextView.class);
    view2131492900 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Buy-rule input, bound without a listener like the other EditTexts.
    target.mBuyRulerEt = Utils.findRequiredViewAsType(source, R.id.buy_ruler_et, "field 'mBuyRulerEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_goods_buy_iv, "field 'mAddGoodsBuyIv' and method 'onClick'");
    target.mAddGoodsBuyIv = Utils.castView(view, R.id.add_goods_buy_iv, "field 'mAddGoodsBuyIv'", ImageView.class);
    view2131492901 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The buy image and its surrounding layout are both clickable, so a tap on either reaches
    // onClick, each with its own view.
    view = Utils.findRequiredView(source, R.id.add_goods_buy_ll, "field 'mAddGoodsBuyLl' and method 'onClick'");
    target.mAddGoodsBuyLl = Utils.castView(view, R.id.add_goods_buy_ll, "field 'mAddGoodsBuyLl'", LinearLayout.class);
    view2131492902 = view;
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
    // Nulling target first turns a repeated unbind into an IllegalStateException.
    AddGoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all thirteen bound fields on the activity so it no longer refers to the old views.
    target.mAddGoodsSelectTypeTv = null;
    target.mAddGoodsSelectStatusTv = null;
    target.mAddGoodsNameEt = null;
    target.mAddGoodsPriceEt = null;
    target.mAddMainPic = null;
    target.mAddGoodsSaveTv = null;
    target.mAddGoodsDetailPicRv = null;
    target.goodsAttrRv = null;
    target.addGoodsNv = null;
    target.mAddAttrTv = null;
    target.mBuyRulerEt = null;
    target.mAddGoodsBuyIv = null;
    target.mAddGoodsBuyLl = null;

    // Detaches each of the seven listeners, then drops the stored view, so none of the views keeps
    // the activity reachable through its listener.
    view2131492893.setOnClickListener(null);
    view2131492893 = null;
    view2131492892.setOnClickListener(null);
    view2131492892 = null;
    view2131492905.setOnClickListener(null);
    view2131492905 = null;
    view2131492891.setOnClickListener(null);
    view2131492891 = null;
    view2131492900.setOnClickListener(null);
    view2131492900 = null;
    view2131492901.setOnClickListener(null);
    view2131492901 = null;
    view2131492902.setOnClickListener(null);
    view2131492902 = null;
  }
}
