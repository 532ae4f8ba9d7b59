/*
 * Reads device identifiers from TelephonyManager, returning an empty string where the code can
 * tell that no value is available. Both methods need READ_PHONE_STATE.
 */
package com.hx.frame.utils;

import android.Manifest.permission;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresPermission;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

public class PhoneUtil {

    @RequiresPermission(permission.READ_PHONE_STATE)
    public static String getImsi(Context context) {
        String imsi = "";
        TelephonyManager telephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            imsi = telephonyManager.getSubscriberId();
        }
        // A missing telephony service, or null from getSubscriberId, becomes "".
        return imsi == null ? "" : imsi;
    }

    @RequiresPermission(permission.READ_PHONE_STATE)
    @SuppressLint("HardwareIds")
    public static String getImei(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        // From Android O onward, the IMEI is tried first, then the MEID used by CDMA phones, and
        // then an empty string is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (telephonyManager == null) {
                return "";
            }
            String imei = telephonyManager.getImei();
            if (!TextUtils.isEmpty(imei)) {
                return imei;
            }
            String meid = telephonyManager.getMeid();
            if (!TextUtils.isEmpty(meid)) {
                return meid;
            }
            return "";
        }
        // Older versions use getDeviceId and return its result as is, including null.
        return telephonyManager != null ? telephonyManager.getDeviceId() : "";
    }

}
