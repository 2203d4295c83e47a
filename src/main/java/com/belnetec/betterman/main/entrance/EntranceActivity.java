/*
 * Entry screen that shows LoginAndRegisterFragment in fl_content; startAction launches it with no
 * extras and setupActivityComponent injects nothing.
 */
package com.belnetec.betterman.main.entrance;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.belnetec.betterman.R;
import com.belnetec.betterman.base.dagger.AppComponent;
import com.belnetec.betterman.base.mvp.BaseActivity;
import com.belnetec.betterman.main.base.loginandregister.LoginAndRegisterFragment;
import com.blankj.utilcode.util.FragmentUtils;

/**
 * 未登录时的入口页
 */
public class EntranceActivity extends BaseActivity {

    public static void startAction(Activity activity) {
        activity.startActivity(new Intent(activity, EntranceActivity.class));
    }

    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_base1, null);
    }

    @Override
    protected void initData() {
        // The fragment is added only when fl_content is empty, so recreation reuses the restored
        // one instead of adding a second.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_content) == null) {
            FragmentUtils.add(getSupportFragmentManager(), LoginAndRegisterFragment.newInstance(), R.id.fl_content);
        }
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
    }
}
