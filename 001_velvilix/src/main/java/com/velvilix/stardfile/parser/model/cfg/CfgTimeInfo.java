/*
 * Holds one CFG timestamp as separate year-to-microsecond fields. toArray and toClass parse
 * date-time lines in dd/MM/yyyy, MM/dd/yyyy or yyyy/MM/dd order followed by a colon-separated
 * time, setting any field that fails to parse to 0. The Adjust methods shift the time by a signed
 * amount: hours, minutes, seconds and milliseconds are converted down to AdjustMicrosecond, which
 * carries forward through AddMicrosecond on a copy or borrows backward in place, both using
 * getMonthDay for month lengths. Compare and IsInRangeOf order times field by field, and getString
 * formats them back as text.
 */
package com.velvilix.stardfile.parser.model.cfg;

import java.io.Serializable;

/**
 * CFG文件时间信息
 * 
 */
public class CfgTimeInfo implements Serializable, Cloneable {

    private static final long serialVersionUID = -7953595158857622328L;

    /*
     * 年
     */
    public int yyyy;

    /*
     * 月
     */
    public int MM;

    /*
     * 日
     */
    public int dd;

    /*
     * 时
     */
    public int hh;

    /*
     * 分
     */
    public int mm;

    /*
     * 秒
     */
    public int ss;

    /*
     * 微秒
     */
    public int ssssss;

    /*
     * 每秒的微秒数
     */
    private static int maxSSSS = 1000000;

    /**
     * 
     * @param yyyy
     *            年
     * @param MM
     *            月
     * @param dd
     *            日
     * @param hh
     *            时
     * @param mm
     *            分
     * @param ss
     *            秒
     * @param ssssss
     *            微秒
     */
    public void SetTimeInfo(int yyyy, int MM, int dd, int hh, int mm, int ss, int ssssss) {
        // Overwrites all seven fields; AdjustMicrosecond uses it to copy a shifted copy back into
        // this object.
        this.yyyy = yyyy;
        this.MM = MM;
        this.dd = dd;
        this.hh = hh;
        this.mm = mm;
        this.ss = ss;
        this.ssssss = ssssss;
    }

    /**
     * 解析多行时间信息
     * 
     * @param strInfo
     *            要分析的字符串
     * @param startIndex
     *            起始位置
     * @param num
     *            要分析的个数
     * @param micro99
     *            是否按1999版格式（dd/MM/yyyy）解析
     * @return 时间信息数组
     */
    public static CfgTimeInfo[] toArray(String[] strInfo, int startIndex, int num, boolean micro99) {
        // One entry per line from startIndex; unlike the sample-info parser it never stops early,
        // and every line uses the same micro99 layout.
        CfgTimeInfo[] aryInfo = new CfgTimeInfo[num];
        for (int i = 0; i < num; i++) {
            CfgTimeInfo info = toClass(strInfo[i + startIndex], micro99);
            aryInfo[i] = info;
        }
        return aryInfo;
    }

