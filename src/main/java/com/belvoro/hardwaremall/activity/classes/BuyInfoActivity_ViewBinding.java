/*
 * Binds BuyInfoActivity's annotated fields to views found under a root view, and routes clicks on
 * the close, minus, plus and confirm views to the activity's OnClick. The one-argument constructor
 * uses the window's decor view as that root. The four clickable views are kept in fields so that
 * unbind can detach their listeners. unbind clears every bound field and can run only once.
 */
package com.belvoro.hardwaremall.activity.classes;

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
import com.belvoro.hardwaremall.view.RoundAngleImageView;

public class BuyInfoActivity_ViewBinding implements Unbinder {
  private BuyInfoActivity target;

  private View ivBuyInfoCloseView;
  private View tvBuyInfoSubtractView;
  private View tvBuyInfoAddView;
  private View tvBuyInfoConfirmView;

  @UiThread
  public BuyInfoActivity_ViewBinding(BuyInfoActivity target) {
    // Uses the decor view, so the content view must already be set, as onCreate does before
    // ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyInfoActivity_ViewBinding(final BuyInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // string names the field in that error.
    target.tvBuyInfoPrice = Utils.findRequiredViewAsType(source, R.id.tv_buyInfo_price, "field 'tvBuyInfoPrice'", TextView.class);
    target.tvBuyInfoInventory = Utils.findRequiredViewAsType(source, R.id.tv_buyInfo_inventory, "field 'tvBuyInfoInventory'", TextView.class);
    target.ivBuyInfoPic = Utils.findRequiredViewAsType(source, R.id.iv_buyInfo_pic, "field 'ivBuyInfoPic'", RoundAngleImageView.class);
    // Clickable views are looked up untyped first, so the same View can be cast into the field and
    // also receive the listener.
    view = Utils.findRequiredView(source, R.id.iv_buyInfo_close, "field 'ivBuyInfoClose' and method 'OnClick'");
    target.ivBuyInfoClose = Utils.castView(view, R.id.iv_buyInfo_close, "field 'ivBuyInfoClose'", ImageView.class);
    ivBuyInfoCloseView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // released, so quick repeated taps on these views are counted once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.rvBuyInfoColor = Utils.findRequiredViewAsType(source, R.id.rv_buyInfo_color, "field 'rvBuyInfoColor'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_buyInfo_subtract, "field 'tvBuyInfoSubtract' and method 'OnClick'");
    target.tvBuyInfoSubtract = Utils.castView(view, R.id.tv_buyInfo_subtract, "field 'tvBuyInfoSubtract'", TextView.class);
    tvBuyInfoSubtractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvBuyInfoNum = Utils.findRequiredViewAsType(source, R.id.tv_buyInfo_num, "field 'tvBuyInfoNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_buyInfo_add, "field 'tvBuyInfoAdd' and method 'OnClick'");
    target.tvBuyInfoAdd = Utils.castView(view, R.id.tv_buyInfo_add, "field 'tvBuyInfoAdd'", TextView.class);
    tvBuyInfoAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.llayoutBuyInfoGoodsInfo = Utils.findRequiredViewAsType(source, R.id.llayout_buyInfo_goodsInfo, "field 'llayoutBuyInfoGoodsInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_buyInfo_confirm, "field 'tvBuyInfoConfirm' and method 'OnClick'");
    target.tvBuyInfoConfirm = Utils.castView(view, R.id.tv_buyInfo_confirm, "field 'tvBuyInfoConfirm'", TextView.class);
    tvBuyInfoConfirmView = view;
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
    BuyInfoActivity target = this.target;
    // A second call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBuyInfoPrice = null;
    target.tvBuyInfoInventory = null;
    target.ivBuyInfoPic = null;
    target.ivBuyInfoClose = null;
    target.rvBuyInfoColor = null;
    target.tvBuyInfoSubtract = null;
    target.tvBuyInfoNum = null;
    target.tvBuyInfoAdd = null;
    target.llayoutBuyInfoGoodsInfo = null;
    target.tvBuyInfoConfirm = null;

    // Removing the listeners drops the references to the activity that the views held through
    // them.
    ivBuyInfoCloseView.setOnClickListener(null);
    ivBuyInfoCloseView = null;
    tvBuyInfoSubtractView.setOnClickListener(null);
    tvBuyInfoSubtractView = null;
    tvBuyInfoAddView.setOnClickListener(null);
    tvBuyInfoAddView = null;
    tvBuyInfoConfirmView.setOnClickListener(null);
    tvBuyInfoConfirmView = null;
  }
}
