/*
 * Turns a difference between millisecond timestamps into a Chinese relative-time label in minutes,
 * hours, days, months or years.
 */
package com.sydator.chuang.util;

import java.util.Date;

public class LanguageConvent {
    /**
     * Counts whole hours and minutes in time1 minus time2. Beyond 24 hours it returns null, while
     * exactly 24 hours still reads "24小时前".
     */
    public static String timeParse(long time1, long time2){
        long diff = time1 - time2;
        long hour = diff / (3600 * 1000);
        long min = diff / (60 * 1000);
        if(hour > 24){
            return null;
        }
        if(hour == 0){
            return min + "分钟前";
        }
        return hour + "小时前";
    }

    public static String timeParse(String date){
        long diff = 0 ;
        Date dnow = new Date(System.currentTimeMillis());

        // The string must hold epoch milliseconds, since Long.valueOf throws NumberFormatException
        // otherwise.
        diff = dnow.getTime() - Long.valueOf(date);
        long min = diff / (60 * 1000);
        long hour = diff / (3600 * 1000);
        long day = hour / 24;
        long month = day / 30;
        long year = day / 365;
        // Months are 30-day steps and years are 365 days: 40 days gives "1月前", while exactly 30
        // days stays "30天前".
        if(hour > 24){
            if(day > 30){
                if(day < 365)
                    return month +"月前";
                else
                    return year+"年前";
            }
            return day +"天前";
        }
        // Under an hour, for example 59 minutes, reports minutes; 90 minutes floors to "1小时前".
        if(hour == 0){
            return min + "分钟前";
        }
        return hour + "小时前";
    }
}
