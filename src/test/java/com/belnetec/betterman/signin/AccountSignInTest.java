/*
 * Tests signing in by phone number and password. The password is first set through the
 * code-checked ConfigPWD screen, or reset through FindPWD. Each wrong attempt must show its
 * message and start no screen. The right one opens the main screen, logs into the IM as "hn1" and
 * stores a token the server maps to user "1".
 */
package com.belnetec.betterman.signin;

import android.content.Intent;

import com.belnetec.betterman.R;
import com.belnetec.betterman.data.sp.UserShared;
import com.belnetec.betterman.main.base.configpwd.ConfigPWDActivity;
import com.belnetec.betterman.main.base.findpwd.FindPWDActivity;
import com.belnetec.betterman.main.base.loginaccount.LoginAccountActivity;
import com.belnetec.betterman.main.base.phonecode.PhoneCodeActivity;
import com.belnetec.betterman.main.index.IndexHaoNanAppActivity;
import com.hyphenate.chat.EMClient;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountSignInTest extends SignInTestBase {

    /**
     * newDevice clears any stored sign-in first, so the account screen is reached signed out.
     */
    private LoginAccountActivity accountScreen() {
        click(newDevice(), R.id.tv_login_account);
        return next(LoginAccountActivity.class);
    }

    private void signIn(LoginAccountActivity account, String phone, String password) {
        type(account, R.id.et_phone, phone);
        type(account, R.id.et_pwd, password);
        click(account, R.id.tv_login);
    }

    /**
     * A rejected step shows exactly this toast and starts no other screen.
     */
    private void stays(String message) {
        waitUntil(message, () -> message.equals(toast()));
        assertNull(shadowOf(app()).peekNextStartedActivity());
    }

    /** Account sign-in > set password > code screen > ConfigPWD: the checked code sets the password. */
    private LoginAccountActivity setPassword(String phone, String password) {
        // Going through the code screen opened by tv_set_pwd, a wrong code is rejected before the
        // right one opens ConfigPWD.
        LoginAccountActivity account = accountScreen();
        type(account, R.id.et_phone, phone);
        click(account, R.id.tv_set_pwd);
        PhoneCodeActivity phoneCode = next(PhoneCodeActivity.class);
        String code = sms(phone);
        // A wrong code that surely differs from the real one: "1111" if the texted code is "0000",
        // otherwise "0000".
        enterCode(phoneCode, code.equals("0000") ? "1111" : "0000");
        stays("验证码错误");
        enterCode(phoneCode, code);
        ConfigPWDActivity config = next(ConfigPWDActivity.class);
        type(config, R.id.et_pwd, "12345");
        click(config, R.id.v_next);
        stays("密码至少6位");
        type(config, R.id.et_pwd, password);
        click(config, R.id.v_next);
        waitUntil("password set", () -> "密码设置成功".equals(toast()));
        // Success returns to the account screen with FLAG_ACTIVITY_CLEAR_TOP and finishes
        // ConfigPWD.
        LoginAccountActivity back = next(LoginAccountActivity.class);
        assertTrue((back.getIntent().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(config.isFinishing());
        return back;
    }

    /**
     * Checks run in this order: a 10-digit number, then an empty password, then a wrong password.
     * None of them leaves a stored sign-in.
     */
    @Test
    public void passwordSetWithCheckedCodeSignsInByAccount() throws Exception {
        signUp("13900000001", "阿东");
        LoginAccountActivity account = setPassword("13900000001", "secret1");
        signIn(account, "1390000000", "secret1");
        stays("请输入正确的手机号");
        signIn(account, "13900000001", "");
        stays("请输入密码");
        signIn(account, "13900000001", "secret2");
        stays("账号或密码错误");
        assertFalse(UserShared.with().isLogin());

        signIn(account, "13900000001", "secret1");
        assertFalse(next(IndexHaoNanAppActivity.class).isFinishing());
        assertTrue(account.isFinishing());
        assertEquals("hn1", EMClient.getInstance().getCurrentUser());
        assertEquals("1", server.tokens.get(UserShared.with().getToken()));
    }

    /**
     * FindPWD asks for phone, code and new password, then checks the length. The code's
     * correctness is only found out last. After the reset, the old password fails and the new one
     * signs in.
     */
    @Test
    public void recoveredPasswordSignsInAndTheOldOneNoLonger() throws Exception {
        signUp("13900000002", "阿西");
        setPassword("13900000002", "oldpass1");
        LoginAccountActivity account = accountScreen();
        click(account, R.id.tv_find_pwd);
        FindPWDActivity find = next(FindPWDActivity.class);
        click(find, R.id.v_next);
        stays("请输入手机号");
        type(find, R.id.et_phone, "13900000002");
        click(find, R.id.v_next);
        stays("请输入验证码");
        click(find, R.id.tv_get_code);
        String code = sms("13900000002");
        type(find, R.id.et_code, code.equals("0000") ? "1111" : "0000");
        click(find, R.id.v_next);
        stays("请输入新密码");
        type(find, R.id.et_pwd, "12345");
        click(find, R.id.v_next);
        stays("新密码至少6位");
        type(find, R.id.et_pwd, "newpass1");
        click(find, R.id.v_next);
        stays("验证码错误");
        type(find, R.id.et_code, code);
        click(find, R.id.v_next);
        // The screen finishing shows that the reset went through.
        waitUntil("recovered", find::isFinishing);
        assertEquals("修改密码成功，请重新登陆", toast());

        signIn(account, "13900000002", "oldpass1");
        stays("账号或密码错误");
        signIn(account, "13900000002", "newpass1");
        next(IndexHaoNanAppActivity.class);
    }
}
