/*
 * Shows one shop order in detail and lets the seller act on it. onCreate binds the views and reads
 * the caller's "type" status code, which picks the status label, the icon and which bottom buttons
 * show. It then fetches the order by the "orderId" extra and fills the address, money, time,
 * payment and goods views. That response also supplies orderId and price, which the button
 * handlers read. Actions that change the order go through setOrderStatus, which posts a status
 * code with the two express fields and closes the screen when the server reports success.
 */
package com.belvoro.hardwaremall.activity.mine.store;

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

import com.google.gson.Gson;
import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.activity.BaseActivity;
import com.belvoro.hardwaremall.activity.mine.EvaluateActivity;
import com.belvoro.hardwaremall.activity.mine.PayActivity;
import com.belvoro.hardwaremall.adapter.MyOrderDetailsGoodsListAdapter;
import com.belvoro.hardwaremall.bean.MyOrderDetailsBean;
import com.belvoro.hardwaremall.bean.RootBean2;
import com.belvoro.hardwaremall.popupwindow.Dialog;
import com.belvoro.hardwaremall.popupwindow.StoreSendPop;
import com.belvoro.hardwaremall.utils.Glide.GlideUtil;
import com.belvoro.hardwaremall.utils.MyUrl;
import com.belvoro.hardwaremall.utils.OnItemClickListener;
import com.belvoro.hardwaremall.utils.StoreSendPopCallback;
import com.belvoro.hardwaremall.utils.UtilBox;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 店铺订单详情页
 */

public class StoreOrderDetailActivity extends BaseActivity {
    @BindView(R.id.store_order_detail_shop_icon)
    ImageView mStoreOrderDetailShopIcon;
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
    @BindView(R.id.store_order_detail_good_rv)
    RecyclerView mStoreOrderDetailGoodRv;
    @BindView(R.id.store_order_detail_money)
    TextView mStoreOrderDetailMoney;
    @BindView(R.id.store_order_detail_freight)
    TextView mStoreOrderDetailFreight;
    @BindView(R.id.store_order_detail_express_company)
    TextView mStoreOrderDetailExpressCompany;
    @BindView(R.id.store_order_detail_express_code)
    TextView mStoreOrderDetailExpressCode;
    @BindView(R.id.store_order_detail_express_ll)
    LinearLayout mStoreOrderDetailExpressLl;
    @BindView(R.id.store_order_detail_total)
    TextView mStoreOrderDetailTotal;
    @BindView(R.id.store_order_detail_order_code)
    TextView mStoreOrderDetailOrderCode;
    @BindView(R.id.store_order_detail_order_time)
    TextView mStoreOrderDetailOrderTime;
    @BindView(R.id.store_order_detail_pay_time)
    TextView mStoreOrderDetailPayTime;
    @BindView(R.id.store_order_detail_pay_type)
    TextView mStoreOrderDetailPayType;
    @BindView(R.id.storeOrderDetailStatusIv)
    ImageView mStoreOrderDetailStatusIv;
    @BindView(R.id.storeOrderDetailStatusTv)
    TextView mStoreOrderDetailStatusTv;


    @BindView(R.id.item_store_order_view)
    View itemStoreOrderView;
    @BindView(R.id.item_store_order_see_details)
    TextView itemStoreOrderSeeDetails;
    @BindView(R.id.item_store_order_delete)
    TextView itemStoreOrderDelete;
    @BindView(R.id.item_store_order_deliver)
    TextView itemStoreOrderDeliver;
    @BindView(R.id.item_store_order_cancel)
    TextView itemStoreOrderCancel;
    @BindView(R.id.item_store_order_pay)
    TextView itemStoreOrderPay;
    @BindView(R.id.item_store_order_receipt)
    TextView itemStoreOrderReceipt;
    @BindView(R.id.item_store_order_evaluate)
    TextView itemStoreOrderEvaluate;
    @BindView(R.id.item_store_order_bottom_lv)
    LinearLayout itemStoreOrderBottomLv;

