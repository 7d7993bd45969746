/*
 * Reserves the same margin, read from a dimension resource, on all four sides of every
 * RecyclerView item, so two neighbouring items end up twice that distance apart.
 */
package com.caldadex.zhaomi.ui.widget.ItemDecoration;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.caldadex.zhaomi.R;

/**
 * 给 RecyclerView 每个条目四周留出相同的间距
 */
public class MarginDecoration extends RecyclerView.ItemDecoration {
    private int margin;

    public MarginDecoration(Context context) {
        margin = context.getResources().getDimensionPixelSize(R.dimen.widgets_item_margin);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(margin, margin, margin, margin);
    }
}
