/*
 * Shows an order-confirmation screen for either a cart checkout or a direct purchase, chosen by
 * the "isCart" extra ("0" means cart). It loads the delivery address, the per-store item list and
 * the total from the server, then submits the order and opens the payment screen. onCreate binds
 * the views, registers with EventBus, builds the list in initView and then calls initData or
 * initData2. The same cart-or-direct branch is repeated on a "ConfirmRefresh" event and on submit
 * (postOrder versus postOrder2). The fields list, adsId and price are shared state: the load
 * callbacks fill them, the address picker result can replace adsId, and the submit methods read
 * them.
 */
package com.belvoro.hardwaremall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.activity.mine.PayActivity;
import com.belvoro.hardwaremall.adapter.ConfirmOrderAdapter;
import com.belvoro.hardwaremall.bean.ConfirmOrderBean;
import com.belvoro.hardwaremall.bean.RootBean;
import com.belvoro.hardwaremall.utils.CustomLinearLayoutManager;
import com.belvoro.hardwaremall.utils.MyUrl;
import com.belvoro.hardwaremall.utils.OnItemClickListener2;
import com.belvoro.hardwaremall.utils.PayCode;
import com.belvoro.hardwaremall.utils.SharedPreferenceUtil;
import com.belvoro.hardwaremall.utils.UtilBox;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConfirmOrderActivity extends BaseActivity {

    @BindView(R.id.confirm_order_adress_name)
    TextView confirmOrderAdressName;
    @BindView(R.id.confirm_order_adress_phone)
    TextView confirmOrderAdressPhone;
    @BindView(R.id.confirm_order_adress)
    TextView confirmOrderAdress;
    @BindView(R.id.confirm_order_adress_lv)
    LinearLayout confirmOrderAdressLv;
    @BindView(R.id.confirm_order_adress_null)
    TextView confirmOrderAdressNull;
    @BindView(R.id.confirm_order_adress_next)
    ImageView confirmOrderAdressNext;
    @BindView(R.id.confirm_order_rv)
    RecyclerView confirmOrderRv;
    @BindView(R.id.confirm_price)
    TextView confirmPrice;
    @BindView(R.id.confirm_commite)
    TextView confirmCommite;

    /**
     * initView hands list to this adapter, and the code only ever clears and refills list in
     * place, so the adapter's notifications always refer to the object the callbacks changed.
     */
    ConfirmOrderAdapter adapter;
    List<ConfirmOrderBean.DataBeanX.DataBean.StoretListBean> list = new ArrayList<>();

    /**
     * Empty until a successful load or the address picker supplies an id; submitting is refused
     * with a toast while it is empty.
     */
    String adsId = "";//收货地址id
    /**
     * Sent to CheckAdsActivity and replaced by the value that activity returns, so the picker gets
     * back the state it last reported.
     */
    String isCheck = "0";
    /**
     * Raw total from the last successful load, forwarded as the "price" extra to PayActivity; it
     * stays "0.0" if no load has succeeded.
     */
    String price = "0.0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so payCode and refresh receive events
        // only while this activity is alive.
        EventBus.getDefault().register(this);
        // initView must come before the load, because the response callbacks call
        // notifyDataSetChanged on the adapter it creates.
        initView();
        // Only the exact string "0" selects the cart path; a missing extra or any other value
        // takes the direct-purchase path.
        if ("0".equals(getIntent().getStringExtra("isCart"))) {
            initData();
        } else {
            initData2();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payCode(PayCode code) {
        // A PayCode of 0 closes this screen; any other code leaves it open.
        if (code.getCode() == 0) {
            finish();
        }
    }

    /**
     * Receives every String posted on the default bus, but reacts only to "ConfirmRefresh",
     * reloading with the same cart-or-direct choice as onCreate.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(String str) {
        if ("ConfirmRefresh".equals(str)) {
            if ("0".equals(getIntent().getStringExtra("isCart"))) {
                initData();
            } else {
                initData2();
            }
        }
    }

    /**
     * Cart path: posts userId and cartId to shoppingRightOrder and fills the address, total and
     * store list from the reply. Network errors go to UtilBox.TER, and a reply whose code is not 0
     * leaves the screen unchanged.
     */
    private void initData() {
        Map<String, String> basicParams = new HashMap<>();
        basicParams.put("userId", SharedPreferenceUtil.getStringData("userId"));
        basicParams.put("cartId", getIntent().getStringExtra("cartId"));
        OkHttpUtils.post().url(MyUrl.shoppingRightOrder).params(basicParams).tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                UtilBox.TER(ConfirmOrderActivity.this);
            }

            @Override
            public void onResponse(String response) {
                UtilBox.Log("确认订单" + response);
                ConfirmOrderBean bean = new Gson().fromJson(response, ConfirmOrderBean.class);
                if (bean.getCode() == 0) {
                    // Clearing first makes a reload replace the stores instead of appending a
                    // second copy.
                    list.clear();

                    adsId = bean.getData().getData().getAddressId();
                    // An empty address id hides the address block and shows the empty-address
                    // prompt instead; both views open the address picker when clicked.
                    if (TextUtils.isEmpty(adsId)) {
                        confirmOrderAdressLv.setVisibility(View.GONE);
                        confirmOrderAdressNull.setVisibility(View.VISIBLE);
                    } else {
                        confirmOrderAdressLv.setVisibility(View.VISIBLE);
                        confirmOrderAdressNull.setVisibility(View.GONE);
                        //確認有地址
                        confirmOrderAdressName.setText(bean.getData().getData().getUsername());
                        confirmOrderAdressPhone.setText(bean.getData().getData().getTelphone());
                        // The shown address is province, city, town and detail joined with no
                        // separator.
                        confirmOrderAdress.setText(bean.getData().getData().getProvince() + bean.getData().getData().getCity() + bean.getData().getData().getTown() + bean.getData().getData().getAddressDetail());
                    }
                    confirmPrice.setText("¥ " + bean.getData().getData().getTotalFee());
                    list.addAll(bean.getData().getData().getStoretList());
                    adapter.notifyDataSetChanged();
                    // price keeps the plain total, so the payment screen gets the value without
                    // the "¥ " prefix shown on screen.
                    price = bean.getData().getData().getTotalFee();
                }
            }
        });
    }

    /**
     * Direct-purchase path: wraps the single product from the extras productID, num, storeId and
     * sizeId in a one-element JSON array. That array goes to confirmOrder together with
     * "isPayMant" as "type", and the reply is handled exactly as in initData.
     */
    private void initData2() {
        JSONArray jsonArray = new JSONArray();
        JSONObject object = new JSONObject();
        object.put("productID", getIntent().getStringExtra("productID"));
        object.put("num", getIntent().getStringExtra("num"));
        object.put("storeId", getIntent().getStringExtra("storeId"));
        object.put("sizeId", getIntent().getStringExtra("sizeId"));
        jsonArray.add(object);

        Map<String, String> basicParams = new HashMap<>();
        // The whole array is sent as its JSON text in a single form field.
        basicParams.put("Product", jsonArray.toString());
        basicParams.put("type", getIntent().getStringExtra("isPayMant"));
        basicParams.put("userId", SharedPreferenceUtil.getStringData("userId"));
        OkHttpUtils.post().url(MyUrl.confirmOrder).params(basicParams).tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                UtilBox.TER(ConfirmOrderActivity.this);
            }

            @Override
            public void onResponse(String response) {
                UtilBox.Log("立即购买确认订单" + response);
                ConfirmOrderBean bean = new Gson().fromJson(response, ConfirmOrderBean.class);
                if (bean.getCode() == 0) {
                    list.clear();

                    adsId = bean.getData().getData().getAddressId();
                    if (TextUtils.isEmpty(adsId)) {
                        confirmOrderAdressLv.setVisibility(View.GONE);
                        confirmOrderAdressNull.setVisibility(View.VISIBLE);
                    } else {
                        confirmOrderAdressLv.setVisibility(View.VISIBLE);
                        confirmOrderAdressNull.setVisibility(View.GONE);
                        //確認有地址
                        confirmOrderAdressName.setText(bean.getData().getData().getUsername());
                        confirmOrderAdressPhone.setText(bean.getData().getData().getTelphone());
                        confirmOrderAdress.setText(bean.getData().getData().getProvince() + bean.getData().getData().getCity() + bean.getData().getData().getTown() + bean.getData().getData().getAddressDetail());
                    }
                    confirmPrice.setText("¥ " + bean.getData().getData().getTotalFee());
                    list.addAll(bean.getData().getData().getStoretList());
                    adapter.notifyDataSetChanged();
                    price = bean.getData().getData().getTotalFee();
                }
            }
        });

    }

    private void initView() {
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(this);
        layoutManager.setScrollEnabled(false);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The adapter gets the shared list plus the "isPayMant" extra.
        adapter = new ConfirmOrderAdapter(this, list, getIntent().getStringExtra("isPayMant"));
        confirmOrderRv.setLayoutManager(layoutManager);
        confirmOrderRv.setAdapter(adapter);
        confirmOrderRv.setFocusable(false);
        adapter.setOnItemClickListener2(new OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int position, int x) {
                // An item click closes this screen only on the direct-purchase path; for cart
                // orders it does nothing.
                if (!"0".equals(getIntent().getStringExtra("isCart"))) {
                    finish();
                }
            }
        });
    }

    /**
     * Both address views open CheckAdsActivity with request code 0, and its reply is read in
     * onActivityResult. The submit button goes through the same cart-or-direct branch as the load.
     */
    @OnClick({R.id.confirm_order_adress_lv, R.id.confirm_order_adress_null, R.id.confirm_commite})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.confirm_order_adress_lv:
            case R.id.confirm_order_adress_null:
                startActivityForResult(new Intent(this, CheckAdsActivity.class).putExtra("isCheck", isCheck), 0);
                break;
            case R.id.confirm_commite:
                // Checked before any request, so neither submit method is reached without an
                // address id.
                if (TextUtils.isEmpty(adsId)) {
                    Toast.makeText(this, "请选择收货地址", Toast.LENGTH_SHORT).show();
                } else {
                    if ("0".equals(getIntent().getStringExtra("isCart"))) {
                        postOrder();
                    } else {
                        postOrder2();
                    }
                }

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a non-null result with result code 3 updates the address; cancelling the picker
        // keeps the current one, and the request code is not compared.
        if (data != null) {
            if (3 == resultCode) {
                confirmOrderAdressLv.setVisibility(View.VISIBLE);
                confirmOrderAdressNull.setVisibility(View.GONE);
                // A picked address replaces the loaded one for the next submit, but a later
                // "ConfirmRefresh" reload overwrites adsId again with the server's value.
                adsId = data.getStringExtra("adsId");
                confirmOrderAdressName.setText(data.getStringExtra("name"));
                confirmOrderAdressPhone.setText(data.getStringExtra("phone"));
                confirmOrderAdress.setText(data.getStringExtra("ads"));
                isCheck = data.getStringExtra("isCheck");
            }
        }
    }

    /**
     * Direct-purchase submit: sends the product, size, quantity, address, "isPayMant" as type and
     * a remark to createOrder. On code 0 it opens PayActivity with the order id, the loaded price,
     * type "1" and "isPayMant", then closes; other codes leave the screen open with no message.
     */
    private void postOrder2() {
        // Before the order load has succeeded the list is empty.
        if (list.isEmpty()) {
            Toast.makeText(this, "数据错误", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, String> basicParams = new HashMap<>();
        basicParams.put("userId", SharedPreferenceUtil.getStringData("userId"));
        basicParams.put("goodsId", getIntent().getStringExtra("productID"));
        basicParams.put("sizeId", getIntent().getStringExtra("sizeId"));
        basicParams.put("num", getIntent().getStringExtra("num"));
        // Only the first store entry's message is sent as the remark.
        basicParams.put("Remark", list.get(0).getMessage());
        basicParams.put("AddressId", adsId);
        basicParams.put("type", getIntent().getStringExtra("isPayMant"));
        OkHttpUtils.post().url(MyUrl.createOrder).params(basicParams).tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                UtilBox.TER(ConfirmOrderActivity.this);
            }

            @Override
            public void onResponse(String response) {
                RootBean bean = new Gson().fromJson(response, RootBean.class);
                if (bean.getCode() == 0) {
                    // Appending "" turns the order id into a string extra whatever type the bean
                    // returns.
                    startActivity(new Intent(ConfirmOrderActivity.this, PayActivity.class).putExtra("orderId", bean.getData().getOrderId() + "").putExtra("price", price)
                            .putExtra("type", "1").putExtra("isPayMant", getIntent().getStringExtra("isPayMant")));
                    finish();
                }
            }
        });
    }

    /**
     * Cart submit: sends cartId, the address and one "liuyan"+storeId field per store to subOrder.
     * On code 0 it opens PayActivity, closes this screen and posts "cartRefresh"; otherwise it
     * shows the server's msg in a toast.
     */
    private void postOrder() {
        adapter.notifyDataSetChanged();
        String cartId = getIntent().getStringExtra("cartId");
        if (TextUtils.isEmpty(cartId)) {
            Toast.makeText(ConfirmOrderActivity.this, "数据错误", Toast.LENGTH_SHORT).show();
        } else {
            Map<String, String> basicParams = new HashMap<>();
            basicParams.put("userId", SharedPreferenceUtil.getStringData("userId"));
            // Drops the last character, so for example "12,15," is sent as "12,15"; the emptiness
            // check above keeps substring from failing on an empty id.
            basicParams.put("cartId", cartId.substring(0, cartId.length() - 1));
            basicParams.put("AddressId", adsId);
            // Every store gets a field, with an empty string when it has no message, e.g. store 7
            // without a message sends liuyan7="". Two entries with the same store id share one map
            // key, so the later one wins.
            for (int a = 0; a < list.size(); a++) {
                if (!TextUtils.isEmpty(list.get(a).getMessage())) {
                    basicParams.put("liuyan" + list.get(a).getStoreId(), list.get(a).getMessage());
                } else {
                    basicParams.put("liuyan" + list.get(a).getStoreId(), "");
                }
            }
            OkHttpUtils.post().url(MyUrl.subOrder).params(basicParams).tag(this).build().execute(new StringCallback() {
                @Override
                public void onError(Request request, Exception e) {
                    UtilBox.TER(ConfirmOrderActivity.this);
                }

                @Override
                public void onResponse(String response) {
                    RootBean bean = new Gson().fromJson(response, RootBean.class);
                    if (bean.getCode() == 0) {
                        // Unlike postOrder2, this path passes no "isPayMant" extra to PayActivity.
                        startActivity(new Intent(ConfirmOrderActivity.this, PayActivity.class).putExtra("orderId", bean.getData().getOrderId() + "").putExtra("price", price).putExtra("type", "1"));
                        finish();
                        // Posted after finish(); this activity's own refresh ignores
                        // "cartRefresh", so only other subscribers act on it.
                        EventBus.getDefault().post("cartRefresh");
                    } else {
                        Toast.makeText(ConfirmOrderActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    @Override
    public int setBaseView() {
        // Every view bound in the fields above has to exist in this layout, since each lookup is
        // required.
        return R.layout.activity_confirm_order;
    }

    @Override
    public boolean showTitle() {
        return true;
    }

    @Override
    public String setTitleText() {
        return "确认订单";
    }
}
