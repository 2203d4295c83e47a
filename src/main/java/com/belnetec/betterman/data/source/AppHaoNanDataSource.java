/*
 * Marker interface that adds no methods to IModel; it is the type of the repository's local and
 * remote sources.
 */
package com.belnetec.betterman.data.source;

import com.belnetec.betterman.base.mvp.IModel;

public interface AppHaoNanDataSource extends IModel{}
