/*
 * Helpers for order screen tests: buyer "1" logs in, gets an address if ShopServer's state has
 * none, and gets an order created by real HTTP posts to MyUrl.baseUrl. status instead edits the
 * server's order map directly. tab, row and rows reach into the order pager's fragments to read
 * their lists.
 */
package com.belvoro.hardwaremall.orders;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belvoro.hardwaremall.AppTest;
import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.utils.MyUrl;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

import shopserver.ShopServer;

/** Orders of buyer "1" made through the server, as confirm order makes them. */
public abstract class OrderTest extends AppTest {
    /**
     * Sends kv as alternating key/value pairs in a form body (only values are URL-encoded) and
     * parses the whole reply as one JSON object. kv must be non-empty and of even length, or
     * substring or kv[i + 1] throws.
     */
    private static JSONObject post(String path, String... kv) throws Exception {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) b.append('&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        HttpURLConnection c = (HttpURLConnection) new URL(MyUrl.baseUrl + path).openConnection();
        // Enabling output makes the connection send the body as a POST.
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(b.substring(1).getBytes("UTF-8"));
        }
        // The \A delimiter matches only at the start of input, so next() returns the entire body.
        return JSON.parseObject(new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next());
    }

    /** An unpaid order (type "1" = deposit order) of one item of sizeId; gives its id. */
    protected static String order(String goodsId, String sizeId, String type) throws Exception {
        logIn("1");
        // An address is added only when none exists, and the order then uses whichever address key
        // iterates first.
        if (ShopServer.state().addresses.isEmpty()) {
            post("userCenter/AddUserAddress", "memberId", "1", "name", "小王", "phone", "13800000001", "proviencCode", "370000",
                    "cityCode", "370200", "areaCode", "370202", "areaInfo", "香港中路1号", "id", "");
        }
        return post("myCenter/createOrder", "userId", "1", "goodsId", goodsId, "sizeId", sizeId, "num", "1", "Remark", "",
                "AddressId", ShopServer.state().addresses.keySet().iterator().next(), "type", type)
                .getJSONObject("data").getString("orderId");
    }

    protected static void status(String orderId, String status) {
        ShopServer.state().orders.get(orderId).put("status", status);
    }

    protected static Fragment tab(FragmentActivity a, int tab) {
        // FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>"; this gives
        // null before that page is made.
        return a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.orderPager + ":" + tab);
    }

    /** Row `row` of the list of tab `tab`, laid out. */
    protected static View row(FragmentActivity a, int tab, int row) {
        RecyclerView rv = (RecyclerView) tab(a, tab).getView().findViewById(R.id.orderRv);
        // Measuring 1080 wide with up to 100000 high and laying out makes the list bind its rows.
        // A position that is not laid out yields a null holder and throws.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 100000);
        return rv.findViewHolderForAdapterPosition(row).itemView;
    }

    protected static int rows(FragmentActivity a, int tab) {
        return ((RecyclerView) tab(a, tab).getView().findViewById(R.id.orderRv)).getAdapter().getItemCount();
    }
}
