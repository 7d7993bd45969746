/*
 * Declares a LinearLayout subclass that adds no behaviour of its own, since both constructors only
 * pass through, so it lays out children exactly as LinearLayout does.
 */
package com.caldadex.zhaomi.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 收米袋头部的资料区（activity_midai 的 expandable_layout），排布与 LinearLayout 相同
 */
public class ExpandableLinearLayout extends LinearLayout {

    public ExpandableLinearLayout(Context context) {
        super(context);
    }

    public ExpandableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
