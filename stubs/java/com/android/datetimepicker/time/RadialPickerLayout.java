// Stand-in for datetimepicker's RadialPickerLayout: only named as the view type of OnTimeSetListener.
package com.android.datetimepicker.time;

import android.content.Context;
import android.widget.FrameLayout;

public class RadialPickerLayout extends FrameLayout {

    public RadialPickerLayout(Context context) {
        super(context);
    }
}
