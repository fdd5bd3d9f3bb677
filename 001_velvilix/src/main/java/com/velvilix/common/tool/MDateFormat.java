/*
 * Converts between epoch milliseconds, Date and text through SimpleDateFormat patterns, and
 * renders durations with Chinese unit suffixes. Every method builds its own formatter, so no
 * formatter state is shared between calls or threads. Formatting and parsing use the JVM's default
 * time zone and locale.
 */
package com.velvilix.common.tool;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class MDateFormat {
	/**
	 * Pattern constants for callers. The one-argument methods below write out the same pattern as
	 * MSEC_TIME_FORMAT inline.
	 */
	public static final String MSEC_TIME_FORMAT="yyyy-MM-dd HH:mm:ss.SSS";
	public static final String SEC_TIME_FORMAT="yyyy-MM-dd HH:mm:ss";
	public static final String MS_STRING_FORMAT="yyyyMMddHHmmssSSS";
	public static final String SEC_STRING_FORMAT="yyyyMMddHHmmss";
	
	/**
	 * 毫秒数转化字符串时间
	 * @param msecs
	 * @param format "yyyy-MM-dd HH:mm:ss"
	 * @return
	 */
	public static String msecs2String(long msecs,String format) {
		DateFormat df=new SimpleDateFormat(format);
		return df.format(new Date(msecs));
	}
	/**
	 * 毫秒数转化字符串时间,带毫秒"yyyy-MM-dd HH:mm:ss.SSS"
	 * @param msecs
	 * @return
	 */
	public static String msecs2String(long msecs) {
		// For example, 0 ms formats as the epoch instant in the default zone, as "yyyy-MM-dd
		// HH:mm:ss.SSS".
		DateFormat df=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
		return df.format(new Date(msecs));
	}
	/**
	 * 毫秒数转化字符串时间,中文格式yyyy年MM月dd日HH时mm分ss秒SSS毫秒
	 * @param msecs
	 * @return
	 */
	public static String msecs2String2CH(long msecs) {
		DateFormat df=new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒SSS毫秒");
		return df.format(new Date(msecs));
	}
	/**
	 * 时间转字符串
	 * @param date
	 * @param format
	 * @return
	 */
	public static String date2String(Date date,String format) {
		DateFormat df=new SimpleDateFormat(format);
		return df.format(date);
	}
	/**
	 * 时间转字符串，默认格式"yyyy-MM-dd HH:mm:ss.SSS"
	 * @param date
	 * @return
	 */
	public static String date2String(Date date) {
		DateFormat df=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
		return df.format(date);
	}
	/**
	 * 字符串时间转化毫秒
	 * @param dataStr
	 * @return
	 * @throws ParseException
	 */
	public static long string2msecs(String dataStr) throws ParseException {
		DateFormat df=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
		// Throws ParseException when the start of the text does not match the pattern.
		// SimpleDateFormat is lenient by default, so an out-of-range field such as month 13 rolls
		// over into the next year instead of failing.
		return df.parse(dataStr).getTime();
	}
	/**
	 * 字符串时间转化毫秒
	 * @param dateStr
	 * @param format
	 * @return
	 * @throws ParseException
	 */
	public static long string2msecs(String dateStr,String format) throws ParseException {
		DateFormat df=new SimpleDateFormat(format);
		// Same rules as the single-argument version, with the caller's pattern; an invalid pattern
		// throws IllegalArgumentException from the SimpleDateFormat constructor.
		return df.parse(dateStr).getTime();
	}
	/**
	 * 字符串转时间，默认格式"yyyy-MM-dd HH:mm:ss.SSS"
	 * @param dateStr
	 * @return
	 * @throws ParseException
	 */
	public static Date string2Date(String dateStr) throws ParseException{
		DateFormat df=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
		return df.parse(dateStr);
	}
	/**
	 * 字符串转时间
	 * @param dateStr
	 * @param format
	 * @return
	 * @throws ParseException
	 */
	public static Date string2Date(String dateStr,String format) throws ParseException{
		DateFormat df=new SimpleDateFormat(format);
		return df.parse(dateStr);
	}
	
	/**
	 * 毫秒数转换日期
	 * @param msecs
	 * @return
	 */
	public static Date msecs2date(long msecs){
		// Gives the same instant as new Date(msecs); the Calendar only carries the value.
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(msecs);
		return calendar.getTime();
	}
	
	/**
	 * 秒数转换按照天，小时，分，秒格式
	 * @param secs
	 * @return
	 */
	public static String sec2String(long secs){
        String temp = "";
        long day = 0;
        long hour = 0;
        long minute = 0;
        long second = 0;
        // Zero returns "". Each unit comes from the remainder of the larger unit, and zero units
        // are left out. So 90061 gives 1天1时1分1秒, and 3600 gives just 1时. A negative input keeps
        // its sign in every remainder, so -61 gives -1分-1秒.
        if(secs != 0){
            day = secs/(24*60*60);//转换天数
            hour = (secs%(24*60*60))/(60*60);//剩余小时
            minute = (secs%(60*60))/60;//剩余分钟
            second = (secs%60);//剩余秒
            if(day!=0){
                temp += day +"天";
            }
            if(hour!=0){
                temp += hour +"时";
            }
            if(minute!=0){
                temp += minute +"分";
            }
            if(second!=0){
                temp += second + "秒";
            }
            return temp;
        }
        return temp;
	}
	
	/**
	 * 毫秒数转化字符串，按照天，小时，分，秒，毫秒格式
	 * @param millisecs
	 * @return
	 */
	public static String millisec2String(long millisecs){
		 String temp = "";
	        long day = 0;
	        long hour = 0;
	        long minute = 0;
	        long second = 0;
	        long mSecond = 0;
	        if(millisecs != 0){
	            // The int products stay within range, because 24*60*60*1000 is 86,400,000. For
	            // example, 3,723,004 ms gives 1时2分3秒4毫秒. A milliseconds part adds a trailing space
	            // after 毫秒.
	            day = millisecs/(24*60*60*1000);//转换天数
	            hour = (millisecs%(24*60*60*1000))/(60*60*1000);//剩余小时
	            minute = (millisecs%(60*60*1000))/(60*1000);//剩余分钟
	            second = (millisecs%(60*1000))/1000;//剩余秒
	            mSecond = (millisecs%1000);//剩余毫秒
	            if(day!=0){
	                temp += day +"天";
	            }
	            if(hour!=0){
	                temp += hour +"时";
	            }
	            if(minute!=0){
	                temp += minute +"分";
	            }
	            if(second!=0){
	                temp += second + "秒";
	            }
	            if(mSecond!=0){
	                temp += mSecond + "毫秒 ";
	            }
	            return temp;
	        }
	        return temp;
	}
	
	/**
	 * 毫秒数转化字符串，按照天，小时格式
	 * @param millisecs
	 * @return
	 */
	public static String millisec2Hour(long millisecs){
		 String temp = "";
	        long day = 0;
	        long hour = 0;
	        if(millisecs != 0){
	            // Minutes and smaller units are dropped. So 90,000,000 ms gives 1天1小时, and
	            // anything under one hour gives "".
	            day = millisecs/(24*60*60*1000);//转换天数
	            hour = (millisecs%(24*60*60*1000))/(60*60*1000);//剩余小时
	            if(day!=0){
	                temp += day +"天";
	            }
	            if(hour!=0){
	                temp += hour +"小时";
	            }
	            return temp;
	        }
	        return temp;
	}
}
