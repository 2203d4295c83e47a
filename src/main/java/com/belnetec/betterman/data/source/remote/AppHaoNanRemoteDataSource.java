/*
 * Holds one shared data source with an HttpMethods, made lazily by getInstance; Dagger member
 * injection may later overwrite its httpMethods field.
 */
package com.belnetec.betterman.data.source.remote;

import com.belnetec.betterman.data.source.AppHaoNanDataSource;
import com.belnetec.betterman.util.netutils.HttpMethods;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AppHaoNanRemoteDataSource implements AppHaoNanDataSource {

    private AppHaoNanRemoteDataSource(HttpMethods httpMethods) {
        this.httpMethods = httpMethods;
    }

    @Inject
    HttpMethods httpMethods;

    private static AppHaoNanRemoteDataSource instance;

    /**
     * Only the first call's argument is used; later calls return the same instance and ignore the
     * HttpMethods passed in.
     */
    public static AppHaoNanRemoteDataSource getInstance(HttpMethods httpMethods) {
        if (instance == null) {
            instance = new AppHaoNanRemoteDataSource(httpMethods);
        }
        return instance;
    }
}
