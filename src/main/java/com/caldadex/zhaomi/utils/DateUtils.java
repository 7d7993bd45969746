/*
 * Turns a millisecond timestamp into a year-month-day string; the private constructor leaves only
 * the static method in use.
 */
package com.caldadex.zhaomi.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 全局日期转换
 */
public class DateUtils
{  //时间格式
    private static  SimpleDateFormat mSimpleDateFormat =null;

  private DateUtils() {

    }
    public static String GetDatatoString(long date)
    {  Date  mdate = new Date(date);
       mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
       return  mSimpleDateFormat.format(mdate);
    }

}
