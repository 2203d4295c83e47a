/*
 * Entry screen offering two ways to sign in. Each button starts the matching login activity from
 * the host activity. The presenter is supplied through a Dagger component built in
 * ComponentInject.
 */
package com.belnetec.betterman.main.base.loginandregister;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belnetec.betterman.R;
import com.belnetec.betterman.base.App;
import com.belnetec.betterman.base.mvp.BaseFragment;
import com.belnetec.betterman.main.base.loginaccount.LoginAccountActivity;
import com.belnetec.betterman.main.base.logincode.LoginCodeActivity;
import com.belnetec.betterman.main.base.loginandregister.inject.DaggerLoginAndRegisterComponent;
import com.belnetec.betterman.main.base.loginandregister.inject.LoginAndRegisterModule;

/**
 * 入口：验证码登录或账号密码登录
 */
public class LoginAndRegisterFragment extends BaseFragment<LoginAndRegisterPresenter> implements LoginAndRegisterContract.View {

    public static LoginAndRegisterFragment newInstance() {
        LoginAndRegisterFragment fragment = new LoginAndRegisterFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_haonan_login_and_register, container, false);
        // getActivity() is used as the starting Activity, so this depends on the fragment being
        // attached when tapped.
        view.findViewById(R.id.tv_login_code).setOnClickListener(v -> LoginCodeActivity.startAction(getActivity()));
        view.findViewById(R.id.tv_login_account).setOnClickListener(v -> LoginAccountActivity.startAction(getActivity()));
        return view;
    }

    @Override
    protected void ComponentInject() {
        // Builds a new component from the app component and a module that wraps this fragment,
        // then injects this fragment's fields.
        DaggerLoginAndRegisterComponent.builder()
                .appComponent(App.getApp().getAppComponent())
                .loginAndRegisterModule(new LoginAndRegisterModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initData() {
    }
}
