/*
 * Binds the two text views and the pay button of BuyRecommendStoreActivity by id, attaches one
 * debounced click listener that calls the activity's no-argument onClick, and clears all of it in
 * unbind.
 */
package com.belvoro.hardwaremall.activity.mine.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.hardwaremall.R;

public class BuyRecommendStoreActivity_ViewBinding implements Unbinder {
    private BuyRecommendStoreActivity target;
    private View view2131493030;

    @UiThread
    public BuyRecommendStoreActivity_ViewBinding(BuyRecommendStoreActivity target) {
        // Lookups use the window's decor view, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BuyRecommendStoreActivity_ViewBinding(BuyRecommendStoreActivity target, View source) {
        this.target = target;
        target.mBuyAdvertiseTimeTv = Utils.findRequiredViewAsType(source, R.id.buyAdvertiseTimeTv, "field 'mBuyAdvertiseTimeTv'", TextView.class);
        target.mBuyAdvertiseMoneyTv = Utils.findRequiredViewAsType(source, R.id.buyAdvertiseMoneyTv, "field 'mBuyAdvertiseMoneyTv'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.buyAdvertisePayTv, "field 'mBuyAdvertisePayTv' and method 'onClick'");
        target.mBuyAdvertisePayTv = Utils.castView(view, R.id.buyAdvertisePayTv, "field 'mBuyAdvertisePayTv'", TextView.class);
        view2131493030 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is not forwarded because the activity's onClick takes no
                // arguments.
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BuyRecommendStoreActivity target = this.target;
        // A second unbind throws rather than touching cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBuyAdvertiseTimeTv = null;
        target.mBuyAdvertiseMoneyTv = null;
        target.mBuyAdvertisePayTv = null;

        // Detaching the listener drops the reference it holds to the activity.
        view2131493030.setOnClickListener(null);
        view2131493030 = null;
    }
}
