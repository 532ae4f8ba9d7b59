/*
 * Derives almanac lookups from a JCalendar. A day or hour stem selects the directions of 财神, 喜神
 * and 福神, and a branch selects the clashing animal and the 煞 direction. A per-day bit table marks
 * each of twelve hour slots as 吉 or 凶. Indexes come from StemsBranch or the calendar's
 * stems-branch fields, reduced mod 10 or mod 12, and switch tables map them to compass constants
 * that getCompassName and getJXName turn into text. Unmapped indexes become the Unknown constants,
 * which the name lookups show as an empty string.
 */
package com.hx.frame.utils.calendar.stems;

import android.content.ContentValues;

import com.hx.frame.utils.calendar.JCalendar;

public class JXUtils {

    /**
     * Compass values index CompassNames in the same order, and CompassUnknown marks an index with
     * no mapping.
     */
    static final int CompassUnknown = -1;
    static final int CompassNorth = 0;
    static final int CompassNortheast = 1;
    static final int CompassEast = 2;
    static final int CompassSoutheast = 3;
    static final int CompassSouth = 4;
    static final int CompassSouthwest = 5;
    static final int CompassWest = 6;
    static final int CompassNorthwest = 7;
    /**
     * Status values index JXNames: JXStatusJi is 0 for 吉 and JXStatusXiong is 1 for 凶.
     */
    static final int JXStatusUnknown = -1;
    static final int JXStatusJi = 0;
    static final int JXStatusXiong = 1;

    /**
     * Holds 60 entries indexed by getStemsBranchDay. The jixiong methods read bit (11 - hour slot)
     * of an entry, so slot 0 uses bit 11 and slot 11 uses bit 0, and a set bit means 吉.
     */
    static final int JXTable[] = {
            3372, 843, 3282, 2868, 717, 1203,
            3372, 843, 3282, 2868, 733, 1187,
            3372, 843, 3282, 2868, 709, 1202,
            3372, 843, 3282, 2868, 717, 1203,
            3372, 842, 3282, 2868, 717, 1203,
            3372, 843, 3282, 2868, 717, 1203,
            3372, 843, 3282, 2852, 717, 1187,
            3368, 843, 3282, 2868, 717, 1187,
            3372, 843, 3282, 2868, 717, 1203,
            3372, 843, 3314, 2868, 717, 1203,
    };

    // 十二时辰对应的时间范围
    public static final String range[] = new String[]{
            "23:00-00:59",
            "01:00-02:59",
            "03:00-04:59",
            "05:00-06:59",
            "07:00-08:59",
            "09:00-10:59",
            "11:00-12:59",
            "13:00-14:59",
            "15:00-16:59",
            "17:00-18:59",
            "19:00-20:59",
            "21:00-22:59"
    };

    /**
     * The order matches the Compass constants, so CompassSouth (4) names 正南.
     */
    static final String CompassNames[] = {
            "正北",
            "东北",
            "正东",
            "东南",
            "正南",
            "西南",
            "正西",
            "西北"
    };

    static final String JXNames[] = {
            "吉",
            "凶"
    };


    /**
     * 返回指定日期的天干
     * solarTime
     */
    public static int stemIndexOfSolar(JCalendar solarTime, boolean findDay) {
        if (findDay) {
            // With findDay set, the stem comes from the day.
            return StemsBranch.getStemsDay(solarTime);
        } else {
            int hr = solarTime.getStemsBranchHour();
            // Otherwise the calendar's stems-branch hour index is reduced mod 10 to a stem; for
            // example, index 23 gives stem 3.
            hr = hr % 10;
            return hr;
        }
    }

