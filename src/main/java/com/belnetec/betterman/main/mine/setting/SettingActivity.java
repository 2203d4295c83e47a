/*
 * Hosts the settings screen: startAction launches this activity, initView inflates a shared
 * container layout, and initData places a single SettingFragment into fl_content. No dependencies
 * are injected at the activity level, and the fragment builds its own component.
 */
package com.belnetec.betterman.main.mine.setting;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.FragmentUtils;
import com.belnetec.betterman.R;
import com.belnetec.betterman.base.dagger.AppComponent;
import com.belnetec.betterman.base.mvp.BaseActivity;

/**
 * description: 设置
 */
public class SettingActivity extends BaseActivity {

    /**
     * 开启Activity
     */
    public static void startAction(Activity activity){
        Intent intent = new Intent(activity, SettingActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Left empty because the hosted fragment injects itself in its ComponentInject.
     */
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_base1, null);
    }

    @Override
    protected void initData() {
        SettingFragment fragment = (SettingFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fl_content);
        // A fragment already restored by the FragmentManager after recreation is reused, so a
        // second copy is not stacked into the same container.
        if (fragment == null) {
            fragment = SettingFragment.newInstance();
            FragmentUtils.add(getSupportFragmentManager(), fragment, R.id.fl_content);
        }
    }
}
