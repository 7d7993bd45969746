// Stand-in for SpringView's DefaultHeader: the line shown above the content while it refreshes.
package com.liaoinstan.springview.container;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class DefaultHeader extends TextView {

    public DefaultHeader(Context context) {
        super(context);
        setText("正在刷新...");
        setGravity(Gravity.CENTER);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
    }
}
