/*
 * Backs a spinner with a list of Cliniclisting objects. The closed spinner uses ArrayAdapter's
 * default view, which shows each item's toString(), while getDropDownView shows getClinicName() in
 * layout_custom_spinner rows. The same list is held by ArrayAdapter and by values.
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
import com.galdatro.drlivepatient.response.Cliniclisting;

import java.util.ArrayList;

public class ClinicListAdapter extends ArrayAdapter<Cliniclisting> {

    private Context context;
    /**
     * The same instance passed to super, so positions match the items ArrayAdapter holds.
     */
    private ArrayList<Cliniclisting> values;

    public ClinicListAdapter(Activity context, int textViewResourceId, ArrayList<Cliniclisting> values) {
        super(context, textViewResourceId, values);
        this.context = context;
        this.values = values;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The closed spinner text comes from Cliniclisting.toString(), not from getClinicName().
        return super.getView(position, convertView, parent);
    }

    // Drop-down rows show the clinic name in the custom spinner layout
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // A new row is inflated on each call; convertView is not reused.
        View view = inflater.inflate(R.layout.layout_custom_spinner, parent, false);
        TextView textView = view.findViewById(R.id.spinner_text);

        textView.setText(values.get(position).getClinicName());

        textView.setTextColor(context.getResources().getColor(android.R.color.black));
        return view;
    }

    @Override
    public boolean isEnabled(int position) {
        // Every row can be selected.
        return true;
    }
}
