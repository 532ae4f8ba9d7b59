package com.hx.frame.utils;

public class StringUtils {

    /** null、"" 或 "null" */
    public static boolean isEmpty(String s) {
        // The four-letter text "null" counts as empty too; whitespace-only text does not.
        return s == null || s.length() == 0 || "null".equals(s);
    }

    /** null 或只有空白 */
    public static boolean isBlank(String s) {
        return s == null || s.trim().length() == 0;
    }

    public static boolean isNotBlank(String s) {
        return !isBlank(s);
    }
}
