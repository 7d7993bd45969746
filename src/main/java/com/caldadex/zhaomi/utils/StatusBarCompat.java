/*
 * Sets an activity's status bar colour only on API 21 or later, and does nothing on older
 * versions.
 */
package com.caldadex.zhaomi.utils;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏颜色
 */
public class StatusBarCompat {

    /**
     * 设置状态栏颜色（5.0 及以上系统）
     *
     * @param color 颜色值，如 Color.parseColor("#F44336")
     */
    public static void setStatusBarColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // 透明状态栏时系统不画状态栏背景，先去掉
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // The platform paints the status bar with the window's colour only while this flag is
            // set.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
    }
}
