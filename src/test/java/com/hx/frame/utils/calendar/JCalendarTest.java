package com.hx.frame.utils.calendar;

import static org.junit.Assert.assertEquals;

import com.hx.frame.utils.calendar.stems.JXUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JCalendarTest {

    /**
     * Takes a 1-based month; set gets month - 1. clear() zeroes the other fields so that seconds
     * and milliseconds from now cannot leak into the result.
     */
    private static JCalendar at(int year, int month, int date, int hour) {
        JCalendar c = JCalendar.getInstance();
        c.clear();
        c.set(year, month - 1, date, hour, 0);
        return c;
    }

    /**
     * Against the published lunar calendar: 2025-01-29 is 乙巳 (蛇) 正月初一, a Wednesday; 2023-03-22 is 闰二月初一,
     * and its next yearly date falls in 2024's (not leap) 二月初一, 2024-03-10; 1949-10-01 is 八月初十, a 甲子 day,
     * whose 午时 (庚午) is 吉, with 财神 and 喜神 in the northeast, 福神 in the southeast, 冲马煞南.
     */
    @Test
    public void lunarDatesNextLunarYearAndAlmanac() {
        assertEquals("二〇二五年正月初一 乙巳 蛇 周三", JDateFormat.format("LL年UUNN L S EE", at(2025, 1, 29, 12)).toString());
        assertEquals("闰二月初一", JDateFormat.format("RUUNN", at(2023, 3, 22, 12)).toString());
        // The 08:00 time of day carries over to the next yearly date.
        JCalendar next = JCalendarHelper.getNextLunarAlarmTimeByRepeatYear(at(2023, 3, 22, 8), false);
        assertEquals("2024-03-10 08:00", JDateFormat.format("yyyy-MM-dd hh:mm", next).toString());

        JCalendar day = at(1949, 10, 1, 12);
        // format takes the Date here as well as a JCalendar.
        assertEquals("八月初十", JDateFormat.format("UUNN", day.getTime()).toString());
        android.content.ContentValues info = JXUtils.compassInfoOfDate(day, true);
        assertEquals("东北 东北 东南 吉 11:00-12:59", info.getAsString("cs") + " " + info.getAsString("xs") + " "
                + info.getAsString("fs") + " " + info.getAsString("jx") + " " + info.getAsString("range"));
        assertEquals("冲马煞南", JXUtils.cxInfoOfDateTime(day, -2));
        // This call, with false, is checked separately from compassInfoOfDate with true on the
        // same day, and expects different directions.
        assertEquals("喜神在西北 财神在正东 福神在西南", JXUtils.compassCNOfDate(day, false));
    }
}