    /**
     * 返回指定日期的财神位
     * stemIdx
     */
    public static int caiCompassOfDate(JCalendar solarTime, boolean findDay) {
        int stemIdx = JXUtils.stemIndexOfSolar(solarTime, findDay);
        return caiCompassValueOfStemIndex(stemIdx);
    }
    /**
     * 喜神 and 福神 resolve the same stem index as 财神, each through its own table.
     */
    public static int xiCompassOfDate(JCalendar solarTime, boolean findDay) {
        int stemIdx = JXUtils.stemIndexOfSolar(solarTime, findDay);
        return xiCompassValueOfStemIndex(stemIdx);
    }
    public static int fuCompassOfDate(JCalendar solarTime, boolean findDay) {
        int stemIdx = JXUtils.stemIndexOfSolar(solarTime, findDay);
        return fuCompassValueOfStemIndex(stemIdx);
    }

    /**
     * Returns the cs, xs, fs, jx and range values as strings
     */
    public static ContentValues compassInfoOfDate(JCalendar solarTime, boolean findDay) {
        int stemIdx = JXUtils.stemIndexOfSolar(solarTime, findDay);
        int cs = caiCompassValueOfStemIndex(stemIdx);
        int xs = xiCompassValueOfStemIndex(stemIdx);
        int fs = fuCompassValueOfStemIndex(stemIdx);
        // 吉凶 always comes from the day's table entry and the current lunar hour, whatever findDay
        // is.
        int jx = jixiongStatusOfDateTime(solarTime);

        ContentValues contentValues = new ContentValues();
        contentValues.put("cs", JXUtils.getCompassName(cs));//财神
        contentValues.put("xs", JXUtils.getCompassName(xs));//喜神
        contentValues.put("fs", JXUtils.getCompassName(fs));//福神
        contentValues.put("jx", JXUtils.getJXName(jx));//吉凶
        // getLunarHour must be within 0..11 to index range.
        contentValues.put("range", JXUtils.range[solarTime.getLunarHour()]);//时生范围
        return contentValues;
    }


    /**
     * 吉凶情况
     * solarTime
     */
    public static int jixiongStatusOfDateTime(JCalendar solarTime) {
        // A day index outside 0..59 leaves the status unknown, which getJXName shows as an empty
        // string.
        int idx = solarTime.getStemsBranchDay();
        int status = JXStatusUnknown;

        if (idx > -1 && idx < 60) {
            int table = JXTable[idx];
            int i = solarTime.getLunarHour();
            // Hour slot 0 reads the highest of the twelve bits, and slot 11 reads the lowest.
            int m = 11 - i;
            int r = (table >> m) & 1;
            status = (r > 0) ? JXStatusJi : JXStatusXiong;
        }

        return status;
    }

    /**
     * 吉凶情况
     * solarTime
     */
    public static String jxOfDateTime(JCalendar solarTime, int i) {
        // Uses the same bit test as jixiongStatusOfDateTime, but the hour slot i comes from the
        // caller and not the calendar. It returns the name, or an empty string for a day index
        // outside 0..59.
        int idx = solarTime.getStemsBranchDay();
        int status = JXStatusUnknown;

        if (idx > -1 && idx < 60) {
            int table = JXTable[idx];
            int m = 11 - i;
            int r = (table >> m) & 1;
            status = (r > 0) ? JXStatusJi : JXStatusXiong;
        }

        return getJXName(status);
    }

    /**
     * A negative index, including CompassUnknown, gives an empty string.
     */
    public static String getCompassName(int i) {
        String str = "";
        if (i < 0 || i > CompassNames.length) {
            return str;
        }

        return CompassNames[i];
    }

    public static String getJXName(int i) {
        String str = "";
        if (i < 0 || i > JXNames.length) {
            return str;
        }

        return JXNames[i];
    }

