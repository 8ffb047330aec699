/*
 * Formats times with a pattern and snaps a date to the start or end of its day or month, using the
 * default time zone and locale. The month helpers first call the day helpers to fix the time of
 * day, then change only the day-of-month field.
 */
package com.app.core.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    public static String format(long time, String pattern) {
        return format(new Date(time), pattern);
    }

    public static String format(Date date, String pattern) {
        // A new SimpleDateFormat is built on each call, so no formatter instance is shared between
        // threads.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * 00:00:00.000 of the date's day.
     */
    public static Date dayStart(Date date) {
        return atTime(date, 0, 0, 0, 0);
    }

    /**
     * 23:59:59.999 of the date's day.
     */
    public static Date dayEnd(Date date) {
        return atTime(date, 23, 59, 59, 999);
    }

    /** The first moment of the date's month. */
    public static Date monthStart(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dayStart(date));
        // Setting day 1 keeps the 00:00:00.000 time already set by dayStart.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTime();
    }

    /** The last moment of the date's month. */
    public static Date monthEnd(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dayEnd(date));
        // getActualMaximum gives the length of that month, for example 30 for a 30-day month and
        // 28 or 29 for February; the 23:59:59.999 time from dayEnd is kept.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return calendar.getTime();
    }

    /**
     * Works on a fresh Calendar set from the date, so the Date passed in is never changed.
     */
    private static Date atTime(Date date, int hour, int minute, int second, int millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, second);
        calendar.set(Calendar.MILLISECOND, millis);
        return calendar.getTime();
    }
}
