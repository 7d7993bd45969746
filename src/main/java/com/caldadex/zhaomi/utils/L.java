/*
 * Gates all logging behind the isDebug flag and forwards enabled messages to KLog, under either
 * the fixed default tag or a tag the caller supplies. The flag starts false, so every call does
 * nothing until it is set to true; because it is public and not final, it can be switched at
 * runtime.
 */
package com.caldadex.zhaomi.utils;

import com.socks.library.KLog;

public class L
{
    /**
     * Throwing here blocks instantiation, even through reflection.
     */
    private L()
    {
        /* 不能被实例化*/
        throw new UnsupportedOperationException("cannot be instantiated");
    }
    public static boolean isDebug = false;//是否需要打印日志
    private static final String TAG = "woodnaonly";
    // 下面四个是默认tag的函数
    public static void i(String msg)
    {
        if (isDebug)
            KLog.i(TAG, msg);
    }
    public static void d(String msg)
    {
        if (isDebug)
            KLog.d(TAG, msg);
    }
    public static void e(String msg)
    {
        if (isDebug)
            KLog.e(TAG, msg);
    }
    public static void v(String msg)
    {
        if (isDebug)
            KLog.v(TAG, msg);
    }
    // 下面是传入自定义tag的函数
    public static void i(String tag, String msg)
    {
        if (isDebug)
            KLog.i(tag, msg);
    }
    public static void d(String tag, String msg)
    {
        if (isDebug)
            KLog.d(tag, msg);
    }
    public static void e(String tag, String msg)
    {
        if (isDebug)
            KLog.e(tag, msg);
    }
    public static void v(String tag, String msg)
    {
        if (isDebug)
            KLog.v(tag, msg);
    }
}
