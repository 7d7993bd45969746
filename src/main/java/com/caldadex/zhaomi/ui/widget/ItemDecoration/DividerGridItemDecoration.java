/*
 * Reserves a right and bottom gap of the divider size around every grid cell through
 * getItemOffsets, then fills those gaps in onDraw. onDraw runs beneath the items and only walks
 * the children currently attached, so it draws lines for visible cells only.
 */
package com.caldadex.zhaomi.ui.widget.ItemDecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.caldadex.zhaomi.R;

/**
 * 网格列表的分割线：每个格子的右边和下边各画一条线
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {
    private Paint mPaint;
    private int mDividerSize;

    public DividerGridItemDecoration(Context context) {
        mPaint = new Paint();
        mPaint.setColor(ContextCompat.getColor(context, R.color.widgets_divider));
        mDividerSize = context.getResources().getDimensionPixelSize(R.dimen.widgets_divider_size);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The edges include the item margins, so the lines land outside the margin box, in the
            // space that getItemOffsets reserved.
            int left = child.getLeft() - params.leftMargin;
            int top = child.getTop() - params.topMargin;
            int right = child.getRight() + params.rightMargin;
            int bottom = child.getBottom() + params.bottomMargin;
            // 下边的横线，连右下角一起画
            c.drawRect(left, bottom, right + mDividerSize, bottom + mDividerSize, mPaint);
            // 右边的竖线
            c.drawRect(right, top, right + mDividerSize, bottom, mPaint);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the right and bottom are reserved, so cells in the first row and column get no top
        // or left line.
        outRect.set(0, 0, mDividerSize, mDividerSize);
    }
}
