/*
 * Screen for buying a recommended-store slot. On creation it posts the stored userId to
 * MyUrl.buyServer and shows the store price and day count, keeping storeId and the raw price.
 * Tapping pay opens PayActivity directly with storeId as the order id, without first creating an
 * order. A PayCode event with code 0 closes the screen.
 */
package com.belvoro.hardwaremall.activity.mine.store;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.activity.BaseActivity;
import com.belvoro.hardwaremall.activity.mine.PayActivity;
import com.belvoro.hardwaremall.bean.BuySeverBean;
import com.belvoro.hardwaremall.utils.MyUrl;
import com.belvoro.hardwaremall.utils.PayCode;
import com.belvoro.hardwaremall.utils.SharedPreferenceUtil;
import com.belvoro.hardwaremall.utils.UtilBox;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BuyRecommendStoreActivity extends BaseActivity {

    @BindView(R.id.buyAdvertiseTimeTv)
    TextView mBuyAdvertiseTimeTv;//时间
    @BindView(R.id.buyAdvertiseMoneyTv)
    TextView mBuyAdvertiseMoneyTv;
    @BindView(R.id.buyAdvertisePayTv)
    TextView mBuyAdvertisePayTv;
    /**
     * Null until a buyServer response with code 0 supplies storeId; it is sent to PayActivity as
     * orderId.
     */
    String storeId;//推荐服务id
    /**
     * Raw storePrice string passed unformatted to PayActivity; it stays "0.00" unless the response
     * has code 0.
     */
    String price = "0.00";

    @Override
    public int setBaseView() {
        return R.layout.activity_buy_recommend_store;
    }


    @Override
    public boolean showTitle() {
        return true;
    }

    @Override
    public String setTitleText() {
        return "推荐店铺购买";
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding comes before initData because the response callback writes to the bound text
        // views.
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy so the default bus stops holding this activity.
        EventBus.getDefault().register(this);
        initData();
    }

    /**
     * Runs on the main thread for each PayCode on the default bus; only code 0 finishes the
     * screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payCode(PayCode payCode) {
        if (payCode.getCode() == 0) {
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));
        OkHttpUtils
                .post()
                .url(MyUrl.buyServer)
                .params(map)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        UtilBox.TER(BuyRecommendStoreActivity.this);
                    }

                    @Override
                    public void onResponse(String response) {
                        // Logs the raw response before parsing.
                        UtilBox.Log("购买服务"+response);
                        BuySeverBean buySeverBean = new Gson().fromJson(response, BuySeverBean.class);
                        // On any non-zero code the views keep their layout text and storeId and
                        // price keep their initial values.
                        if (buySeverBean.getResultCode() == 0) {
                            // Shows the price through formatMoney with a "¥ " prefix, while price
                            // keeps the unformatted string.
                            mBuyAdvertiseMoneyTv.setText("¥ " + UtilBox.formatMoney(buySeverBean.getData().getStorePrice()));
                            mBuyAdvertiseTimeTv.setText(buySeverBean.getData().getStoreMonth() + "天");
                            storeId = buySeverBean.getData().getStoreId();
                            price = buySeverBean.getData().getStorePrice();
                        }
                    }
                });
    }

    @OnClick(R.id.buyAdvertisePayTv)
    public void onClick() {
        Intent intent = new Intent(mContext, PayActivity.class);
        // PayActivity gets type "4" and buyService "0", with whatever storeId and price hold at
        // the moment of the tap.
        intent.putExtra("orderId", storeId)
                .putExtra("price", price)
                .putExtra("type", "4")
                .putExtra("buyService", "0");
        startActivity(intent);
    }
}
