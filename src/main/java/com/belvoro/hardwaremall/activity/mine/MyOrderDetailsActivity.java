/*
 * Shows one order's details. On creation it reads a status code from the intent to choose which
 * action buttons and status label to show, then posts the order id to the order-info endpoint and
 * fills the views and the goods list from the parsed reply. Action buttons either confirm a status
 * change, request a repayment code and open the payment screen, or pass the saved raw reply to the
 * evaluate screen. The activity is registered with EventBus between onCreate and onDestroy and
 * closes on a "myOrderRefresh" string or a PayCode whose code is 0. The fields orderId, price,
 * expressCode and expressManger are filled by the info reply and read by later requests, so an
 * action taken before the reply arrives sends their empty defaults.
 */
package com.belvoro.hardwaremall.activity.mine;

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
import com.belvoro.hardwaremall.adapter.MyOrderDetailsGoodsListAdapter;
import com.belvoro.hardwaremall.bean.MyOrderDetailsBean;
import com.belvoro.hardwaremall.bean.RootBean2;
import com.belvoro.hardwaremall.popupwindow.Dialog;
import com.belvoro.hardwaremall.utils.Glide.GlideUtil;
import com.belvoro.hardwaremall.utils.MyUrl;
import com.belvoro.hardwaremall.utils.OnItemClickListener;
import com.belvoro.hardwaremall.utils.PayCode;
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

/**
 * The layout comes from setBaseView and the title bar is turned on by showTitle; the bound view
 * fields stay null until ButterKnife.bind runs in onCreate.
 */
public class MyOrderDetailsActivity extends BaseActivity {


    @BindView(R.id.storeOrderDetailStatusIv)
    ImageView storeOrderDetailStatusIv;
    @BindView(R.id.storeOrderDetailStatusTv)
    TextView storeOrderDetailStatusTv;
    @BindView(R.id.store_order_detail_shop_icon)
    ImageView storeOrderDetailShopIcon;
    @BindView(R.id.store_order_detail_shop_name)
    TextView storeOrderDetailShopName;
    @BindView(R.id.store_order_detail_good_rv)
    RecyclerView storeOrderDetailGoodRv;
    @BindView(R.id.store_order_detail_username)
    TextView storeOrderDetailUsername;
    @BindView(R.id.store_order_detail_phone)
    TextView storeOrderDetailPhone;
    @BindView(R.id.store_order_detail_address)
    TextView storeOrderDetailAddress;
    @BindView(R.id.store_order_detail_remark_tv)
    TextView storeOrderDetailRemarkTv;
    @BindView(R.id.store_order_detail_remark_ll)
    LinearLayout storeOrderDetailRemarkLl;
    @BindView(R.id.store_order_detail_money)
    TextView storeOrderDetailMoney;
    @BindView(R.id.store_order_detail_freight)
    TextView storeOrderDetailFreight;
    @BindView(R.id.store_order_detail_total)
    TextView storeOrderDetailTotal;
    @BindView(R.id.store_order_detail_express_company)
    TextView storeOrderDetailExpressCompany;
    @BindView(R.id.store_order_detail_express_code)
    TextView storeOrderDetailExpressCode;
    @BindView(R.id.store_order_detail_express_ll)
    LinearLayout storeOrderDetailExpressLl;
    @BindView(R.id.store_order_detail_order_code)
    TextView storeOrderDetailOrderCode;
    @BindView(R.id.store_order_detail_order_time)
    TextView storeOrderDetailOrderTime;
    @BindView(R.id.store_order_detail_pay_time)
    TextView storeOrderDetailPayTime;
    @BindView(R.id.store_order_detail_pay_type)
    TextView storeOrderDetailPayType;
    @BindView(R.id.item_store_order_delete)
    TextView itemStoreOrderDelete;
    @BindView(R.id.item_store_order_deliver)
    TextView itemStoreOrderDeliver;
    @BindView(R.id.item_store_order_cancel)
    TextView itemStoreOrderCancel;
    @BindView(R.id.item_store_order_pay)
    TextView itemStoreOrderPay;
    @BindView(R.id.item_store_order_see_details)
    TextView itemStoreOrderSeeDetails;
    @BindView(R.id.item_store_order_receipt)
    TextView itemStoreOrderReceipt;
    @BindView(R.id.item_store_order_evaluate)
    TextView itemStoreOrderEvaluate;
    @BindView(R.id.item_store_order_bottom_lv)
    LinearLayout itemStoreOrderBottomLv;
    @BindView(R.id.item_store_order_view)
    View itemStoreOrderView;


