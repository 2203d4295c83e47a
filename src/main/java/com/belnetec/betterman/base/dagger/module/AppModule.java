/*
 * Supplies the app-wide objects: the App it was constructed with, one HttpMethods, and a file
 * service plus local and remote data sources for the common and HaoNan repositories. Remote
 * sources and the file service are built from the injected HttpMethods, while local ones take no
 * arguments. The two qualifiers tell apart the two bindings of each data-source type.
 */
package com.belnetec.betterman.base.dagger.module;

import com.belnetec.betterman.base.App;
import com.belnetec.betterman.base.netapi.FileService;
import com.belnetec.betterman.data.source.AppHaoNanDataSource;
import com.belnetec.betterman.data.source.CommonDataSource;
import com.belnetec.betterman.data.source.LocalDataQualifier;
import com.belnetec.betterman.data.source.RemoteDataQualifier;
import com.belnetec.betterman.data.source.local.AppHaoNanLocalDataSource;
import com.belnetec.betterman.data.source.local.CommonLocalDataSource;
import com.belnetec.betterman.data.source.remote.AppHaoNanRemoteDataSource;
import com.belnetec.betterman.data.source.remote.CommonRemoteDataSource;
import com.belnetec.betterman.util.netutils.HttpMethods;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class AppModule {
    private App app;

    public AppModule(App app) {
        this.app = app;
    }

    @Singleton
    @Provides
    public App provideApp() {
        return app;
    }

    @Singleton
    @Provides
    public HttpMethods provideHttpMethods() {
        return new HttpMethods();
    }

    /**
     * The file service is obtained from HttpMethods, not created here, so it comes from the same
     * client object the remote sources use.
     */
    @Singleton
    @Provides
    public FileService provideFileService(HttpMethods httpMethods) {
        return httpMethods.getFileService();
    }

    @Singleton
    @Provides
    @RemoteDataQualifier
    public CommonDataSource provideCommonRemoteDataSource(HttpMethods httpMethods) {
        return new CommonRemoteDataSource(httpMethods);
    }

    @Singleton
    @Provides
    @LocalDataQualifier
    public CommonDataSource provideCommonLocalDataSource() {
        return new CommonLocalDataSource();
    }

    @Singleton
    @Provides
    @RemoteDataQualifier
    public AppHaoNanDataSource provideAppHaoNanRemoteDataSource(HttpMethods httpMethods) {
        // Unlike the other sources, this one comes from a static getInstance call.
        return AppHaoNanRemoteDataSource.getInstance(httpMethods);
    }

    @Singleton
    @Provides
    @LocalDataQualifier
    public AppHaoNanDataSource provideAppHaoNanLocalDataSource() {
        return new AppHaoNanLocalDataSource();
    }
}
