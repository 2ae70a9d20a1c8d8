/*
 * Finds the store-editing form's views in a view tree and assigns them to StoreManageActivity's
 * fields. Four of them (the icon row, the shop type row, the address row and the save text) are
 * also wired to the activity's onClick. Those four views are kept in this object's own fields, so
 * unbind can remove their listeners after it clears every assigned field and the target.
 */
package com.belvoro.hardwaremall.activity.mine.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
 * Binds StoreManageActivity's views and routes clicks to onClick. unbind may be called only once.
 */
public class StoreManageActivity_ViewBinding implements Unbinder {
  /**
   * The constructor sets this and unbind nulls it; a null value marks the bindings as cleared.
   */
  private StoreManageActivity target;

  /**
   * view2131493326 keeps the storeManageShopIconLl view so unbind can detach its click listener;
   * the next three view fields do the same for the type row, the address row and the save text.
   */
  private View view2131493326;

  private View view2131493333;

  private View view2131493314;

  private View view2131493324;

  @UiThread
  public StoreManageActivity_ViewBinding(StoreManageActivity target) {
    // With no source given, the window decor view is the search root, so every id below must be
    // reachable under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreManageActivity_ViewBinding(final StoreManageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent. The message names both the field and onClick,
    // so the error says which binding failed.
    view = Utils.findRequiredView(source, R.id.storeManageShopIconLl, "field 'mStoreManageShopIconLl' and method 'onClick'");
    // castView checks that the found view is a LinearLayout before the assignment, so a layout
    // change to another view type fails here rather than later.
    target.mStoreManageShopIconLl = Utils.castView(view, R.id.storeManageShopIconLl, "field 'mStoreManageShopIconLl'", LinearLayout.class);
    view2131493326 = view;
    // DebouncingOnClickListener filters rapid repeat taps before it calls doClick, so a quick
    // double tap on any of the four views reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views call the same target.onClick with the tapped view, so the
        // activity has to tell them apart by id.
        target.onClick(p0);
      }
    });
    target.mStoreManageShopIconIv = Utils.findRequiredViewAsType(source, R.id.storeManageShopIconIv, "field 'mStoreManageShopIconIv'", ImageView.class);
    target.mStoreManageNameEt = Utils.findRequiredViewAsType(source, R.id.storeManageNameEt, "field 'mStoreManageNameEt'", EditText.class);
    target.mStoreManageShopPicRv = Utils.findRequiredViewAsType(source, R.id.storeManageShopPicRv, "field 'mStoreManageShopPicRv'", RecyclerView.class);
    target.mStoreManageShopTypeTv = Utils.findRequiredViewAsType(source, R.id.storeManageShopTypeTv, "field 'mStoreManageShopTypeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.store_manage_shop_type_ll, "field 'mStoreManageShopTypeLl' and method 'onClick'");
    target.mStoreManageShopTypeLl = Utils.castView(view, R.id.store_manage_shop_type_ll, "field 'mStoreManageShopTypeLl'", LinearLayout.class);
    view2131493333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mStoreManageContactEt = Utils.findRequiredViewAsType(source, R.id.storeManageContactEt, "field 'mStoreManageContactEt'", EditText.class);
    target.mStoreManagePhoneEt = Utils.findRequiredViewAsType(source, R.id.storeManagePhoneEt, "field 'mStoreManagePhoneEt'", EditText.class);
    target.mStoreManageEmailEt = Utils.findRequiredViewAsType(source, R.id.storeManageEmailEt, "field 'mStoreManageEmailEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.storeManageAddressLl, "field 'mStoreManageAddressLl' and method 'onClick'");
    target.mStoreManageAddressLl = Utils.castView(view, R.id.storeManageAddressLl, "field 'mStoreManageAddressLl'", LinearLayout.class);
    view2131493314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mStoreAddressCityTv = Utils.findRequiredViewAsType(source, R.id.storeAddressCityTv, "field 'mStoreAddressCityTv'", TextView.class);
    target.mStoreAddressDetailTv = Utils.findRequiredViewAsType(source, R.id.storeAddressDetailTv, "field 'mStoreAddressDetailTv'", TextView.class);
    target.mStoreManageFreightEt = Utils.findRequiredViewAsType(source, R.id.storeManageFreightEt, "field 'mStoreManageFreightEt'", EditText.class);
    target.mStoreManagePrePayEt = Utils.findRequiredViewAsType(source, R.id.storeManagePrePayEt, "field 'mStoreManagePrePayEt'", EditText.class);
    target.mStoreManageBankCodeEt = Utils.findRequiredViewAsType(source, R.id.storeManageBankCodeEt, "field 'mStoreManageBankCodeEt'", EditText.class);
    target.mStoreManageShopIntroduceEt = Utils.findRequiredViewAsType(source, R.id.storeManageShopIntroduceEt, "field 'mStoreManageShopIntroduceEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.storeManageSaveTv, "field 'mStoreManageSaveTv' and method 'onClick'");
    target.mStoreManageSaveTv = Utils.castView(view, R.id.storeManageSaveTv, "field 'mStoreManageSaveTv'", TextView.class);
    view2131493324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The bank name and account holder fields are bound last and without the m prefix; unbind
    // clears them in the same way.
    target.storeManageBankNameEt = Utils.findRequiredViewAsType(source, R.id.storeManageBankNameEt, "field 'storeManageBankNameEt'", EditText.class);
    target.storeManageBankPeopleEt = Utils.findRequiredViewAsType(source, R.id.storeManageBankPeopleEt, "field 'storeManageBankPeopleEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreManageActivity target = this.target;
    // A second call throws here, before the listener removal below could dereference view fields
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStoreManageShopIconLl = null;
    target.mStoreManageShopIconIv = null;
    target.mStoreManageNameEt = null;
    target.mStoreManageShopPicRv = null;
    target.mStoreManageShopTypeTv = null;
    target.mStoreManageShopTypeLl = null;
    target.mStoreManageContactEt = null;
    target.mStoreManagePhoneEt = null;
    target.mStoreManageEmailEt = null;
    target.mStoreManageAddressLl = null;
    target.mStoreAddressCityTv = null;
    target.mStoreAddressDetailTv = null;
    target.mStoreManageFreightEt = null;
    target.mStoreManagePrePayEt = null;
    target.mStoreManageBankCodeEt = null;
    target.mStoreManageShopIntroduceEt = null;
    target.mStoreManageSaveTv = null;
    target.storeManageBankNameEt = null;
    target.storeManageBankPeopleEt = null;

    // Removing each listener breaks the path from the view back to target through the anonymous
    // listener, so the view no longer holds the activity; the field is nulled afterwards.
    view2131493326.setOnClickListener(null);
    view2131493326 = null;
    view2131493333.setOnClickListener(null);
    view2131493333 = null;
    view2131493314.setOnClickListener(null);
    view2131493314 = null;
    view2131493324.setOnClickListener(null);
    view2131493324 = null;
  }
}
