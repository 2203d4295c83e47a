// Stand-in for the Baidu location SDK (com.baidu.location) in this project: one located fix.
package com.baidu.location;

public class BDLocation {
    private final double latitude, longitude;
    private final String province, city, addrStr;

    BDLocation(double latitude, double longitude, String province, String city, String addrStr) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.province = province;
        this.city = city;
        this.addrStr = addrStr;
    }

    /** Latitude and longitude of the fix; 0 when locating failed. */
    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** Province (Geocoder admin area) of the fix; null like getCity. */
    public String getProvince() {
        return province;
    }

    /** City (Geocoder locality) of the fix; null when locating failed or no address was asked for / found. */
    public String getCity() {
        return city;
    }

    /** Full address (Geocoder's first address line) of the fix; null as for getCity(). */
    public String getAddrStr() {
        return addrStr;
    }
}
