/*
 * Maps integer theme codes to a fixed set of eight themes, and applies a theme by tinting the
 * activity's status bar through StatusBarCompat with the matching color resource. getCurrentTheme
 * passes a fixed code through mapValueToTheme, so it yields GREEN whatever context is passed.
 */
package com.caldadex.zhaomi.utils;

import android.app.Activity;
import android.content.Context;

import com.caldadex.zhaomi.R;

/**
 * 关于主题切换的类
 */
public class ThemeUtils {
    public enum Theme {
        RED(0),
        BROWN(1),
        BLUE(2),
        BLUE_GREY(3),
        YELLOW(4),
        DEEP_PURPLE(5),
        PINK(6),
        GREEN(7);

        private int mValue;

        Theme(int value) {
            mValue = value;
        }

        /**
         * Searches the eight constants one by one for a matching stored code; a code outside 0 to
         * 7, such as 9, falls back to RED through getDefault.
         */
        public static Theme mapValueToTheme(int value) {
            Theme[] enumValues = Theme.values();

            for (Theme enumValue : enumValues) {
                if (value == enumValue.getIntValue()) {
                    return enumValue;
                }
            }

            return getDefault();
        }

        static Theme getDefault() {
            return RED;
        }

        public int getIntValue() {
            return mValue;
        }
    }

    public ThemeUtils() {
    }

    public static void changeTheme(Activity activity, Theme theme) {
        if (activity != null) {
            // Starts at red so a resource id is always assigned before the call below; a null
            // activity skips the change entirely.
            int color = R.color.red;
            switch (theme) {
                case RED:
                    color = R.color.red;
                    break;
                case PINK:
                    color = R.color.pink;
                    break;
                case BROWN:
                    color = R.color.brown;
                    break;
                case BLUE:
                    color = R.color.blue;
                    break;
                case GREEN:
                    color = R.color.green;
                    break;
                case YELLOW:
                    color = R.color.yellow;
                    break;
                case BLUE_GREY:
                    color = R.color.blue_grey;
                    break;
                case DEEP_PURPLE:
                    color = R.color.deep_purple;
                    break;
            }

            StatusBarCompat.setStatusBarColor(activity, color);
        }
    }

    public static Theme getCurrentTheme(Context context) {

        int current_theme_int_value = 7;

        return Theme.mapValueToTheme(current_theme_int_value);
    }
}
