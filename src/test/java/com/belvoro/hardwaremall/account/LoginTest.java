/*
 * Drives the login screen through phone-and-password and QQ sign-in against the test shop server,
 * checking the toast, the stored userId and whether each screen finishes. Tests start activities
 * with the shared AccountTest helpers, type into fields by view id and click buttons. The server's
 * state() holds the users and the SMS codes it issued, so a test reads a code back after asking
 * for it. The QQ tests cover both binding paths, then sign in with QQ again to prove the binding
 * lasts.
 */
package com.belvoro.hardwaremall.account;

import android.view.View;

import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.activity.BindAccountActivity;
import com.belvoro.hardwaremall.activity.LoginActivity;
import com.belvoro.hardwaremall.activity.MainActivity;
import com.belvoro.hardwaremall.activity.mine.SeetingActivity;
import com.belvoro.hardwaremall.utils.SharedPreferenceUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static shopserver.ShopServer.state;

public class LoginTest extends AccountTest {
    @Test
    public void loginSavesUserIdAndCloses() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_login_tel, "13800000001");
        type(login, R.id.et_login_password, "123456");
        click(login, R.id.tv_include_button);
        assertEquals("登录成功", toast());
        // Logging in as 13800000001 must store userId "1", the same id the existing-account QQ
        // test expects.
        assertEquals("1", userId());
        assertTrue(login.isFinishing());
    }

    /** The supply tab reloads on "isMember": it must see the new userId, so a member may open the tenders at once. */
    @Test
    public void loginFromTheSupplyTabLetsAMemberSeeTenders() throws Exception {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tv_main_supply);
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_login_tel, "13800000002");
        type(login, R.id.et_login_password, "123456");
        click(login, R.id.tv_include_button);
        // The click goes to the MainActivity created before login, so the visible list proves that
        // this existing screen picked up the login.
        click(main, R.id.supply_backstage);
        assertEquals(View.VISIBLE, main.findViewById(R.id.supply_backstage_rv).getVisibility());
    }

    @Test
    public void loginNeedsAPhoneAndTheRightPassword() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        // With both fields empty, the phone check is the one that fires.
        click(login, R.id.tv_include_button);
        assertEquals("请输入手机号", toast());
        type(login, R.id.et_login_tel, "13800000001");
        type(login, R.id.et_login_password, "654321");
        click(login, R.id.tv_include_button);
        assertEquals("账号或密码错误", toast());
        // A wrong password leaves userId as the empty string and keeps the screen open for another
        // try.
        assertEquals("", userId());
        assertFalse(login.isFinishing());
    }

    /** QQ sign-in through the screen's button; the SDK stand-in answers for the device's QQ user. */
    private static LoginActivity qqLogin() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.iv_login_qq);
        return login;
    }

    @Test
    public void qqLoginUnboundBindsANewPhoneAndLogsStraightInNextTime() throws Exception {
        LoginActivity login = qqLogin();
        // The bind screen is started from the intent LoginActivity actually sent, so whatever
        // extras the login put there reach it as they would in the app.
        BindAccountActivity bind = start(BindAccountActivity.class, next(login, BindAccountActivity.class));
        type(bind, R.id.tv_bindAccount_tel, "13900000009");
        click(bind, R.id.tv_bindAccount_getCode);
        // The code is read from the server's record for this phone, so the get-code click above
        // must come first.
        type(bind, R.id.et_bindAccount_code, state().codes.get("13900000009"));
        type(bind, R.id.et_bindAccount_password, "abc123");
        type(bind, R.id.et_bindAccount_again, "abc123");
        click(bind, R.id.tv_include_button);
        assertEquals("绑定成功", toast());
        String bound = userId();
        assertEquals("13900000009", state().users.get(bound).getString("phone"));
        // The new account's nickname starts with "QQ", not with the phone number.
        assertTrue(state().users.get(bound).getString("nickName").startsWith("QQ"));
        assertTrue(bind.isFinishing());
        // A successful bind closes both the bind screen and the login screen behind it.
        assertTrue(login.isFinishing());

        SeetingActivity seeting = start(SeetingActivity.class);
        // Logs out through the settings confirm dialog, so the second QQ sign-in starts with no
        // user.
        click(seeting, R.id.seeting_logout_login);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_sure));
        assertEquals("", userId());
        next(seeting, MainActivity.class);
        login = qqLogin();
        assertEquals(bound, userId());
        assertTrue(login.isFinishing());
        // No further screen is started: a bound QQ user goes straight in without reaching the bind
        // screen again.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void qqBoundToAnAccountLogsStraightInNextTime() throws Exception {
        LoginActivity login = qqLogin();
        BindAccountActivity bind = start(BindAccountActivity.class, next(login, BindAccountActivity.class));
        // The bind tag switches to binding an existing account, whose form takes the phone and
        // that account's password instead of a code.
        click(bind, R.id.tv_bindAccount_bindTag);
        type(bind, R.id.tv_bindAccount_tel, "13800000001");
        type(bind, R.id.et_bindAccount_passworded, "123456");
        click(bind, R.id.tv_include_button);
        assertEquals("1", userId());
        // Clearing userId directly, rather than through logout, shows that the QQ binding alone
        // brings user 1 back.
        SharedPreferenceUtil.SaveData("userId", "");
        login = qqLogin();
        assertEquals("1", userId());
        assertTrue(login.isFinishing());
    }
}
