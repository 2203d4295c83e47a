/*
 * Hosts three tabs in the fl_main container and creates each tab's fragment only the first time it
 * is selected. Fragments are tagged "tab0" to "tab2", so later selections find them again and only
 * hide or show them. initData wires the three tab views to select() and opens tab 0.
 * updateLocation builds one Baidu LocationClient that asks for an address, then starts it. Each
 * fix that has a city is saved to UserShared and sent to update_position through the repository
 * set in setupActivityComponent. onDestroy stops the client.
 */
package com.belnetec.betterman.main.index;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.belnetec.betterman.R;
import com.belnetec.betterman.base.dagger.AppComponent;
import com.belnetec.betterman.base.mvp.BaseActivity;
import com.belnetec.betterman.data.bean.Result;
import com.belnetec.betterman.data.source.CommonRepository;
import com.belnetec.betterman.data.sp.UserShared;
import com.belnetec.betterman.interfaces.DefaultCallback;
import com.belnetec.betterman.main.haonan.HaoNanFragment;
import com.belnetec.betterman.main.message.system.SystemMessageFragment;
import com.belnetec.betterman.main.mine.MineFragment;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.StringUtils;

/**
 * 主界面：好男、消息、我的三个标签；定位后上报位置
 */
public class IndexHaoNanAppActivity extends BaseActivity {
    /**
     * Tab view ids in display order. Position i here is the tab index: it also names the fragment
     * tag "tab"+i and picks the fragment that select() creates.
     */
    private static final int[] TAB_IDS = {R.id.tv_tab_1, R.id.tv_tab_2, R.id.tv_tab_3};

    private CommonRepository mModel;
    private LocationClient mLocationClient;

    /**
     * 登录后进入主界面：之前打开的界面都关闭，主界面是唯一的界面
     */
    public static void startAction(Activity activity) {
        // Every activity is finished before this one starts, so the main screen is left alone on
        // the stack.
        ActivityUtils.finishAllActivities();
        activity.startActivity(new Intent(activity, IndexHaoNanAppActivity.class));
    }

    @Override
    protected View initView() {
        BarUtils.transparentStatusBar(this);
        return LayoutInflater.from(this).inflate(R.layout.activity_haonan_index, null);
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        mModel = appComponent.commonRepository();
    }

    @Override
    protected void initData() {
        for (int i = 0; i < TAB_IDS.length; i++) {
            // The loop variable is copied into a local the lambda can capture, so each listener
            // keeps its own index.
            int index = i;
            findViewById(TAB_IDS[i]).setOnClickListener(v -> select(index));
        }
        // The first tab is shown at start; this also creates its fragment.
        select(0);
    }

    /**
     * 显示第 index 个标签，第一次显示时才创建它
     */
    private void select(int index) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // One transaction covers all tabs: the others are hidden if they exist, and the chosen one
        // is added or shown. For example, calling select(2) before tab 1 was ever opened hides tab
        // 0, skips tab 1 and adds MineFragment as "tab2".
        for (int i = 0; i < TAB_IDS.length; i++) {
            Fragment tab = fm.findFragmentByTag("tab" + i);
            if (i != index) {
                if (tab != null) ft.hide(tab);
            } else if (tab == null) {
                // Index 0 gets HaoNanFragment, 1 gets SystemMessageFragment and anything else gets
                // MineFragment. The tag lets findFragmentByTag find it on the next call.
                ft.add(R.id.fl_main, i == 0 ? HaoNanFragment.newInstance(0) : i == 1 ? SystemMessageFragment.newInstance()
                        : MineFragment.newInstance(), "tab" + i);
            } else {
                ft.show(tab);
            }
            // The tab views' selected state follows the same index, so exactly one tab view is
            // marked selected.
            findViewById(TAB_IDS[i]).setSelected(i == index);
        }
        // commitNow applies the add at once. A second quick tap then finds the fragment by tag
        // instead of adding a duplicate, which an asynchronous commit() could allow.
        ft.commitNow();
    }

    /**
     * 定位一次：经纬度和城市存入 UserShared，并上报 user/update_position
     */
    public void updateLocation(Context context) {
        // The client and its listener are created only once, so repeated calls start the same
        // client and do not register a second listener that would upload each fix twice.
        if (mLocationClient == null) {
            mLocationClient = new LocationClient(context);
            mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation location) {
                    // 没有城市即定位失败
                    if (StringUtils.isEmpty(location.getCity())) return;
                    // Latitude and longitude are stored and sent as strings.
                    String lat = String.valueOf(location.getLatitude()), lon = String.valueOf(location.getLongitude());
                    UserShared.with().updateLat(lat);
                    UserShared.with().updateLon(lon);
                    UserShared.with().updateCity(location.getCity());
                    // The service takes lng, lat, province, city.
                    mModel.update_position(bindToLifecycle(), lon, lat, location.getProvince(), location.getCity(), new DefaultCallback<Result<Object>>());
                }
            });
            // The address is requested because the listener drops any fix without a city.
            LocationClientOption option = new LocationClientOption();
            option.setIsNeedAddress(true);
            mLocationClient.setLocOption(option);
        }
        mLocationClient.start();
    }

    @Override
    protected void onDestroy() {
        // The client is null when updateLocation was never called; otherwise it is stopped so it
        // no longer reports to a destroyed activity.
        if (mLocationClient != null) mLocationClient.stop();
        super.onDestroy();
    }
}
