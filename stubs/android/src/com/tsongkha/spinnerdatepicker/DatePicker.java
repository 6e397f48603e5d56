// Stand-in for SpinnerDatePicker's DatePicker (com.tsongkha:spinnerdatepicker): not served here. The
// platform's date picker in spinner mode (day, month and year wheels, no calendar).
package com.tsongkha.spinnerdatepicker;

import android.content.Context;

public class DatePicker extends android.widget.DatePicker {

    public DatePicker(Context context) {
        super(context, null, 0, android.R.style.Widget_DatePicker);
    }
}
