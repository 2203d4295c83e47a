// Stand-in for the Baidu location SDK (com.baidu.location) in this project: options of LocationClient.
package com.baidu.location;

public class LocationClientOption {
    boolean needAddress;

    /** true: the fix is reverse-geocoded so that BDLocation.getCity() and getAddrStr() are filled. */
    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    /** Selects Baidu's newer reverse-geocoding format; the stand-in has only Android's Geocoder, so no effect. */
    public void setNeedNewVersionRgc(boolean needNewVersionRgc) {
    }
}
