package com.tx.wljy.utils;

import java.math.BigDecimal;

public class Tools {

    /** 金额保留两位小数 */
    public static String formatPrice(double price) {
        // Double.toString keeps the short decimal form, so 2.675 gives "2.68" and 3 gives "3.00".
        return new BigDecimal(Double.toString(price)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
