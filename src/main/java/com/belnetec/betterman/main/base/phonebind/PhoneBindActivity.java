/*
 * Hosts the phone-binding screen that follows a third-party login. The two start methods put the
 * login data into Intent extras, and initData passes them to a PhoneBindFragment placed in
 * R.id.fl_content. Both start methods set name and head_image, but each fills a different set of
 * the other extras. The fragment therefore gets null for the values of whichever login path was
 * not used.
 */
package com.belnetec.betterman.main.base.phonebind;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.FragmentUtils;
import com.belnetec.betterman.R;
import com.belnetec.betterman.base.dagger.AppComponent;
import com.belnetec.betterman.base.mvp.BaseActivity;

public class PhoneBindActivity extends BaseActivity {

    /**
     * QQ path: wx_code is never set here, so initData reads it as null and passes null as the
     * fragment's code.
     */
    public static void startAction(Activity activity, String openid, String access_token, String qq_id, String name, String head_image, boolean isConfigPwd) {
        Intent intent = new Intent(activity, PhoneBindActivity.class);
        intent.putExtra("openid", openid);
        intent.putExtra("access_token", access_token);
        intent.putExtra("qq_id", qq_id);
        intent.putExtra("name", name);
        intent.putExtra("head_image", head_image);
        intent.putExtra("isConfigPwd", isConfigPwd);
        activity.startActivity(intent);
    }

    /**
     * WeChat path: openid, access_token and qq_id are never set, so they arrive as null.
     * isConfigPwd falls back to false in initData.
     */
    public static void startActionWx(Activity activity, String code, String wx_name, String wx_head_image) {
        Intent intent = new Intent(activity, PhoneBindActivity.class);
        intent.putExtra("wx_code", code);
        intent.putExtra("name", wx_name);
        intent.putExtra("head_image", wx_head_image);
        activity.startActivity(intent);
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_base1, null);
    }

    @Override
    protected void initData() {
        // A fragment already in fl_content, such as one the fragment manager restored after the
        // activity was recreated, is reused. Adding another would stack a second copy in the
        // container.
        PhoneBindFragment fragment = (PhoneBindFragment) getSupportFragmentManager().findFragmentById(R.id.fl_content);
        if (fragment == null) {
            fragment = PhoneBindFragment.newInstance(getIntent().getStringExtra("openid"),
                    getIntent().getStringExtra("access_token"),
                    getIntent().getStringExtra("qq_id"),
                    getIntent().getStringExtra("name"),
                    getIntent().getStringExtra("head_image"),
                    getIntent().getStringExtra("wx_code"),
                    getIntent().getBooleanExtra("isConfigPwd", false));
            FragmentUtils.add(getSupportFragmentManager(), fragment, R.id.fl_content);
        }
    }
}
