/*
 * Binds the views of ShopsLocatedActivity's layout into that activity's fields, sends clicks on
 * four of them to its OnClick method, and undoes both in unbind. The constructor looks up each
 * required view under the source root by id and casts it to the field's declared type. Each
 * clickable view is also kept in a private field of this object, so unbind can later detach its
 * listener. The activity and this object share state only through those view fields, which are
 * filled here and nulled in unbind. unbind may run once after construction; a second call throws.
 */
package com.belvoro.hardwaremall.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.hardwaremall.R;

public class ShopsLocatedActivity_ViewBinding implements Unbinder {
  /**
   * The target is held until unbind. Null afterwards marks the bindings as cleared, and that is
   * what the guard in unbind tests.
   */
  private ShopsLocatedActivity target;

  /**
   * Keeps the type view so unbind can remove the click listener set on it. The three view fields
   * below do the same for the address, confirm and third status views.
   */
  private View view2131493299;

  private View view2131493302;

  private View view2131493297;

  private View view2131493295;

  @UiThread
  public ShopsLocatedActivity_ViewBinding(ShopsLocatedActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set. Otherwise every required-view lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopsLocatedActivity_ViewBinding(final ShopsLocatedActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing under source or the view is not of the
    // given class. The quoted text only names the field and method in that error.
    target.etShopsLocatedTitle = Utils.findRequiredViewAsType(source, R.id.et_shopsLocated_title, "field 'etShopsLocatedTitle'", EditText.class);
    // A clickable view is fetched as a plain View first, so the same reference can be cast into
    // the field, stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_shopsLocated_type, "field 'tvShopsLocatedType' and method 'OnClick'");
    target.tvShopsLocatedType = Utils.castView(view, R.id.tv_shopsLocated_type, "field 'tvShopsLocatedType'", TextView.class);
    view2131493299 = view;
    // The debouncing listener ignores further clicks until it re-enables itself after the current
    // one. A quick double tap therefore reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same OnClick with the clicked view, so the activity has to
        // tell them apart by view id.
        target.OnClick(p0);
      }
    });
    target.etShopsLocatedName = Utils.findRequiredViewAsType(source, R.id.et_shopsLocated_name, "field 'etShopsLocatedName'", EditText.class);
    target.etShopsLocatedTel = Utils.findRequiredViewAsType(source, R.id.et_shopsLocated_tel, "field 'etShopsLocatedTel'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_shopsLocated_address, "field 'tvShopsLocatedAddress' and method 'OnClick'");
    target.tvShopsLocatedAddress = Utils.castView(view, R.id.tv_shopsLocated_address, "field 'tvShopsLocatedAddress'", TextView.class);
    view2131493302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.etShopsLocatedAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_shopsLocated_addressDetail, "field 'etShopsLocatedAddressDetail'", EditText.class);
    target.etShopsLocatedIdCard = Utils.findRequiredViewAsType(source, R.id.et_shopsLocated_idCard, "field 'etShopsLocatedIdCard'", EditText.class);
    target.etShopsLocatedBankCard = Utils.findRequiredViewAsType(source, R.id.et_shopsLocated_bankCard, "field 'etShopsLocatedBankCard'", EditText.class);
    target.tvShopsLocatedLicense = Utils.findRequiredViewAsType(source, R.id.tv_shopsLocated_license, "field 'tvShopsLocatedLicense'", TextView.class);
    target.rvShopsLocatedLicense = Utils.findRequiredViewAsType(source, R.id.rv_shopsLocated_license, "field 'rvShopsLocatedLicense'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_shopsLocated_confirm, "field 'tvShopsLocatedConfirm' and method 'OnClick'");
    target.tvShopsLocatedConfirm = Utils.castView(view, R.id.tv_shopsLocated_confirm, "field 'tvShopsLocatedConfirm'", TextView.class);
    view2131493297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.shopsLocatedStatuImg = Utils.findRequiredViewAsType(source, R.id.shopsLocated_statu_img, "field 'shopsLocatedStatuImg'", ImageView.class);
    target.shopsLocatedStatuTv = Utils.findRequiredViewAsType(source, R.id.shopsLocated_statu_tv, "field 'shopsLocatedStatuTv'", TextView.class);
    target.shopsLocatedStatuTv2 = Utils.findRequiredViewAsType(source, R.id.shopsLocated_statu_tv2, "field 'shopsLocatedStatuTv2'", TextView.class);
    target.shopsLocatedLvStatu = Utils.findRequiredViewAsType(source, R.id.shopsLocated_lv_statu, "field 'shopsLocatedLvStatu'", RelativeLayout.class);
    target.shopsLocatedLv = Utils.findRequiredViewAsType(source, R.id.shopsLocated_lv, "field 'shopsLocatedLv'", LinearLayout.class);
    target.activityShopsLocated = Utils.findRequiredViewAsType(source, R.id.activity_shops_located, "field 'activityShopsLocated'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.shopsLocated_statu_tv3, "field 'shopsLocatedStatuTv3' and method 'OnClick'");
    target.shopsLocatedStatuTv3 = Utils.castView(view, R.id.shopsLocated_statu_tv3, "field 'shopsLocatedStatuTv3'", TextView.class);
    view2131493295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.etShopsLocatedBankPeople = Utils.findRequiredViewAsType(source, R.id.et_shopsLocated_bankPeople, "field 'etShopsLocatedBankPeople'", EditText.class);
    target.etShopsLocatedBankName = Utils.findRequiredViewAsType(source, R.id.et_shopsLocated_bankName, "field 'etShopsLocatedBankName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared before any work. A repeated call
    // then hits the guard and throws instead of nulling fields twice.
    ShopsLocatedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any code in the activity that reads these fields gets null. It must
    // not touch them once bindings are cleared.
    target.etShopsLocatedTitle = null;
    target.tvShopsLocatedType = null;
    target.etShopsLocatedName = null;
    target.etShopsLocatedTel = null;
    target.tvShopsLocatedAddress = null;
    target.etShopsLocatedAddressDetail = null;
    target.etShopsLocatedIdCard = null;
    target.etShopsLocatedBankCard = null;
    target.tvShopsLocatedLicense = null;
    target.rvShopsLocatedLicense = null;
    target.tvShopsLocatedConfirm = null;
    target.shopsLocatedStatuImg = null;
    target.shopsLocatedStatuTv = null;
    target.shopsLocatedStatuTv2 = null;
    target.shopsLocatedLvStatu = null;
    target.shopsLocatedLv = null;
    target.activityShopsLocated = null;
    target.shopsLocatedStatuTv3 = null;
    target.etShopsLocatedBankPeople = null;
    target.etShopsLocatedBankName = null;

    // Each listener holds the activity, so removing it keeps the view from keeping the activity
    // reachable. The reference is then dropped too.
    view2131493299.setOnClickListener(null);
    view2131493299 = null;
    view2131493302.setOnClickListener(null);
    view2131493302 = null;
    view2131493297.setOnClickListener(null);
    view2131493297 = null;
    view2131493295.setOnClickListener(null);
    view2131493295 = null;
  }
}
