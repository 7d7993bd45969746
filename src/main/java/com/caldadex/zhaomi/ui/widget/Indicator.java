/*
 * Draws a tab underline that follows a pager. The caller calls scroll(position, offset) on each
 * scroll event, which stores the fractional tab position and requests a redraw. dispatchDraw then
 * paints one tab-wide bar along the bottom edge after the children are drawn, so the bar sits on
 * top of them.
 */
package com.caldadex.zhaomi.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.caldadex.zhaomi.R;

/**
 * 页签下的指示条：ViewPager 滚动时调用 scroll(position, offset)，底部的横条跟着移动。
 * 横条宽度是一个页签的宽度：有子 View 时每个子 View 算一个页签，没有时按专场页的两个页签算。
 */
public class Indicator extends LinearLayout {
    private static final int DEFAULT_TAB_COUNT = 2;
    private Paint mPaint;
    private int mMarkHeight;
    /**
     * 横条左边的位置，以页签宽度为单位，如 0.5 表示停在第一、二页签中间
     */
    private float mOffset;

    public Indicator(Context context) {
        this(context, null);
    }

    public Indicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(ContextCompat.getColor(context, R.color.widgets_indicator));
        mMarkHeight = getResources().getDimensionPixelSize(R.dimen.widgets_indicator_height);
        // LinearLayout 默认不画自己，要画横条
        setWillNotDraw(false);
    }

    /**
     * @param position 当前页
     * @param offset   向下一页滑过的比例（0~1）
     */
    public void scroll(int position, float offset) {
        mOffset = position + offset;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int tabCount = getChildCount() > 0 ? getChildCount() : DEFAULT_TAB_COUNT;
        float tabWidth = getWidth() / (float) tabCount;
        // With four children on a 400 px wide view each tab is 100 px, so an mOffset of 1.5 puts
        // the bar from 150 to 250 px.
        float left = mOffset * tabWidth;
        // The top edge is clamped at zero, so a view shorter than the mark height gets a bar that
        // fills its whole height.
        canvas.drawRect(left, Math.max(0, getHeight() - mMarkHeight), left + tabWidth, getHeight(), mPaint);
    }
}