    /**
     * 解析一行时间信息
     * 
     * @param strInfo
     *            要分析的字符串
     * @param micro99
     *            是否按1999版格式（dd/MM/yyyy）解析
     * @return 时间信息
     */
    public static CfgTimeInfo toClass(String strInfo, boolean micro99) {
        CfgTimeInfo tempInfo = new CfgTimeInfo();
        // Field 0 holds the date and field 1 the time. Each number is parsed in its own try block,
        // so a missing or non-numeric part leaves only that field at 0 and the rest still parse.
        String[] strSlash = strInfo.split(",|，");
        String[] dateItem;
        CfgTimeInfo info = new CfgTimeInfo();
        if (micro99) {
            if (strSlash.length > 0) {
                dateItem = strSlash[0].split("/");
            } else {
                dateItem = null;
            }

            try {
                tempInfo.dd = Integer.parseInt(dateItem != null ? dateItem[0].trim() : "0");
            } catch (Exception ex) {
                ex.printStackTrace();
                tempInfo.dd = 0;
            }
            try {
                tempInfo.MM = Integer.parseInt(dateItem != null ? dateItem[1].trim() : "0");
            } catch (Exception ex) {
                ex.printStackTrace();
                tempInfo.MM = 0;
            }
            try {
                tempInfo.yyyy = Integer.parseInt(dateItem != null ? dateItem[2].trim() : "0");
                // Two-digit years pivot at 90: 05 becomes 2005 and 95 becomes 1995, while 90
                // itself and years of 100 or more are kept as read.
                if (tempInfo.yyyy < 90) {
                    tempInfo.yyyy += 2000;
                } else if ((tempInfo.yyyy > 90) && (tempInfo.yyyy < 100)) {
                    tempInfo.yyyy += 1900;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                tempInfo.yyyy = 0;
            }

            if (strSlash.length > 1) {
                dateItem = strSlash[1].split(":");
            } else {
                dateItem = null;
            }
            try {
                tempInfo.hh = Integer.parseInt(dateItem != null ? dateItem[0].trim() : "0");
            } catch (Exception ex) {
                ex.printStackTrace();
                tempInfo.hh = 0;
            }
            try {
                tempInfo.mm = Integer.parseInt(dateItem != null ? dateItem[1].trim() : "0");
            } catch (Exception ex) {
                ex.printStackTrace();
                tempInfo.mm = 0;
            }
            // 处理hh:mm:ss.ssssss情况
            if (dateItem != null && dateItem.length > 2) {
                // 08:07:09.123 yields ss 9 and a fraction string of 123 here.
                dateItem = dateItem[2].split("\\.");
            } else {
                dateItem = null;
            }
            try {
                tempInfo.ss = Integer.parseInt(dateItem != null ? dateItem[0].trim() : "0");
            } catch (Exception ex) {
                ex.printStackTrace();
                tempInfo.ss = 0;
            }

            // With no fractional part dateItem[1] is absent, and ssssss falls back to 0 without
            // printing a stack trace.
            try {
                tempInfo.ssssss = Integer.parseInt(dateItem != null ? dateItem[1].trim() : "0");
            } catch (Exception ex) {
                tempInfo.ssssss = 0;
            }

        } else { // 处理MM/dd/yyyy或者yyyy/MM/dd的情况
            if (strSlash.length > 0) {
                dateItem = strSlash[0].split("/");
            } else {
                dateItem = null;
            }

            // Without micro99 the length of the first date part picks the layout: two characters
            // means MM/dd/yyyy, four means yyyy/MM/dd, and any other length leaves the date fields
            // at 0.
            if (dateItem != null && dateItem[0] != null && dateItem[0].trim().length() == 2) {
                try {
                    tempInfo.MM = Integer.parseInt(dateItem != null ? dateItem[0].trim() : "0");
                } catch (Exception ex) {
                    ex.printStackTrace();
                    tempInfo.MM = 0;
                }
                try {
                    tempInfo.dd = Integer.parseInt(dateItem != null ? dateItem[1].trim() : "0");
                } catch (Exception ex) {
                    ex.printStackTrace();
                    tempInfo.dd = 0;
                }
                try {
                    tempInfo.yyyy = Integer.parseInt(dateItem != null ? dateItem[2].trim() : "0");
                    if (tempInfo.yyyy < 90) {
                        tempInfo.yyyy += 2000;
                    } else if ((tempInfo.yyyy > 90) && (tempInfo.yyyy < 100)) {
                        tempInfo.yyyy += 1900;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    tempInfo.yyyy = 0;
                }
            } else if (dateItem != null && dateItem[0] != null && dateItem[0].trim().length() == 4) {
                try {
                    tempInfo.MM = Integer.parseInt(dateItem != null ? dateItem[1].trim() : "0");
                } catch (Exception ex) {
                    ex.printStackTrace();
                    tempInfo.MM = 0;
                }
                try {
                    tempInfo.dd = Integer.parseInt(dateItem != null ? dateItem[2].trim() : "0");
                } catch (Exception ex) {
                    ex.printStackTrace();
                    tempInfo.dd = 0;
                }
                try {
                    tempInfo.yyyy = Integer.parseInt(dateItem != null ? dateItem[0].trim() : "0");
                    if (tempInfo.yyyy < 90) {
                        tempInfo.yyyy += 2000;
                    } else if ((tempInfo.yyyy > 90) && (tempInfo.yyyy < 100)) {
                        tempInfo.yyyy += 1900;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    tempInfo.yyyy = 0;
                }
            }

            if (strSlash.length > 1) {
                dateItem = strSlash[1].split(":");
            } else {
                dateItem = null;
            }
            try {
                tempInfo.hh = Integer.parseInt(dateItem != null ? dateItem[0].trim() : "0");
            } catch (Exception ex) {
                ex.printStackTrace();
                tempInfo.hh = 0;
            }
            try {
                tempInfo.mm = Integer.parseInt(dateItem != null ? dateItem[1].trim() : "0");
            } catch (Exception ex) {
                ex.printStackTrace();
                tempInfo.mm = 0;
            }
            // 处理hh:mm:ss.ssssss情况
            if (dateItem != null && dateItem.length == 3) {

                if (dateItem != null && dateItem.length > 2) {
                    dateItem = dateItem[2].split("\\.");
                } else {
                    dateItem = null;
                }
                try {
                    tempInfo.ss = Integer.parseInt(dateItem != null ? dateItem[0].trim() : "0");
                } catch (Exception ex) {
                    ex.printStackTrace();
                    tempInfo.ss = 0;
                }

                try {
                    tempInfo.ssssss = Integer.parseInt(dateItem != null ? dateItem[1].trim() : "0");
                } catch (Exception ex) {
                    ex.printStackTrace();
                    tempInfo.ssssss = 0;
                }
            } else if (dateItem != null && dateItem.length > 3) { // 处理hh:mm:ss:ssssss
                try {
                    tempInfo.ss = Integer.parseInt(dateItem != null ? dateItem[2].trim() : "0");
                } catch (Exception ex) {
                    ex.printStackTrace();
                    tempInfo.ss = 0;
                }

                try {
                    tempInfo.ssssss = Integer.parseInt(dateItem != null ? dateItem[3].trim() : "0");
                } catch (Exception ex) {
                    ex.printStackTrace();
                    tempInfo.ssssss = 0;
                }
            }
        }

        // 月份超出范围而日不超过12时，交换月和日
        if ((tempInfo.MM > 12 || tempInfo.MM < 1)) {
            if (tempInfo.MM > 12 && tempInfo.dd <= 12) {
                int tempDD = tempInfo.MM;
                tempInfo.MM = tempInfo.dd;
                tempInfo.dd = tempDD;
            }
        }

        // 不超过3位时按毫秒处理，换算为微秒；6位的微秒值即使小于1000也保持不变
        if (tempInfo.ssssss < 1000 && (dateItem == null || dateItem[dateItem.length - 1].trim().length() <= 3)) {
            tempInfo.ssssss *= 1000;
        }

        int i = tempInfo.ssssss;
        return tempInfo;
    }

    /**
     * Info复制构造
     * 
     * @return Info复制数值
     * @throws CloneNotSupportedException
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        // All fields are ints, so Object.clone copies the whole time; AddMicrosecond relies on
        // this to work on a copy.
        return super.clone();
    }

    /**
     * 获取微秒
     * 
     * @return 微秒数，当前固定为0
     */

    public long GetMicrosecond() {
        long microsecond = 0;
        return microsecond;
    }

    /**
     * 增加微秒
     * 
     * @param microSecond
     *            要增加的微秒数
     * @return 增加后的时间副本
     */

    public CfgTimeInfo AddMicrosecond(int microSecond) {
        // The clone is changed and returned, leaving this object untouched; AdjustMicrosecond
        // copies the result back.
        CfgTimeInfo tempInfo = null;
        try {
            tempInfo = (CfgTimeInfo) this.clone();
        } catch (CloneNotSupportedException ex) {
            ex.printStackTrace();
        }

        // Carries ripple only while a field overflows: ssssss 900000 plus 200000 gives 1100000, so
        // ssssss becomes 100000 and ss rises by 1; if ss was 59 it wraps to 0 and the minute
        // carries as well.
        int tempTime = tempInfo.ssssss + microSecond;

        tempInfo.ssssss = tempTime % maxSSSS;
        int tempInt = 0;

        if (tempTime > maxSSSS - 1) {
            tempInt = tempInfo.ss + tempTime / maxSSSS;
            tempInfo.ss = tempInt % 60;
            if (tempInt > 59) {
                tempTime = tempInfo.mm + tempInt / 60;
                tempInfo.mm = tempTime % 60;
                if (tempTime > 59) {
                    tempInt = tempInfo.hh + tempTime / 60;
                    tempInfo.hh = tempInt % 24;
                    if (tempInt > 23) {
                        // Extra days are consumed one month length at a time, and a month past 12
                        // wraps to 1 with the year incremented. Example: day 31 of month 12 plus
                        // one day gives 32, above 31, so the result is day 1 of month 1 in the
                        // next year.
                        int maxDay = getMonthDay(tempInfo.yyyy, tempInfo.MM);
                        tempTime = tempInfo.dd + tempInt / 24;
                        while (tempTime > maxDay) {
                            tempTime -= maxDay;
                            tempInfo.MM++;
                            if (tempInfo.MM > 12) {
                                tempInfo.yyyy++;
                                tempInfo.MM %= 12;
                            }
                            maxDay = getMonthDay(tempInfo.yyyy, tempInfo.MM);
                        }
                        tempInfo.dd = tempTime;
                    }
                }
            }
        }
        return tempInfo;
    }

    public int getMonthDay(int yyyy, int mm) {
        int maxDay = 0;
        // A year counts as leap when divisible by 400 or by 4, and only February depends on it.
        // Any month number outside 1 to 12 gets 31 days, which AdjustMicrosecond relies on when it
        // asks for month 0 while stepping back from month 1.
        boolean bLeapYear = (yyyy % 400 == 0) ? true : ((yyyy % 400 != 0) && (yyyy % 4 == 0)) ? true : false;
        switch (mm) {
        case 12:
        case 10:
        case 8:
        case 7:
        case 5:
        case 3:
        case 1:
            maxDay = 31;
            break;
        case 11:
        case 9:
        case 6:
        case 4:
            maxDay = 30;
            break;
        case 2:
            maxDay = bLeapYear ? 29 : 28;
            break;
        default:
            maxDay = 31;
            break;
        }
        return maxDay;
    }

    /**
     * 对微秒数进行调整
     * 
     * @param microSecond
     *            微秒数
     */
    public void AdjustMicrosecond(int microSecond) {
        // Positive amounts go through AddMicrosecond and the carried result is copied back;
        // negative amounts borrow downward in place, stopping at the first field that stays
        // non-negative; zero changes nothing.
        if (microSecond > 0) {
            CfgTimeInfo added = AddMicrosecond(microSecond);
            SetTimeInfo(added.yyyy, added.MM, added.dd, added.hh, added.mm, added.ss, added.ssssss);
        } else if (microSecond < 0) {
            if (ssssss + microSecond >= 0) {
                ssssss += microSecond;
            } else {
                int tempMillisec = ssssss + microSecond;
                // floorDiv and floorMod round toward minus infinity, so a negative total borrows
                // from the next field. For example ssssss 100 with −300 gives −200, and ssssss
                // becomes 999800 with tempSec −1.
                int tempSec = Math.floorDiv(tempMillisec, maxSSSS);
                ssssss = Math.floorMod(tempMillisec, maxSSSS);
                if (ss + tempSec >= 0) {
                    ss += tempSec;

                } else {
                    tempMillisec = ss + tempSec;
                    tempSec = Math.floorDiv(tempMillisec, 60);
                    ss = Math.floorMod(tempMillisec, 60);
                    if (mm + tempSec >= 0) {
                        mm += tempSec;

                    } else {
                        tempMillisec = mm + tempSec;
                        tempSec = Math.floorDiv(tempMillisec, 60);
                        mm = Math.floorMod(tempMillisec, 60);
                        // Like the levels above, an hour landing on exactly 0 needs no borrow.
                        if (hh + tempSec >= 0) {
                            hh += tempSec;
                        } else {

                            tempMillisec = hh + tempSec;
                            tempSec = Math.floorDiv(tempMillisec, 24);
                            hh = Math.floorMod(tempMillisec, 24);
                            // When the day would drop to 0 or below, whole previous months are
                            // added back until it is at least 1. Example: day 1 of month 3 in a
                            // leap year minus one day gives 0, and adding February's 29 days
                            // yields day 29 of month 2; from month 1 the lookup of month 0 gives
                            // 31, December's length, and the year drops by one.
                            if (dd + tempSec <= 0) {
                                int maxDay = 31;
                                tempMillisec = dd + tempSec;
                                while (tempMillisec < 1) {
                                    maxDay = getMonthDay(yyyy, MM - 1);
                                    tempMillisec += maxDay;
                                    MM--;
                                    if (MM < 1) {
                                        MM = 12;
                                        yyyy--;
                                    }
                                }
                                dd = tempMillisec;
                            } else {
                                dd += tempSec;
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * 对毫秒数进行调整
     * 
     * @param millisec
     *            毫秒
     */
    public void AdjustMillisecond(int millisec) {
        // The microsecond count is kept in a long and applied in chunks that fit in an int.
        long microSec = (long) millisec * 1000;
        // Each chunk is 1000000000 microseconds, one thousand seconds; 2500000 ms is applied as
        // two full chunks and then 500000000 microseconds.
        while (microSec > 1000L * maxSSSS) {
            AdjustMicrosecond(1000 * maxSSSS);
            microSec -= 1000L * maxSSSS;
        }
        while (microSec < -1000L * maxSSSS) {
            AdjustMicrosecond(-1000 * maxSSSS);
            microSec += 1000L * maxSSSS;
        }
        AdjustMicrosecond((int) microSec);
    }

    /**
     * 对秒数进行调整
     * 
     * @param sec
     *            秒
     */
    public void AdjustSecond(int sec) {
        // Each larger unit is multiplied down and passed on, so AdjustHour, AdjustMinute and
        // AdjustSecond all end in AdjustMillisecond.
        int millisec = sec * 1000;
        AdjustMillisecond(millisec);
    }

    /**
     * 
     * @param min
     *            分钟
     */
    public void AdjustMinute(int min) {
        int sec = min * 60;
        AdjustSecond(sec);
    }

    /**
     * 
     * @param hour
     *            小时
     */
    public void AdjustHour(int hour) {
        int min = hour * 60;
        AdjustMinute(min);
    }

    /**
     * 时间比较
     * 
     * @param otherDate
     *            时间
     * @return 0：相等；1：早于otherDate；2：晚于otherDate
     */
    public int Compare(CfgTimeInfo otherDate) {
        // Compares from year down to microsecond, so results are meaningful only when every field
        // is in its normal range. It returns 1, 2 or 0 rather than a negative, positive or zero
        // value, so it cannot serve directly as a Comparator result.
        if (yyyy < otherDate.yyyy) {
            return 1;
        } else if (yyyy > otherDate.yyyy) {
            return 2;
        } else {
            if (MM < otherDate.MM) {
                return 1;
            } else if (MM > otherDate.MM) {
                return 2;
            } else {
                if (dd < otherDate.dd) {
                    return 1;
                } else if (dd > otherDate.dd) {
                    return 2;
                } else {
                    if (hh < otherDate.hh) {
                        return 1;
                    } else if (hh > otherDate.hh) {
                        return 2;
                    } else {
                        if (mm < otherDate.mm) {
                            return 1;
                        } else if (mm > otherDate.mm) {
                            return 2;
                        } else {
                            if (ss < otherDate.ss) {
                                return 1;
                            } else if (ss > otherDate.ss) {
                                return 2;
                            } else {
                                if (ssssss < otherDate.ssssss) {
                                    return 1;
                                } else if (ssssss > otherDate.ssssss) {
                                    return 2;
                                } else {
                                    return 0;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 时间范围查询
     * 
     * @param beginTime
     *            开始时间
     * @param endTime
     *            结束时间
     * @return 是否在时间范围内
     */
    public boolean IsInRangeOf(CfgTimeInfo beginTime, CfgTimeInfo endTime) {
        // The range includes its later bound, excludes its earlier one and accepts the bounds in
        // either order. With begin 10 s and end 20 s, 20 s and 15 s are in range and 10 s is not;
        // swapping begin and end gives the same answers.
        if (beginTime.Compare(endTime) == 0) {
            return false;
        } else {
            int r1 = -1;
            int r2 = -1;
            r1 = this.Compare(beginTime);
            r2 = this.Compare(endTime);
            if (r1 == 2 && (r2 == 0 || r2 == 1) || r2 == 2 && (r1 == 0 || r1 == 1)) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * 
     * @param otherDate
     *            时间
     * @return 本时间与otherDate的微秒差值
     */
    public long GetTimespan(CfgTimeInfo otherDate) {
        long timespanMicrosec = 0;
        timespanMicrosec = GetMicrosecond() - otherDate.GetMicrosecond();
        return timespanMicrosec;
    }

    /**
     * 
     * @return "dd/MM/yyyy,HH:mm:ss.ffffff"
     */
    public String getString() {
        // The year is written unpadded while the other fields are zero-padded; dd 5 and MM 3
        // appear as 05 and 03, and hh 8, mm 7, ss 9, ssssss 123 as 08:07:09.000123.
        String strTime = "";
        strTime += String.format("%02d", this.dd) + "/";
        strTime += String.format("%02d", this.MM) + "/";
        strTime += this.yyyy + ",";

        strTime += String.format("%02d", this.hh) + ":";
        strTime += String.format("%02d", this.mm) + ":";
        strTime += String.format("%02d", this.ss) + ".";
        strTime += String.format("%06d", this.ssssss);
        return strTime;
    }

}
