package com.belvoro.hardwaremall.account;

import android.view.View;

import com.belvoro.hardwaremall.R;
import com.belvoro.hardwaremall.activity.BindAccountActivity;
import com.belvoro.hardwaremall.activity.LoginActivity;
import com.belvoro.hardwaremall.activity.MainActivity;
import com.belvoro.hardwaremall.utils.SharedPreferenceUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static shopserver.ShopServer.state;

public class LoginTest extends AccountTest {
    @Test
    public void loginSavesUserIdAndCloses() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_login_tel, "13800000001");
        type(login, R.id.et_login_password, "123456");
        click(login, R.id.tv_include_button);
        assertEquals("登录成功", toast());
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
        click(main, R.id.supply_backstage);
        assertEquals(View.VISIBLE, main.findViewById(R.id.supply_backstage_rv).getVisibility());
    }

    @Test
    public void loginNeedsAPhoneAndTheRightPassword() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tv_include_button);
        assertEquals("请输入手机号", toast());
        type(login, R.id.et_login_tel, "13800000001");
        type(login, R.id.et_login_password, "654321");
        click(login, R.id.tv_include_button);
        assertEquals("账号或密码错误", toast());
        assertEquals("", userId());
        assertFalse(login.isFinishing());
    }

    /** QQ sign-in: the SDK stand-in has no QQ app, so its answer for the user is handed to the screen's listener. */
    private static LoginActivity qqLogin(String uid) throws Exception {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.iv_login_qq);
        Field field = LoginActivity.class.getDeclaredField("authListener");
        field.setAccessible(true);
        Map<String, String> user = new HashMap<>();
        user.put("uid", uid);
        user.put("name", "QQ用户");
        user.put("gender", "女");
        user.put("iconurl", "http://q.example/a.png");
        ((UMAuthListener) field.get(login)).onComplete(SHARE_MEDIA.QQ, 0, user);
        settle();
        return login;
    }

    @Test
    public void qqLoginUnboundBindsANewPhoneAndClosesLogin() throws Exception {
        LoginActivity login = qqLogin("qq-9");
        BindAccountActivity bind = start(BindAccountActivity.class, next(login, BindAccountActivity.class));
        type(bind, R.id.tv_bindAccount_tel, "13900000009");
        click(bind, R.id.tv_bindAccount_getCode);
        type(bind, R.id.et_bindAccount_code, state().codes.get("13900000009"));
        type(bind, R.id.et_bindAccount_password, "abc123");
        type(bind, R.id.et_bindAccount_again, "abc123");
        click(bind, R.id.tv_include_button);
        assertEquals("绑定成功", toast());
        assertEquals("13900000009", state().users.get(userId()).getString("phone"));
        assertEquals("QQ用户", state().users.get(userId()).getString("nickName"));
        assertTrue(bind.isFinishing());
        assertTrue(login.isFinishing());
    }

    @Test
    public void qqBoundToAnAccountLogsStraightInNextTime() throws Exception {
        LoginActivity login = qqLogin("qq-7");
        BindAccountActivity bind = start(BindAccountActivity.class, next(login, BindAccountActivity.class));
        click(bind, R.id.tv_bindAccount_bindTag);
        type(bind, R.id.tv_bindAccount_tel, "13800000001");
        type(bind, R.id.et_bindAccount_passworded, "123456");
        click(bind, R.id.tv_include_button);
        assertEquals("1", userId());
        SharedPreferenceUtil.SaveData("userId", "");
        login = qqLogin("qq-7");
        assertEquals("1", userId());
        assertTrue(login.isFinishing());
    }
}