    /**
     * Builds one sentence naming the 喜神, 财神 and 福神 directions; for example, stem 0 gives "喜神在东北
     * 财神在东北 福神在东南".
     */
    public static String compassCNOfDate(JCalendar solarTime, boolean findDay) {
        int stem = stemIndexOfSolar(solarTime, findDay);
        int cs = caiCompassValueOfStemIndex(stem);
        int xs = xiCompassValueOfStemIndex(stem);
        int fs = fuCompassValueOfStemIndex(stem);

        StringBuilder sb = new StringBuilder();
        sb.append("喜神在");
        sb.append(getCompassName(xs));
        sb.append(" 财神在");
        sb.append(getCompassName(cs));
        sb.append(" 福神在");
        sb.append(getCompassName(fs));

        return sb.toString();
    }

    /**
     * Gives the same sentence, with the stem taken from StemsBranch.getStemBranchHour for hour i,
     * reduced mod 10.
     */
    public static String compassCNOfDate(JCalendar solarTime, int i) {
        int stemIndex = StemsBranch.getStemBranchHour(solarTime, i) % 10;
        int cs = caiCompassValueOfStemIndex(stemIndex);
        int xs = xiCompassValueOfStemIndex(stemIndex);
        int fs = fuCompassValueOfStemIndex(stemIndex);

        StringBuilder sb = new StringBuilder();
        sb.append("喜神在");
        sb.append(getCompassName(xs));
        sb.append(" 财神在");
        sb.append(getCompassName(cs));
        sb.append(" 福神在");
        sb.append(getCompassName(fs));

        return sb.toString();
    }

    /**
     * 指定时间的地支
     * solarTime
     * type  -2 为日支则找到某一日相冲的时辰和生肖  -1为时支则找到某一时辰相冲的近期某一天的生肖 0 -- 24时间为天干则找到近期最近某一天某一时间所在刻相冲的时辰和生肖
     */
    private static int branchIndexOfSolar(JCalendar solarTime, int type) {
        // -2 takes the day branch, and -1 takes the calendar's stems-branch hour mod 12. Any other
        // value is passed to getStemBranchHour as an hour and reduced mod 12.
        if (type == -2) {
            return StemsBranch.getBranchDay(solarTime);
        } else if (type == -1) {
            int hr = solarTime.getStemsBranchHour();
            hr = hr % 12;
            return hr;
        } else {
            return StemsBranch.getStemBranchHour(solarTime, type) % 12;
        }
    }

    /**
     * 指定时间的相冲相煞的动物
     * solarTime
     * type -2 为日支则找到某一日相冲的时辰和生肖  -1为时支则找到某一时辰相冲的近期某一天的生肖 0 -- 24时间为天干则找到近期最近某一天某一时间所在刻相冲的时辰和生肖
     */
    public static String cxInfoOfDateTime(JCalendar solarTime, int type) {
        // Both lookups use one branch; for example, branch 0 gives animal index 6 and
        // CompassSouth, producing 冲 + ANIMAL[6] + 煞南.
        int idx = branchIndexOfSolar(solarTime, type);
        int animalIdx = chongIndexOfDateTime(idx);
        int direction = shaDirectionOfDateTime(idx);

        String animal;
        String shaName;
        // An unmapped branch makes both indexes -1, and the array access that then fails is caught
        // and returned as " error ..".
        try {
            animal = StemsBranch.ANIMAL[animalIdx];
            // Removing 正 leaves cardinal directions as one character, so 正南 becomes 南, while 东北 is
            // unchanged.
            shaName = JXUtils.CompassNames[direction].replaceAll("正", "");
        } catch (Exception ex) {
            return " error ..";
        }

        return "冲" + animal + "煞" + shaName;
    }

    /**
     * 指定日期的財神位坐標
     * stemIdx
     */
    public static int caiCompassValueOfStemIndex(int stemIdx) {
        // Stems 0 and 1 have their own directions, and from stem 2 on they pair: 2–3 west, 4–5
        // north, 6–7 east, 8–9 south. Any other index gives -1.
        int compass = CompassUnknown;

        switch (stemIdx) {
            default:
                break;
            case 0:
                compass = CompassNortheast;
                break;
            case 1:
                compass = CompassSouthwest;
                break;
            case 2:
            case 3:
                compass = CompassWest;
                break;
            case 4:
            case 5:
                compass = CompassNorth;
                break;
            case 6:
            case 7:
                compass = CompassEast;
                break;
            case 8:
            case 9:
                compass = CompassSouth;
                break;
        }

        return compass;
    }

