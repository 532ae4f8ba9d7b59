package com.hx.frame.utils.calendar;

import android.icu.util.ChineseCalendar;

/**
 * 农历与公历的换算，由 Android 的 ChineseCalendar 完成
 */
public class JLunar {
    private static final int MIN_YEAR = 1900;
    private static final int MAX_YEAR = 2100;

    /**
     * Inclusive range; the conversions below take any year without checking it.
     */
    public static boolean isValid(int lunarYear) {
        return lunarYear >= MIN_YEAR && lunarYear <= MAX_YEAR;
    }

    /** 该年的闰月，没有闰月时为 0 */
    public static int getLunarLeapMonth(int lunarYear) {
        // Asks for each month's leap version. It counts only if the resolved calendar still
        // reports that same month as leap; the first match is returned.
        for (int month = 1; month <= 12; month++) {
            ChineseCalendar lunar = lunar(lunarYear, month, true, 1);
            if (lunar.get(ChineseCalendar.IS_LEAP_MONTH) == 1 && lunar.get(ChineseCalendar.MONTH) == month - 1) {
                return month;
            }
        }
        return 0;
    }

    /** 该月的天数，29 或 30 */
    public static int getLunarMaxDayInMonth(int lunarYear, int lunarMonth, boolean leap) {
        // leap selects the leap month numbered lunarMonth.
        return lunar(lunarYear, lunarMonth, leap, 1).getActualMaximum(ChineseCalendar.DAY_OF_MONTH);
    }

    public static JCalendar getSolarFromLunar(int lunarYear, int lunarMonth, boolean leap, int lunarDate, int hour, int minute, int second) {
        // Built in the default time zone, the same one JCalendar.getInstance uses, so the wall
        // time carries over.
        ChineseCalendar lunar = lunar(lunarYear, lunarMonth, leap, lunarDate);
        lunar.set(ChineseCalendar.HOUR_OF_DAY, hour);
        lunar.set(ChineseCalendar.MINUTE, minute);
        lunar.set(ChineseCalendar.SECOND, second);
        JCalendar solar = JCalendar.getInstance();
        solar.setTimeInMillis(lunar.getTimeInMillis());
        return solar;
    }

    private static ChineseCalendar lunar(int lunarYear, int lunarMonth, boolean leap, int lunarDate) {
        ChineseCalendar lunar = new ChineseCalendar(android.icu.util.TimeZone.getDefault());
        // clear() drops the current time, so unset fields start at zero rather than now.
        lunar.clear();
        lunar.set(ChineseCalendar.EXTENDED_YEAR, lunarYear + JCalendar.EPOCH_YEAR);
        // MONTH is zero-based: lunar month 1 is 0.
        lunar.set(ChineseCalendar.MONTH, lunarMonth - 1);
        lunar.set(ChineseCalendar.IS_LEAP_MONTH, leap ? 1 : 0);
        lunar.set(ChineseCalendar.DAY_OF_MONTH, lunarDate);
        return lunar;
    }
}
