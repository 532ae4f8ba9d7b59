/* Stand-in for AMap location (com.amap.api.location, a device service): reports the location of the setting wljy.location ("latitude,longitude,city", system property or WLJY_LOCATION) through the same listener calls. */
package com.amap.api.location;

public class AMapLocation {
    /** 0: located; 12: no location permission or source */
    private final int errorCode;
    private final double latitude;
    private final double longitude;
    private final String city;

    AMapLocation(int errorCode, double latitude, double longitude, String city) {
        this.errorCode = errorCode;
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }
}
