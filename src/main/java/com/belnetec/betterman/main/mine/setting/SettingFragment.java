/*
 * Drives the settings screen: ComponentInject builds a DaggerSettingComponent that supplies
 * mPresenter, view binding wires each row to a click method, and initData shows the image cache
 * size. Most row handlers first return early on a fast double click, then open another screen or
 * run an action. Logout takes two steps: ll_exit shows a confirm dialog whose confirm action calls
 * mPresenter.logout, and the presenter calls back logoutOk, which clears local user data and
 * restarts at the entrance screen.
 */
package com.belnetec.betterman.main.mine.setting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.lxj.xpopup.XPopup;
import com.belnetec.betterman.R;
import com.belnetec.betterman.base.App;
import com.belnetec.betterman.base.mvp.BaseFragment;
import com.belnetec.betterman.data.sp.UserShared;
import com.belnetec.betterman.main.entrance.EntranceActivity;
import com.belnetec.betterman.main.mine.about.AboutActivity;
import com.belnetec.betterman.main.mine.block.BlockActivity;
import com.belnetec.betterman.main.mine.setting.inject.DaggerSettingComponent;
import com.belnetec.betterman.main.mine.setting.inject.SettingModule;
import com.belnetec.betterman.util.GlideCacheUtil;
import com.belnetec.betterman.util.HxNewHelper;
import com.belnetec.betterman.util.MarketUtil;
import com.belnetec.betterman.util.ShareUtil;
import com.belnetec.betterman.util.UpdateUtils;
import com.belnetec.betterman.util.haonan.DoubleUtils;

/**
 * description: 设置页面
 */
public class SettingFragment extends BaseFragment<SettingPresenter>
        implements SettingContract.View {

    @BindView(R.id.toolbar)
    Toolbar   toolbar;
    @BindView(R.id.tv_cache)
    TextView tv_cache;
    @BindView(R.id.tv_update)
    TextView tv_update;

    public static SettingFragment newInstance() {

        Bundle args = new Bundle();

        SettingFragment fragment = new SettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    protected void ComponentInject() {
        // The module wraps this fragment as both the view and the lifecycle source, and the app
        // component supplies the repository the presenter needs.
        DaggerSettingComponent.builder()
                .appComponent(App.getApp().getAppComponent())
                .settingModule(new SettingModule(this))
                .build()
                .inject(this);
    }

    @Override
    public String getTitle() {
        return "设置";
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_haonan_setting, container, false);
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        // The size text comes straight from GlideCacheUtil, and ll_clear_cache later blanks it.
        tv_cache.setText(GlideCacheUtil.getInstance().getCacheSize(getContext()));
    }


    @OnClick(R.id.ll_about)
    public void ll_about(){
        // DoubleUtils drops a second tap that comes too soon after the first, so a double tap
        // opens one screen, not two.
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        AboutActivity.startAction(getActivity());
    }

    @OnClick(R.id.ll_block)
    public void ll_block(){
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        BlockActivity.startAction(getActivity());
    }

    /**
     * 检查更新
     */
    @OnClick(R.id.ll_update)
    public void ll_update(){
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        // Starts a version check with fixed arguments and an empty callback; the label below is
        // then changed on a timer rather than from the callback.
        UpdateUtils.initVersion(true, 998, getActivity(), () -> {

        });
        tv_update.setText("检查中...");
        // After 800 ms the label switches from the checking text to the up-to-date text.
        tv_update.postDelayed(() -> tv_update.setText("当前已是最新版本"), 800);
    }

    @OnClick(R.id.ll_clear_cache)
    public void ll_clear_cache(){
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        // Clearing starts first, then the label shows a clearing message and is emptied 800 ms
        // later, so the old size stays hidden until initData runs again.
        GlideCacheUtil.getInstance().clearImageAllCache(getContext());
        tv_cache.setText("清理中...");
        tv_cache.postDelayed(() -> tv_cache.setText(""), 800);
    }

    @OnClick(R.id.ll_rank)
    public void ll_rank(){
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        MarketUtil.getInstance()
                .goToAppMarket(getContext());
    }


    @OnClick(R.id.ll_exit)
    public void ll_exit(){
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        // The confirm lambda runs only when the user accepts; cancelling leaves the session
        // untouched.
        new XPopup.Builder(getContext())
                .asConfirm("",
                        "点击确定退出登录",
                        () ->mPresenter.logout()
                )
                .show();
    }

    /**
     * 退出登录
     */
    @Override
    public void logoutOk(){
        // Stored user data is cleared and every tracked activity finished before the entrance
        // screen starts, so no earlier screen stays behind it; HxNewHelper's logout then runs with
        // false and null.
        UserShared.with().logout();
        ActivityUtils.finishAllActivities();
        EntranceActivity.startAction(getActivity());
        //注销
        HxNewHelper.getInstance().logout(false, null);
    }

    /**
     * 帮助
     */
    @OnClick(R.id.ll_help)
    public void ll_help(){
        ShareUtil.getInstance().gotoMainPage(getActivity(), 3);
    }
}