    /**
     * Status code as passed by the caller in the "type" extra. onCreate replaces the "0" default,
     * and getStringExtra yields null when the extra is missing; then initButton matches no branch
     * and every action button stays hidden.
     */
    String type = "0";
    /**
     * Set only from the detail response, so delete, deliver, cancel and pay send an empty id if
     * tapped before that response arrives or when it carries a non-zero result code.
     */
    String orderId = "";//订单Id
    /**
     * Order total as the server's string, copied from the response and handed to the payment
     * screen unchanged.
     */
    String price="";

    @Override
    public int setBaseView() {
        return R.layout.activity_store_order_detail;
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
        // Binding must come before initButton and initView, since both touch the bound views.
        ButterKnife.bind(this);
        type = getIntent().getStringExtra("type");
        initButton();
        initView();
    }

    /*数据集合(展示订单商品的)*/
    List<MyOrderDetailsBean.DataBean.GoodsListBean> list = new ArrayList<>();
    /**
     * Created in initView over the list above. The response callback appends to that same list
     * object, so the adapter only needs a notify, not a new data set.
     */
    MyOrderDetailsGoodsListAdapter adapter;

    /*初始化*/
    private void initView() {
        adapter = new MyOrderDetailsGoodsListAdapter(StoreOrderDetailActivity.this, list);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mStoreOrderDetailGoodRv.setLayoutManager(manager);
        mStoreOrderDetailGoodRv.setAdapter(adapter);

        // Taps on goods rows are accepted but do nothing.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });

        /*订单详情*/
        Map<String, String> map = new HashMap<>();
        // The request uses the caller's "orderId" extra. The orderId field is filled later from
        // the response.
        map.put("orderid", getIntent().getStringExtra("orderId"));
        OkHttpUtils.post()
                .url(MyUrl.getOrderInfo)
                .params(map)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // On a request failure UtilBox.TER is called and the views keep their
                        // layout defaults.
                        UtilBox.TER(StoreOrderDetailActivity.this);
                    }

