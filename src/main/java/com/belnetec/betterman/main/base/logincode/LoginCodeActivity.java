/*
 * Hosts LoginCodeFragment. startAction opens the activity, initView inflates a layout that holds
 * the fl_content container, and initData puts the fragment into that container. The activity sets
 * up no injection of its own, because the fragment builds its own component.
 */
package com.belnetec.betterman.main.base.logincode;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.FragmentUtils;
import com.belnetec.betterman.R;
import com.belnetec.betterman.base.dagger.AppComponent;
import com.belnetec.betterman.base.mvp.BaseActivity;

public class LoginCodeActivity extends BaseActivity {
    public static void startAction(Activity activity) {
        Intent intent = new Intent(activity, LoginCodeActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Left empty because LoginCodeFragment injects itself in ComponentInject.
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
        // After recreation the fragment manager has already restored the fragment in fl_content,
        // so a new one is added only when none is found; otherwise two copies would stack.
        LoginCodeFragment loginCodeFragment = (LoginCodeFragment) getSupportFragmentManager().findFragmentById(R.id.fl_content);
        if (loginCodeFragment == null) {
            loginCodeFragment = LoginCodeFragment.newInstance();
            FragmentUtils.add(getSupportFragmentManager(), loginCodeFragment, R.id.fl_content);
        }
    }
}
