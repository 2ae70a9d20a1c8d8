/*
 * Shows one prepaid order's details and lets the user pay, pay again through a second button, or
 * cancel. onCreate reads the "type" extra, and setOrder picks the status banner and the buttons to
 * show. Then initView posts the "orderId" extra to the order-info endpoint and fills the views
 * from the parsed response. That response also stores the amount due in price, which payOrder
 * passes to PayActivity once the repay request succeeds. Both a confirmed, successful cancel and a
 * PayCode event with code 0 close the screen and post the "advanceOrderRefresh" string on
 * EventBus.
 */
package com.belvoro.hardwaremall.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.activity.BaseActivity;
import com.belvoro.hardwaremall.bean.AdvanceOrderDetailsBean;
import com.belvoro.hardwaremall.bean.RootBean2;
import com.belvoro.hardwaremall.popupwindow.Dialog;
import com.belvoro.hardwaremall.utils.Glide.GlideUtil;
import com.belvoro.hardwaremall.utils.MyUrl;
import com.belvoro.hardwaremall.utils.PayCode;
import com.belvoro.hardwaremall.utils.UtilBox;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 预付款订单详情
 */
public class AdvanceChargeOrderDetailsActivity extends BaseActivity {

    /**
     * Status banner: icon and text are set only by setOrder, from the intent's "type" extra, never
     * by the network response.
     */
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

    @BindView(R.id.advance_img)
    ImageView mAdvanceImg;
    @BindView(R.id.advance_name)
    TextView mAdvanceName;
    @BindView(R.id.advance_status)
    TextView mAdvanceStatus;

    @BindView(R.id.store_order_detail_money)
    TextView mStoreOrderDetailMoney;
    @BindView(R.id.store_order_detail_freight)
    TextView mStoreOrderDetailFreight;
    @BindView(R.id.store_order_detail_total)
    TextView mStoreOrderDetailTotal;

    @BindView(R.id.store_order_detail_order_code)
    TextView mStoreOrderDetailOrderCode;
    @BindView(R.id.store_order_detail_order_time)
    TextView mStoreOrderDetailOrderTime;
    @BindView(R.id.store_order_detail_express_ll)
    LinearLayout mStoreOrderDetailExpressLl;
    @BindView(R.id.store_order_detail_express_company)
    TextView mStoreOrderDetailExpressCompany;
    @BindView(R.id.store_order_detail_express_code)
    TextView mStoreOrderDetailExpressCode;
    @BindView(R.id.store_order_detail_pay_time)
    TextView mStoreOrderDetailPayTime;
    @BindView(R.id.store_order_detail_pay_type)
    TextView mStoreOrderDetailPayType;
    @BindView(R.id.store_order_detail_remark_ll)
    LinearLayout mStoreOrderDetailRemarkLl;
    @BindView(R.id.store_order_detail_remark_tv)
    TextView mStoreOrderDetailRemarkTv;
    @BindView(R.id.pre_pay_order_detail_ll)
    LinearLayout mPrePayOrderDetailLl;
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

