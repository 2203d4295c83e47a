// Stand-in for the Baidu location SDK (com.baidu.location) in this project: receives each located fix.
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    /** Called on the main thread; on failure the location carries no city, address or coordinates. */
    public abstract void onReceiveLocation(BDLocation location);
}
