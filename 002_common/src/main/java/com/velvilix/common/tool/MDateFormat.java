/*
 * Formats and parses timestamps and durations: the timestamp helpers build a fresh
 * SimpleDateFormat on each call, defaulting to the millisecond pattern, so no formatter is shared
 * between threads, and the duration helpers split a count into day, hour, minute and second parts,
 * printing only the nonzero ones with Chinese unit labels.
 */
package com.velvilix.common.tool;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 统一时间格式的api封装，其他时间格式转换需增加接口
 */

public class MDateFormat {
    /**
     * MSEC_TIME_FORMAT is the pattern every one-argument overload uses; the other patterns take
     * effect only when a caller passes them.
     */
    public final static String MSEC_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss.SSS";
    public final static String SEC_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    public final static String MS_STRING_FORMAT = "yyyyMMddHHmmssSSS";
    public final static String SEC_STRING_FORMAT = "yyyyMMddHHmmss";

    public static String msecs2String(long millisecs, String format) {
        DateFormat df = new SimpleDateFormat(format);
        return df.format(new Date(millisecs));
    }

    public static String msecs2String(long millisecs) {
        DateFormat df = new SimpleDateFormat(MSEC_TIME_FORMAT);
        return df.format(new Date(millisecs));
    }
    public static String date2String(Date date, String format) {
        DateFormat df = new SimpleDateFormat(format);
        return df.format(date);
    }

    public static String date2String(Date date) {
        DateFormat df = new SimpleDateFormat(MSEC_TIME_FORMAT);
        return df.format(date);
    }

    /**
     * Parsing uses the default time zone and the lenient default parser; DateFormat.parse reads
     * from the start of the text and throws ParseException when that start does not fit the
     * pattern.
     */
    public static long string2msecs(String dataStr) throws ParseException {
        DateFormat df = new SimpleDateFormat(MSEC_TIME_FORMAT);

        return df.parse(dataStr).getTime();
    }

    public static long string2msecs(String dateStr, String format) throws ParseException {
        DateFormat df = new SimpleDateFormat(format);

        return df.parse(dateStr).getTime();
    }




    public static Date string2Date(String dateStr) throws ParseException {
        DateFormat df = new SimpleDateFormat(MSEC_TIME_FORMAT);

        return df.parse(dateStr);
    }

    public static Date string2Date(String dateStr, String format) throws ParseException {
        DateFormat df = new SimpleDateFormat(format);
        return df.parse(dateStr);
    }

    /**
     * Gives the same instant as new Date(msecs).
     */
    public static Date msecs2date(long msecs) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(msecs);
        return calendar.getTime();
    }



    /**
     * For 90061 seconds: 90061/86400 = 1 day, 3661/3600 = 1 hour, 90061%3600 = 61 so 1 minute, and
     * 61%60 = 1 second, giving "1 天  1 时 1 分 1 秒 "; zero parts are left out and 0 returns "".
     */
    public static String sec2String(long secs) {
        String temp = "";
        long day = 0L;
        long hour = 0L;
        long minute = 0L;
        long second = 0L;

        if (secs != 0) {
            day = secs / 86400;
            hour = (secs % 86400) / 3600;
            minute = (secs % 3600) / 60;
            second = (secs % 60);

            if (day != 0)
                temp += day + " 天  ";
            if (hour != 0)
                temp += hour + " 时 ";
            if (minute != 0)
                temp += minute + " 分 ";
            if (second != 0)
                temp += second + " 秒 ";

            return temp;
        }
        return temp;
    }

    /**
     * Same split down to milliseconds: 3723004 gives 1 hour, 2 minutes, 3 seconds and 4 ms, since
     * 3723004%60000 = 3004.
     */
    public static String millisec2String(long millisecs) {
        String temp = "";
        long day = 0L;
        long hour = 0L;
        long minute = 0L;
        long second = 0L;
        long mSecond = 0L;

        if (millisecs != 0) {
            day = millisecs / 86400000;
            hour = (millisecs % 86400000) / 3600000;
            minute = (millisecs % 3600000) / 60000;
            second = (millisecs % 60000) / 1000;
            mSecond = millisecs % 1000;

            if (day != 0)
                temp += day + " 天  ";
            if (hour != 0)
                temp += hour + " 时 ";
            if (minute != 0)
                temp += minute + " 分 ";
            if (second != 0)
                temp += second + " 秒  ";
            if (mSecond != 0)
                temp += mSecond + " 毫秒 ";

            return temp;
        }
        return temp;
    }

    // 持续时间转换成小时天
    public static String millisec2Hour(long millisecs) {
        // Keeps only days and hours and drops the rest, so 5400000 ms (1.5 h) gives "1 小时 " and
        // anything under an hour gives "".
        String temp = "";

        long day = 0L;
        long hour = 0L;

        if (millisecs != 0) {
            day = millisecs / 86400000;
            hour = (millisecs % 86400000) / 3600000;
            if (day != 0)
                temp += day + " 天  ";
            if (hour != 0)
                temp += hour + " 小时 ";

            return temp;
        }
        return temp;
    }

}
