package com.belvoro.hardwaremall.cart;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;

import shopserver.ShopServer;

/** Cart rows and addresses put straight into the server stand-in (its seed has none); list rows by position. */
class Seed {
    /** Lays the list out (Robolectric draws nothing) and gives view `id` of row `pos` (0: the row itself). */
    static View item(View list, int pos, int id) {
        RecyclerView rv = (RecyclerView) list;
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 4000);
        View row = rv.findViewHolderForAdapterPosition(pos).itemView;
        return id == 0 ? row : row.findViewById(id);
    }

    static void cart(String cartId, String userId, String goodsId, String sizeId, String num) {
        ShopServer.state().carts.put(cartId, new JSONObject().fluentPut("cartId", cartId).fluentPut("userId", userId)
                .fluentPut("goodsId", goodsId).fluentPut("sizeId", sizeId).fluentPut("num", num));
    }

    static void address(String id, String userId, String isDefault, String name) {
        ShopServer.state().addresses.put(id, new JSONObject().fluentPut("addressId", id).fluentPut("userId", userId)
                .fluentPut("isDefault", isDefault).fluentPut("name", name).fluentPut("phone", "13900000009")
                .fluentPut("proId", "370000").fluentPut("cityId", "370200").fluentPut("areaId", "370202").fluentPut("detail", "香港中路1号"));
    }
}
