/*
 * Moves the current local time by a number of days, negative to go back, then overwrites the time
 * of day, so addDate(1, 0, 0, 0, 0) gives the midnight starting tomorrow.
 */
package com.velvilix.common.tool;

import java.util.Calendar;
import java.util.Date;

/**
 * Describe: 日期计算工具<BR/>
 */

public class MDate {

    /**
     * 计算未来某一天, 并将时分秒及毫秒设置为特定的值<BR/>
     */

    public static Date addDate(int date, int sethour, int setMinute, int setSec, int setMillsec) {
        Calendar calendar = Calendar.getInstance();

        calendar.add(Calendar.DATE, date);
        calendar.set(Calendar.HOUR_OF_DAY, sethour);
        calendar.set(Calendar.MINUTE, setMinute);
        calendar.set(Calendar.SECOND, setSec);
        calendar.set(Calendar.MILLISECOND, setMillsec);
        return calendar.getTime();

    }

}
