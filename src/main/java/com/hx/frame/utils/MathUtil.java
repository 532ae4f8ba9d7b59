/*
 * Decimal arithmetic helpers that convert their inputs to BigDecimal, compute, and return a
 * double, a BigDecimal or a plain string. Double arguments go through Double.toString, so 0.1
 * enters as exactly 0.1, and add(0.1, 0.2) returns 0.3 rather than 0.30000000000000004. The
 * overloads that return String floor the result to 8 decimal places and strip trailing zeros. The
 * comparison and range checks parse string inputs directly.
 */
package com.hx.frame.utils;

import java.math.BigDecimal;

/** 
 * 由于Java的简单类型不能够精确的对浮点数进行运算，这个工具类提供精 确的浮点数运算，包括加减乘除。 
 **/ 

public class MathUtil { 

    /** 
     * 提供精确的乘法运算。 
     * 
     * @param v1 
     *            被乘数 
     * @param v2 
     *            乘数 
     * @return 两个参数的积 
     */ 
    public static double multiply(double v1, double v2) { 
        BigDecimal b1 = new BigDecimal(Double.toString(v1)); 
        BigDecimal b2 = new BigDecimal(Double.toString(v2)); 
        return b1.multiply(b2).doubleValue(); 
    } 
    
    /**
     * Returns the exact product without converting back to double. Its scale is the sum of the
     * input scales, so 1.5 times 2.0 gives 3.00.
     */
    public static BigDecimal multiplyBigDecimal(double v1, double v2) { 
        BigDecimal b1 = new BigDecimal(Double.toString(v1)); 
        BigDecimal b2 = new BigDecimal(Double.toString(v2)); 
        return b1.multiply(b2); 
    } 
 
    /** 
     * 提供精确的加法运算。 
     * 
     * @param v1 
     *            被加数 
     * @param v2 
     *            加数 
     * @return 两个参数的和 
     */ 
    public static double add(double v1, double v2) { 
        BigDecimal b1 = new BigDecimal(Double.toString(v1)); 
        BigDecimal b2 = new BigDecimal(Double.toString(v2)); 
        return b1.add(b2).doubleValue(); 
    } 

    /**
     * 提供精确的加法运算。
     *
     * @param v1
     *            被加数
     * @param v2
     *            加数
     * @return 两个参数的和
     */
    public static double addByDecimal(BigDecimal v1, BigDecimal v2) {
        // Adds the BigDecimals exactly as given, with no string conversion step. A null argument
        // throws.
        return v1.add(v2).doubleValue();
    }
 
    /** 
     * 提供精确的减法运算。 
     * 
     * @param v1 
     *            被减数 
     * @param v2 
     *            减数 
     * @return 两个参数的差 
     */ 
    public static double sub2(double v1, double v2) { 
        BigDecimal b1 = new BigDecimal(Double.toString(v1)); 
        BigDecimal b2 = new BigDecimal(Double.toString(v2)); 
        return b1.subtract(b2).doubleValue(); 
    } 

    /**
     * Subtracts v2 and then v3 from v1, so sub3(1.0, 0.3, 0.2) gives 0.5.
     */
    public static double sub3(double v1, double v2, double v3){
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        BigDecimal b3 = new BigDecimal(Double.toString(v3));
        return b1.subtract(b2).subtract(b3).doubleValue();
    }

    public static double sub4(double v1, double v2, double v3, double v4){
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        BigDecimal b3 = new BigDecimal(Double.toString(v3));
        BigDecimal b4 = new BigDecimal(Double.toString(v4));
        return b1.subtract(b2).subtract(b3).subtract(b4).doubleValue();
    }
 

    /** 
     * 提供（相对）精确的除法运算，结果保留被除数的小数位数，以 ROUND_HALF_EVEN 方式舍入。 
     * 
     * @param v1 
     *            被除数 
     * @param v2 
     *            除数 
     * @return 两个参数的商 
     */ 
    public static double divide(double v1, double v2) { 
        BigDecimal b1 = new BigDecimal(Double.toString(v1)); 
        BigDecimal b2 = new BigDecimal(Double.toString(v2)); 
        // The quotient keeps the scale of v1's string form. divide(10, 4) is 10.0/4.0 = 2.5, but
        // divide(1, 8) rounds 0.125 to one place and gives 0.1. A zero divisor throws
        // ArithmeticException.
        return b1.divide(b2, BigDecimal.ROUND_HALF_EVEN).doubleValue();
    }

