/*
 * Converts dates to and from text, mostly yyyyMMdd, in the Chinese locale; readers answer null, 0
 * or -1 instead of throwing when the text can't be parsed. Each call builds its own
 * SimpleDateFormat, a class that is not thread-safe to share.
 */
package com.ralbedor.healthserviceresident.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    private static final String YYYYMMDD = "yyyyMMdd";

    public static Date stringToDate(String date, String pattern) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
            // Non-lenient parsing rejects impossible days, such as a 30th of February, instead of
            // rolling them into March.
            format.setLenient(false);
            return format.parse(date);
        } catch (ParseException e) {
            // Callers such as fromDateStringToLong and getCurrentAgeByBirthDay turn this null into
            // their own value; they also check for a null string first, since parse is not called
            // with null there.
            return null;
        }
    }

    public static Date stringToDateYYYYMMDD(String date) {
        return stringToDate(date, YYYYMMDD);
    }

    public static String getNowDateYYYYMMDDString() {
        return new SimpleDateFormat(YYYYMMDD, Locale.CHINA).format(new Date());
    }

    /**
     * The day the given number of days after (or, when negative, before) date, as yyyyMMdd.
     */
    public static String getBackOrAddDate(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar.add carries across month and year ends: adding 1 to the last day of December
        // gives the first of January of the next year.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat(YYYYMMDD, Locale.CHINA).format(calendar.getTime());
    }

    /**
     * Milliseconds of a "yyyy-MM-dd HH:mm:ss" time; 0 when it can't be read.
     */
    public static long fromDateStringToLong(String date) {
        Date d = date == null ? null : stringToDate(date, "yyyy-MM-dd HH:mm:ss");
        return d == null ? 0 : d.getTime();
    }

    /**
     * A span of milliseconds as HH:mm:ss.
     */
    public static String formatDateTime(long millis) {
        // For example, 3,725,000 ms is 3725 s: 3725/3600 = 1, 3725/60 % 60 = 2 and 3725 % 60 = 5,
        // giving "01:02:05". Hours are not wrapped at 24, so they can run past two digits.
        long seconds = millis / 1000;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /**
     * Full years from a yyyyMMdd birthday to today; -1 when it can't be read.
     */
    public static int getCurrentAgeByBirthDay(String birthDay) {
        Date birth = birthDay == null ? null : stringToDateYYYYMMDD(birthDay);
        if (birth == null) {
            return -1;
        }
        Calendar now = Calendar.getInstance();
        Calendar born = Calendar.getInstance();
        born.setTime(birth);
        int age = now.get(Calendar.YEAR) - born.get(Calendar.YEAR);
        // month*100+day packs month and day into one number that can be compared (day < 100,
        // months 0-based on both sides); when today's number is smaller, this year's birthday is
        // still ahead, so one year comes off.
        if (now.get(Calendar.MONTH) * 100 + now.get(Calendar.DAY_OF_MONTH) < born.get(Calendar.MONTH) * 100 + born.get(Calendar.DAY_OF_MONTH)) {
            age--;
        }
        return age;
    }
}
