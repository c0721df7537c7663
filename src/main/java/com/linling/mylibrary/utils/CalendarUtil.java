package com.linling.mylibrary.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class CalendarUtil {
    public static final String STR_FOMATER_DATA_TIME = "yyyy-MM-dd HH:mm:ss";

    public static String getTimeString(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * A date-time text ("yyyy-MM-dd HH:mm:ss") as friendly text: 刚刚, N分钟前, N小时前 today;
     * 昨天, 前天, N天前 within ten days; else the date. Text that is no such date is returned as it is.
     */
    public static String friendly_time(String dateStr) {
        Date time;
        try {
            time = new SimpleDateFormat(STR_FOMATER_DATA_TIME, Locale.CHINA).parse(dateStr);
        } catch (ParseException | NullPointerException e) {
            return dateStr;
        }
        long now = System.currentTimeMillis();
        long offset = TimeZone.getDefault().getOffset(now);
        long days = (now + offset) / 86400000L - (time.getTime() + offset) / 86400000L;
        if (days == 0) {
            long minutes = (now - time.getTime()) / 60000;
            if (minutes < 1) {
                return "刚刚";
            }
            return minutes < 60 ? minutes + "分钟前" : minutes / 60 + "小时前";
        } else if (days == 1) {
            return "昨天";
        } else if (days == 2) {
            return "前天";
        } else if (days > 2 && days <= 10) {
            return days + "天前";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(time);
    }
}
