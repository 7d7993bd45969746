// Stand-in for SpringView's DefaultFooter: the line shown below the content while more loads.
package com.liaoinstan.springview.container;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class DefaultFooter extends TextView {

    public DefaultFooter(Context context) {
        super(context);
        setText("正在加载...");
        setGravity(Gravity.CENTER);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
    }
}
