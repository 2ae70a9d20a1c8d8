package com.belvoro.hardwaremall.browse;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.belvoro.hardwaremall.AppTest;

import shopserver.ShopServer;

/** Helpers of the browse tests: rows of a list, pages of a pager, text of a view. */
public abstract class BrowseTest extends AppTest {

    /** Row i of a list, bound by its adapter (the list need not be laid out). */
    @SuppressWarnings("unchecked")
    static View row(RecyclerView rv, int i) {
        RecyclerView.Adapter a = rv.getAdapter();
        RecyclerView.ViewHolder h = a.createViewHolder(rv, a.getItemViewType(i));
        a.bindViewHolder(h, i);
        return h.itemView;
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static View page(ViewPager pager, int i) {
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
    }

    /** Puts n more copies of goods 101 (扳手 of store 1) on sale, ids 901.., price 30+i, sales i. */
    static void moreGoods(int n) {
        for (int i = 0; i < n; i++) {
            JSONObject g = (JSONObject) ShopServer.state().goods.get("101").clone();
            g.put("goodsId", "9" + (10 + i));
            g.put("price", (30 + i) + ".00");
            g.put("sales", "" + i);
            ShopServer.state().goods.put("9" + (10 + i), g);
        }
    }
}
