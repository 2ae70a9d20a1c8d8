/*
 * Fills `GoodsDetailsActivity`'s view fields from a root view and routes taps on nine of those
 * views to the activity's single `OnClick` method. Plain fields are looked up and type-checked in
 * one step. Clickable ones are found, cast, kept in a private field of this class and given a
 * debouncing listener. The `unbind` method reverses all of it: it nulls every activity field set
 * here, then detaches each listener it attached. Unbinding twice throws.
 */
package com.belvoro.hardwaremall.activity.classes;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.belvoro.hardwaremall.R;

public class GoodsDetailsActivity_ViewBinding implements Unbinder {
    private GoodsDetailsActivity target;

    /**
     * The nine fields hold the views that received click listeners. They exist so `unbind` can
     * detach those listeners later, since the activity's own fields are nulled first.
     */
    private View view2131493097;
    private View view2131493098;
    private View view2131493100;
    private View view2131493104;
    private View view2131493116;
    private View view2131493119;
    private View view2131493120;
    private View view2131493121;
    private View view2131493122;

    @UiThread
    public GoodsDetailsActivity_ViewBinding(GoodsDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodsDetailsActivity_ViewBinding(final GoodsDetailsActivity target, View source) {
        this.target = target;

        // A missing view or one of another type fails here, at bind time, rather than later as a
        // null or cast error.
        target.bannerGoodsDetails = Utils.findRequiredViewAsType(source, R.id.banner_goodsDetails, "field 'bannerGoodsDetails'", ConvenientBanner.class);
        target.tvGoodsDetailsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goodsDetails_title, "field 'tvGoodsDetailsTitle'", TextView.class);
        target.tvGoodsDetailsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goodsDetails_price, "field 'tvGoodsDetailsPrice'", TextView.class);
        target.tvGoodsDetailsDownPayment = Utils.findRequiredViewAsType(source, R.id.tv_goodsDetails_downPayment, "field 'tvGoodsDetailsDownPayment'", TextView.class);
        target.tvGoodsDetailsPostage = Utils.findRequiredViewAsType(source, R.id.tv_goodsDetails_postage, "field 'tvGoodsDetailsPostage'", TextView.class);
        target.tvGoodsDetailsNum = Utils.findRequiredViewAsType(source, R.id.tv_goodsDetails_num, "field 'tvGoodsDetailsNum'", TextView.class);
        // The description string names both the field and the method, and is used in the failure
        // message if the view is missing. The same local `view` variable is reused for each
        // clickable view below.
        View view =
                Utils.findRequiredView(source, R.id.tv_goodsDetails_address, "field 'tvGoodsDetailsAddress' and method 'OnClick'");
        // `castView` checks the type separately, because the view was first looked up without one
        // in order to attach a listener to it.
        target.tvGoodsDetailsAddress = Utils.castView(view, R.id.tv_goodsDetails_address, "field 'tvGoodsDetailsAddress'", TextView.class);
        view2131493097 = view;
        // The ButterKnife debouncing listener drops taps that follow too closely after an accepted
        // one, so rapid double taps do not run `OnClick` twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view calls the same `OnClick` and passes itself, so the activity
                // has to tell them apart by the view it receives.
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_goodsDetails_goodsType, "field 'tvGoodsDetailsGoodsType' and method 'OnClick'");
        target.tvGoodsDetailsGoodsType = Utils.castView(view, R.id.tv_goodsDetails_goodsType, "field 'tvGoodsDetailsGoodsType'", TextView.class);
        view2131493098 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // Unlike the other clickable views, this one is bound as an `ImageView`.
        view = Utils.findRequiredView(source, R.id.iv_goodsDetails_downPayment, "field 'ivGoodsDetailsDownPayment' and method 'OnClick'");
        target.ivGoodsDetailsDownPayment = Utils.castView(view, R.id.iv_goodsDetails_downPayment, "field 'ivGoodsDetailsDownPayment'", ImageView.class);
        view2131493100 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // The shop views in this group are display-only; only `tvGoodsDetailsShopGoTo` below gets
        // a click listener.
        target.ivGoodsDetailsShopPic = Utils.findRequiredViewAsType(source, R.id.iv_goodsDetails_shopPic, "field 'ivGoodsDetailsShopPic'", ImageView.class);
        target.tvGoodsDetailsShopTitle = Utils.findRequiredViewAsType(source, R.id.tv_goodsDetails_shopTitle, "field 'tvGoodsDetailsShopTitle'", TextView.class);
        target.tvGoodsDetailsShopNum = Utils.findRequiredViewAsType(source, R.id.tv_goodsDetails_shopNum, "field 'tvGoodsDetailsShopNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_goodsDetails_shopGoTo, "field 'tvGoodsDetailsShopGoTo' and method 'OnClick'");
        target.tvGoodsDetailsShopGoTo = Utils.castView(view, R.id.tv_goodsDetails_shopGoTo, "field 'tvGoodsDetailsShopGoTo'", TextView.class);
        view2131493104 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // These comment fields, including the five star images bound one by one, are display-only
        // and receive no listeners.
        target.ivGoodsDetailsCommentPic = Utils.findRequiredViewAsType(source, R.id.iv_goodsDetails_commentPic, "field 'ivGoodsDetailsCommentPic'", ImageView.class);
        target.tvGoodsDetailsCommentName = Utils.findRequiredViewAsType(source, R.id.tv_goodsDetails_commentName, "field 'tvGoodsDetailsCommentName'", TextView.class);
        target.tvGoodsDetailsCommentTime = Utils.findRequiredViewAsType(source, R.id.tv_goodsDetails_commentTime, "field 'tvGoodsDetailsCommentTime'", TextView.class);
        target.tvGoodsDetailsMsg = Utils.findRequiredViewAsType(source, R.id.tv_goodsDetails_msg, "field 'tvGoodsDetailsMsg'", TextView.class);
        target.ivGoodsDetailsCommentStar1 = Utils.findRequiredViewAsType(source, R.id.iv_goodsDetails_commentStar1, "field 'ivGoodsDetailsCommentStar1'", ImageView.class);
        target.ivGoodsDetailsCommentStar2 = Utils.findRequiredViewAsType(source, R.id.iv_goodsDetails_commentStar2, "field 'ivGoodsDetailsCommentStar2'", ImageView.class);
        target.ivGoodsDetailsCommentStar3 = Utils.findRequiredViewAsType(source, R.id.iv_goodsDetails_commentStar3, "field 'ivGoodsDetailsCommentStar3'", ImageView.class);
        target.ivGoodsDetailsCommentStar4 = Utils.findRequiredViewAsType(source, R.id.iv_goodsDetails_commentStar4, "field 'ivGoodsDetailsCommentStar4'", ImageView.class);
        target.ivGoodsDetailsCommentStar5 = Utils.findRequiredViewAsType(source, R.id.iv_goodsDetails_commentStar5, "field 'ivGoodsDetailsCommentStar5'", ImageView.class);
        // Only the `RecyclerView` itself is bound here; its layout manager and adapter are set
        // elsewhere.
        target.rvGoodsDetailsCommentPic = Utils.findRequiredViewAsType(source, R.id.rv_goodsDetails_commentPic, "field 'rvGoodsDetailsCommentPic'", RecyclerView.class);
        // Taps on this view reach `OnClick` just like the others; the field binding and the
        // listener come from one lookup.
        view = Utils.findRequiredView(source, R.id.tv_goodsDetails_allComment, "field 'tvGoodsDetailsAllComment' and method 'OnClick'");
        target.tvGoodsDetailsAllComment = Utils.castView(view, R.id.tv_goodsDetails_allComment, "field 'tvGoodsDetailsAllComment'", TextView.class);
        view2131493116 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // The `WebView` is bound like any other view; no settings are applied to it here.
        target.wvGoodsDetails = Utils.findRequiredViewAsType(source, R.id.wv_goodsDetails, "field 'wvGoodsDetails'", WebView.class);
        // The last four clickable views follow the same find, cast, store and listen pattern, each
        // with its own stored field.
        view = Utils.findRequiredView(source, R.id.tv_goodsDetails_service, "field 'tvGoodsDetailsService' and method 'OnClick'");
        target.tvGoodsDetailsService = Utils.castView(view, R.id.tv_goodsDetails_service, "field 'tvGoodsDetailsService'", TextView.class);
        view2131493119 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_goodsDetails_goToCard, "field 'tvGoodsDetailsGoToCard' and method 'OnClick'");
        target.tvGoodsDetailsGoToCard = Utils.castView(view, R.id.tv_goodsDetails_goToCard, "field 'tvGoodsDetailsGoToCard'", TextView.class);
        view2131493120 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_goodsDetails_card, "field 'tvGoodsDetailsCard' and method 'OnClick'");
        target.tvGoodsDetailsCard = Utils.castView(view, R.id.tv_goodsDetails_card, "field 'tvGoodsDetailsCard'", TextView.class);
        view2131493121 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_goodsDetails_buy, "field 'tvGoodsDetailsBuy' and method 'OnClick'");
        target.tvGoodsDetailsBuy = Utils.castView(view, R.id.tv_goodsDetails_buy, "field 'tvGoodsDetailsBuy'", TextView.class);
        view2131493122 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // The three layouts and the image bound here carry no listeners, so `unbind` only nulls
        // their fields.
        target.llayoutGoodsDetailsBottom = Utils.findRequiredViewAsType(source, R.id.llayout_goodsDetails_bottom, "field 'llayoutGoodsDetailsBottom'", LinearLayout.class);
        target.lvGoodsDetailsDownPayment = Utils.findRequiredViewAsType(source, R.id.lv_goodsDetails_downPayment, "field 'lvGoodsDetailsDownPayment'", LinearLayout.class);
        target.ivWvGoodsDetails = Utils.findRequiredViewAsType(source, R.id.iv_wv_goodsDetails, "field 'ivWvGoodsDetails'", ImageView.class);
        target.lvGoodsDetailsComment = Utils.findRequiredViewAsType(source, R.id.lv_goodsDetails_comment, "field 'lvGoodsDetailsComment'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsDetailsActivity target = this.target;
        // Guards against a second `unbind`, after which the activity's fields would already be
        // gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // `this.target` is cleared before any field is touched, so the guard above trips on any
        // later call.
        this.target = null;

        // Every field the constructor set is nulled, so the activity no longer holds these views.
        target.bannerGoodsDetails = null;
        target.tvGoodsDetailsTitle = null;
        target.tvGoodsDetailsPrice = null;
        target.tvGoodsDetailsDownPayment = null;
        target.tvGoodsDetailsPostage = null;
        target.tvGoodsDetailsNum = null;
        target.tvGoodsDetailsAddress = null;
        target.tvGoodsDetailsGoodsType = null;
        target.ivGoodsDetailsDownPayment = null;
        target.ivGoodsDetailsShopPic = null;
        target.tvGoodsDetailsShopTitle = null;
        target.tvGoodsDetailsShopNum = null;
        target.tvGoodsDetailsShopGoTo = null;
        target.ivGoodsDetailsCommentPic = null;
        target.tvGoodsDetailsCommentName = null;
        target.tvGoodsDetailsCommentTime = null;
        target.tvGoodsDetailsMsg = null;
        target.ivGoodsDetailsCommentStar1 = null;
        target.ivGoodsDetailsCommentStar2 = null;
        target.ivGoodsDetailsCommentStar3 = null;
        target.ivGoodsDetailsCommentStar4 = null;
        target.ivGoodsDetailsCommentStar5 = null;
        target.rvGoodsDetailsCommentPic = null;
        target.tvGoodsDetailsAllComment = null;
        target.wvGoodsDetails = null;
        target.tvGoodsDetailsService = null;
        target.tvGoodsDetailsGoToCard = null;
        target.tvGoodsDetailsCard = null;
        target.tvGoodsDetailsBuy = null;
        target.llayoutGoodsDetailsBottom = null;
        target.lvGoodsDetailsDownPayment = null;
        target.ivWvGoodsDetails = null;
        target.lvGoodsDetailsComment = null;

        // Each listener is removed before its reference is dropped. Without this, the views would
        // still forward taps to the captured activity after unbinding, since the listeners hold
        // `target` directly.
        view2131493097.setOnClickListener(null);
        view2131493097 = null;
        view2131493098.setOnClickListener(null);
        view2131493098 = null;
        view2131493100.setOnClickListener(null);
        view2131493100 = null;
        view2131493104.setOnClickListener(null);
        view2131493104 = null;
        view2131493116.setOnClickListener(null);
        view2131493116 = null;
        view2131493119.setOnClickListener(null);
        view2131493119 = null;
        view2131493120.setOnClickListener(null);
        view2131493120 = null;
        view2131493121.setOnClickListener(null);
        view2131493121 = null;
        view2131493122.setOnClickListener(null);
        view2131493122 = null;
    }
}
