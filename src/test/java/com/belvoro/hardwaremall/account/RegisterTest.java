/*
 * Covers registration, the registration agreement page and password reset by SMS code, against the
 * test shop server. After each get-code click the code is read back from state().codes, and the
 * tests check toasts, the stored userId, the server's users and which screen opens next. Failing
 * inputs are checked in the order the screens check them, and each failure must leave no user
 * stored.
 */
package com.belvoro.hardwaremall.account;

import android.webkit.WebView;

import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.activity.ForgetPasswordActivity;
import com.belvoro.hardwaremall.activity.MainActivity;
import com.belvoro.hardwaremall.activity.RegisterActivity;
import com.belvoro.hardwaremall.activity.mine.AboveUsActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static shopserver.ShopServer.state;

public class RegisterTest extends AccountTest {
    @Test
    public void registerWithSmsCodeSavesUserIdAndOpensMain() throws Exception {
        RegisterActivity reg = start(RegisterActivity.class);
        type(reg, R.id.et_register_tel, "13900000001");
        click(reg, R.id.tv_register_getCode);
        assertEquals("验证码已发送", toast());
        // Right after sending, the countdown starts at 59s and the button is disabled while it
        // runs.
        assertEquals("59s", text(reg, R.id.tv_register_getCode));
        assertFalse(reg.findViewById(R.id.tv_register_getCode).isEnabled());
        type(reg, R.id.et_register_code, state().codes.get("13900000001"));
        type(reg, R.id.et_register_password, "abc123");
        type(reg, R.id.et_register_again, "abc123");
        click(reg, R.id.tv_include_button);
        assertEquals("注册成功", toast());
        assertEquals("13900000001", state().users.get(userId()).getString("phone"));
        next(reg, MainActivity.class);
        assertTrue(reg.isFinishing());
    }

    @Test
    public void registerChecksPhoneAndPasswords() throws Exception {
        RegisterActivity reg = start(RegisterActivity.class);
        // Get-code with no phone is refused with a toast asking for one.
        click(reg, R.id.tv_register_getCode);
        assertEquals("请输入手机号", toast());
        type(reg, R.id.et_register_tel, "13900000001");
        type(reg, R.id.et_register_code, "123456");
        // "ab1" is 3 characters, under the 6-character minimum, and length is checked before the
        // repeat field, which is still empty.
        type(reg, R.id.et_register_password, "ab1");
        click(reg, R.id.tv_include_button);
        assertEquals("密码长度少于6位", toast());
        type(reg, R.id.et_register_password, "abc123");
        type(reg, R.id.et_register_again, "abc124");
        click(reg, R.id.tv_include_button);
        assertEquals("两次密码不一致", toast());
        // None of the refused attempts stored a user.
        assertEquals("", userId());
    }

    @Test
    public void agreementLinkShowsTheRegistrationAgreement() throws Exception {
        RegisterActivity reg = start(RegisterActivity.class);
        click(reg, R.id.tv_register_protocol);
        // The agreement uses the same AboveUsActivity as About us, with its own title and page
        // text.
        AboveUsActivity page = start(AboveUsActivity.class, next(reg, AboveUsActivity.class));
        assertEquals("注册协议", text(page, R.id.tv_base_title));
        WebView web = page.findViewById(R.id.above_web);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("用户注册协议"));
    }

    @Test
    public void forgetPasswordResetsItWithAnSmsCode() throws Exception {
        ForgetPasswordActivity forget = start(ForgetPasswordActivity.class);
        type(forget, R.id.et_forgetPassword_tel, "13800000001");
        click(forget, R.id.tv_forgetPassword_getCode);
        type(forget, R.id.et_forgetPassword_code, state().codes.get("13800000001"));
        type(forget, R.id.et_forgetPassword_password, "abc456");
        type(forget, R.id.et_forgetPassword_again, "abc456");
        click(forget, R.id.tv_include_button);
        assertEquals("密码重置成功", toast());
        // User 1 is the account with phone 13800000001, and its server password is now abc456.
        assertEquals("abc456", state().users.get("1").getString("password"));
        assertTrue(forget.isFinishing());
    }

    @Test
    public void forgetPasswordCodeNeedsARegisteredPhone() throws Exception {
        ForgetPasswordActivity forget = start(ForgetPasswordActivity.class);
        type(forget, R.id.et_forgetPassword_tel, "13900000001");
        click(forget, R.id.tv_forgetPassword_getCode);
        // 13900000001 has no account, so the request is refused and the button stays enabled with
        // no countdown.
        assertEquals("该手机号未注册", toast());
        assertTrue(forget.findViewById(R.id.tv_forgetPassword_getCode).isEnabled());
    }
}
