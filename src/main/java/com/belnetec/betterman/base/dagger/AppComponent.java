/*
 * Singleton-scoped component built from AppModule; its provision methods hand out one shared
 * instance each of the two repositories, the file service and HttpMethods.
 */
package com.belnetec.betterman.base.dagger;

import com.belnetec.betterman.base.App;
import com.belnetec.betterman.base.dagger.module.AppModule;
import com.belnetec.betterman.base.netapi.FileService;
import com.belnetec.betterman.data.source.AppHaoNanRepository;
import com.belnetec.betterman.data.source.CommonRepository;
import com.belnetec.betterman.util.netutils.HttpMethods;

import javax.inject.Singleton;

import dagger.Component;

/**
 * 全局组件：各页面组件依赖它取得仓库和网络服务
 */
@Singleton
@Component(modules = AppModule.class)
public interface AppComponent {
    /**
     * Members-injection entry point for the application object.
     */
    void inject(App app);

    CommonRepository commonRepository();

    AppHaoNanRepository appHaoNanRepository();

    FileService fileService();

    HttpMethods httpMethods();
}
