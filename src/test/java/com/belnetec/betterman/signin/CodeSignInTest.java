/*
 * Tests signing in by texted code. A new number goes from the code screen to the profile form and
 * then to the main screen, creating one user on the server. An existing number goes straight to
 * the main screen. A bad number or wrong code shows a message and keeps the user signed out. The
 * profile form names the first field still missing on each save.
 */
package com.belnetec.betterman.signin;

import com.belnetec.betterman.R;
import com.belnetec.betterman.data.sp.UserShared;
import com.belnetec.betterman.main.base.logincode.LoginCodeActivity;
import com.belnetec.betterman.main.base.personinfo2.PersonInfo2Activity;
import com.belnetec.betterman.main.base.phonecode.PhoneCodeActivity;
import com.belnetec.betterman.main.index.IndexHaoNanAppActivity;
import com.hyphenate.chat.EMClient;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.util.GregorianCalendar;

import stub.server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CodeSignInTest extends SignInTestBase {

    @Test
    public void newNumberSignsInByCodeCompletesProfileAndLandsOnMain() throws Exception {
        signUp("13800000001", "阿男");
        // launch, entrance, code sign-in, code and profile form all finish as the main screen opens
        for (ActivityController<?> screen : started) {
            // The class name is the assertion message. Every started screen except the main one
            // must be finishing.
            assertEquals(screen.get().getClass().getSimpleName(), !(screen.get() instanceof IndexHaoNanAppActivity), screen.get().isFinishing());
        }
        User u = server.users.get("1");
        assertEquals("13800000001", u.phone);
        assertEquals("阿男", u.name);
        // GregorianCalendar months count from 0, so month 5 is June. 18 June 1995 in milliseconds
        // ÷ 1000 gives the seconds the server stores, matching completeProfile's date choice.
        assertEquals(new GregorianCalendar(1995, 5, 18).getTimeInMillis() / 1000, u.birthday);
        assertEquals(175, u.height);
        assertEquals(2, u.role);
        assertTrue(u.profileFilled);
        // The avatar's address minus the server's "files/" prefix is the key of the uploaded file.
        assertNotNull(server.stored.get(u.headImg.substring((server.url() + "files/").length())));
        assertEquals("hn1", EMClient.getInstance().getCurrentUser());
        assertTrue(UserShared.with().isLogin());
        assertEquals("1", server.tokens.get(UserShared.with().getToken()));
        assertEquals("阿男", UserShared.with().getUserInfo().getUsername());
    }

    /**
     * The same number on a fresh device signs in to user "1" again, and the server still has one
     * user.
     */
    @Test
    public void existingNumberLandsOnMainDirectly() throws Exception {
        signUp("13800000002", "阿北");
        newDevice();
        PhoneCodeActivity phoneCode = codeScreen("13800000002");
        enterCode(phoneCode, sms("13800000002"));
        next(IndexHaoNanAppActivity.class);
        assertEquals("hn1", EMClient.getInstance().getCurrentUser());
        assertEquals("1", server.tokens.get(UserShared.with().getToken()));
        assertEquals("阿北", UserShared.with().getUserInfo().getUsername());
        assertEquals(1, server.users.size());
    }

    /**
     * A 7-digit number is rejected before any code is sent. A wrong code gets the server's message
     * and creates no user.
     */
    @Test
    public void badNumberOrWrongCodeShowsMessageAndStays() {
        click(entrance(), R.id.tv_login_code);
        LoginCodeActivity login = next(LoginCodeActivity.class);
        type(login, R.id.et_phone, "1380000");
        click(login, R.id.v_next);
        assertEquals("请输入正确的手机号", toast());
        assertNull(shadowOf(app()).peekNextStartedActivity());

        type(login, R.id.et_phone, "13800000003");
        click(login, R.id.v_next);
        PhoneCodeActivity phoneCode = next(PhoneCodeActivity.class);
        String code = sms("13800000003");
        // the server keeps the code before the app has its answer: wait for that answer
        waitUntil("counting down to a resend", () -> !phoneCode.findViewById(R.id.v_next).isEnabled());
        enterCode(phoneCode, code.equals("0000") ? "1111" : "0000");
        waitUntil("the server's message", () -> "验证码错误".equals(toast()));
        assertNull(shadowOf(app()).peekNextStartedActivity());
        assertFalse(UserShared.with().isLogin());
        assertTrue(server.users.isEmpty());

        // The right code for a number with no account opens the profile form rather than the main
        // screen.
        enterCode(phoneCode, code);
        next(PersonInfo2Activity.class);
    }

    /**
     * With check on, each save before a field is filled must name that field's message, in order.
     */
    @Test
    public void profileSaveNamesWhatIsMissingFirst() throws Exception {
        PhoneCodeActivity phoneCode = codeScreen("13800000004");
        enterCode(phoneCode, sms("13800000004"));
        completeProfile(next(PersonInfo2Activity.class), "阿南", true);
        next(IndexHaoNanAppActivity.class);
        assertTrue(server.users.get("1").profileFilled);
    }
}
