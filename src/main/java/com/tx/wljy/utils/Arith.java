package com.tx.wljy.utils;

import java.math.BigDecimal;

/**
 * 精确的加法、乘法（金额）
 */
public class Arith {

    public static double add(double v1, double v2) {
        // Converting through Double.toString makes the sum exact, e.g. 0.1 + 0.2 gives 0.3, not
        // 0.30000000000000004.
        return new BigDecimal(Double.toString(v1)).add(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    public static double mul(double v1, double v2) {
        // Example: 1.1 × 3 gives 3.3, where plain double math gives 3.3000000000000003.
        return new BigDecimal(Double.toString(v1)).multiply(new BigDecimal(Double.toString(v2))).doubleValue();
    }
}
