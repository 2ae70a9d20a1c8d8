/*
 * Shows the detail of one prepaid (deposit) order fetched from the server. onCreate binds the
 * views, hides mPrePayOrderDetailLl and sets the status header from the "type" extra. initView
 * then posts the "orderId" extra to the order-info endpoint. The response callback parses the JSON
 * into AdvanceOrderDetailsBean and fills the recipient, shop, money, time, payment and first-goods
 * views. The callback writes to the bound fields, so ButterKnife.bind must run before initView.
 */
package com.belvoro.hardwaremall.activity.mine.store;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.activity.BaseActivity;
import com.belvoro.hardwaremall.bean.AdvanceOrderDetailsBean;
import com.belvoro.hardwaremall.utils.Glide.GlideUtil;
import com.belvoro.hardwaremall.utils.MyUrl;
import com.belvoro.hardwaremall.utils.UtilBox;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

public class PrepayOrderDetailActivity extends BaseActivity {
    @BindView(R.id.storeOrderDetailStatusIv)
    ImageView mStoreOrderDetailStatusIv;
    @BindView(R.id.storeOrderDetailStatusTv)
    TextView mStoreOrderDetailStatusTv;
    @BindView(R.id.store_order_detail_username)
    TextView mStoreOrderDetailUsername;
    @BindView(R.id.store_order_detail_phone)
    TextView mStoreOrderDetailPhone;
    @BindView(R.id.store_order_detail_address)
    TextView mStoreOrderDetailAddress;
    @BindView(R.id.store_order_detail_remark_tv)
    TextView mStoreOrderDetailRemarkTv;
    @BindView(R.id.store_order_detail_remark_ll)
    LinearLayout mStoreOrderDetailRemarkLl;
    @BindView(R.id.advance_img)
    ImageView mAdvanceImg;
    @BindView(R.id.advance_name)
    TextView mAdvanceName;
    @BindView(R.id.advance_goods_title)
    TextView mAdvanceGoodsTitle;
    @BindView(R.id.advance_status)
    TextView mAdvanceStatus;
    @BindView(R.id.advance_goods_img)
    ImageView mAdvanceGoodsImg;
    @BindView(R.id.advance_goods_name)
    TextView mAdvanceGoodsName;
    @BindView(R.id.advance_goods_price)
    TextView mAdvanceGoodsPrice;
    @BindView(R.id.advance_goods_deposit)
    TextView mAdvanceGoodsDeposit;
    @BindView(R.id.advance_goods_number)
    TextView mAdvanceGoodsNumber;
    @BindView(R.id.store_order_detail_money)
    TextView mStoreOrderDetailMoney;
    @BindView(R.id.store_order_detail_eposit)
    TextView storeOrderDetailEposit;
    @BindView(R.id.store_order_detail_freight)
    TextView mStoreOrderDetailFreight;
    @BindView(R.id.store_order_detail_total)
    TextView mStoreOrderDetailTotal;
    @BindView(R.id.store_order_detail_express_ll_view)
    LinearLayout storeOrderDetailExpressLlView;
    @BindView(R.id.store_order_detail_express_company)
    TextView mStoreOrderDetailExpressCompany;
    @BindView(R.id.store_order_detail_express_code)
    TextView mStoreOrderDetailExpressCode;
    @BindView(R.id.store_order_detail_express_ll)
    LinearLayout mStoreOrderDetailExpressLl;
    @BindView(R.id.store_order_detail_order_code)
    TextView mStoreOrderDetailOrderCode;
    @BindView(R.id.store_order_detail_pay_type)
    TextView mStoreOrderDetailPayType;
    @BindView(R.id.store_order_detail_order_time)
    TextView mStoreOrderDetailOrderTime;
    @BindView(R.id.store_order_detail_pay_time)
    TextView mStoreOrderDetailPayTime;

    @BindView(R.id.prepay_order_detail_cancel)
    TextView mPrepayOrderDetailCancel;
    @BindView(R.id.prepay_order_detail_pay1)
    TextView mPrepayOrderDetailPay1;
    @BindView(R.id.prepay_order_detail_pay2)
    TextView mPrepayOrderDetailPay2;
    @BindView(R.id.pre_pay_order_detail_ll)
    LinearLayout mPrePayOrderDetailLl;

    @Override
    public int setBaseView() {
        return R.layout.activity_prepay_order_detail;
    }

    @Override
    public boolean showTitle() {
        return true;
    }

    @Override
    public String setTitleText() {
        return "我的订单";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Hidden every time the screen opens; nothing in this class makes it visible again.
        mPrePayOrderDetailLl.setVisibility(View.GONE);
        // Only "1" and "2" change the header. For any other value, including a missing extra
        // (null), the layout's default icon and text remain. "1" marks an order awaiting its
        // deposit and "2" one awaiting the balance, and both the header and the goods status line
        // get the same text.
        String type = getIntent().getStringExtra("type");

        if ("1".equals(type)) {
            mStoreOrderDetailStatusIv.setImageResource(R.mipmap.icon_ding);
            mStoreOrderDetailStatusTv.setText("待付定金");
            mAdvanceStatus.setText("待付定金");
        } else if ("2".equals(type)) {
            mStoreOrderDetailStatusIv.setImageResource(R.mipmap.icon_weikuan);
            mStoreOrderDetailStatusTv.setText("待付尾款");
            mAdvanceStatus.setText("待付尾款");
        }

        // Runs after bind and the header setup; the server reply arrives later on the callback,
        // which then fills the detail views.
        initView();


    }

