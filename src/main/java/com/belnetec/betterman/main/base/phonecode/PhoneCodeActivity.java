/*
 * Hosts the phone verification-code screen. The two static launchers pack a phone number, optional
 * QQ or WeChat login fields and a password-setting flag into Intent extras. initData reads those
 * extras back under the same keys and hands them to a PhoneCodeFragment placed in the fl_content
 * container. A key spelled differently on either side would reach the fragment as null.
 */
package com.belnetec.betterman.main.base.phonecode;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.FragmentUtils;
import com.belnetec.betterman.R;
import com.belnetec.betterman.base.dagger.AppComponent;
import com.belnetec.betterman.base.mvp.BaseActivity;

public class PhoneCodeActivity extends BaseActivity {

    /**
     * Launches plain phone login, or with isSettingPwd true the code check that comes before
     * setting a password; no social-login extras are put, so the fragment reads them as null.
     */
    public static void startAction(Activity from, String phone, boolean isSettingPwd) {
        Intent intent = new Intent(from, PhoneCodeActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("isSettingPwd", isSettingPwd);
        from.startActivity(intent);
    }

    /**
     * Launches a QQ or WeChat bound login; the fragment treats code as the WeChat code, so a
     * non-empty code picks the WeChat branch over the QQ one.
     */
    public static void startActionPhoneBindQQ(Activity from, String phone, String openid, String access_token, String qq_id, String name, String head_image, String code, boolean isSettingPwd) {
        Intent intent = new Intent(from, PhoneCodeActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("openid", openid);
        intent.putExtra("access_token", access_token);
        intent.putExtra("qq_id", qq_id);
        intent.putExtra("name", name);
        intent.putExtra("head_image", head_image);
        intent.putExtra("code", code);
        intent.putExtra("isSettingPwd", isSettingPwd);
        from.startActivity(intent);
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected View initView() {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_base1, null);
        return view;
    }

    @Override
    protected void initData() {
        // Looks for a fragment already in the container first, so that when the activity is
        // recreated and the fragment manager restores its fragment, no second copy is added on
        // top.
        PhoneCodeFragment registerFragment = (PhoneCodeFragment) getSupportFragmentManager().findFragmentById(R.id.fl_content);
        if (registerFragment == null) {
            // A missing isSettingPwd extra defaults to false, which means the login path.
            registerFragment = PhoneCodeFragment.newInstance(getIntent().getStringExtra("phone"),
                    getIntent().getStringExtra("openid"),
                    getIntent().getStringExtra("access_token"),
                    getIntent().getStringExtra("qq_id"),
                    getIntent().getStringExtra("name"),
                    getIntent().getStringExtra("head_image"),
                    getIntent().getStringExtra("code"),
                    getIntent().getBooleanExtra("isSettingPwd", false));
            FragmentUtils.add(getSupportFragmentManager(), registerFragment, R.id.fl_content);
        }
    }
}
