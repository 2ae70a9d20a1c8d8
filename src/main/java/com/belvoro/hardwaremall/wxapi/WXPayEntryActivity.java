/*
 * Receives WeChat SDK callbacks after a payment ends, posts one of two strings on the default
 * EventBus, and closes. onCreate and onNewIntent both pass their intent to the same API object,
 * whose handleIntent dispatches to onReq or onResp.
 */
package com.belvoro.hardwaremall.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付结果页: 微信支付完成后回到这里, 把结果以 "WXPayOK"/"WXPayCancel" 发给 PayActivity 后关闭
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // appId 只在服务器的微信下单结果里 (PayActivity), 处理回调 Intent 不需要它
        api = WXAPIFactory.createWXAPI(this, null);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent pointing at the newest callback rather than the intent that first
        // started the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Only an errCode of zero posts success; any other code, failures included, posts the
            // cancel string.
            if (resp.errCode == 0) {
                EventBus.getDefault().post("WXPayOK");
            } else {
                EventBus.getDefault().post("WXPayCancel");
            }
        }
        // Runs for every response type, so the screen closes even when the response is not a
        // payment.
        finish();
    }
}