    private void initView() {

        // The request carries a single parameter, the order id from the "orderId" extra; if the
        // extra is absent, null is put.
        Map<String, String> map = new HashMap<>();
        map.put("orderid", getIntent().getStringExtra("orderId"));

        OkHttpUtils.post().url(MyUrl.preGetOrderInfo).params(map).tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // On a network failure only UtilBox.TER is called, and the views keep their layout
                // defaults.
                UtilBox.TER(PrepayOrderDetailActivity.this);
            }

            @Override
            public void onResponse(String response) {
                UtilBox.Log("预付款订单详情" + response);
                AdvanceOrderDetailsBean bean = new Gson().fromJson(response, AdvanceOrderDetailsBean.class);
                // A resultCode of 0 is the only case that fills the views; any other code leaves
                // the screen as it was, with no message shown.
                if (bean.getResultCode() == 0) {
                    mStoreOrderDetailUsername.setText("收货人:" + bean.getData().getUserName());
                    mStoreOrderDetailPhone.setText(bean.getData().getPhone());
                    mStoreOrderDetailAddress.setText("收货地址:" + bean.getData().getAddress());
                    // An empty or null remark shows "无" (none), so the remark line is never blank.
                    if (TextUtils.isEmpty(bean.getData().getOrderRemarks())) {
                        mStoreOrderDetailRemarkTv.setText("无");
                    } else {
                        mStoreOrderDetailRemarkTv.setText(bean.getData().getOrderRemarks());
                    }

                    // Image paths from the server are appended to MyUrl.imageUrl to form the
                    // address that GlideUtil loads.
                    GlideUtil.ShowImage(PrepayOrderDetailActivity.this, MyUrl.imageUrl + bean.getData().getShopImageUrl(), mAdvanceImg);

                    mAdvanceName.setText(bean.getData().getShopName());
                    // Four amounts are each formatted by UtilBox.formatMoney after a currency
                    // sign: the order total, the deposit from mainMoney, the freight, and the
                    // amount still needed.
                    mStoreOrderDetailMoney.setText("¥ " + UtilBox.formatMoney(bean.getData().getTotalMoney()));
                    storeOrderDetailEposit.setText("¥ " + UtilBox.formatMoney(bean.getData().getMainMoney()));
                    mStoreOrderDetailFreight.setText("¥ " + UtilBox.formatMoney(bean.getData().getExpressMoney()));
                    mStoreOrderDetailTotal.setText("¥ " + UtilBox.formatMoney(bean.getData().getNeedMoney()));
                    // The courier name and tracking number are written as bare labels; the
                    // response is not read for them.
                    mStoreOrderDetailExpressCompany.setText("快递公司: ");
                    mStoreOrderDetailExpressCode.setText("快递单号: ");
                    mStoreOrderDetailOrderCode.setText("订单编号: " + bean.getData().getOrderUnique());
                    // Times arrive as strings that must hold a whole number, because Long.valueOf
                    // throws NumberFormatException otherwise; they are shown as yyyy-MM-dd HH:mm.
                    // An empty or null time leaves the label at its layout default.
                    if (!TextUtils.isEmpty(bean.getData().getCreateOrderTime())) {
                        mStoreOrderDetailOrderTime.setText("下单时间: " + UtilBox.getDateStr(Long.valueOf(bean.getData().getCreateOrderTime()), "yyyy-MM-dd HH:mm"));
                    }
                    if (!TextUtils.isEmpty(bean.getData().getPayTime())) {
                        mStoreOrderDetailPayTime.setText("付款时间: " + UtilBox.getDateStr(Long.valueOf(bean.getData().getPayTime()), "yyyy-MM-dd HH:mm"));
                    }
                    // Pay type codes map as "1" WeChat, "2" Alipay and "3" bank card; any other
                    // code leaves the pay-type view untouched.
                    if ("2".equals(bean.getData().getPayType())) {
                        mStoreOrderDetailPayType.setText("付款方式: 支付宝");
                    } else if ("1".equals(bean.getData().getPayType())) {
                        mStoreOrderDetailPayType.setText("付款方式: 微信");
                    } else if ("3".equals(bean.getData().getPayType())) {
                        mStoreOrderDetailPayType.setText("付款方式: 银行卡");
                    }

                    // Only the first goods entry is shown, even when the list holds several, and
                    // an empty list leaves the goods card at its layout defaults. For example, a
                    // list of three items shows item 0's title, price, deposit, image and rule,
                    // plus its count as "X" followed by the number, such as "X2".
                    if (bean.getData().getGoodsList().size() > 0) {
                        mAdvanceGoodsName.setText(bean.getData().getGoodsList().get(0).getGoodsTitle());
                        mAdvanceGoodsPrice.setText("¥ " + UtilBox.formatMoney(bean.getData().getGoodsList().get(0).getGoodsPrice()));
                        mAdvanceGoodsDeposit.setText("¥ " + UtilBox.formatMoney(bean.getData().getGoodsList().get(0).getMainPrice()));
                        mAdvanceGoodsNumber.setText("X" + bean.getData().getGoodsList().get(0).getGoodsNum());
                        GlideUtil.ShowImage(PrepayOrderDetailActivity.this, MyUrl.imageUrl + bean.getData().getGoodsList().get(0).getGoods_pic(), mAdvanceGoodsImg);
                        mAdvanceGoodsTitle.setText(bean.getData().getGoodsList().get(0).getGoodsRule());
                    }

                }
            }
        });
    }


}