    /**
     * Overwritten in onCreate by the "Status" extra, so a missing extra makes it null. initButton
     * then matches no branch, and all action buttons stay hidden with the status label unset.
     */
    String Status="0";

    /**
     * Set only from the info reply and sent by setOrderStatus as mainOrderId; an action confirmed
     * before the reply arrives sends an empty id.
     */
    String orderId="";

    /**
     * Total money from the info reply, forwarded unchanged to PayActivity as the "price" extra.
     */
    String price="";
    /**
     * Both express fields are set only when the reply has a nonempty express company; otherwise
     * they stay empty. Every setOrderStatus call sends them either way.
     */
    String expressCode="";
    String expressManger="";

    MyOrderDetailsGoodsListAdapter adapter;
    /**
     * The same list instance is handed to the adapter in initView and appended to later, so the
     * adapter sees the goods only through this shared reference plus notifyDataSetChanged.
     */
    List<MyOrderDetailsBean.DataBean.GoodsListBean> list=new ArrayList<>();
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
        // Binding must come before initButton and initView, because both read the bound views.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // Status has to be read before initButton, which branches on it.
        Status=getIntent().getStringExtra("Status");
        initButton();
        initView();
    }




    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Closes this screen whenever a posted string equals "myOrderRefresh"; any other string event
     * is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mineRefresh(String results) {
        if ("myOrderRefresh".equals(results)) {
            finish();
        }
    }    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payRefresh(PayCode payCode){
        // Only a PayCode with code 0 closes the details screen; any other code leaves it open.
        if (payCode.getCode()==0){
            finish();
        }

    }







    /**
     * Wires the goods list to its adapter first, so the reply handler can append to the list and
     * notify. It then fetches the order once per onCreate.
     */
    private void initView() {
        adapter=new MyOrderDetailsGoodsListAdapter(this,list);
        LinearLayoutManager manager=new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        storeOrderDetailGoodRv.setLayoutManager(manager);
        storeOrderDetailGoodRv.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });

        Map<String,String>map=new HashMap<>();
        // The request key is "orderid" and takes the intent's "orderId" extra, not the orderId
        // field, which is still empty at this point.
        map.put("orderid",getIntent().getStringExtra("orderId"));
        OkHttpUtils.post().url(MyUrl.getOrderInfo)
                .params(map).tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                UtilBox.TER(MyOrderDetailsActivity.this);
            }

            @Override
            public void onResponse(String response) {
                UtilBox.Log("我的订单详情"+response);
                // The raw JSON is kept so the evaluate button can hand the whole reply to
                // EvaluateActivity.
                returnStr=response;
                MyOrderDetailsBean bean=new Gson().fromJson(response,MyOrderDetailsBean.class);
                // Views are filled only when resultCode is 0; any other code leaves the layout as
                // inflated and shows no message.
                if (bean.getResultCode()==0){
                    storeOrderDetailShopName.setText(bean.getData().getShopName());
                    GlideUtil.ShowImage(MyOrderDetailsActivity.this, MyUrl.imageUrl+bean.getData().getShopImageUrl(),storeOrderDetailShopIcon);
                    storeOrderDetailUsername.setText("收货人:"+bean.getData().getUserName());
                    storeOrderDetailPhone.setText(bean.getData().getPhone());
                    storeOrderDetailAddress.setText("收货地址:"+bean.getData().getAddress());
                    // An empty or null remark is shown as "无" rather than a blank line.
                    if (TextUtils.isEmpty(bean.getData().getOrderRemarks())){
                        storeOrderDetailRemarkTv.setText("无");
                    }else {
                        storeOrderDetailRemarkTv.setText(bean.getData().getOrderRemarks());
                    }
                    storeOrderDetailMoney.setText("¥ "+bean.getData().getOrderMondy());
                    storeOrderDetailFreight.setText("¥ "+bean.getData().getExpressMoney());
                    storeOrderDetailTotal.setText("¥ "+bean.getData().getTotalMoney());
                    // With no express company the row is hidden, but the two texts below are still
                    // set; a null company or code becomes the text "null" inside the hidden row.
                    if (TextUtils.isEmpty(bean.getData().getExpressCompany())){
                        storeOrderDetailExpressLl.setVisibility(View.GONE);
                    }else {
                        storeOrderDetailExpressLl.setVisibility(View.VISIBLE);
                        expressManger=bean.getData().getExpressCompany();
                        expressCode=bean.getData().getExpressCode();
                    }
                    storeOrderDetailExpressCompany.setText("快递公司: "+bean.getData().getExpressCompany());
                    storeOrderDetailExpressCode.setText("快递单号: "+bean.getData().getExpressCode());
                    storeOrderDetailOrderCode.setText("订单编号:"+bean.getData().getOrderUnique());
                    // Times are parsed with Long.valueOf and formatted by UtilBox.getDateStr as
                    // yyyy-MM-dd HH:mm. An empty value hides the row, while a non-numeric one
                    // throws NumberFormatException.
                    if (TextUtils.isEmpty(bean.getData().getCreateOrderTime())){
                        storeOrderDetailOrderTime.setVisibility(View.GONE);
                    }else {
                        storeOrderDetailOrderTime.setText("下单时间:"+UtilBox.getDateStr(Long.valueOf(bean.getData().getCreateOrderTime()),"yyyy-MM-dd HH:mm"));
                    }
                    if (TextUtils.isEmpty(bean.getData().getPayTime())){
                        storeOrderDetailPayTime.setVisibility(View.GONE);
                    }else {
                        storeOrderDetailPayTime.setText("付款时间:"+UtilBox.getDateStr(Long.valueOf(bean.getData().getPayTime()),"yyyy-MM-dd HH:mm"));
                    }
                    if (TextUtils.isEmpty(bean.getData().getPayType())){
                        storeOrderDetailPayType.setVisibility(View.GONE);
                    }else {
                        // Pay type codes map "1" to 微信, "2" to 支付宝 and "3" to 银行卡. Any other
                        // nonempty code leaves the view visible with its text unchanged.
                        if ("2".equals(bean.getData().getPayType())){
                            storeOrderDetailPayType.setText("付款方式:支付宝");
                        }else if("1".equals(bean.getData().getPayType())){
                            storeOrderDetailPayType.setText("付款方式:微信");
                        }else if("3".equals(bean.getData().getPayType())){
                            storeOrderDetailPayType.setText("付款方式:银行卡");
                        }

                    }
                    // Goods are appended rather than replaced. This works because the fetch runs
                    // once per activity instance, so the list holds just this order's goods.
                    list.addAll(bean.getData().getGoodsList());
                    adapter.notifyDataSetChanged();

                    // orderId and price are saved here for the status-change and payment actions
                    // that run after this reply.
                    orderId=bean.getData().getOrderId();
                    price=bean.getData().getTotalMoney();


                }
            }
        });

    }

    String returnStr="";

    /**
     * The deliver and see-details ids are bound here too, but they fall through to default and do
     * nothing.
     */
    @OnClick({R.id.item_store_order_cancel, R.id.item_store_order_delete, R.id.item_store_order_deliver,
            R.id.item_store_order_evaluate, R.id.item_store_order_pay, R.id.item_store_order_receipt,
            R.id.item_store_order_see_details})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.item_store_order_delete:
                // Status-change type codes used in this handler: "1" after confirming delete, "4"
                // after confirming cancel and "2" after confirming receipt. Each request runs only
                // from the dialog's confirm callback.
                new Dialog(this, "删除", "确认删除订单?", new Dialog.setOnDialogClickListener() {
                    @Override
                    public void onClick(View v) {

                        setOrderStatus(orderId, "1");
                    }
                });




                break;
            case R.id.item_store_order_cancel:
                new Dialog(this, "确定", "确认取消订单?", new Dialog.setOnDialogClickListener() {
                    @Override
                    public void onClick(View v) {

                        setOrderStatus(orderId, "4");
                    }
                });



                break;
            case R.id.item_store_order_pay:

                // Payment does not go straight to PayActivity; it first asks the server for a
                // repayment order code.
                onCreateOrderCode();

                break;
            case R.id.item_store_order_receipt:

                new Dialog(this, "确定", "确认收货?", new Dialog.setOnDialogClickListener() {
                    @Override
                    public void onClick(View v) {

                        setOrderStatus(orderId, "2");
                    }
                });



                break;
            case R.id.item_store_order_evaluate:

                // The evaluate screen receives the full saved reply plus isDetails "1". If the
                // info request has not finished, it receives an empty string.
                startActivity(new Intent(this,EvaluateActivity.class)
                        .putExtra("response",returnStr)
                        .putExtra("isDetails","1")
                );

                break;
            default:

                break;
        }
    }

    /**
     * Posts the intent's "orderId" extra with type "1" to rePayOrder. On resultCode 0 it opens
     * PayActivity with the returned order serial from getOrderSn, the saved total price, type "1"
     * and isOrderDetails "1". Otherwise it toasts the server message.
     */
    private void onCreateOrderCode(){
        Map<String,String>map=new HashMap<>();
        map.put("orderId",getIntent().getStringExtra("orderId"));
        map.put("type","1");
        OkHttpUtils.post().url(MyUrl.rePayOrder)
                .params(map)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        UtilBox.TER(MyOrderDetailsActivity.this);
                    }

                    @Override
                    public void onResponse(String response) {
                        RootBean2 bean=new Gson().fromJson(response,RootBean2.class);
                        if (bean.getResultCode()==0){
                            startActivity(new Intent(MyOrderDetailsActivity.this,PayActivity.class)
                                    .putExtra("orderId",bean.getData().getOrderSn())
                                    .putExtra("price",price)
                                    .putExtra("type","1")
                                    .putExtra("isOrderDetails","1")
                            );
                        }else{
                            Toast.makeText(mContext, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }


                    }
                });
    }


    /**
     * Sends the order id, type code and current express fields to UpdateOrderState. The server
     * message is toasted whatever the result code.
     */
    private void setOrderStatus(String mainOrderId, String type) {
        Map<String, String> map = new HashMap<>();
        map.put("mainOrderId", mainOrderId);
        map.put("type", type);
        map.put("expressCode",expressCode);
        map.put("expressManger",expressManger);
        OkHttpUtils.post().url(MyUrl.UpdateOrderState)
                .params(map).tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                UtilBox.TER(MyOrderDetailsActivity.this);
            }

            @Override
            public void onResponse(String response) {
                RootBean2 bean = new Gson().fromJson(response, RootBean2.class);
                Toast.makeText(mContext, bean.getMsg(), Toast.LENGTH_SHORT).show();
                // On success the screen is finished first and "myOrderRefresh" is posted after.
                // The post still reaches this activity's own mineRefresh, because unregistering
                // waits for onDestroy.
                if (bean.getResultCode()==0){
                    finish();
                    EventBus.getDefault().post("myOrderRefresh");

                }
            }
        });
    }


    /**
     * Every action button is hidden first, so each branch below only turns on the buttons for its
     * own status. Without this reset, buttons shown in the layout file would leak into every
     * status.
     */
    private void initButton() {
        itemStoreOrderDelete.setVisibility(View.GONE);
        itemStoreOrderDeliver.setVisibility(View.GONE);
        itemStoreOrderCancel.setVisibility(View.GONE);
        itemStoreOrderPay.setVisibility(View.GONE);
        itemStoreOrderSeeDetails.setVisibility(View.GONE);
        itemStoreOrderReceipt.setVisibility(View.GONE);
        itemStoreOrderEvaluate.setVisibility(View.GONE);

        // Example: Status "1" shows cancel and pay with 待付款. Status "2" hides the whole bottom bar
        // and divider, leaving no actions. Status "3" shows only confirm-receipt, "4" only
        // evaluate and "5" only delete.
        if ("1".equals(Status)) {
            itemStoreOrderCancel.setVisibility(View.VISIBLE);
            itemStoreOrderPay.setVisibility(View.VISIBLE);
            storeOrderDetailStatusTv.setText("待付款");
            storeOrderDetailStatusIv.setImageResource(R.mipmap.icon_daifu);
        } else if ("2".equals(Status)) {
            itemStoreOrderBottomLv.setVisibility(View.GONE);
            itemStoreOrderView.setVisibility(View.GONE);
            storeOrderDetailStatusTv.setText("待发货");
            // Status "2" uses the same icon as status "3"; only the label tells them apart.
            storeOrderDetailStatusIv.setImageResource(R.mipmap.to_send_the_goods);
        } else if ("3".equals(Status)) {
            itemStoreOrderReceipt.setVisibility(View.VISIBLE);
            storeOrderDetailStatusTv.setText("待收货");
            storeOrderDetailStatusIv.setImageResource(R.mipmap.to_send_the_goods);
        } else if ("4".equals(Status)) {
            itemStoreOrderEvaluate.setVisibility(View.VISIBLE);
            storeOrderDetailStatusTv.setText("待评价");
            storeOrderDetailStatusIv.setImageResource(R.mipmap.icon_daipingjia);
        } else if ("5".equals(Status)) {
            itemStoreOrderDelete.setVisibility(View.VISIBLE);
            storeOrderDetailStatusTv.setText("已完成");
            storeOrderDetailStatusIv.setImageResource(R.mipmap.successfu_deal);
        }
    }

}
