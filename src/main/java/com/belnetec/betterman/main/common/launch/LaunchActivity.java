/*
 * Hosts the launch screen: it inflates a container layout and, the first time, places a
 * LaunchFragment in the fl_content slot, passing along any extras from the starting intent so the
 * fragment can forward them later. Injection is left to the fragment, and activity results are
 * only logged.
 */
package com.belnetec.betterman.main.common.launch;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.LogUtils;
import com.belnetec.betterman.R;
import com.belnetec.betterman.base.dagger.AppComponent;
import com.belnetec.betterman.base.mvp.BaseActivity;

public class LaunchActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_base1, null);
    }

    @Override
    protected void initData() {
        // The lookup keeps a second fragment from being added when one is already attached under
        // fl_content.
        LaunchFragment fragment = (LaunchFragment) getSupportFragmentManager().findFragmentById(R.id.fl_content);
        if(fragment == null){
            fragment = LaunchFragment.newInstance();
            // Replaces the empty Bundle set by newInstance; enterMain later reads keys such as
            // _activity and _package from these arguments.
            if (getIntent().getExtras() != null) fragment.setArguments(getIntent().getExtras());
            FragmentUtils.add(getSupportFragmentManager(), fragment, R.id.fl_content);
        }
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.i("onActivityResult。。。。。。。" + requestCode);
    }

}
