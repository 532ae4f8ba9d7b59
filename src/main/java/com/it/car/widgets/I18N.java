/*
 * Converts display strings according to the device locale. init prepares CTSConverter and then
 * picks a converter. updateConvert sets the shared static sConvert to S2TConvert when the country
 * is TW or HK in any case, and to null otherwise. convert then applies it or returns the text
 * unchanged.
 */
package com.it.car.widgets;

import android.content.Context;
import android.text.TextUtils;

import java.util.Locale;

public class I18N {

    // 转换器接口
    public interface I18NConvert {
        abstract String convert(String str);
    }

    // 简繁转换器
    public static class S2TConvert implements I18NConvert {
        @Override
        public String convert(String str) {
            return CTSConverter.S2T(str);
        }
    }

    /**
     * 初始化字典并生成合适的转换器
     */
    public static void init(Context context) {
        CTSConverter.initConvert(context);
        updateConvert(context);
    }

    public static void updateConvert(Context context) {
        try {
            Locale locale = context.getResources().getConfiguration().locale;
            if (locale.getCountry().equalsIgnoreCase("tw") || locale.getCountry().equalsIgnoreCase("hk")) {
                sConvert = new S2TConvert();
            } else {
                sConvert = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            sConvert = null;
        }
    }

    // 转换器
    private static I18NConvert sConvert;

    /**
     * 对字符串进行转换
     */
    public static String convert(CharSequence text) {
        // Null or empty input yields "", never null.
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        if (sConvert != null) {
            return sConvert.convert(text.toString());
        }
        return text.toString();
    }

}
