// Stand-in for the Baidu location SDK (com.baidu.location) in this project: one located fix.
package com.baidu.location;

public class BDLocation {
    private final String city;

    BDLocation(String city) {
        this.city = city;
    }

    /** City (Geocoder locality) of the fix; null when locating failed or no address was asked for / found. */
    public String getCity() {
        return city;
    }
}
