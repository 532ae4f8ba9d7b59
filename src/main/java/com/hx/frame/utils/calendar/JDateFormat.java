/*
 * Formats a calendar into text by scanning a pattern in which each run of one letter is replaced
 * by a solar, lunar, weekday, time or zone field, and quoted text is copied without its quotes.
 * The long and Date overloads build a JCalendar and pass it to the JCalendar overload. That
 * overload edits a SpannableStringBuilder in place as it walks it, and the run length of each
 * letter picks the field's width or style. hasDesignator uses matching quote rules to tell whether
 * a pattern uses a letter outside quotes.
 */
package com.hx.frame.utils.calendar;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class JDateFormat {
    /**
     * A quote starts and ends literal text, and two quotes in a row stand for one quote character.
     */
    public static final char QUOTE = '\'';

    /**
     * In format, a run of the same pattern letter forms one field, and the length of the run picks
     * the field's width or style.
     */
    public static final char YEAR = 'y';
    public static final char LUNAR_YEAR = 'L';
    public static final char LUNAR_MONTH = 'U';
    public static final char LUNAR_DATE = 'N';
    public static final char LUNAR_LEAP = 'R';
    public static final char ANIM = 'S';
    public static final char MONTH = 'M';
    public static final char DATE = 'd';
    public static final char DAY = 'E';
    public static final char HOUR = 'h';
    public static final char HOUR_OF_DAY = 'k';
    public static final char MINUTE = 'm';
    public static final char SECONDS = 's';

    public static CharSequence format(CharSequence inFormat, long inTimeInMillis) {
        return format(inFormat, new Date(inTimeInMillis));
    }

    public static CharSequence format(CharSequence inFormat, Date inDate) {
        JCalendar c = JCalendar.getInstance();
        c.setTime(inDate);
        return format(inFormat, c);
    }

    /**
     * Returns true only if inDes appears outside quoted text, and a null pattern gives false. For
     * example, hasDesignator("'d'M", 'd') is false because the quoted d is skipped, while
     * hasDesignator("dd", 'd') is true.
     */
    public static boolean hasDesignator(CharSequence inFormat, char inDes) {
        if (inFormat == null) {
            return false;
        }
        int length = inFormat.length();
        int skip;
        for (int i = 0; i < length; i += skip) {
            char c = inFormat.charAt(i);
            int count = 1;
            if (c == QUOTE) {
                count = skipQuotedText(inFormat, i, length);
            } else {
                if (c == inDes) {
                    return true;
                }
            }
            skip = count;
        }
        return false;
    }

    /**
     * Returns how many characters the quoted section at i spans, quotes included, without changing
     * s. For example, "''" spans 2 and "'ab'" spans 4, and an unclosed quote runs to the end of s.
     */
    private static int skipQuotedText(CharSequence s, int i, int len) {
        if (i + 1 < len && s.charAt(i + 1) == QUOTE) {
            return 2;
        }
        int count = 1;
        i++;
        while (i < len) {
            char c = s.charAt(i);
            if (c == QUOTE) {
                count++;
                if (++i < len && s.charAt(i) == QUOTE) {
                    continue;
                } else {
                    break;
                }
            } else {
                i++;
                count++;
            }
        }
        return count;
    }

    /**
     * i points at the next unprocessed character of s, and count becomes the number of characters
     * to step over: the inserted replacement, the kept quoted text, or a literal run left
     * unchanged.
     */
    public static CharSequence format(CharSequence inFormat, JCalendar c) {
        // The builder takes its text from the pattern, and for a Spanned pattern the result is
        // returned as a SpannedString.
        SpannableStringBuilder s = new SpannableStringBuilder(inFormat);
        int count = 1;
        int length = inFormat.length();
        // length is re-read after each edit because replacements and quote removal change the
        // builder's size.
        for (int i = 0; i < length; i += count) {
            count = 1;
            char c1 = s.charAt(i);

            if (c1 == QUOTE) {
                // appendQuotedText has already removed the quotes, so count is the literal text
                // that was kept, and the loop steps over it.
                count = appendQuotedText(s, i, length);
                length = s.length();
                continue;
            }
            int cc = count;
            // Measures the run of identical letters; for example, in "yyyy-MM" at i=0, cc ends at
            // 4.
            while ((i + cc < length) && (s.charAt(i + cc) == c1)) {
                cc++;
            }
            count = cc;
            // A character with no case, such as '-', ':' or 'k', leaves replacement null, so the
            // run stays as literal text and is skipped.
            String replacement = null;
            switch (c1) {
                case YEAR:
                    replacement = getYearString(c.get(Calendar.YEAR), count);
                    break;
                case LUNAR_YEAR:
                    replacement = getLunarYear(c, count);
                    break;
                case LUNAR_MONTH:
                    replacement = getLunarMonth(c, count);
                    break;
                case LUNAR_DATE:
                    replacement = getLunarDay(c, count);
                    break;
                case LUNAR_LEAP:
                    replacement = getLeap(c, count);
                    break;
                case ANIM:
                    replacement = c.getAnimal();
                    break;
                case MONTH:
                    replacement = getMonthString(c.get(Calendar.MONTH), count, c1);
                    break;
                case DATE:
                    replacement = zeroPad(c.get(Calendar.DATE), count);
                    break;
                case DAY:
                    replacement = getDayOfWeekString(c.get(Calendar.DAY_OF_WEEK), count, c1);
                    break;
                // 'K' reads the 12-hour field and shows 0 as 12; for example, HOUR 0 with "KK"
                // gives "12".
                case 'K': {
                    int hour = c.get(Calendar.HOUR);
                    if (hour == 0) {
                        hour = 12;
                    }
                    replacement = zeroPad(hour, count);
                    break;
                }
                // 'h' reads the 24-hour field; for example, HOUR_OF_DAY 15 with "hh" gives "15".
                case HOUR:
                    replacement = zeroPad(c.get(Calendar.HOUR_OF_DAY), count);
                    break;
                case MINUTE:
                    replacement = zeroPad(c.get(Calendar.MINUTE), count);
                    break;
                case SECONDS:
                    replacement = zeroPad(c.get(Calendar.SECOND), count);
                    break;
                case 'z':
                    replacement = getTimeZoneString(c, count);
                    break;
            }
            if (replacement != null) {
                // The loop steps past the inserted text so it is never scanned again. For example,
                // "yy" replaced by "99" steps 2, and "EEE" replaced by a three-character weekday
                // steps 3.
                s.replace(i, i + count, replacement);
                count = replacement.length();
                length = s.length();
            }
        }
        if (inFormat instanceof Spanned) {
            return new SpannedString(s);
        } else {
            return s.toString();
        }
    }

    /**
     * A run of exactly two letters spells each of the four digits through CHINESE_NUM, so lunar
     * year 2024 uses CHINESE_NUM[2], [0], [2] and [4]. Any other length uses getLunarYearAsString,
     * and a lunar year below 1800 gives an empty string.
     */
    private static String getLunarYear(JCalendar c, int count) {
        int lunarYear = c.getLunarYear();
        if (lunarYear < 1800) return "";
        if (count == 2) {
            return JCalendar.CHINESE_NUM[lunarYear / 1000] + "" +
                    JCalendar.CHINESE_NUM[(lunarYear % 1000) / 100] + "" +
                    JCalendar.CHINESE_NUM[(lunarYear % 100) / 10] + "" +
                    JCalendar.CHINESE_NUM[lunarYear % 10];
        } else {
            return c.getLunarYearAsString();
        }
    }

    /**
     * The run length is ignored, and 闰 appears only when the calendar is in a lunar leap month.
     */
    private static String getLeap(JCalendar c, int count) {
        return c.isLunarLeapMonth() ? "闰" : "";
    }

    /**
     * Two letters give JCalendar's month text, and any other length gives the plain number.
     */
    private static String getLunarMonth(JCalendar c, int count) {
        return count == 2 ? c.getLunarMonthAsString() : c.getLunarMonth() + "";
    }

    public static String getLunarDay(JCalendar c, int count) {
        return count == 2 ? c.getLunarDateAsString() : c.getLunarDate() + "";
    }

    /**
     * dayOfWeek is Calendar's 1..7, shifted down by one to index CHINESE_WEEK. Three letters add
     * the prefix 星期, two letters add 周, and one letter or four or more give the bare day.
     */
    private static String getDayOfWeekString(int dayOfWeek, int count, int c) {
        String day = JCalendar.CHINESE_WEEK[dayOfWeek - 1];
        if (count == 3) {
            return "星期" + day;
        } else if (count == 2) {
            // the short Chinese version of the day.
            return "周" + day;
        }
        return day;
    }

    /**
     * For example, month field 2 with "MM" gives "03", and with "M" or "MMM" gives "3".
     */
    private static String getMonthString(int month, int count, int c) {
        // Calendar months are zero-based
        int value = month + 1;
        if (count == 2) {
            return zeroPad(value, 2);
        }
        return String.valueOf(value);
    }

    /**
     * Format a number as a string, zero-padded to minDigits if necessary.
     */
    private static String zeroPad(int inValue, int inMinDigits) {
        // For example, zeroPad(5, 2) gives "05" and zeroPad(5, 1) gives "5"; values are not cut,
        // so zeroPad(123, 2) gives "123".
        return String.format(Locale.getDefault(),"%0" + inMinDigits + "d", inValue);
    }

    private static String getTimeZoneString(Calendar c, int count) {
        TimeZone tz = c.getTimeZone();
        // One 'z' gives the numeric offset including daylight saving, and two or more give the
        // zone's short display name.
        if (count < 2) {
            // offset such as +0800
            int value = c.get(Calendar.ZONE_OFFSET) + c.get(Calendar.DST_OFFSET);
            return formatZoneOffset(value, count);
        } else {
            // short zone name such as CST
            boolean daylight = c.get(Calendar.DST_OFFSET) != 0;
            return tz.getDisplayName(daylight, TimeZone.SHORT);
        }
    }

    /**
     * Turns milliseconds into a sign followed by two digits of hours and two of minutes. For
     * example, 28800000 gives "+0800", and -19800000 becomes 19800 seconds, that is 5 h 30 min,
     * giving "-0530".
     */
    private static final String formatZoneOffset(int offset, int style) {
        offset /= 1000; // milliseconds to seconds
        StringBuilder tb = new StringBuilder();
        if (offset < 0) {
            tb.insert(0, "-");
            offset = -offset; // offset is used as unsigned value
        } else {
            tb.insert(0, "+");
        }
        int hours = offset / (60 * 60);
        int minutes = (offset % (60 * 60)) / 60;
        tb.append(zeroPad(hours, 2));
        tb.append(zeroPad(minutes, 2));

        return tb.toString();
    }

    /**
     * One or two letters give the last two digits, so 1999 gives "99" and 2005 gives "05"; a
     * longer run gives the full year.
     */
    private static String getYearString(int year, int count) {

        return count <= 2
                ? zeroPad(year % 100, 2) // year is 2 digit
                : (count == 5
                ? String.format(Locale.getDefault(), "%d", year)
                : String.format(Locale.getDefault(), "%d", year));

    }

    /**
     * Deletes the quotes and keeps the text between them, a doubled quote becomes a single quote.
     * ie: 'jan'->jan
     */
    private static int appendQuotedText(SpannableStringBuilder s, int i, int len) {
        // A doubled quote at i is cut to one quote, which is kept as a single literal character,
        // so the method returns 1.
        if (i + 1 < len && s.charAt(i + 1) == QUOTE) {
            s.delete(i, i + 1);
            return 1;
        }
        // Otherwise the opening quote is deleted and len tracks the shrinking builder. The return
        // value counts only the kept characters, so the caller skips exactly the literal text; for
        // example, 'it''s' becomes it's and returns 4.
        int count = 0;
        s.delete(i, i+1);
        --len;
        while (i < len) {
            char c = s.charAt(i);
            if (c == QUOTE) {
                // Inside quoted text, a doubled quote leaves one literal quote, and a lone quote
                // closes the section and is deleted.
                if (i + 1 < len && s.charAt(i + 1) == QUOTE) {
                    s.delete(i, i+1);
                    --len;
                    ++count;
                    ++i;
                    continue;
                } else {
                    s.delete(i, i+1);
                    break;
                }
            } else {
                ++i;
                ++count;
            }
        }
        return count;
    }
}