    /**
     * 某一日某一时辰的冲的动物
     * 子午生猴马，寅申宜犬虎，
     * 丑未蛇猪位，卯酉鼠龙方，
     * 冲辰逢羊犬，戌巳兔牛当，
     * 三阳寅亥逢，冲虎卯中藏。
     * branchIdx
     */
    public static int chongIndexOfDateTime(int branchIdx) {
        // For 0..11 the clashing animal is six branches on, that is (branchIdx + 6) % 12; for
        // example, 3 gives 9 and 8 gives 2. Any other value gives -1.
        int animalIdx = -1;

        switch (branchIdx) {
            default:
                break;
            case 0:
                animalIdx = 6;
                break;
            case 1:
                animalIdx = 7;
                break;
            case 2:
                animalIdx = 8;
                break;
            case 3:
                animalIdx = 9;
                break;
            case 4:
                animalIdx = 10;
                break;
            case 5:
                animalIdx = 11;
                break;
            case 6:
                animalIdx = 0;
                break;
            case 7:
                animalIdx = 1;
                break;
            case 8:
                animalIdx = 2;
                break;
            case 9:
                animalIdx = 3;
                break;
            case 10:
                animalIdx = 4;
                break;
            case 11:
                animalIdx = 5;
                break;

        }
        return animalIdx;

    }

    /**
     * 日煞方位
     * branchIdx 0 -- 11
     */
    public static int shaDirectionOfDateTime(int branchIdx) {
        // For 0..11 the direction follows branchIdx % 4: 0 south, 1 east, 2 north, 3 west. For
        // example, 9 gives east.
        int direction = CompassUnknown;
        switch (branchIdx) {
            default:
                break;
            case 0:
            case 4:
            case 8:
                direction = CompassSouth;
                break;
            case 1:
            case 5:
            case 9:
                direction = CompassEast;
                break;
            case 2:
            case 6:
            case 10:
                direction = CompassNorth;
                break;
            case 3:
            case 7:
            case 11:
                direction = CompassWest;
                break;
        }
        return direction;
    }

    /**
     * 指定日期的喜神坐標
     * stemIdx
     */
    public static int xiCompassValueOfStemIndex(int stemIdx) {
        // Stems five apart share a direction; for example, 2 and 7 both give southwest, and an
        // index outside 0..9 gives -1.
        int compass = CompassUnknown;

        switch (stemIdx) {
            default:
                break;
            case 0:
            case 5:
                compass = CompassNortheast;
                break;
            case 1:
            case 6:
                compass = CompassNorthwest;
                break;
            case 2:
            case 7:
                compass = CompassSouthwest;
                break;
            case 3:
            case 8:
                compass = CompassSouth;
                break;
            case 4:
            case 9:
                compass = CompassSoutheast;
                break;
        }

        return compass;
    }

    /**
     * 指定日期的福神坐標
     * stemIdx
     */
    public static int fuCompassValueOfStemIndex(int stemIdx) {
        // Stems 0–1 give southeast and 2–3 give east, while 4, 5, 8 and 9 each have their own
        // direction and 6–7 give southwest.
        int compass = CompassUnknown;

        switch (stemIdx) {
            default:
                break;
            case 0:
            case 1:
                compass = CompassSoutheast;
                break;
            case 2:
            case 3:
                compass = CompassEast;
                break;
            case 4:
                compass = CompassNorth;
                break;
            case 5:
                compass = CompassSouth;
                break;
            case 6:
            case 7:
                compass = CompassSouthwest;
                break;
            case 8:
                compass = CompassNorthwest;
                break;
            case 9:
                compass = CompassWest;
                break;
        }

        return compass;
    }
}
