/*
 * Screen for buying a recommendation slot for one goods item. On creation it posts the stored
 * userId to MyUrl.buyServer and shows the returned shop price and day count, keeping appointId and
 * the raw price. The user picks a goods item in SelectGoodsActivity; its result fills the card and
 * sets goodsId. Tapping pay needs goodsId and posts an order to MyUrl.shopPayOrder, then opens
 * PayActivity with the returned orderId. A PayCode event with code 0 closes the screen.
 */
package com.belvoro.hardwaremall.activity.mine.store;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.activity.BaseActivity;
import com.belvoro.hardwaremall.activity.mine.PayActivity;
import com.belvoro.hardwaremall.bean.BuySeverBean;
import com.belvoro.hardwaremall.bean.RootBean2;
import com.belvoro.hardwaremall.utils.Glide.GlideUtil;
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

public class BuyRecommendGoodsActivity extends BaseActivity {

    @BindView(R.id.buyAdvertiseTimeTv)
    TextView mBuyAdvertiseTimeTv;//时间
    @BindView(R.id.buyAdvertiseMoneyTv)
    TextView mBuyAdvertiseMoneyTv;
    @BindView(R.id.buyAdvertisePayTv)
    TextView mBuyAdvertisePayTv;
    @BindView(R.id.buy_recommend_empty_rl)
    RelativeLayout mBuyRecommendEmptyRl;
    @BindView(R.id.item_goods_manage_icon)
    ImageView mItemGoodsManageIcon;
    @BindView(R.id.goodsNameTv)
    TextView mGoodsNameTv;
    @BindView(R.id.goodsPriceTv)
    TextView mGoodsPriceTv;
    @BindView(R.id.goodsSaleNumTv)
    TextView mGoodsSaleNumTv;
    @BindView(R.id.goodsCountTv)
    TextView mGoodsCountTv;
    @BindView(R.id.goodsTypeTv)
    TextView mGoodsTypeTv;
    @BindView(R.id.buyRecommendGoodsLl)
    LinearLayout mBuyRecommendGoodsLl;
    /**
     * Filled from shopId in the buyServer response and posted as appointId; it stays empty until
     * that response arrives with code 0.
     */
    String appointId = "";//期限id
    /**
     * Set only in onActivityResult; the pay branch in onClick refuses to order while it is empty.
     */
    String goodsId = "";//商品id
    /**
     * Raw shopPrice string, unformatted, later passed to PayActivity; it stays "0.00" unless the
     * buyServer response has code 0.
     */
    String price = "0.00";

    @Override
    public int setBaseView() {
        return R.layout.activity_buy_recommend_goods;
    }


    @Override
    public boolean showTitle() {
        return true;
    }

    @Override
    public String setTitleText() {
        return "推荐商品购买";
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before any bound view is touched, including in the async response of
        // initData.
        ButterKnife.bind(this);
        // Registration is paired with the unregister in onDestroy; without it the default bus
        // would keep a reference to the destroyed activity.
        EventBus.getDefault().register(this);
        initData();
    }

    /**
     * EventBus calls this on the main thread for every PayCode posted on the default bus; only
     * code 0 finishes the screen, other codes leave it open.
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

    /**
     * Loads the price and duration shown at the top; the request is tagged with this activity and
     * its result arrives through the callback below.
     */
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
                         UtilBox.TER(BuyRecommendGoodsActivity.this);
                    }

                    @Override
                    public void onResponse(String response) {
                        BuySeverBean buySeverBean = new Gson().fromJson(response, BuySeverBean.class);
                        // On any non-zero code, the placeholders, the empty appointId and "0.00"
                        // price are left unchanged.
                        if (buySeverBean.getResultCode() == 0) {
                            // Display uses formatMoney with a "¥ " prefix, while the price field
                            // below keeps the unformatted server string.
                            mBuyAdvertiseMoneyTv.setText("¥ " + UtilBox.formatMoney(buySeverBean.getData().getShopPrice()));
                            mBuyAdvertiseTimeTv.setText(buySeverBean.getData().getShopMonth() + "天");
                            appointId = buySeverBean.getData().getShopId();
                            price = buySeverBean.getData().getShopPrice();
                        }
                    }
                });
    }

    /**
     * The empty placeholder and the filled card both open the picker, so a chosen item can be
     * replaced by tapping it again.
     */
    @OnClick({R.id.buy_recommend_empty_rl, R.id.buyRecommendGoodsLl, R.id.buyAdvertisePayTv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.buy_recommend_empty_rl:
            case R.id.buyRecommendGoodsLl:
                // Request code 0 is not checked in onActivityResult; only the result code and a
                // non-null data Intent decide whether the pick is applied.
                startActivityForResult(new Intent(mContext, SelectGoodsActivity.class), 0);
                break;
            case R.id.buyAdvertisePayTv:
                if (TextUtils.isEmpty(goodsId)) {
                    Toast.makeText(BuyRecommendGoodsActivity.this, "请选择推荐商品", Toast.LENGTH_SHORT).show();
                    return;
                }
                shopPayOrder();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data or with any code other than 3, such as backing out of the picker,
        // keep the previous selection and goodsId.
        if (data != null && resultCode == 3) {
            // Swaps the empty placeholder for the goods card.
            mBuyRecommendGoodsLl.setVisibility(View.VISIBLE);
            mBuyRecommendEmptyRl.setVisibility(View.GONE);
            // The returned img path is appended to MyUrl.imageUrl to form the image address.
            GlideUtil.ShowImage(BuyRecommendGoodsActivity.this, MyUrl.imageUrl + data.getStringExtra("img"), mItemGoodsManageIcon);
            mGoodsNameTv.setText(data.getStringExtra("goodsName"));
            mGoodsPriceTv.setText("¥ " + data.getStringExtra("price"));
            mGoodsSaleNumTv.setText("销量: " + data.getStringExtra("saleNumber"));
            mGoodsCountTv.setText("库存: " + data.getStringExtra("stockNumber"));
            mGoodsTypeTv.setText("分类: " + data.getStringExtra("classType"));
            // goodsId is stored last; it is the only value from the pick that shopPayOrder sends.
            goodsId = data.getStringExtra("goodsId");
        }
    }

    /**
     * Posts userId, the chosen goodsId under the key shopId, and appointId; on code 0 it hands the
     * new order to PayActivity, otherwise it shows the server message.
     */
    private void shopPayOrder() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));
        map.put("shopId", goodsId);
        map.put("appointId", appointId);
        OkHttpUtils
                .post()
                .url(MyUrl.shopPayOrder)
                .params(map)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                         UtilBox.TER(mContext);
                    }

                    @Override
                    public void onResponse(String response) {
                        RootBean2 rootBean2 = new Gson().fromJson(response, RootBean2.class);
                        if (rootBean2.getResultCode() == 0) {
                            // PayActivity receives the server orderId with the price from
                            // initData, type "3" and buyService "0".
                            Intent intent = new Intent(mContext, PayActivity.class);
                            intent.putExtra("orderId", rootBean2.getData().getOrderId())
                                    .putExtra("price", price)
                                    .putExtra("type", "3")
                                    .putExtra("buyService", "0");
                            startActivity(intent);
                        } else {
                            Toast.makeText(BuyRecommendGoodsActivity.this, rootBean2.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
