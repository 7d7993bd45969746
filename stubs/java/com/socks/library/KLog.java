// Stand-in for KLog: logs through android.util.Log while switched on.
package com.socks.library;

import android.util.Log;

public class KLog {
    private static final String DEFAULT_TAG = "KLog";
    private static boolean isShowLog = true;

    public static void init(boolean isShowLog) {
        KLog.isShowLog = isShowLog;
    }

    public static void d(Object msg) {
        log(Log.DEBUG, DEFAULT_TAG, msg);
    }

    public static void d(String tag, Object... objects) {
        log(Log.DEBUG, tag, join(objects));
    }

    public static void i(String tag, Object... objects) {
        log(Log.INFO, tag, join(objects));
    }

    public static void e(String tag, Object... objects) {
        log(Log.ERROR, tag, join(objects));
    }

    public static void v(String tag, Object... objects) {
        log(Log.VERBOSE, tag, join(objects));
    }

    private static String join(Object... objects) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; objects != null && i < objects.length; i++) {
            sb.append(i == 0 ? "" : " ").append(objects[i]);
        }
        return sb.toString();
    }

    /**
     * Writes the message alone; the library's KLog also prefixes each entry with the caller's
     * class, method and line.
     */
    private static void log(int priority, String tag, Object msg) {
        if (isShowLog) {
            Log.println(priority, tag == null ? DEFAULT_TAG : tag, String.valueOf(msg));
        }
    }
}
