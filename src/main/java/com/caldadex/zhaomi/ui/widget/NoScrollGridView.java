/*
 * Measures the grid with an AT_MOST height far larger than any content, so it reports the full
 * height of all its rows and leaves scrolling to an enclosing container, while the width spec
 * passes through unchanged.
 */
package com.caldadex.zhaomi.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 放在 ScrollView 里的 GridView：不自己滚动，按全部条目撑开高度
 */
public class NoScrollGridView extends GridView {

    public NoScrollGridView(Context context) {
        super(context);
    }

    public NoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST 加一个足够大的值，GridView 就会量出所有行的高度
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // The value is shifted right by two because a measure spec keeps its top two bits for the
        // mode, and the size must fit below them.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
