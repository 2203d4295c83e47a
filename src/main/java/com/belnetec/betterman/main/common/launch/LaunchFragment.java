/*
 * Runs the splash sequence as a chain of callbacks: initData asks the presenter for permissions, a
 * pass starts the version check, and once that passes a token is fetched only when none is stored.
 * updateTokenPass then waits on an IO thread for at least two seconds. While waiting it loads IM
 * conversations and groups when both the app user and the chat client are logged in. It returns a
 * code that picks the next screen. enterMain opens the main screen, optionally followed by a
 * target named in the fragment arguments.
 */
package com.belnetec.betterman.main.common.launch;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hyphenate.chat.EMClient;
import com.belnetec.betterman.R;
import com.belnetec.betterman.base.App;
import com.belnetec.betterman.base.GlobalVariable;
import com.belnetec.betterman.base.mvp.BaseFragment;
import com.belnetec.betterman.data.sp.UserShared;
import com.belnetec.betterman.main.common.chat.ChatUserActivity;
import com.belnetec.betterman.main.common.launch.inject.DaggerLaunchComponent;
import com.belnetec.betterman.main.common.launch.inject.LaunchModule;
import com.belnetec.betterman.main.entrance.EntranceActivity;
import com.belnetec.betterman.main.index.IndexHaoNanAppActivity;
import com.belnetec.betterman.util.HxNewHelper;
import com.belnetec.betterman.util.dialog.DialogFragmentHelper;

/**
 * 说明: 启动界面
 */
public class LaunchFragment extends BaseFragment<LaunchPresenter> implements LaunchContract.View{

    /**
     * Delay in milliseconds held before leaving the splash screen; when IM data loads, its load
     * time is subtracted from it.
     */
    private static final int sleepTime = 2000;

    /**
     * Sets an empty argument Bundle so getArguments() is non-null in enterMain even when the
     * activity has no extras to pass.
     */
    public static LaunchFragment newInstance() {
        Bundle args = new Bundle();
        LaunchFragment fragment = new LaunchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_launch, container, false);
    }

    /**
     * Builds the launch component from the app-wide component and a module holding this fragment,
     * then injects mPresenter; the presenter gets this fragment as both its view and its lifecycle
     * owner.
     */
    @Override
    protected void ComponentInject() {
        DaggerLaunchComponent.builder()
                .appComponent(App.getApp().getAppComponent())
                .launchModule(new LaunchModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initData() {
        HxNewHelper.getInstance().initHandler(getActivity().getMainLooper());
        mPresenter.checkP(GlobalVariable.PERMISSIONS);
    }

    @Override
    protected void initView() {}

    @Override
    public void checkPermissionFail(String message) {
        // Retrying calls checkP again with the same permission list, which restarts the whole
        // chain from the first step.
        DialogFragmentHelper.showTips(getFragmentManager(), message, true, () -> mPresenter.checkP(GlobalVariable.PERMISSIONS));
    }

    @Override
    public void checkPermissionPass() {
        mPresenter.updateV();
    }

    @Override
    public void updateVersionPass() {
        // An empty stored token means a fresh one is requested first; updateT calls
        // updateTokenPass when that request finishes, so both branches end in the same step.
        if(StringUtils.isEmpty(UserShared.with().getToken())){
            mPresenter.updateT();
        }else{
            updateTokenPass();
        }
    }

    @Override
    public void updateTokenPass() {
        // The wait and the IM loading run off the main thread; the returned code is handled in
        // onSuccess.
        ThreadUtils.executeByIo(new ThreadUtils.Task<Short>() {
            @Nullable
            @Override
            public Short doInBackground() throws Throwable {
                // Without both a logged-in app user and an IM session nothing is loaded: the full
                // 2000 ms is slept and code 1 sends the user to the entrance screen.
                if (!UserShared.with().isLogin() || !HxNewHelper.getInstance().isLoggedIn()){
                    Thread.sleep(sleepTime);
                    return 1;
                }
                long start = System.currentTimeMillis();
                // 加载IM会话
                EMClient.getInstance().chatManager().loadAllConversations();
                EMClient.getInstance().groupManager().loadAllGroups();
                //延时响应
                long costTime = System.currentTimeMillis() - start;
                // Only the rest of the 2000 ms is slept: if loading took 500 ms the thread sleeps
                // 1500 ms; if it took 2000 ms or more it does not sleep.
                if (sleepTime - costTime > 0) {
                    Thread.sleep(sleepTime - costTime);
                }
                //聊天界面已在最上层时不进入首页
                Activity currActivity = ActivityUtils.getTopActivity();
                // Code 3 makes onSuccess open neither the main screen nor the entrance screen; it
                // only finishes the launch activity.
                return  ( currActivity != null && currActivity instanceof ChatUserActivity) ? (short) 3 : (short) 0;
            }

            @Override
            public void onSuccess(@Nullable Short result) {
                // the user left the splash screen during the delay
                if (getActivity() == null) return;
                if (result == 0) {
                    //进入首页
                    enterMain();
                } else if (result == 1) {
                    //进入欢迎页
                    EntranceActivity.startAction(getActivity());
                }
                // Reached for every code, including 3, and also after enterMain returned early
                // with its parameter-error toast.
                getActivity().finish();

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFail(Throwable t) {

            }
        });
    }

    /**
    * 说明：进入承接APP界面
    */
    private void enterMain(){
        // With no _activity argument only the main screen opens. Otherwise the main screen and a
        // target intent start together with the target on top, so going back from the target lands
        // on the main screen.
        if(StringUtils.isEmpty(getArguments().getString("_activity"))){
            IndexHaoNanAppActivity.startAction(getActivity());
        }else{
            try{
                Intent mainIntent = new Intent(getContext(), IndexHaoNanAppActivity.class);
                Intent targetIntent = new Intent();
                // Without _package, _activity is loaded by reflection as a class name and receives
                // all arguments as extras; a class that cannot be found throws and reaches the
                // param_error toast below.
                if(StringUtils.isEmpty(getArguments().getString("_package"))){
                    targetIntent.setClass(getContext(), Class.forName(getArguments().getString("_activity")));
                    targetIntent.putExtras(getArguments());
                }else{
                    String __package = getArguments().getString("_package");
                    String __activity = getArguments().getString("_activity");
                    String __appPath = getArguments().getString("_appPath");
                    String __url = getArguments().getString("_url");
                    // If the named package is installed, its activity is opened explicitly with
                    // _appPath as the data URI; otherwise _url opens as a plain VIEW intent, and
                    // an empty _url stops with the error toast before anything starts.
                    if(AppUtils.isAppInstalled(__package)){
                        targetIntent.setAction(Intent.ACTION_VIEW);
                        targetIntent.setData(Uri.parse(__appPath));
                        targetIntent.setClassName(__package, __activity);
                    }else{
                        if(StringUtils.isEmpty(__url)){
                            ToastUtils.showLong(R.string.param_error);
                            return;
                        }else{
                            targetIntent.setAction(Intent.ACTION_VIEW);
                            targetIntent.setData(Uri.parse(__url));
                        }
                    }
                }
                ActivityUtils.startActivities(new Intent[]{ mainIntent, targetIntent });
            }catch (Exception e){
                // Any exception thrown while building or starting the intents shows the same toast
                // instead.
                ToastUtils.showLong(R.string.param_error);
            }
        }
    }
}
