/*
 * Base activity whose onCreate fixes the setup order: set the layout, hand the subclass the app
 * component, then load data, so initData can find views and use anything taken from the component.
 */
package com.belnetec.betterman.base.mvp;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.belnetec.betterman.base.App;
import com.belnetec.betterman.base.dagger.AppComponent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * Activity 基类：设置布局、注入组件、加载数据
 */
public abstract class BaseActivity extends RxAppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(initView());
        setupActivityComponent(App.getApp().getAppComponent());
        initData();
    }

    protected abstract View initView();

    protected abstract void initData();

    protected abstract void setupActivityComponent(AppComponent appComponent);
}
