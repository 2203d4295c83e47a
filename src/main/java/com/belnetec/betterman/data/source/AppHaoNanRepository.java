/*
 * Implements AppHaoNanDataSource while holding a local and a remote implementation of the same
 * interface, told apart by qualifier annotations.
 */
package com.belnetec.betterman.data.source;

import javax.inject.Inject;

public class AppHaoNanRepository implements AppHaoNanDataSource {

    @Inject
    @LocalDataQualifier
    AppHaoNanDataSource mLocalDataSource;

    @Inject
    @RemoteDataQualifier
    AppHaoNanDataSource mRemoteDataSource;

    /**
     * Dagger calls this empty constructor and then sets both fields, so both stay null until
     * injection has run.
     */
    @Inject
    public AppHaoNanRepository() {
    }

    public AppHaoNanRepository(AppHaoNanDataSource mLocalDataSource,
                        AppHaoNanDataSource mRemoteDataSource) {
        this.mLocalDataSource = mLocalDataSource;
        this.mRemoteDataSource = mRemoteDataSource;
    }
}
