/*
 * Implements AppHaoNanDataSource with an empty body and declares no members.
 */
package com.belnetec.betterman.data.source.local;

import com.belnetec.betterman.data.source.AppHaoNanDataSource;

public class AppHaoNanLocalDataSource implements AppHaoNanDataSource {
}
