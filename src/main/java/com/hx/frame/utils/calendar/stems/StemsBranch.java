package com.hx.frame.utils.calendar.stems;

import com.hx.frame.utils.calendar.JCalendar;

/**
 * 日、时的天干地支
 */
public class StemsBranch {
    public static final String[] ANIMAL = {"鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪"};

    /** 日干 0-9 */
    public static int getStemsDay(JCalendar solarTime) {
        return solarTime.getStemsBranchDay() % 10;
    }

    /** 日支 0-11 */
    public static int getBranchDay(JCalendar solarTime) {
        return solarTime.getStemsBranchDay() % 12;
    }

    /** 该日某一时辰的干支序号 0-59：时干由日干起（甲己还加甲） */
    public static int getStemBranchHour(JCalendar solarTime, int shichen) {
        // The hour stem starts from the day stem mod 5. 甲 or 己 days give 甲 at 子.
        int stem = (getStemsDay(solarTime) % 5 * 2 + shichen) % 10;
        // Gives the 0-59 index with this stem and branch. Day 丙 at 子 gives stem 4, index 24, 戊子.
        // +60 keeps it non-negative.
        return (6 * stem - 5 * shichen + 60) % 60;
    }
}
