/*
 * Application subclass whose onCreate runs process-wide setup in a fixed order. It ensures a
 * persisted random device UUID, registers page-state layouts, builds the Dagger AppComponent, and
 * publishes the static instance. It then starts crash reporting, push, IM, the X5 web core,
 * logging, a notification channel, analytics tagged with the package channel, and the map SDK. The
 * static getApp and getService read the instance, so both return null or fail until onCreate has
 * assigned it.
 */
package com.belnetec.betterman.base;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;
import android.support.v7.app.AppCompatDelegate;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.SDKInitializer;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ProcessUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.hyphenate.push.EMPushHelper;
import com.hyphenate.push.EMPushType;
import com.hyphenate.push.PushListener;
import com.hyphenate.util.EMLog;
import com.meituan.android.walle.WalleChannelReader;
import com.belnetec.betterman.R;
import com.belnetec.betterman.base.dagger.AppComponent;
import com.belnetec.betterman.base.dagger.DaggerAppComponent;
import com.belnetec.betterman.base.dagger.module.AppModule;
import com.belnetec.betterman.base.netapi.CommonService;
import com.belnetec.betterman.data.sp.UserShared;
import com.belnetec.betterman.hx.HMSPushHelper;
import com.belnetec.betterman.util.HxNewHelper;
import com.belnetec.betterman.util.NotificationUtil;
import com.belnetec.betterman.util.pagestate.my.MyPageManager;
import com.belnetec.erp.im_easeui.EaseUI;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.commonsdk.UMConfigure;

import java.util.UUID;

/**
 * 全局
 */

public class App extends Application {
  private static App instance;
  private AppComponent mAppComponent;

  static {
    // A static initializer runs when the class loads, before any view inflation, so AppCompat can
    // load vector drawables from resources.
    AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
  }



  @Override public void onCreate() {
    super.onCreate();


    // A UUID is generated only when none is stored, so later launches keep the first one for as
    // long as the stored value remains.
    if (StringUtils.isEmpty(UserShared.with().getMyUUID())){
      UserShared.with().setMyUUID(UUID.randomUUID().toString());
    }

    // 初始化pageState
    MyPageManager.initWhenAppOnCreate(getApplicationContext(), R.layout.view_haonan_page_empty, R.layout.view_haonan_page_loading, R.layout.view_haonan_page_error);

    // 初始化AppComponent
    mAppComponent = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
    mAppComponent.inject(this);

    // This must come before the main-process block, because HMSPushHelper is handed this static
    // instance.
    instance = this;

    // Bugly bug收集
    initBugly();

    //极光推送：隐藏debug日志
    JPushInterface.setDebugMode(false);
    //极光推送：初始化
    JPushInterface.init(this);

    //初始化环信
    HxNewHelper.getInstance().init(this);

    // Every process of the app runs onCreate, but Huawei push setup and the push error listener
    // are registered only in the main process.
    if (EaseUI.getInstance().isMainProcess(this)) {
      //初始化华为推送
      HMSPushHelper.getInstance().initHMSAgent(instance);
      EMPushHelper.getInstance().setPushListener(new PushListener() {
        @Override
        public void onError(EMPushType pushType, long errorCode) {
          // Errors are only logged with the push type and error code; nothing is retried.
          EMLog.e("PushClient", "Push client occur a error: " + pushType + " - " + errorCode);
        }
      });
    }

    //初始化x5
    initX5();

    //关闭日志输出
    LogUtils.getConfig().setLogSwitch(false);

    Utils.init(this);

    //创建通知渠道
    NotificationUtil.getInstance().createNotificationChannel(getApplicationContext(),"SZYY_BASIC","基础","App的基础通知");

    //初始化渠道
    String channel = WalleChannelReader.getChannel(getApplicationContext());
    //初始化友盟
    UMConfigure.init(getApplicationContext(), "YOUR_UMENG_APP_KEY", channel,
        UMConfigure.DEVICE_TYPE_PHONE, null);

    //百度sdk
    SDKInitializer.initialize(getApplicationContext());

  }

  public AppComponent getAppComponent() {
    return mAppComponent;
  }

  /**
   * 获得Application
   */
  public static App getApp() {
    return instance;
  }

  /**
   * 获得服务
   */
  public static CommonService getService() {
    // Delegates to the Dagger graph's HTTP holder. It throws a NullPointerException if called
    // before onCreate sets the instance.
    return instance.getAppComponent().httpMethods().getCommonService();
  }

  //启用MultiDex,方法数超过64k
  @Override protected void attachBaseContext(Context base) {
    super.attachBaseContext(base);
    // attachBaseContext runs before onCreate, so installing MultiDex here makes classes in
    // secondary dex files loadable before any SDK initialization.
    MultiDex.install(this);
  }

  /**
   * 初始化bugly
   */
  private void initBugly() {
    Context context = getApplicationContext();
    // 获取当前包名
    String packageName = context.getPackageName();
    // 获取当前进程名
    String processName = ProcessUtils.getCurrentProcessName();
    // 设置是否为上报进程
    CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
    // Only the process whose name equals the package name reports crashes, for example
    // com.belnetec.betterman itself. A process named with an extra colon suffix does not. A null
    // process name is treated as the reporting process.
    strategy.setUploadProcess(processName == null || processName.equals(packageName));
    // 第三个参数为SDK调试模式开关
    CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false, strategy);
  }

  private void initX5() {
    QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {

      // The result is only logged. A false value means the system web core is used instead.
      @Override
      public void onViewInitFinished(boolean x5CoreLoaded) {
        // x5内核初始化完成的回调，为true表示x5内核加载成功，否则表示x5内核加载失败，会自动切换到系统内核。
        LogUtils.d(" x5內核初始化完成的回调，为true表示x5内核加载成功，否则表示x5内核加载失败，会自动切换到系统内核 : "+x5CoreLoaded);
      }

      // Left empty because nothing waits on core initialization.
      @Override
      public void onCoreInitFinished() {

      }
    };
    // x5内核初始化接口
    QbSdk.initX5Environment(getApplicationContext(), cb);
  }


}
