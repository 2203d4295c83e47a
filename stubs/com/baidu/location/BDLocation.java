// Stand-in for the Baidu location SDK (com.baidu.location) in this project: one located fix.
package com.baidu.location;

public class BDLocation {
    private final String city;
    private final String addrStr;
    private final double latitude;
    private final double longitude;

    BDLocation(String city, String addrStr, double latitude, double longitude) {
        this.city = city;
        this.addrStr = addrStr;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /** City (Geocoder locality) of the fix; null when locating failed or no address was asked for / found. */
    public String getCity() {
        return city;
    }

    /** Full address (Geocoder's first address line) of the fix; null as for getCity(). */
    public String getAddrStr() {
        return addrStr;
    }

    /** Latitude of the fix; 0 when locating failed. */
    public double getLatitude() {
        return latitude;
    }

    /** Longitude of the fix; 0 when locating failed. */
    public double getLongitude() {
        return longitude;
    }
}
