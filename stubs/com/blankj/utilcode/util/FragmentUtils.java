// Stand-in for utilcode's FragmentUtils in this project: the served utilcode 1.30.7 takes androidx
// fragments, the app passes support-library ones. Only the call the app makes.
package com.blankj.utilcode.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

public final class FragmentUtils {

    private FragmentUtils() {
    }

    /**
     * Adds the fragment into the container and commits at once.
     */
    public static void add(FragmentManager fm, Fragment add, int containerId) {
        fm.beginTransaction().add(containerId, add, add.getClass().getName()).commitNow();
    }
}
