// Stand-in for the Baidu map SDK (com.baidu.mapapi) in this project: its init, which this stand-in does not need.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    /** Nothing to set up: the stand-in location client uses Android's LocationManager and Geocoder directly. */
    public static void initialize(Context context) {
    }
}
