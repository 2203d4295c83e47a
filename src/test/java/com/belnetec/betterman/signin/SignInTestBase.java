package com.belnetec.betterman.signin;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.widget.EditText;

import com.belnetec.betterman.AppTestBase;
import com.belnetec.betterman.R;
import com.belnetec.betterman.data.sp.UserShared;
import com.belnetec.betterman.main.base.logincode.LoginCodeActivity;
import com.belnetec.betterman.main.base.personinfo2.PersonInfo2Activity;
import com.belnetec.betterman.main.base.phonecode.PhoneCodeActivity;
import com.belnetec.betterman.main.common.launch.LaunchActivity;
import com.belnetec.betterman.main.entrance.EntranceActivity;
import com.belnetec.betterman.main.index.IndexHaoNanAppActivity;
import com.blankj.utilcode.util.SPUtils;
import com.hyphenate.chat.EMClient;

import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Drives the sign-in screens as a user does. */
abstract class SignInTestBase extends AppTestBase {

    /** A fresh start of the app, signed out: launch (which fetches a device token) to the entrance. */
    protected EntranceActivity entrance() {
        start(LaunchActivity.class, new Intent());
        return next(EntranceActivity.class);
    }

    /** The same person on another phone: no stored sign-in, a new device token, signed out of the IM. */
    protected EntranceActivity newDevice() {
        EMClient.getInstance().logout(true);
        SPUtils.getInstance("UserShared").clear();
        UserShared.with().logout();
        while (shadowOf(app()).getNextStartedActivity() != null) ;
        return entrance();
    }

    /** A tap, after a pause long enough for the app's double-tap guard. */
    protected static void click(Activity activity, int id) {
        pause();
        activity.findViewById(id).performClick();
        idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The code the server texted to the phone. */
    protected String sms(String phone) {
        waitUntil("sms to " + phone, () -> server.smsCodes.containsKey(phone));
        return server.smsCodes.get(phone);
    }

    /** On the code screen: types the code that arrived and goes on. */
    protected void enterCode(PhoneCodeActivity phoneCode, String code) {
        type(phoneCode, R.id.verificationCodeInput, code);
        click(phoneCode, R.id.tv_next);
    }

    /** Entrance > code sign-in > code screen for the phone. */
    protected PhoneCodeActivity codeScreen(String phone) {
        click(entrance(), R.id.tv_login_code);
        LoginCodeActivity login = next(LoginCodeActivity.class);
        type(login, R.id.et_phone, phone);
        click(login, R.id.v_next);
        return next(PhoneCodeActivity.class);
    }

    /**
     * Picks the device's photo as avatar (uploaded at once), fills the profile and saves. With check, saves
     * before each step too and expects the message for what is still missing.
     */
    protected void completeProfile(PersonInfo2Activity info, String name, boolean check) throws Exception {
        missing(info, check, "请上传头像");
        deviceImage();
        click(info, R.id.add_img);
        pickPhoto(info);
        waitUntil("avatar uploaded", () -> !server.stored.isEmpty() && !ShadowDialog.getLatestDialog().isShowing());

        missing(info, check, "请输入昵称");
        click(info, R.id.ll_nikeName);
        input(name);
        missing(info, check, "请输入生日");
        click(info, R.id.ll_birthday);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(1995, 5, 18);
        date.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        missing(info, check, "请输入身高");
        click(info, R.id.ll_height);
        choose(25);
        missing(info, check, "请选择角色");
        click(info, R.id.cb111);
        click(info, R.id.cb222);
        click(info, R.id.tv_save);
    }

    private void missing(PersonInfo2Activity info, boolean check, String message) {
        if (!check) return;
        click(info, R.id.tv_save);
        assertEquals(message, toast());
        assertNull(shadowOf(app()).peekNextStartedActivity());
    }

    /** A new phone number signs up by code and completes its profile, ending on the main screen. */
    protected void signUp(String phone, String name) throws Exception {
        PhoneCodeActivity phoneCode = codeScreen(phone);
        enterCode(phoneCode, sms(phone));
        completeProfile(next(PersonInfo2Activity.class), name, false);
        next(IndexHaoNanAppActivity.class);
    }
}
