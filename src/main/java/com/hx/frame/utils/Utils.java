package com.hx.frame.utils;

import android.util.Log;

import java.math.BigDecimal;

public class Utils {

    /** 调试日志 */
    public static void s(String msg) {
        Log.d("wljy", msg);
    }

    /** 保留两位小数 */
    public static String formatBigPrice(double price) {
        // valueOf goes through the double's shortest decimal text, so 2.675 gives "2.68" with
        // half-up rounding.
        return BigDecimal.valueOf(price).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
