/*
 * Static factories for the common and HaoNan data sources; the remote ones take their HTTP helper
 * from the application's component.
 */
package com.belnetec.betterman.base.netapi;

import com.belnetec.betterman.base.App;
import com.belnetec.betterman.data.source.AppHaoNanDataSource;
import com.belnetec.betterman.data.source.CommonDataSource;
import com.belnetec.betterman.data.source.local.AppHaoNanLocalDataSource;
import com.belnetec.betterman.data.source.local.CommonLocalDataSource;
import com.belnetec.betterman.data.source.remote.AppHaoNanRemoteDataSource;
import com.belnetec.betterman.data.source.remote.CommonRemoteDataSource;

public class Injection {

    public static CommonDataSource provideCommonLocalDataSource(){
        // Returns a new local source on every call.
        return new CommonLocalDataSource();
    }
    public static CommonDataSource provideCommonRemoteDataSource(){
        // Works only after the App instance and its component exist, because this chain
        // dereferences both.
        return new CommonRemoteDataSource(App.getApp().getAppComponent().httpMethods());
    }
    public static AppHaoNanDataSource provideAppHaoNanLocalDataSource(){
        return new AppHaoNanLocalDataSource();
    }
    public static AppHaoNanDataSource provideAppHaoNanRemoteDataSource(){
        // Goes through getInstance instead of new, unlike the common remote source.
        return AppHaoNanRemoteDataSource.getInstance(App.getApp().getAppComponent().httpMethods());
    }
}
