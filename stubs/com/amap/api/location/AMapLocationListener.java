/* Stand-in for AMap location (com.amap.api.location, a device service): reports the location of the setting wljy.location ("latitude,longitude,city", system property or WLJY_LOCATION) through the same listener calls. */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
