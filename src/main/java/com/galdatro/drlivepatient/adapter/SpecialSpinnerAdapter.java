/*
 * Supplies Specialty items to a spinner. The closed spinner shows the row that the ArrayAdapter
 * base class builds from the layout resource passed in. Each drop-down row is inflated from
 * layout_custom_spinner, shows the item's name, and is greyed out for the first entry only.
 */
package com.galdatro.drlivepatient.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.galdatro.drlivepatient.R;
import com.galdatro.drlivepatient.response.Specialty;

import java.util.ArrayList;

public class SpecialSpinnerAdapter extends ArrayAdapter<Specialty> {
    private Context context;
    /**
     * This is the same list handed to the base class, so the positions used here match the
     * positions the base adapter counts.
     */
    private ArrayList<Specialty> values;

    public SpecialSpinnerAdapter(Activity context, int resource, ArrayList<Specialty> values) {
        super(context, resource, values);
        this.context = context;
        this.values = values;
    }


    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(
                position, convertView, parent);
        return view;

    }


    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Inflates a new row on every call rather than reusing convertView.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_custom_spinner, parent, false);
        TextView textview = view.findViewById(R.id.spinner_text);
        textview.setText(values.get(position).getName());

        // the first entry acts as a hint and is shown greyed out
        if (position == 0) {
            textview.setTextColor(context.getResources().getColor(R.color.colorLightGrey));
        } else {
            textview.setTextColor(context.getResources().getColor(android.R.color.black));
        }

        return view;
    }


    public boolean isEnabled(int position) {


        return true;
    }

}