    /**
     * Action buttons: setOrder decides which stay visible, and OnClick maps each one to a request.
     */
    @BindView(R.id.prepay_order_detail_pay1)
    TextView mPrepayOrderDetailPay1;
    @BindView(R.id.prepay_order_detail_pay2)
    TextView mPrepayOrderDetailPay2;
    @BindView(R.id.prepay_order_detail_cancel)
    TextView mPrepayOrderDetailCancel;
    @BindView(R.id.advance_goods_title)
    TextView mAdvanceGoodsTitle;
    @BindView(R.id.store_order_detail_eposit)
    TextView storeOrderDetailEposit;
    @BindView(R.id.store_order_detail_express_ll_view)
    LinearLayout storeOrderDetailExpressLlView;
    /**
     * Copy of the "type" intent extra. "1" selects the awaiting-deposit layout and "2" the
     * awaiting-balance layout. Any other value, or null, leaves the layout defaults, so all three
     * buttons stay visible.
     */
    String type;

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
        return "预付款订单";
    }

    /**
     * Sent with the cancel request. Nothing in this class assigns expressCode or expressManger, so
     * both go out as empty strings.
     */
    String expressCode = "";
    String expressManger = "";
    /**
     * Amount due, copied from the detail response's needMoney. Until that response arrives it
     * stays "0.00", and payOrder passes whatever value it holds at tap time to PayActivity.
     */
    String price = "0.00";
    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before setOrder and the response callbacks touch them.
        ButterKnife.bind(this);
        // Registration lets payCode receive events. The matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        type = getIntent().getStringExtra("type");
        // setOrder runs before the network load, so the button set depends only on the intent. The
        // response later fills text and images, and the only visibility it changes is hiding the
        // express rows.
        setOrder();
        initView();
    }

    @Override
    protected void onDestroy () {
        super.onDestroy();
        // Without this, EventBus would keep referencing the destroyed activity and keep delivering
        // PayCode events to it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread for each posted PayCode. Code 0 closes the screen and asks listeners
     * to reload, and any other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payCode (PayCode payCode) {
        if (payCode.getCode() == 0) {
            finish();
            EventBus.getDefault().post("advanceOrderRefresh");
        }
    }

    /**
     * The request uses the lowercase key "orderid", unlike payOrder's "orderId". Errors go to
     * UtilBox.TER. A resultCode other than 0 leaves every field at its layout default.
     */
    private void initView () {
        Map<String, String> params = new HashMap<>();
        params.put("orderid", getIntent().getStringExtra("orderId"));
        OkHttpUtils.post()
                .url(MyUrl.preGetOrderInfo)
                .params(params)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError (Request request, Exception e) {
                        UtilBox.TER(AdvanceChargeOrderDetailsActivity.this);
                    }

                    @Override
                    public void onResponse (String response) {
                        UtilBox.Log("预付款订单详情" + response);
                        // getData() is dereferenced without a check, so a success response must
                        // include a data object.
                        AdvanceOrderDetailsBean advanceOrderDetailsBean = new Gson().fromJson(response, AdvanceOrderDetailsBean.class);
                        if (advanceOrderDetailsBean.getResultCode() == 0) {
                            // 基本信息
                            mStoreOrderDetailUsername.setText("收货人:" + advanceOrderDetailsBean.getData().getUserName());
                            mStoreOrderDetailPhone.setText(advanceOrderDetailsBean.getData().getPhone());
                            mStoreOrderDetailAddress.setText("收货地址:" + advanceOrderDetailsBean.getData().getAddress());
                            // Null or empty remarks show "无" (none) rather than a blank line.
                            if (TextUtils.isEmpty(advanceOrderDetailsBean.getData().getOrderRemarks())) {
                                mStoreOrderDetailRemarkTv.setText("无");
                            } else {
                                mStoreOrderDetailRemarkTv.setText(advanceOrderDetailsBean.getData().getOrderRemarks());
                            }

                            // 商家信息
                            GlideUtil.ShowImage(AdvanceChargeOrderDetailsActivity.this, MyUrl.imageUrl + advanceOrderDetailsBean.getData().getShopImageUrl(), mAdvanceImg);
                            mAdvanceName.setText(advanceOrderDetailsBean.getData().getShopName());
                            // Kept for payOrder. It is the same needMoney value displayed as the
                            // total below.
                            price = advanceOrderDetailsBean.getData().getNeedMoney();
                            // 价格信息
                            mStoreOrderDetailMoney.setText("¥ " + UtilBox.formatMoney(advanceOrderDetailsBean.getData().getTotalMoney()));
                            storeOrderDetailEposit.setText("¥ " + UtilBox.formatMoney(advanceOrderDetailsBean.getData().getMainMoney()));
                            mStoreOrderDetailFreight.setText("¥ " + UtilBox.formatMoney(advanceOrderDetailsBean.getData().getExpressMoney()));
                            mStoreOrderDetailTotal.setText("¥ " + UtilBox.formatMoney(advanceOrderDetailsBean.getData().getNeedMoney()));
                            mStoreOrderDetailExpressCompany.setText("快递公司: ");
                            mStoreOrderDetailExpressCode.setText("快递单号: ");

                            // The express labels are reset just above, but both express rows are
                            // hidden on every successful load whatever the response holds.
                            mStoreOrderDetailExpressLl.setVisibility(View.GONE);
                            storeOrderDetailExpressLlView.setVisibility(View.GONE);
                            // 订单信息
                            mStoreOrderDetailOrderCode.setText("订单编号: " + advanceOrderDetailsBean.getData().getOrderUnique());
                            // Times arrive as strings that must hold a long for Long.valueOf.
                            // Non-numeric text throws NumberFormatException in this callback, and
                            // an empty value leaves the label untouched.
                            if (!TextUtils.isEmpty(advanceOrderDetailsBean.getData().getCreateOrderTime())) {

                                mStoreOrderDetailOrderTime.setText("下单时间: " + UtilBox.getDateStr(Long.valueOf(advanceOrderDetailsBean.getData().getCreateOrderTime()), "yyyy-MM-dd HH:mm"));
                            }
                            if (!TextUtils.isEmpty(advanceOrderDetailsBean.getData().getPayTime())) {
                                mStoreOrderDetailPayTime.setText("付款时间: " + UtilBox.getDateStr(Long.valueOf(advanceOrderDetailsBean.getData().getPayTime()), "yyyy-MM-dd HH:mm"));
                            }
                            // payType "2", "1" and "3" each select one of the three payment-method
                            // labels. Any other value leaves the layout's text in place.
                            if ("2".equals(advanceOrderDetailsBean.getData().getPayType())) {
                                mStoreOrderDetailPayType.setText("付款方式: " + "支付宝");
                            } else if ("1".equals(advanceOrderDetailsBean.getData().getPayType())) {
                                mStoreOrderDetailPayType.setText("付款方式: " + "微信");
                            } else if ("3".equals(advanceOrderDetailsBean.getData().getPayType())) {
                                mStoreOrderDetailPayType.setText("付款方式: " + "银行卡");
                            }

                            // 商品信息
                            if (advanceOrderDetailsBean.getData().getGoodsList().size() > 0) {
                                mAdvanceGoodsName.setText(advanceOrderDetailsBean.getData().getGoodsList().get(0).getGoodsTitle());
                                mAdvanceGoodsPrice.setText("¥ " + UtilBox.formatMoney(advanceOrderDetailsBean.getData().getGoodsList().get(0).getGoodsPrice()));
                                mAdvanceGoodsDeposit.setText("¥ " + UtilBox.formatMoney(advanceOrderDetailsBean.getData().getGoodsList().get(0).getMainPrice()));
                                mAdvanceGoodsNumber.setText("X" + advanceOrderDetailsBean.getData().getGoodsList().get(0).getGoodsNum());
                                GlideUtil.ShowImage(AdvanceChargeOrderDetailsActivity.this, MyUrl.imageUrl + advanceOrderDetailsBean.getData().getGoodsList().get(0).getGoods_pic(), mAdvanceGoodsImg);
                                mAdvanceGoodsTitle.setText(advanceOrderDetailsBean.getData().getGoodsList().get(0).getGoodsRule());
                            }
                        }
                    }
                });
    }

    /**
     * pay1 sends repay type "2" and pay2 sends "3". Cancel sends nothing until the dialog's
     * confirm callback runs.
     */
    @OnClick({R.id.prepay_order_detail_pay1, R.id.prepay_order_detail_pay2, R.id.prepay_order_detail_cancel})
    public void OnClick (View view) {
        switch (view.getId()) {
            case R.id.prepay_order_detail_pay1:
                payOrder("2");
                break;
            case R.id.prepay_order_detail_pay2:
                payOrder("3");
                break;
            case R.id.prepay_order_detail_cancel:
                new Dialog(AdvanceChargeOrderDetailsActivity.this, "确定", "确认取消订单?", new Dialog.setOnDialogClickListener() {
                    @Override
                    public void onClick (View v) {
                        // State "4" is sent for the same order id the detail screen was opened
                        // with.
                        setOrderStatus(AdvanceChargeOrderDetailsActivity.this.getIntent().getStringExtra("orderId"), "4");
                    }
                });
                break;
        }
    }

    /**
     * The parameter shadows the type field, so the branch below follows the button pressed, not
     * the intent extra.
     */
    private void payOrder (final String type) {
        Map<String, String> params = new HashMap<>();
        params.put("orderId", getIntent().getStringExtra("orderId"));
        params.put("type", type);
        OkHttpUtils.post()
                .url(MyUrl.rePayOrder)
                .params(params)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError (Request request, Exception e) {
                        UtilBox.TER(AdvanceChargeOrderDetailsActivity.this);
                    }

                    @Override
                    public void onResponse (String response) {
                        // On success, the order number for PayActivity comes from this response's
                        // data, not from the intent.
                        RootBean2 rootBean2 = new Gson().fromJson(response, RootBean2.class);
                        if (rootBean2.getResultCode() == 0) {
                            // Both intents carry type "1", isOrderDetails "1" and the stored
                            // price. Type "2" adds isPayMant, and type "3" adds balance instead.
                            // This screen stays open and closes only when a PayCode with code 0
                            // arrives.
                            if ("2".equals(type)) {
                                startActivity(new Intent(AdvanceChargeOrderDetailsActivity.this, PayActivity.class)
                                        .putExtra("price", price)
                                        .putExtra("orderId", rootBean2.getData().getOrderSn())
                                        .putExtra("type", "1").putExtra("isPayMant", "1").putExtra("isOrderDetails", "1"));
                            } else if ("3".equals(type)) {
                                startActivity(new Intent(AdvanceChargeOrderDetailsActivity.this, PayActivity.class)
                                        .putExtra("price", price)
                                        .putExtra("orderId", rootBean2.getData().getOrderSn())
                                        .putExtra("type", "1").putExtra("balance", "1").putExtra("isOrderDetails", "1"));
                            }
                        } else {
                            // Any non-zero resultCode shows the server's message and opens
                            // nothing.
                            Toast.makeText(AdvanceChargeOrderDetailsActivity.this, rootBean2.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
    /**
     * 取消订单
     */
    private void setOrderStatus (String mainOrderId, String type) {
        // Posts the order id under "mainOrderId" along with the target state and the two express
        // fields.
        Map<String, String> map = new HashMap<>();
        map.put("mainOrderId", mainOrderId);
        map.put("type", type);
        map.put("expressCode", expressCode);
        map.put("expressManger", expressManger);
        OkHttpUtils.post()
                .url(MyUrl.UpdateOrderState)
                .params(map)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError (Request request, Exception e) {
                        UtilBox.TER(AdvanceChargeOrderDetailsActivity.this);
                    }

                    @Override
                    public void onResponse (String response) {
                        RootBean2 order = new Gson().fromJson(response, RootBean2.class);
                        // The server message is shown whatever the result.
                        Toast.makeText(mContext, order.getMsg(), Toast.LENGTH_SHORT).show();
                        // On success, the refresh string is posted before finish, so listeners
                        // such as the order list can reload.
                        if (order.getResultCode() == 0) {
                            EventBus.getDefault().post("advanceOrderRefresh");
                            finish();
                        }
                    }
                });
    }
    /**
     * Type "1" sets the deposit icon and "待付定金", hides pay time, pay type and pay2, and leaves
     * pay1 and cancel. Type "2" sets the balance icon and "待付尾款" and hides pay1 and cancel,
     * leaving only pay2.
     */
    private void setOrder () {
        if ("1".equals(type)) {
            mStoreOrderDetailStatusIv.setImageResource(R.mipmap.icon_ding);
            mStoreOrderDetailStatusTv.setText("待付定金");
            mAdvanceStatus.setText("待付定金");

            // These two rows are hidden before the response arrives, so the times and method
            // filled in later stay out of view for type "1".
            mStoreOrderDetailPayTime.setVisibility(View.GONE);
            mStoreOrderDetailPayType.setVisibility(View.GONE);

            mPrepayOrderDetailPay2.setVisibility(View.GONE);
        } else if ("2".equals(type)) {
            mStoreOrderDetailStatusIv.setImageResource(R.mipmap.icon_weikuan);
            mStoreOrderDetailStatusTv.setText("待付尾款");
            mAdvanceStatus.setText("待付尾款");

            // With cancel hidden, type "2" orders cannot be cancelled from this screen.
            mPrepayOrderDetailPay1.setVisibility(View.GONE);
            mPrepayOrderDetailCancel.setVisibility(View.GONE);
        }
    }
}
