/*
 * Looks up the six views of a shop row in the shopping cart by resource id, stores them in the
 * holder's fields, and nulls those fields again in unbind. The stored holder reference also serves
 * as a once-only flag, so a second unbind call throws IllegalStateException.
 */
package com.belvoro.hardwaremall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.hardwaremall.R;

public class ShopCarAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ShopCarAdapter.ViewHolder target;

    @UiThread
    public ShopCarAdapter$ViewHolder_ViewBinding(ShopCarAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredView returns a plain View with no class check, which matches the View-typed
        // separator field; the other lookups also check the class and throw on a mismatch.
        target.itemCarShopView = Utils.findRequiredView(source, R.id.item_car_shop_view, "field 'itemCarShopView'");
        target.itemCarShopCheck = Utils.findRequiredViewAsType(source, R.id.item_car_shop_check, "field 'itemCarShopCheck'", ImageView.class);
        target.itemCarShopImg = Utils.findRequiredViewAsType(source, R.id.item_car_shop_img, "field 'itemCarShopImg'", ImageView.class);
        target.itemCarShopName = Utils.findRequiredViewAsType(source, R.id.item_car_shop_name, "field 'itemCarShopName'", TextView.class);
        target.itemCarShopRv = Utils.findRequiredViewAsType(source, R.id.item_car_shop_rv, "field 'itemCarShopRv'", RecyclerView.class);
        target.itemCarShopLv = Utils.findRequiredViewAsType(source, R.id.item_car_shop_lv, "field 'itemCarShopLv'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopCarAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Marks this binding as spent before the holder's fields are cleared.
        this.target = null;

        target.itemCarShopView = null;
        target.itemCarShopCheck = null;
        target.itemCarShopImg = null;
        target.itemCarShopName = null;
        target.itemCarShopRv = null;
        target.itemCarShopLv = null;
    }
}
