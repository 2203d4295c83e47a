/*
 * Holds the app's custom permission names as string constants. The nested permission class groups
 * them, and each value is the package name followed by a permission suffix.
 */
package com.belnetec.betterman;

public final class Manifest {
  public static final class permission {


    public static final String C2D_MESSAGE = "com.belnetec.betterman.permission.C2D_MESSAGE";


    public static final String JPUSH_MESSAGE = "com.belnetec.betterman.permission.JPUSH_MESSAGE";

    /**
     * 小米推送后面加上 applicationId
     */
    public static final String MIPUSH_RECEIVE = "com.belnetec.betterman.permission.MIPUSH_RECEIVE";

    public static final String MESSAGE = "com.belnetec.betterman.push.permission.MESSAGE";
  }
}
