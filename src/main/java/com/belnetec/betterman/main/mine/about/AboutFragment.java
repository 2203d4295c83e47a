/*
 * Shows the about screen: a fixed version label, the distribution channel, and two links and a
 * phone number the user can tap. Dagger injects the presenter before use. BaseFragment calls
 * initView to inflate the layout and initData to fill in the text. The click handlers open pages
 * through ShareUtil or open the phone dialer.
 */
package com.belnetec.betterman.main.mine.about;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.meituan.android.walle.WalleChannelReader;
import com.belnetec.betterman.R;
import com.belnetec.betterman.base.App;
import com.belnetec.betterman.base.mvp.BaseFragment;
import com.belnetec.betterman.main.mine.about.inject.AboutModule;
import com.belnetec.betterman.main.mine.about.inject.DaggerAboutComponent;
import com.belnetec.betterman.util.ShareUtil;

/**
 * 关于
 */
public class AboutFragment extends BaseFragment<AboutPresenter>
        implements AboutContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_version)
    TextView tv_version;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_cl)
    TextView tv_cl;

    /**
     * The public no-argument constructor lets the framework re-create the fragment from saved
     * state. Callers use newInstance instead.
     */
    public AboutFragment() {
    }
    public static AboutFragment newInstance() {
        Bundle args = new Bundle();
        AboutFragment fragment = new AboutFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected void ComponentInject() {
        // Builds the component from the app-wide component and an AboutModule that holds this
        // fragment as the view. Injection then fills the base fragment's presenter.
        DaggerAboutComponent.builder()
                .appComponent(App.getApp().getAppComponent())
                .aboutModule(new AboutModule(this)).build().inject(this);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_haonan_about, container,false);
    }

    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void initData() {
        // The version text is a fixed literal and is not read from package info.
        tv_version.setText("Version 1.0.0");
        String cl = WalleChannelReader.getChannel(getContext());
        // StringUtils.isEmpty is true for both null and "", so a missing channel shows "*".
        tv_cl.setText(StringUtils.isEmpty(cl) ? "*" : cl);
    }
    @OnClick(R.id.tv_p_1)
    public void tv_p_1(){
        // The screen passes only the numbers 1 and 2 to gotoMainPage. What each one opens is
        // decided inside ShareUtil.
        ShareUtil.getInstance().gotoMainPage(getActivity(),1);
    }
    @OnClick(R.id.tv_p_2)
    public void tv_p_2(){
        ShareUtil.getInstance().gotoMainPage(getActivity(),2);
    }
    @OnClick(R.id.tv_phone)
    public void tv_phone(){
        // ACTION_DIAL only fills the dialer with the displayed number and does not place a call,
        // so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:" + tv_phone.getText().toString()));//直接进入拨号界面
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
