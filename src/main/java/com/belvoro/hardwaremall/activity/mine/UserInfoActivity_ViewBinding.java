/*
 * Connects UserInfoActivity's annotated fields and OnClick handler to its layout. The constructor
 * finds each required view in the source view, casts it, and stores it in the activity. Four of
 * those views get debounced click listeners that forward to OnClick. unbind clears the fields and
 * listeners and may be called only once.
 */
package com.belvoro.hardwaremall.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  private View userInfoHeardView;
  private View userInfoSexView;
  private View userInfoPreservationView;
  private View userInfoAdsView;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Uses the window's decor view as the root, so every bound id is looked up in the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description names both the field and the
    // method, so the error identifies which binding failed.
    view = Utils.findRequiredView(source, R.id.user_info_heard, "field 'userInfoHeard' and method 'OnClick'");
    target.userInfoHeard = Utils.castView(view, R.id.user_info_heard, "field 'userInfoHeard'", ImageView.class);
    userInfoHeardView = view;
    // The clickable views keep a reference to the view so unbind can later remove the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // DebouncingOnClickListener filters rapid repeat clicks before forwarding to the
        // activity's OnClick.
        target.OnClick(p0);
      }
    });
    target.userInfoName = Utils.findRequiredViewAsType(source, R.id.user_info_name, "field 'userInfoName'", EditText.class);
    target.userInfoPhoneNumber = Utils.findRequiredViewAsType(source, R.id.user_info_phone_number, "field 'userInfoPhoneNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_info_sex, "field 'userInfoSex' and method 'OnClick'");
    target.userInfoSex = Utils.castView(view, R.id.user_info_sex, "field 'userInfoSex'", TextView.class);
    userInfoSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_info_ads, "field 'userInfoAds' and method 'OnClick'");
    target.userInfoAds = Utils.castView(view, R.id.user_info_ads, "field 'userInfoAds'", TextView.class);
    userInfoAdsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.userInfoLv = Utils.findRequiredViewAsType(source, R.id.user_info_lv, "field 'userInfoLv'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.user_info_preservation, "field 'userInfoPreservation' and method 'OnClick'");
    target.userInfoPreservation = Utils.castView(view, R.id.user_info_preservation, "field 'userInfoPreservation'", TextView.class);
    userInfoPreservationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.activityUserInfo = Utils.findRequiredViewAsType(source, R.id.activity_user_info, "field 'activityUserInfo'", RelativeLayout.class);
  }

  /**
   * target is nulled first, so a second call throws IllegalStateException. Removing the four
   * listeners stops later clicks from reaching the released activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userInfoHeard = null;
    target.userInfoName = null;
    target.userInfoPhoneNumber = null;
    target.userInfoSex = null;
    target.userInfoAds = null;
    target.userInfoLv = null;
    target.userInfoPreservation = null;
    target.activityUserInfo = null;

    userInfoHeardView.setOnClickListener(null);
    userInfoHeardView = null;
    userInfoSexView.setOnClickListener(null);
    userInfoSexView = null;
    userInfoAdsView.setOnClickListener(null);
    userInfoAdsView = null;
    userInfoPreservationView.setOnClickListener(null);
    userInfoPreservationView = null;
  }
}
