// Stand-in for datetimepicker's TimePickerDialog: only its listener type is named.
package com.android.datetimepicker.time;

public class TimePickerDialog {

    public interface OnTimeSetListener {
        void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute);
    }
}
