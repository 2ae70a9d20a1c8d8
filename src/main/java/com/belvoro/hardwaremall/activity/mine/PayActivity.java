/*
 * Lets the user pick Alipay, WeChat Pay or UnionPay for an order whose price and orderId arrive as
 * Intent extras. It then asks the server for that provider's payment data and hands it to the
 * provider's SDK. Results return on three paths: the Alipay callback, a String event on EventBus
 * for WeChat Pay, and onActivityResult for UnionPay. A recognised result calls payOK or payCancel,
 * posts a PayCode (0 after success, 1 otherwise) and finishes the activity. Two int flags guard
 * the flow: paying blocks a second pay_ok tap while a request runs, and isPay stops back
 * navigation from cancelling once a payment has started.
 */
package com.belvoro.hardwaremall.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.activity.BaseActivity;
import com.belvoro.hardwaremall.alipay.AliPay;
import com.belvoro.hardwaremall.alipay.AlipayCallBack;
import com.belvoro.hardwaremall.bean.AliPayBean;
import com.belvoro.hardwaremall.bean.CardPayBean;
import com.belvoro.hardwaremall.bean.WxBean;
import com.belvoro.hardwaremall.utils.MyUrl;
import com.belvoro.hardwaremall.utils.PayCode;
import com.belvoro.hardwaremall.utils.SharedPreferenceUtil;
import com.belvoro.hardwaremall.utils.UtilBox;
import com.squareup.okhttp.Request;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayActivity extends BaseActivity {

    @BindView(R.id.pay_ali)
    TextView payAli;
    @BindView(R.id.pay_weixin)
    TextView payWeixin;
    @BindView(R.id.pay_card)
    TextView payCard;
    @BindView(R.id.pay_ok)
    TextView payOk;
    @BindView(R.id.pay_price)
    TextView payPrice;
    @BindView(R.id.activity_pay)
    LinearLayout activityPay;
    /**
     * Created only when the server returns a WeChat Pay order, using the appid from that response;
     * it stays null until then.
     */
    IWXAPI iwxapi;
    /**
     * price and orderId are read from the Intent in initView. wxPay and cartPay send these fields,
     * while aliPay reads the extras again directly.
     */
    String price = "";
    String orderId = "";
    /**
     * isPay becomes 1 once a method is chosen and its request is sent, and while it is 1 the back
     * key and the title back do nothing. It goes back to 0 only when the request fails or the
     * server returns a non-zero code.
     */
    int isPay = 0;
    /**
     * paying is 1 from a pay_ok tap until the request fails, the server refuses, or payOK or
     * payCancel runs. A pay_ok tap while it is 1 is ignored.
     */
    int paying = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registered before any payment can start, so a String result posted later reaches
        // getWXPayType. onDestroy unregisters it.
        EventBus.getDefault().register(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives every String posted on the default bus, on the main thread. Only WXPayOK and
     * WXPayCancel trigger an outcome; any other String, including the isMember string that payOK
     * posts, skips both branches but still calls finish.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getWXPayType(String string) {
        if ("WXPayOK".equals(string)) {
            payOK();
            EventBus.getDefault().post(new PayCode(0));
        } else if ("WXPayCancel".equals(string)) {
            payCancel();
            EventBus.getDefault().post(new PayCode(1));
        }
        finish();
    }


    @Override
    public int setBaseView() {
        return R.layout.activity_pay;
    }

    @Override
    public boolean showTitle() {
        return true;
    }

    @Override
    public String setTitleText() {
        return "支付";
    }

    @Override
    public void backListener() {
        // Cancels and closes only while no payment has started (isPay 0). Otherwise the tap is
        // ignored and the screen waits for a payment result.
        if (isPay == 0) {
            payCancel();
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press is always consumed, whether or not it closes the screen, so default
        // back handling never runs. Repeat events from a held key fall through to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (isPay == 0) {
                payCancel();
                finish();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    /**
     * 传递过来订单价格
     */
    private void initView() {
        // The raw price string is what the payment requests send as playMoney. Only the label
        // shows the UtilBox.formatMoney version with a ¥ prefix.
        price = getIntent().getStringExtra("price");
        payPrice.setText("¥ " + UtilBox.formatMoney(price));
        orderId = getIntent().getStringExtra("orderId");
    }

    @OnClick({R.id.pay_ali, R.id.pay_weixin, R.id.pay_card, R.id.pay_ok})
    public void OnClick(View view) {
        // The three method buttons act as one single-choice group. pay_ok then tests them in a
        // fixed order: Alipay, then WeChat, then card.
        switch (view.getId()) {
            case R.id.pay_ali:
                defultCheck();
                payAli.setSelected(true);
                break;
            case R.id.pay_weixin:
                defultCheck();
                payWeixin.setSelected(true);
                break;
            case R.id.pay_card:
                defultCheck();
                payCard.setSelected(true);
                break;
            case R.id.pay_ok:
                // paying is set before the request goes out, so rapid taps cannot send two orders.
                // If no method is selected, paying is reset at once and a prompt toast is shown.
                if (paying != 1) {
                    paying = 1;
                    if (payAli.isSelected()) {
                        isPay = 1;
                        aliPay();
                    } else if (payWeixin.isSelected()) {
                        isPay = 1;
                        wxPay();
                    } else if (payCard.isSelected()) {
                        isPay = 1;
                        cartPay();
                    } else {
                        paying = 0;
                        Toast.makeText(PayActivity.this, "请选择支付方式", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }


    //===================支付方式=======================
    //支付宝支付
    private void aliPay() {
        // Sends userId from shared preferences, plus orderId, price and type from the launching
        // Intent; a code 0 reply carries the Alipay order string.
        Map<String, String> params = new HashMap();
        params.put("userId", SharedPreferenceUtil.getStringData("userId"));
        params.put("orderId", getIntent().getStringExtra("orderId"));
        params.put("playMoney", getIntent().getStringExtra("price"));
        params.put("type", getIntent().getStringExtra("type"));
        OkHttpUtils.post().url(MyUrl.AilPay).params(params).tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // On a network failure both flags are reset, so the user can choose a method and
                // tap pay again.
                UtilBox.TER(PayActivity.this);
                paying = 0;
                isPay = 0;
            }

            @Override
            public void onResponse(String response) {
                UtilBox.Log("支付宝" + response);
                AliPayBean aliPayBean = new Gson().fromJson(response, AliPayBean.class);
                // Code 0 means the server accepted the order. Any other code shows the server's
                // msg and reopens the flow.
                if (aliPayBean.getCode() == 0) {
                    AliPay pay = new AliPay(PayActivity.this);
                    pay.Pay(aliPayBean.getData().getOrderinfo(), new AlipayCallBack() {
                        @Override
                        public void aliPay(String Request) {
                            // 9000 is the only result treated as success. 4000, 6001 and 6002 only
                            // pick the toast text; they and every other code go to payCancel with
                            // PayCode 1.
                            if (Request.equals("9000")) {
                                Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
                            } else if (Request.equals("4000")) {
                                Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
                            } else if (Request.equals("6001")) {
                                Toast.makeText(mContext, "支付取消", Toast.LENGTH_SHORT).show();
                            } else if (Request.equals("6002")) {
                                Toast.makeText(mContext, "网络连接出错", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
                            }
                            if (Request.equals("9000")) {
                                payOK();
                                EventBus.getDefault().post(new PayCode(0));
                            } else {
                                payCancel();
                                EventBus.getDefault().post(new PayCode(1));
                            }
                            finish();
                        }
                    });
                } else {
                    paying = 0;
                    isPay = 0;
                    Toast.makeText(PayActivity.this, aliPayBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    //微信支付
    private void wxPay() {
        // On a code 0 response, the server's data supplies every variable field of the WeChat
        // PayReq.
        Map<String, String> params = new HashMap();
        params.put("userId", SharedPreferenceUtil.getStringData("userId"));
        params.put("orderId", orderId);
        params.put("playMoney", price);
        params.put("type", getIntent().getStringExtra("type"));
        OkHttpUtils.post().url(MyUrl.WXPay).params(params).tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                UtilBox.TER(PayActivity.this);
                paying = 0;
                isPay = 0;
            }

            @Override
            public void onResponse(String response) {
                UtilBox.Log("微信支付" + response);
                WxBean wxBean = new Gson().fromJson(response, WxBean.class);
                if (wxBean.getCode() == 0) {
                    // The WeChat API is created and registered with the appid the server sent,
                    // then sendReq hands over the order. Nothing here waits for the outcome;
                    // getWXPayType handles WXPayOK and WXPayCancel when they are posted on
                    // EventBus.
                    iwxapi = WXAPIFactory.createWXAPI(PayActivity.this, wxBean.getData().getAppid(), true);
                    iwxapi.registerApp(wxBean.getData().getAppid());
                    PayReq request = new PayReq();
                    request.appId = wxBean.getData().getAppid();
                    request.partnerId = wxBean.getData().getPartnerid();
                    request.prepayId = wxBean.getData().getPrepayid();
                    request.packageValue = "Sign=WXPay";
                    request.nonceStr = wxBean.getData().getNonceStr();
                    // PayReq holds timeStamp as a String, so the server's value is converted by
                    // concatenating it with an empty string.
                    request.timeStamp = "" + wxBean.getData().getTimestamp();
                    request.sign = wxBean.getData().getSign();
                    iwxapi.sendReq(request);
                } else {
                    paying = 0;
                    isPay = 0;
                    Toast.makeText(PayActivity.this, wxBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    //银联支付
    private void cartPay() {
        Map<String, String> params = new HashMap();
        params.put("userId", SharedPreferenceUtil.getStringData("userId"));
        params.put("orderId", orderId);
        params.put("playMoney", price);
        params.put("type", getIntent().getStringExtra("type"));
        OkHttpUtils.post().url(MyUrl.Unionpay).params(params).tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                UtilBox.TER(PayActivity.this);
                paying = 0;
                isPay = 0;
            }

            @Override
            public void onResponse(String response) {
                UtilBox.Log("银联支付" + response);
                CardPayBean cardPayBean = new Gson().fromJson(response, CardPayBean.class);
                if (cardPayBean.getCode() == 0) {
                    // Starts UnionPay with the transaction number from the server, passing "00" as
                    // the SDK's last, mode argument. The outcome comes back through
                    // onActivityResult.
                    UPPayAssistEx.startPay(PayActivity.this, null, null, cardPayBean.getData().getOrederTn(), "00");
                } else {
                    paying = 0;
                    isPay = 0;
                    Toast.makeText(PayActivity.this, cardPayBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 判断支付结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results that carry data are handled. The pay_result values success, fail and cancel
        // are matched ignoring case, and fail and cancel both count as not paid. The activity
        // finishes whenever data is present, even for an unmatched value.
        if (data != null) {
            String msg = data.getExtras().getString("pay_result");
            if (msg.equalsIgnoreCase("success")) {
                Toast.makeText(PayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                payOK();
                EventBus.getDefault().post(new PayCode(0));
            } else if (msg.equalsIgnoreCase("fail")) {
                Toast.makeText(PayActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                EventBus.getDefault().post(new PayCode(1));
                payCancel();
            } else if (msg.equalsIgnoreCase("cancel")) {
                Toast.makeText(PayActivity.this, "支付取消", Toast.LENGTH_SHORT).show();
                EventBus.getDefault().post(new PayCode(1));
                payCancel();
            }
            finish();
        }
    }


    /**
     * Picks the screen after a successful payment from Intent extras, tested in order so the first
     * match wins. isPayMant "1" opens AdvanceChargeOrderActivity; balance "1" or none of the flags
     * opens MyOrderActivity, with payCode "0". buyVip or buyService "0" just finish. For example,
     * balance "1" with buyVip "0" opens MyOrderActivity, because balance is tested first.
     */
    private void payOK() {
        paying = 0;
        if ("1".equals(getIntent().getStringExtra("isPayMant"))) {
            //预存款界面
            startActivity(new Intent(this, AdvanceChargeOrderActivity.class).putExtra("payCode", "0"));
        } else if ("1".equals(getIntent().getStringExtra("balance"))) {
            //网点余量付款
            startActivity(new Intent(this, MyOrderActivity.class).putExtra("payCode", "0"));
        } else if ("0".equals(getIntent().getStringExtra("buyVip"))) {
            //购买vip
            finish();
            // Posted after finish as a plain String. This activity stays registered until
            // onDestroy, so getWXPayType also receives it.
            EventBus.getDefault().post("isMember");
        } else if ("0".equals(getIntent().getStringExtra("buyService"))) {
            //购买服务
            finish();
        } else {
            startActivity(new Intent(this, MyOrderActivity.class).putExtra("payCode", "0"));
        }
    }

    /**
     * Mirrors payOK for a failed or cancelled payment, sending payCode "1". When isOrderDetails is
     * non-empty, the advance-charge and default branches just finish instead of opening a list.
     * The balance, buyVip and buyService cases always just finish.
     */
    private void payCancel() {
        paying = 0;
        if ("1".equals(getIntent().getStringExtra("isPayMant"))) {
            if (!TextUtils.isEmpty(getIntent().getStringExtra("isOrderDetails"))) {
                finish();
            } else {
                startActivity(new Intent(this, AdvanceChargeOrderActivity.class).putExtra("payCode", "1"));
            }
        } else if ("1".equals(getIntent().getStringExtra("balance"))) {
            finish();
        } else if ("0".equals(getIntent().getStringExtra("buyVip"))) {
            finish();
        } else if ("0".equals(getIntent().getStringExtra("buyService"))) {
            finish();
        } else {
            if (!TextUtils.isEmpty(getIntent().getStringExtra("isOrderDetails")))
                finish();
            else
                startActivity(new Intent(this, MyOrderActivity.class).putExtra("payCode", "1"));
        }
    }

    private void defultCheck()

    {
        // Clearing all three before one is selected leaves at most one method selected when pay_ok
        // checks them.
        payAli.setSelected(false);
        payWeixin.setSelected(false);
        payCard.setSelected(false);
    }

}
