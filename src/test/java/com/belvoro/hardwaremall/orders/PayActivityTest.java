/*
 * Drives the pay screen through each channel against an order of goods "101", size "6001".
 * Choosing a method and pressing OK posts a payment to the server. The answer then decides whether
 * the screen finishes into the order list with payCode "1" (unpaid tab) or "0" (paid tab). That
 * answer is PayTask.resultStatus for Alipay, a response given to WXPayEntryActivity for WeChat, or
 * the plugin's result for UnionPay.
 */
package com.belvoro.hardwaremall.orders;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.activity.mine.MyOrderActivity;
import com.belvoro.hardwaremall.activity.mine.PayActivity;
import com.belvoro.hardwaremall.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J59: pay with Alipay, WeChat or UnionPay; billing answers unpaid unless a test says paid. */
public class PayActivityTest extends OrderTest {
    @After
    public void unpaid() {
        // Reset after every test so a test that set the paid answer does not leak it into the next
        // one.
        PayTask.resultStatus = "6001";
    }

    private PayActivity pay(String orderId, String... extras) throws Exception {
        // Every screen gets price 35.00 and type 1; extras holds further key/value pairs that add
        // to or override these.
        Intent i = new Intent().putExtra("orderId", orderId).putExtra("price", "35.00").putExtra("type", "1");
        for (int k = 0; k < extras.length; k += 2) i.putExtra(extras[k], extras[k + 1]);
        return start(PayActivity.class, i);
    }

    private static void assertOrderTab(Activity pay, String payCode) {
        Intent next = shadowOf(pay).getNextStartedActivity();
        assertEquals(MyOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(payCode, next.getStringExtra("payCode"));
        assertTrue(pay.isFinishing());
    }

    @Test
    public void aliPayUnpaidOpensUnpaidTab() throws Exception {
        String id = order("101", "6001", "2");
        PayActivity pay = pay(id);
        click(pay, R.id.pay_ali);
        click(pay, R.id.pay_ok);
        waitFor(pay::isFinishing);
        assertEquals("支付取消", toast());
        assertOrderTab(pay, "1");
        JSONObject p = ShopServer.state().payments.values().iterator().next();
        // The payment carries the intent's type "1", not the order's type "2".
        assertEquals(id + "|35.00|alipay|1", p.getString("orderId") + "|" + p.getString("money") + "|" + p.getString("channel") + "|" + p.getString("type"));
        // Status stays "1" because Alipay answered unpaid.
        assertEquals("1", ShopServer.state().orders.get(id).getString("status"));
    }

    @Test
    public void aliPayPaidOpensPaidTab() throws Exception {
        PayTask.resultStatus = "9000";
        PayActivity pay = pay(order("101", "6001", "2"));
        click(pay, R.id.pay_ali);
        click(pay, R.id.pay_ok);
        waitFor(pay::isFinishing);
        assertEquals("支付成功", toast());
        assertOrderTab(pay, "0");
    }

    @Test
    public void weChatWithoutAppLeavesOrderUnpaid() throws Exception {
        PayActivity pay = pay(order("101", "6001", "2"));
        click(pay, R.id.pay_weixin);
        click(pay, R.id.pay_ok);
        assertEquals("weixin", ShopServer.state().payments.values().iterator().next().getString("channel"));
        // With no WeChat answer yet, the screen waits open.
        assertFalse(pay.isFinishing());
        PayResp resp = new PayResp();
        // -2 is the WeChat SDK's user-cancel code.
        resp.errCode = -2;
        start(WXPayEntryActivity.class).onResp(resp);
        settle();
        assertOrderTab(pay, "1");
    }

    @Test
    public void weChatPaidAnswerOpensPaidTab() throws Exception {
        PayActivity pay = pay(order("101", "6001", "2"));
        // No method is picked here: the answer alone, routed through the entry activity, moves the
        // pay screen to the paid tab.
        WXPayEntryActivity entry = start(WXPayEntryActivity.class);
        PayResp resp = new PayResp();
        resp.errCode = 0;
        entry.onResp(resp);
        settle();
        assertTrue(entry.isFinishing());
        assertOrderTab(pay, "0");
    }

    @Test
    public void unionPayCancelledClosesRepayScreen() throws Exception {
        // isOrderDetails "1" opens the screen as a repay screen.
        PayActivity pay = pay(order("101", "6001", "2"), "isOrderDetails", "1");
        click(pay, R.id.pay_card);
        click(pay, R.id.pay_ok);
        Intent up = shadowOf(pay).getNextStartedActivity();
        // Runs the plugin activity from the intent the pay screen started, then hands its result
        // code and data back to the pay screen.
        Activity plugin = Robolectric.buildActivity(com.unionpay.uppay.PayActivity.class, up).setup().get();
        shadowOf(pay).receiveResult(up, shadowOf(plugin).getResultCode(), shadowOf(plugin).getResultIntent());
        assertEquals("支付取消", toast());
        assertTrue(pay.isFinishing());
        // Unlike the other channels, a cancel here closes the screen without opening the order
        // list.
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertEquals("unionpay", ShopServer.state().payments.values().iterator().next().getString("channel"));
    }

    @Test
    public void payNeedsAMethodThenPaysWithOne() throws Exception {
        PayActivity pay = pay(order("101", "6001", "2"));
        click(pay, R.id.pay_ok);
        assertEquals("请选择支付方式", toast());
        // With no method chosen, no payment request reaches the server.
        assertTrue(ShopServer.state().payments.isEmpty());
        click(pay, R.id.pay_ali);
        click(pay, R.id.pay_ok);
        assertEquals("alipay", ShopServer.state().payments.values().iterator().next().getString("channel"));
    }

    @Test
    public void failedPayRequestLetsTheUserGoBack() throws Exception {
        PayActivity pay = pay(order("101", "6001", "2"));
        click(pay, R.id.pay_ali);
        offline();
        click(pay, R.id.pay_ok);
        assertEquals("网络连接出错,请检查网络", toast());
        online();
        // Back after the failed request still leads to the unpaid tab.
        pay.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertOrderTab(pay, "1");
    }
}
