// Stand-in for SpinnerDatePicker's DatePickerDialog (com.tsongkha:spinnerdatepicker): not served here. A
// dialog around a spinner DatePicker; OK reports the picked date (month 0-based) to the callback.
package com.tsongkha.spinnerdatepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Wraps a spinner DatePicker in an alert dialog; OK clears the picker's focus so a typed value is
 * committed, then reports year, 0-based month and day.
 */
public class DatePickerDialog extends AlertDialog implements DialogInterface.OnClickListener {

    private final DatePicker datePicker;
    private final OnDateSetListener callback;

    DatePickerDialog(Context context, DatePicker datePicker, OnDateSetListener callback) {
        super(context);
        this.datePicker = datePicker;
        this.callback = callback;
        setView(datePicker);
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), this);
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), this);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == BUTTON_POSITIVE && callback != null) {
            datePicker.clearFocus();
            callback.onDateSet(datePicker, datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        }
    }

    public interface OnDateSetListener {

        void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth);
    }
}
