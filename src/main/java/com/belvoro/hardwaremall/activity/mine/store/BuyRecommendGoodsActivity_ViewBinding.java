/*
 * Connects BuyRecommendGoodsActivity to its layout: the constructor looks up each bound view by
 * id, writes it into the activity's fields, and attaches a debounced click listener to three of
 * them. All three listeners pass the clicked view to target.onClick, whose switch on the view id
 * picks the action. unbind reverses the work, clearing the fields and detaching the listeners, and
 * may run only once.
 */
package com.belvoro.hardwaremall.activity.mine.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.hardwaremall.R;

public class BuyRecommendGoodsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null and uses it to detect a second call.
     */
    private BuyRecommendGoodsActivity target;
    /**
     * The three clickable views are kept so unbind can remove their listeners.
     */
    private View view2131493041;
    private View view2131493030;
    private View view2131493042;

    @UiThread
    public BuyRecommendGoodsActivity_ViewBinding(BuyRecommendGoodsActivity target) {
        // Looks views up from the window's decor view, so the activity's layout must already be
        // set or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BuyRecommendGoodsActivity_ViewBinding(BuyRecommendGoodsActivity target, View source) {
        this.target = target;

        target.mBuyAdvertiseTimeTv = Utils.findRequiredViewAsType(source, R.id.buyAdvertiseTimeTv, "field 'mBuyAdvertiseTimeTv'", TextView.class);
        target.mBuyAdvertiseMoneyTv = Utils.findRequiredViewAsType(source, R.id.buyAdvertiseMoneyTv, "field 'mBuyAdvertiseMoneyTv'", TextView.class);
        // The view is fetched once with findRequiredView and then cast, because the same instance
        // also needs the click listener.
        View view = Utils.findRequiredView(source, R.id.buy_recommend_empty_rl, "field 'mBuyRecommendEmptyRl' and method 'onClick'");
        target.mBuyRecommendEmptyRl = Utils.castView(view, R.id.buy_recommend_empty_rl, "field 'mBuyRecommendEmptyRl'", RelativeLayout.class);
        view2131493041 = view;
        // DebouncingOnClickListener ignores further clicks until a re-enable posted to the main
        // thread has run, so a quick double tap does not open two pickers or post two orders.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.mItemGoodsManageIcon = Utils.findRequiredViewAsType(source, R.id.item_goods_manage_icon, "field 'mItemGoodsManageIcon'", ImageView.class);
        target.mGoodsNameTv = Utils.findRequiredViewAsType(source, R.id.goodsNameTv, "field 'mGoodsNameTv'", TextView.class);
        target.mGoodsPriceTv = Utils.findRequiredViewAsType(source, R.id.goodsPriceTv, "field 'mGoodsPriceTv'", TextView.class);
        target.mGoodsSaleNumTv = Utils.findRequiredViewAsType(source, R.id.goodsSaleNumTv, "field 'mGoodsSaleNumTv'", TextView.class);
        target.mGoodsCountTv = Utils.findRequiredViewAsType(source, R.id.goodsCountTv, "field 'mGoodsCountTv'", TextView.class);
        target.mGoodsTypeTv = Utils.findRequiredViewAsType(source, R.id.goodsTypeTv, "field 'mGoodsTypeTv'", TextView.class);
        // The local view variable is reused for each clickable view after its field and listener
        // are set.
        view = Utils.findRequiredView(source, R.id.buyAdvertisePayTv, "field 'mBuyAdvertisePayTv' and method 'onClick'");
        target.mBuyAdvertisePayTv = Utils.castView(view, R.id.buyAdvertisePayTv, "field 'mBuyAdvertisePayTv'", TextView.class);
        view2131493030 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.buyRecommendGoodsLl, "field 'mBuyRecommendGoodsLl' and method 'onClick'");
        target.mBuyRecommendGoodsLl = Utils.castView(view, R.id.buyRecommendGoodsLl, "field 'mBuyRecommendGoodsLl'", LinearLayout.class);
        view2131493042 = view;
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
        BuyRecommendGoodsActivity target = this.target;
        // A second unbind fails here instead of dereferencing cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Field clearing releases the views held by the activity.
        target.mBuyAdvertiseTimeTv = null;
        target.mBuyAdvertiseMoneyTv = null;
        target.mBuyRecommendEmptyRl = null;
        target.mItemGoodsManageIcon = null;
        target.mGoodsNameTv = null;
        target.mGoodsPriceTv = null;
        target.mGoodsSaleNumTv = null;
        target.mGoodsCountTv = null;
        target.mGoodsTypeTv = null;
        target.mBuyAdvertisePayTv = null;
        target.mBuyRecommendGoodsLl = null;

        // Listeners are detached because each one captures target, which would otherwise stay
        // reachable from the views.
        view2131493041.setOnClickListener(null);
        view2131493041 = null;
        view2131493030.setOnClickListener(null);
        view2131493030 = null;
        view2131493042.setOnClickListener(null);
        view2131493042 = null;
    }
}