                    @Override
                    public void onResponse(String response) {
                        UtilBox.Log("店铺订单详情" + response);
                        // A result code other than 0 leaves every view as it was, since the
                        // callback has no else branch.
                        MyOrderDetailsBean bean = new Gson().fromJson(response, MyOrderDetailsBean.class);
                        if (bean.getResultCode() == 0) {
                            // The image address is the MyUrl.imageUrl prefix followed by the path
                            // from the response.
                            GlideUtil.ShowImage(StoreOrderDetailActivity.this, MyUrl.imageUrl + bean.getData().getShopImageUrl(), mStoreOrderDetailShopIcon);
                            mStoreOrderDetailUsername.setText("收货人:" + bean.getData().getUserName());
                            mStoreOrderDetailPhone.setText(bean.getData().getPhone());
                            mStoreOrderDetailAddress.setText("收货地址:" + bean.getData().getAddress());
                            // Empty or null remarks show "无" instead of a blank line.
                            if (TextUtils.isEmpty(bean.getData().getOrderRemarks()))
                                mStoreOrderDetailRemarkTv.setText("无");
                            else
                                mStoreOrderDetailRemarkTv.setText(bean.getData().getOrderRemarks());
                            // The amounts are shown exactly as the server sends them, after "¥ ",
                            // with no number formatting.
                            mStoreOrderDetailMoney.setText("¥ " + bean.getData().getOrderMondy());
                            mStoreOrderDetailFreight.setText("¥ " + bean.getData().getExpressMoney());
                            mStoreOrderDetailTotal.setText("¥ " + bean.getData().getTotalMoney());
                            // The express block is hidden for every order, whatever the response
                            // holds.
                            mStoreOrderDetailExpressLl.setVisibility(View.GONE);
                            mStoreOrderDetailOrderCode.setText("订单编号:" + bean.getData().getOrderUnique());
                            // Order and payment times arrive as digit strings. Long.valueOf parses
                            // them and UtilBox.getDateStr formats them with the given pattern,
                            // while an empty value hides its row instead.
                            if (TextUtils.isEmpty(bean.getData().getCreateOrderTime()))
                                mStoreOrderDetailOrderTime.setVisibility(View.GONE);
                            else
                                mStoreOrderDetailOrderTime.setText("下单时间:" + UtilBox.getDateStr(Long.valueOf(bean.getData().getCreateOrderTime()), "yyyy-MM-dd HH:mm"));
                            if (TextUtils.isEmpty(bean.getData().getPayTime()))
                                mStoreOrderDetailPayTime.setVisibility(View.GONE);
                            else
                                mStoreOrderDetailPayTime.setText("付款时间:" + UtilBox.getDateStr(Long.valueOf(bean.getData().getPayTime()), "yyyy-MM-dd HH:mm"));
                            // Codes "1", "2" and "3" each map to one payment-method label. Any
                            // other non-empty code leaves the row visible with its layout text.
                            if (TextUtils.isEmpty(bean.getData().getPayType()))
                                mStoreOrderDetailPayType.setVisibility(View.GONE);
                            else {
                                if ("2".equals(bean.getData().getPayType()))
                                    mStoreOrderDetailPayType.setText("付款方式:支付宝");
                                if ("1".equals(bean.getData().getPayType()))
                                    mStoreOrderDetailPayType.setText("付款方式:微信");
                                if ("3".equals(bean.getData().getPayType()))
                                    mStoreOrderDetailPayType.setText("付款方式:银行卡");
                            }
                            // Appends rather than replaces. The list starts empty and the request
                            // runs once per onCreate, so each item appears once.
                            list.addAll(bean.getData().getGoodsList());
                            adapter.notifyDataSetChanged();
                            // These are recorded after the views are filled and are read later by
                            // the button handlers.
                            orderId = bean.getData().getOrderId();
                            price=bean.getData().getTotalMoney();
                        }
                    }
                });
    }

    @OnClick({R.id.item_store_order_see_details, R.id.item_store_order_delete, R.id.item_store_order_deliver, R.id.item_store_order_cancel, R.id.item_store_order_pay, R.id.item_store_order_receipt, R.id.item_store_order_evaluate})
    public void OnClick(View view) {
        // The see-details and receipt ids are bound but have no case here, so tapping them does
        // nothing.
        switch (view.getId()) {
            case R.id.item_store_order_delete:
                // The dialog runs its listener only on confirmation. Delete sends status code 5.
                new Dialog(StoreOrderDetailActivity.this, "删除", "确认删除订单?", new Dialog.setOnDialogClickListener() {
                    @Override
                    public void onClick(View view) {
                        setOrderStatus(orderId, "5");
                    }
                });
                break;
            case R.id.item_store_order_deliver:
                // The popup stays open until both company and code are filled in. Each missing
                // field gets its own toast, checked company first, so the seller can correct it in
                // place.
                storeSendPop = new StoreSendPop(StoreOrderDetailActivity.this, new StoreSendPopCallback() {
                    @Override
                    public void onSendInfoResult(String company, String code) {
                        if (TextUtils.isEmpty(company))
                            Toast.makeText(StoreOrderDetailActivity.this, "请填写快递公司", Toast.LENGTH_SHORT).show();
                        else if (TextUtils.isEmpty(code))
                            Toast.makeText(StoreOrderDetailActivity.this, "请填写快递单号", Toast.LENGTH_SHORT).show();
                        else {
                            storeSendPop.dismiss();
                            UtilBox.HideSoftInputFromWindow(StoreOrderDetailActivity.this);
                            // setOrderStatus reads the express fields, not parameters, so they
                            // must be set before the call. They stay set afterwards and go out
                            // with any later status change from this screen.
                            expressCode = company;
                            expressManger = code;
                            setOrderStatus(orderId, "3");
                        }
                    }
                });
                break;
            case R.id.item_store_order_cancel:
                // After confirmation, cancel sends status code 4.
                new Dialog(StoreOrderDetailActivity.this, "确定", "确认取消订单?", new Dialog.setOnDialogClickListener() {
                    @Override
                    public void onClick(View view) {
                        setOrderStatus(orderId, "4");
                    }
                });

                break;
            case R.id.item_store_order_pay:
                // Forwards the order id and total recorded from the response. Both are empty
                // strings if the response has not arrived or returned a non-zero code.
                startActivity(new Intent(StoreOrderDetailActivity.this, PayActivity.class).putExtra("orderId", orderId).putExtra("price",price));
                break;
            case R.id.item_store_order_evaluate:
                // Opens the evaluate screen with no order data in the intent.
                startActivity(new Intent(StoreOrderDetailActivity.this, EvaluateActivity.class));
                break;
        }
    }

    /*快递公司和快递单号 作为全局变量*/
    String expressCode = "";
    String expressManger = "";

    /*设置订单状态*/
    private void setOrderStatus(String orderId, String type) {
        Map<String, String> map = new HashMap<>();
        map.put("mainOrderId", orderId);
        map.put("type", type);
        map.put("expressCode", expressCode);//发货功能(快递公司)
        map.put("expressManger", expressManger);//发货功能(快递单号)
        OkHttpUtils.post()
                .url(MyUrl.UpdateOrderState)
                .params(map)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        UtilBox.TER(StoreOrderDetailActivity.this);
                    }

                    @Override
                    public void onResponse(String response) {
                        RootBean2 bean = new Gson().fromJson(response, RootBean2.class);
                        // The server's message is shown for both success and failure.
                        Toast.makeText(mContext, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        if (bean.getResultCode() == 0) {
                            // Only on result code 0 does it post the "orderRefresh" string on the
                            // default EventBus and close. On failure the screen stays open so the
                            // user can retry.
                            EventBus.getDefault().post("orderRefresh");//刷新订单列表
                            finish();//关闭当前页面
                        }
                    }
                });
    }

    /**
     * Reassigned each time deliver is tapped. The callback dismisses whichever popup the field
     * holds when it fires, which is the latest one opened.
     */
    StoreSendPop storeSendPop;//发货弹窗

    /**
     * Hides every action button first, then the status branch reveals only what that status
     * allows: deliver for 2 and delete for 5. Codes 1, 3 and 4 only set the label and icon. The
     * bottom bar is only ever made visible here, never hidden, so for other codes it keeps its
     * layout visibility.
     */
    private void initButton() {
        itemStoreOrderView.setVisibility(View.GONE);
        itemStoreOrderDelete.setVisibility(View.GONE);
        itemStoreOrderDeliver.setVisibility(View.GONE);
        itemStoreOrderCancel.setVisibility(View.GONE);
        itemStoreOrderPay.setVisibility(View.GONE);
        itemStoreOrderSeeDetails.setVisibility(View.GONE);
        itemStoreOrderReceipt.setVisibility(View.GONE);
        itemStoreOrderEvaluate.setVisibility(View.GONE);

        if ("1".equals(type)) {//待付款
            mStoreOrderDetailStatusTv.setText("待付款");
            mStoreOrderDetailStatusIv.setImageResource(R.mipmap.icon_daifu);
        } else if ("2".equals(type)) {//待发货
            itemStoreOrderBottomLv.setVisibility(View.VISIBLE);
            itemStoreOrderDeliver.setVisibility(View.VISIBLE);
            itemStoreOrderView.setVisibility(View.VISIBLE);
            mStoreOrderDetailStatusTv.setText("待发货");
            mStoreOrderDetailStatusIv.setImageResource(R.mipmap.to_send_the_goods);
        } else if ("3".equals(type)) {//待收货
            mStoreOrderDetailStatusTv.setText("待收货");
            mStoreOrderDetailStatusIv.setImageResource(R.mipmap.to_send_the_goods);
        } else if ("4".equals(type)) {//待评价
            mStoreOrderDetailStatusTv.setText("待评价");
            mStoreOrderDetailStatusIv.setImageResource(R.mipmap.icon_daipingjia);
        } else if ("5".equals(type)) {//已完成
            itemStoreOrderBottomLv.setVisibility(View.VISIBLE);
            itemStoreOrderView.setVisibility(View.VISIBLE);
            itemStoreOrderDelete.setVisibility(View.VISIBLE);
            mStoreOrderDetailStatusTv.setText("已完成");
            mStoreOrderDetailStatusIv.setImageResource(R.mipmap.successfu_deal);
        }
    }

}
