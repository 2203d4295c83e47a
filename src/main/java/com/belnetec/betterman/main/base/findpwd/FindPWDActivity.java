/*
 * Hosts the password recovery screen: startAction opens it, initView inflates a generic layout
 * with an fl_content container, and initData puts one FindPWDFragment into that container, which
 * holds all of the screen's logic.
 */
package com.belnetec.betterman.main.base.findpwd;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.FragmentUtils;
import com.belnetec.betterman.R;
import com.belnetec.betterman.base.dagger.AppComponent;
import com.belnetec.betterman.base.mvp.BaseActivity;

/**
 *
 * 忘记密码
 */

public class FindPWDActivity extends BaseActivity {

    public static void startAction(Activity context){
        context.startActivity(new Intent(context,FindPWDActivity.class));
    }

    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_base1, null);
    }

    @Override
    protected void initData() {
        FindPWDFragment fragment =
                (FindPWDFragment) getSupportFragmentManager().findFragmentById(R.id.fl_content);
        // A fragment restored by the fragment manager after recreation already sits in fl_content,
        // so a new one is added only when none is found.
        if (fragment == null) {
            fragment = FindPWDFragment.newInstance();
            FragmentUtils.add(getSupportFragmentManager(),fragment, R.id.fl_content);
        }
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }
}
