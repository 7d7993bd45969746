package com.caldadex.zhaomi.ui.activity.base;

/**
 * Activity 公共定义
 */
public class Base {

    /**
     * 界面切换动画：LEFT 左侧滑入、右侧滑出，FADE 淡入淡出
     */
    public enum TransitionMode {
        LEFT, FADE
    }
}
