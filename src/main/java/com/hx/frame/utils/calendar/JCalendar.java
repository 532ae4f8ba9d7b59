package com.hx.frame.utils.calendar;

import android.icu.util.ChineseCalendar;

import com.hx.frame.utils.calendar.stems.StemsBranch;

import java.util.GregorianCalendar;

/**
 * 公历日历，附带该时刻的农历日期（由 Android 的 ChineseCalendar 换算）、时辰和日、时的干支
 */
public class JCalendar extends GregorianCalendar {
    public static final String[] CHINESE_NUM = {"〇", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    public static final String[] CHINESE_WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    public static final String[] STEMS = {"甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸"};
    public static final String[] BRANCHES = {"子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥"};
    private static final String[] LUNAR_MONTHS = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    private static final String[] LUNAR_TENS = {"初", "十", "廿"};
    // ChineseCalendar 的纪年从公元前 2637 年起
    static final int EPOCH_YEAR = 2637;
    // 1970-01-01 在六十甲子中的序号（辛巳）
    private static final int EPOCH_DAY_INDEX = 17;

    public static JCalendar getInstance() {
        return new JCalendar();
    }

    /** 同一时区、同一时刻的农历 */
    private ChineseCalendar lunar() {
        // Same time zone ID and same instant, so the lunar fields match this calendar's local
        // date. A new ChineseCalendar is built on every call.
        ChineseCalendar lunar = new ChineseCalendar(android.icu.util.TimeZone.getTimeZone(getTimeZone().getID()));
        lunar.setTimeInMillis(getTimeInMillis());
        return lunar;
    }

    public int getLunarYear() {
        // Numbered like a Gregorian year: extended year 4621 gives 1984.
        return lunar().get(ChineseCalendar.EXTENDED_YEAR) - EPOCH_YEAR;
    }

    public int getLunarMonth() {
        return lunar().get(ChineseCalendar.MONTH) + 1;
    }

    public int getLunarDate() {
        return lunar().get(ChineseCalendar.DAY_OF_MONTH);
    }

    public boolean isLunarLeapMonth() {
        return lunar().get(ChineseCalendar.IS_LEAP_MONTH) == 1;
    }

    /** 年的干支，如乙巳（1984 年为甲子） */
    public String getLunarYearAsString() {
        // floorMod keeps years before 1984 in range. 2025 gives 41, 乙巳; 1983 gives 59, 癸亥.
        int index = Math.floorMod(getLunarYear() - 1984, 60);
        return STEMS[index % 10] + BRANCHES[index % 12];
    }

    public String getLunarMonthAsString() {
        // Leap months get the same name; isLunarLeapMonth tells them apart.
        return LUNAR_MONTHS[getLunarMonth() - 1] + "月";
    }

    public String getLunarDateAsString() {
        int date = getLunarDate();
        // Days run 1–30. 10 is 初十, 20 is 二十, 30 is 三十; 15 is 十五, 21 is 廿一.
        if (date % 10 == 0) {
            return date == 10 ? "初十" : CHINESE_NUM[date / 10] + "十";
        }
        return LUNAR_TENS[date / 10] + CHINESE_NUM[date % 10];
    }

    /** 生肖 */
    public String getAnimal() {
        return StemsBranch.ANIMAL[Math.floorMod(getLunarYear() - 1984, 12)];
    }

    public int getHour() {
        return get(HOUR_OF_DAY);
    }

    public int getMinutes() {
        return get(MINUTE);
    }

    public int getSeconds() {
        return get(SECOND);
    }

    /** 时辰 0-11，23:00-00:59 为子时 */
    public int getLunarHour() {
        // 23:00 gives 24 / 2 % 12 = 0, so it is 子 like 00:xx; 22:00 gives 11.
        return (getHour() + 1) / 2 % 12;
    }

    /** 日的干支序号 0-59，由当地日期距 1970-01-01 的天数算出 */
    public int getStemsBranchDay() {
        // Adding the offsets puts the day boundary at local midnight. floorDiv keeps days before
        // 1970 correct.
        long days = Math.floorDiv(getTimeInMillis() + get(ZONE_OFFSET) + get(DST_OFFSET), 86400000L);
        return (int) Math.floorMod(days + EPOCH_DAY_INDEX, 60L);
    }

    /** 时的干支序号 0-59 */
    public int getStemsBranchHour() {
        return StemsBranch.getStemBranchHour(this, getLunarHour());
    }
}
