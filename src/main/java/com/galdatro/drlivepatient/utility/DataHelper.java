/*
 * Sets up form widgets: spinners whose first entry is a greyed, unselectable hint, a spinner-style
 * date picker capped at today, and a time picker, each writing the user's choice back into a
 * TextView. The date flow goes through the shared singleton, which is itself the dialog callback.
 * showDatePickerDialog stores the target TextView in an instance field, and onDateSet later reads
 * it. If a second date dialog opens before the first returns, both results go to the newer
 * TextView. The spinner and time helpers are static and keep no state.
 */
package com.galdatro.drlivepatient.utility;

import android.app.TimePickerDialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import com.galdatro.drlivepatient.R;
import com.tsongkha.spinnerdatepicker.DatePicker;
import com.tsongkha.spinnerdatepicker.DatePickerDialog;
import com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DataHelper implements DatePickerDialog.OnDateSetListener {

    /**
     * Created lazily on first getInstance call and kept for the life of the process.
     */
    private static DataHelper instance;
    /**
     * Null until showDatePickerDialog runs, so onDateSet relies on that call having come first.
     */
    private TextView tvDate;

    private DataHelper() {

    }


    /**
     * Synchronized so two threads racing on the first call cannot build two instances.
     */
    public static synchronized DataHelper getInstance() {
        if (instance == null)
            instance = new DataHelper();
        return instance;
    }


    /**
     * Position 0 is treated as a prompt rather than a choice. In the dropdown it is drawn light
     * grey and reported as disabled, so it cannot be picked. All other rows are black, and every
     * row is 14 sp.
     */
    public static void setSpinner(final Context context, Spinner spinner, String[] hospitalName) {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_dropdown_item_1line, hospitalName) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {

                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                tv.setTextSize(14);

                if (position == 0) {
                    tv.setTextColor(context.getResources().getColor(R.color.colorLightGrey));
                } else {
                    tv.setTextColor(context.getResources().getColor(android.R.color.black));
                }
                return view;
            }

            @Override
            public boolean isEnabled(int position) {
                // Only the prompt row is disabled, so an array of length one leaves nothing
                // selectable.
                return position != 0;
            }
        };
        spinner.setAdapter(adapter);
    }

    /**
     * Same as setSpinner except that the prompt row uses the black_light colour.
     */
    public static void setSpinner1(final Context context, Spinner spinner, String[] hospitalName) {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_dropdown_item_1line, hospitalName) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {

                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                tv.setTextSize(14);

                if (position == 0) {
                    tv.setTextColor(context.getResources().getColor(R.color.black_light));
                } else {
                    tv.setTextColor(context.getResources().getColor(android.R.color.black));
                }
                return view;
            }

            @Override
            public boolean isEnabled(int position) {
                return position != 0;
            }
        };
        spinner.setAdapter(adapter);
    }

    /**
     * Takes a list instead of an array and uses the spinner dropdown layout. It leaves the text
     * size at the layout default.
     */
    public static void setSpinnerList(final Context context, Spinner spinner, ArrayList<String> hospitalName) {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_dropdown_item, hospitalName) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {

                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;

                if (position == 0) {
                    tv.setTextColor(context.getResources().getColor(R.color.colorLightGrey));
                } else {
                    tv.setTextColor(context.getResources().getColor(android.R.color.black));
                }
                return view;
            }

            @Override
            public boolean isEnabled(int position) {
                return position != 0;
            }
        };
        spinner.setAdapter(adapter);
    }


    /**
     * Splits today's date into numbers by formatting it as yyyy/MM/dd and cutting at the slashes,
     * then opens the picker on that date.
     */
    public void showDatePickerDialog(Context context, TextView tvDate) {

        this.tvDate = tvDate;
        Calendar calendar = Calendar.getInstance();

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd");

        String dateString = formatter.format(calendar.getTime());

        String[] s = dateString.split("/");
        int year = Integer.parseInt(s[0]);
        // The formatted month is 1 to 12, but the picker expects 0 to 11, so a month field of "03"
        // becomes 2.
        int month = Integer.parseInt(s[1]) - 1;
        int date = Integer.parseInt(s[2]);


        showDate(context, date, month, year, R.style.NumberPickerStyle);

    }

    /**
     * The default and the maximum are the same date, so the picker opens on today and no later day
     * can be chosen.
     */
    private void showDate(Context context, int dayOfMonth, int monthOfYear, int year, int spinnerTheme) {
        new SpinnerDatePickerDialogBuilder()
                .context(context)
                .callback(this)
                .spinnerTheme(spinnerTheme)
                .defaultDate(year, monthOfYear, dayOfMonth)
                .maxDate(year, monthOfYear, dayOfMonth)
                .build()
                .show();
    }


    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

        String month = String.valueOf(monthOfYear);
        String day = String.valueOf(dayOfMonth);


        // Adds 1 to monthOfYear because the callback month is zero-based. Day 7 of monthOfYear 2
        // gives "7-3-" followed by the year.
        String inputDateStr = dayOfMonth + "-" + (monthOfYear + 1) + "-" + year;

        SimpleDateFormat inputFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);

        SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);

        Date date = null;
        try {
            date = inputFormat.parse(inputDateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Parsing and re-formatting with dd-MM-yyyy pads single digits, so "7-3-…" is shown as
        // "07-03-…".
        String outputDateStr = outputFormat.format(date);
        tvDate.setText(outputDateStr);


    }

    public static void showTimePicker(Context context, TextView tvTime) {
        // The dialog opens at 12:00, and false selects a 12-hour dial. The text written back still
        // uses the 0 to 23 hourOfDay.
        TimePickerDialog tpd = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {

                String selectedTime;

                // Minutes below 10 get a leading zero, but hours are never padded: hour 9 and
                // minute 5 give "9:05", and 14 and 30 give "14:30".
                if (String.valueOf(minute).length() == 1) {
                    selectedTime = hourOfDay + ":0" + minute;
                    tvTime.setText(selectedTime);
                } else {
                    selectedTime = hourOfDay + ":" + minute;
                    tvTime.setText(selectedTime);
                }

            }
        }, 12, 00, false);
        tpd.show();
    }
}
