package unnamed;

import java.util.Calendar;

/**
 * The Chinese lunar date of a Gregorian date, and its text. Android's ICU calendar does the
 * conversion.
 */
public class ChineseCalendar {

    /**
     * Index 0 is lunar month 1.
     */
    public static String[] monthNames = { "\u6b63", "\u4e8c", "\u4e09", "\u56db", "\u4e94", "\u516d",
            "\u4e03", "\u516b", "\u4e5d", "\u5341", "\u51ac", "\u814a" };
    /**
     * digits[i] is the numeral for i + 1, up to ten.
     */
    static String[] digits = { "\u4e00", "\u4e8c", "\u4e09", "\u56db", "\u4e94", "\u516d", "\u4e03",
            "\u516b", "\u4e5d", "\u5341" };
    /**
     * Ten stems and twelve branches; a cyclic year's name takes one of each.
     */
    static String stems = "\u7532\u4e59\u4e19\u4e01\u620a\u5df1\u5e9a\u8f9b\u58ec\u7678";
    static String branches = "\u5b50\u4e11\u5bc5\u536f\u8fb0\u5df3\u5348\u672a\u7533\u9149\u620c\u4ea5";

    /** Lunar year within the 60-year cycle (1..60). */
    public int year;
    /** Lunar month, 1..12. */
    public int month;
    /** Lunar day, 1..30. */
    public int day;
    public boolean leapMonth;

    public ChineseCalendar(Calendar calendar) {
        // The conversion runs in the given calendar's time zone, so the lunar day follows that
        // zone's midnight.
        android.icu.util.ChineseCalendar lunar = new android.icu.util.ChineseCalendar(
                android.icu.util.TimeZone.getTimeZone(calendar.getTimeZone().getID()));
        lunar.setTimeInMillis(calendar.getTimeInMillis());
        year = lunar.get(android.icu.util.ChineseCalendar.YEAR);
        // ICU months count from 0. A leap month keeps its base month's number and sets
        // IS_LEAP_MONTH instead.
        month = lunar.get(android.icu.util.ChineseCalendar.MONTH) + 1;
        day = lunar.get(android.icu.util.ChineseCalendar.DAY_OF_MONTH);
        leapMonth = lunar.get(android.icu.util.ChineseCalendar.IS_LEAP_MONTH) == 1;
    }

    /** 1..30 as 初一 .. 初十, 十一 .. 十九, 二十, 廿一 .. 廿九, 三十. */
    public static String dayText(int day) {
        if (day <= 10) {
            // Day 0 or less indexes below digits and throws; 31 or more falls through to the last
            // return.
            return "\u521d" + digits[day - 1];
        }
        if (day < 20) {
            return "\u5341" + digits[day - 11];
        }
        if (day == 20) {
            return "\u4e8c\u5341";
        }
        if (day < 30) {
            return "\u5eff" + digits[day - 21];
        }
        return "\u4e09\u5341";
    }

    /**
     * The lunar date of a Gregorian date (month 1..12): cyclic year, month and day, e.g. 甲辰年正月初一.
     */
    public static String dateText(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        // Noon of the day, in the default time zone, keeps the instant well inside the date.
        c.set(year, month - 1, day, 12, 0);
        ChineseCalendar lunar = new ChineseCalendar(c);
        // Cycle year 1 is stem 0 and branch 0; e.g. year 41 gives stem 0, branch 4.
        return stems.charAt((lunar.year - 1) % 10) + "" + branches.charAt((lunar.year - 1) % 12) + "\u5e74"
                + (lunar.leapMonth ? "\u95f0" : "") + monthNames[lunar.month - 1] + "\u6708" + dayText(lunar.day);
    }

    /**
     * The festival of the day, from the Gregorian month and day given or this lunar date; otherwise
     * this lunar month and day.
     */
    public String monthDayText(int month, int day) {
        // month and day here are the Gregorian ones passed in, not the fields; these fixed-date
        // holidays come before the lunar ones.
        if (month == 1 && day == 1) {
            return "\u5143\u65e6";
        }
        if (month == 5 && day == 1) {
            return "\u52b3\u52a8\u8282";
        }
        if (month == 10 && day == 1) {
            return "\u56fd\u5e86\u8282";
        }
        // Lunar festivals fall only in a regular month, never in a leap month of the same number.
        if (!leapMonth) {
            if (this.month == 1 && this.day == 1) {
                return "\u6625\u8282";
            }
            if (this.month == 1 && this.day == 15) {
                return "\u5143\u5bb5\u8282";
            }
            if (this.month == 5 && this.day == 5) {
                return "\u7aef\u5348\u8282";
            }
            if (this.month == 8 && this.day == 15) {
                return "\u4e2d\u79cb\u8282";
            }
        }
        // No leap mark here, unlike dateText.
        return monthNames[this.month - 1] + "\u6708" + dayText(this.day);
    }
}
