package com.hx.frame.utils.calendar;

public class JCalendarHelper {

    /**
     * Gets next repeat year time in lunar.
     *
     * @param now            the now
     * @param forceShowAfter the force show after
     * @return the next repeat year time in lunar, or null if no valid lunar year is left
     */
    public static JCalendar getNextLunarAlarmTimeByRepeatYear(JCalendar now, boolean forceShowAfter) {
        // Each pass moves one lunar year forward from now's lunar month and date. The result keeps
        // now's hour, minute and second.
        int lunarYear = now.getLunarYear();
        int lunarMonth = now.getLunarMonth();
        int lunarDate = now.getLunarDate();
        boolean leap = now.isLunarLeapMonth();
        boolean isLeap = false;
        boolean invalid = false;

        do {
            lunarYear++;
            // Once a year falls outside JLunar's valid range, the method returns null instead of a
            // date.
            if (!JLunar.isValid(lunarYear)) {
                invalid = true;
                break;
            }
            int leapMonth = JLunar.getLunarLeapMonth(lunarYear);
            if (forceShowAfter) {

                // 假如某年该月是闰月，那么之后都按闰月计算
                if (leapMonth == lunarMonth && leap) {
                    // isLeap is never reset, so after one match every later year also uses the
                    // leap month.
                    isLeap = true;
                }

                // Here a month too short for lunarDate skips that year instead of moving the date,
                // e.g. day 30 with a 29-day month.
                if (JLunar.getLunarMaxDayInMonth(lunarYear, lunarMonth, isLeap) < lunarDate) {
                    continue;
                }
            } else {

                if (leapMonth == lunarMonth && leap) {
                    isLeap = true;
                }

                int maxDay = JLunar.getLunarMaxDayInMonth(lunarYear, lunarMonth, isLeap);
                // Otherwise the date is clamped to the month's last day, so day 30 becomes 29 in a
                // 29-day month.
                lunarDate = maxDay >= lunarDate ? lunarDate : maxDay;
            }
            break;
        } while (true);

        if (invalid) return null;

        return JLunar.getSolarFromLunar(
                lunarYear, lunarMonth, isLeap, lunarDate,
                now.getHour(), now.getMinutes(), now.getSeconds());
    }
}
