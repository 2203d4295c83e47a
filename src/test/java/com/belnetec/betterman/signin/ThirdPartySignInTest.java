/*
 * Tests signing in through the QQ and WeChat sign-in screens. Their apps are registered as
 * installed through the shadow package manager. The first sign-in with an account goes through
 * phone binding and the profile form. Signing in again from a fresh device lands directly on the
 * main screen without a second user. A missing app or a cancelled authorization signs nobody in.
 */
package com.belnetec.betterman.signin;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import com.belnetec.betterman.R;
import com.belnetec.betterman.data.sp.UserShared;
import com.belnetec.betterman.main.base.logincode.LoginCodeActivity;
import com.belnetec.betterman.main.base.personinfo2.PersonInfo2Activity;
import com.belnetec.betterman.main.base.phonebind.PhoneBindActivity;
import com.belnetec.betterman.main.base.phonecode.PhoneCodeActivity;
import com.belnetec.betterman.main.index.IndexHaoNanAppActivity;
import com.belnetec.betterman.wxapi.WXEntryActivity;
import com.hyphenate.chat.EMClient;
import com.tencent.mm.opensdk.openapi.WXAuthActivity;
import com.tencent.tauth.QQLoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stub.server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ThirdPartySignInTest extends SignInTestBase {

    /**
     * Without the package, the login screen only shows its "not found" toast and opens nothing.
     */
    private static void installed(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(app().getPackageManager()).installPackage(info);
    }

    /** Taps the stand-in app's button with that text. */
    private static void press(Activity activity, String text) {
        // idle lets the screen's answer to the button run before the test goes on.
        click(root(activity), text);
        idle();
    }

    private LoginCodeActivity loginCode(boolean newDevice) {
        click(newDevice ? newDevice() : entrance(), R.id.tv_login_code);
        return next(LoginCodeActivity.class);
    }

    /** The phone form: binds the phone, enters its code and completes the profile, whose name the account gave. */
    private void bindPhone(String phone, String name) throws Exception {
        // The profile form's nickname starts with the name the account gave, and it is then
        // replaced with "阿企".
        PhoneBindActivity bind = next(PhoneBindActivity.class);
        type(bind, R.id.et_phone, phone);
        click(bind, R.id.v_next);
        enterCode(next(PhoneCodeActivity.class), sms(phone));
        PersonInfo2Activity info = next(PersonInfo2Activity.class);
        assertTrue(((TextView) info.findViewById(R.id.tv_nikeName)).getText().toString().startsWith(name));
        completeProfile(info, "阿企", false);
        next(IndexHaoNanAppActivity.class);
    }

    /**
     * QQ's answer only reaches the login screen once the result is handed back to it.
     */
    private void qq(LoginCodeActivity login) {
        click(login, R.id.iv_qq_login);
        QQLoginActivity qq = next(QQLoginActivity.class);
        press(qq, "Authorize");
        returnResult(login, qq);
    }

    /**
     * WeChat's answer arrives by starting WXEntryActivity rather than as a result.
     */
    private void weChat(LoginCodeActivity login) {
        click(login, R.id.iv_wx_login);
        press(next(WXAuthActivity.class), "Allow");
        next(WXEntryActivity.class);
    }

    /**
     * The second run uses a fresh device and must reuse user "1".
     */
    @Test
    public void qqAccountBindsAPhoneOnceThenSignsInDirectly() throws Exception {
        installed("com.tencent.mobileqq");
        qq(loginCode(false));
        bindPhone("13700000001", "QQ用户");
        User u = server.users.get("1");
        assertNotNull(u.qqOpenid);
        assertEquals("阿企", u.name);

        qq(loginCode(true));
        next(IndexHaoNanAppActivity.class);
        assertEquals("hn1", EMClient.getInstance().getCurrentUser());
        assertEquals("1", server.tokens.get(UserShared.with().getToken()));
        assertEquals(1, server.users.size());
    }

    @Test
    public void weChatAccountBindsAPhoneOnceThenSignsInDirectly() throws Exception {
        installed("com.tencent.mm");
        weChat(loginCode(false));
        bindPhone("13700000002", "微信用户");
        assertNotNull(server.users.get("1").wxOpenid);

        weChat(loginCode(true));
        next(IndexHaoNanAppActivity.class);
        assertEquals("hn1", EMClient.getInstance().getCurrentUser());
        assertEquals("1", server.tokens.get(UserShared.with().getToken()));
        assertEquals(1, server.users.size());
    }

    /**
     * With the apps missing, both taps only toast. With them installed, QQ shows a dialog while it
     * is open, and cancelling dismisses it. A cancelled WeChat authorization finishes
     * WXEntryActivity and starts nothing further.
     */
    @Test
    public void missingOrCancelledAppsSignNobodyIn() {
        LoginCodeActivity login = loginCode(false);
        click(login, R.id.iv_qq_login);
        assertEquals("未检查到QQ", toast());
        click(login, R.id.iv_wx_login);
        assertEquals("未检查到微信", toast());
        assertNull(shadowOf(app()).peekNextStartedActivity());

        installed("com.tencent.mobileqq");
        installed("com.tencent.mm");
        click(login, R.id.iv_qq_login);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        QQLoginActivity qq = next(QQLoginActivity.class);
        press(qq, "Cancel");
        returnResult(login, qq);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        click(login, R.id.iv_wx_login);
        press(next(WXAuthActivity.class), "Cancel");
        assertTrue(next(WXEntryActivity.class).isFinishing());
        idle();
        assertNull(shadowOf(app()).peekNextStartedActivity());
        assertFalse(UserShared.with().isLogin());
        assertTrue(server.users.isEmpty());
    }
}