    public static double divide(String v1, String v2) {
        // Empty strings return 0 without parsing.
        if (StringUtils.isEmpty(v1) || StringUtils.isEmpty(v2)){
            return 0;
        }
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        // Setting v1 to scale 8 gives the quotient 8 places, floored toward negative infinity.
        // "1"/"3" gives 0.33333333 and "-1"/"3" gives -0.33333334. A zero divisor throws.
        return b1.setScale(8, BigDecimal.ROUND_FLOOR).divide(b2, BigDecimal.ROUND_FLOOR).setScale(8, BigDecimal.ROUND_FLOOR).doubleValue();
    }

    /**
     * 浮点数除法，结果保留被除数的小数位数，以 ROUND_HALF_EVEN 方式舍入
     * @param v1 被除数
     * @param v2 除数
     * @return 两个参数的商
     */
    public static float divideFloat(float v1, float v2){
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.divide(b2, BigDecimal.ROUND_HALF_EVEN).floatValue();
    }

    public static String divide(float v1, float v2) {

        // A zero divisor returns "0" instead of throwing.
        if(v2 == 0){
            return "0";
        }

        BigDecimal b1 = new BigDecimal(Float.toString(v1));
        BigDecimal b2 = new BigDecimal(Float.toString(v2));
        BigDecimal result = b1.setScale(8, BigDecimal.ROUND_FLOOR).divide(b2, BigDecimal.ROUND_FLOOR).setScale(8, BigDecimal.ROUND_FLOOR);
        // Trailing zeros are removed, and toPlainString avoids exponent form. 10/2 gives
        // 5.00000000, printed as "5", and 1/4 prints "0.25".
        return result.stripTrailingZeros().toPlainString();
    }

    public static String add(float v1, float v2) {
        BigDecimal b1 = new BigDecimal(Float.toString(v1));
        BigDecimal b2 = new BigDecimal(Float.toString(v2));
        // add(4f, 6f) gives 10.00000000, which stripTrailingZeros turns into 1E+1. toPlainString
        // prints it as "10".
        BigDecimal result = b1.add(b2).setScale(8, BigDecimal.ROUND_FLOOR);
        return result.stripTrailingZeros().toPlainString();
    }

    public static String subtract(float v1, float v2) {
        BigDecimal b1 = new BigDecimal(Float.toString(v1));
        BigDecimal b2 = new BigDecimal(Float.toString(v2));
        BigDecimal result = b1.subtract(b2).setScale(8, BigDecimal.ROUND_FLOOR);
        return result.stripTrailingZeros().toPlainString();
    }


    public static String subtract(Double v1, Double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        BigDecimal result = b1.subtract(b2).setScale(8, BigDecimal.ROUND_FLOOR);
        return result.stripTrailingZeros().toPlainString();
    }

    /***
     * a>b 返回true
     * @param a
     * @param b
     * @return
     */
    public static boolean compare(String a ,String b){
        // Empty strings count as 0, so compare("", "-1") is true. Text that is not a number throws
        // NumberFormatException.
        boolean result = false;
        if(StringUtils.isEmpty(a)){
            a = "0";
        }
        if(StringUtils.isEmpty(b)){
            b = "0";
        }
        BigDecimal b1 = new BigDecimal(a);
        BigDecimal b2 = new BigDecimal(b);
        if(b1.compareTo(b2) > 0){
            result = true;
        }
        return result;
    }

    /**
     * left is the upper bound and right the lower, both inclusive. isBetween("5", "10", "1") is
     * true and isBetween("5", "1", "10") is false. Any parse failure is caught and returns false.
     */
    public static boolean isBetween(String value, String left, String right) {
        boolean result = false;
        try {
            BigDecimal b1 = new BigDecimal(value);
            BigDecimal b2 = new BigDecimal(left);
            BigDecimal b3 = new BigDecimal(right);
            if (b1.compareTo(b2) <= 0 && b1.compareTo(b3) >= 0) {
                result = true;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Instance method with the same bounds order as the string version: value must be at most left
     * and at least right.
     */
    public boolean isBetween(double value, double left, double right) {
        if (value <= left && value >= right) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 提供精确的乘法运算。
     *
     * @param v1
     *            被乘数
     * @param v2
     *            乘数
     * @return 两个参数的积
     */
    public static double multiply(String v1, String v2) {
        // The strings are parsed directly, with no Double.toString step. Unparseable or null input
        // throws.
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.multiply(b2).doubleValue();
    }

}
