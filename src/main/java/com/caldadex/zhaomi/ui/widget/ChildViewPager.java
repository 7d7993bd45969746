/*
 * A ViewPager meant to sit inside another scrolling container. While a touch mostly moves sideways
 * it keeps the parent from intercepting. Once a move is more vertical than horizontal it lets the
 * parent take over. When the parent does not fix its height, it measures its attached pages and
 * sets its height to the tallest one.
 */
package com.caldadex.zhaomi.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 嵌在其他可滑动控件（ScrollView、ViewPager、下拉刷新）里的 ViewPager：
 * 横向滑动留给自己翻页，竖向滑动交还给外层；外层不给定高度时，高度取最高的一页。
 */
public class ChildViewPager extends ViewPager {
    /**
     * Where the current touch went down; each move is compared against this point to decide its
     * main direction.
     */
    private float mDownX;
    private float mDownY;

    public ChildViewPager(Context context) {
        super(context);
    }

    public ChildViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                // 按下时先不让外层拦截
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // 竖向为主的滑动交还给外层的滚动控件
                if (Math.abs(ev.getY() - mDownY) > Math.abs(ev.getX() - mDownX)) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
        }
        // Every event is still passed on to the normal ViewPager handling.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 在 ScrollView 里高度不受限，按最高的一页来定高
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = 0;
            // Only attached pages are measured, so a taller page that is not attached yet does not
            // count.
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // Each page gets the pager's width and an unspecified height, so it reports its
                // natural height.
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
            // For example, pages of 200 and 350 px give an exact height of 350.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
