package com.tx.wljy.utils;

import android.content.Context;
import android.location.LocationManager;

public class GpsUtil {

    /** GPS 或网络定位是否打开 */
    public static boolean isOPen(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Either provider alone is enough to return true.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
