/*
 * Backs a spinner with a list of strings. The closed spinner shows the selected row through
 * ArrayAdapter's default view built from the given layout, while getDropDownView builds each
 * open-list row from layout_custom_spinner. The same list is held by ArrayAdapter and by values.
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

import java.util.ArrayList;

public class CheckAvailAdapter extends ArrayAdapter<String> {

    private Context context;
    /**
     * The same instance passed to super, so values.get(position) matches the item ArrayAdapter
     * holds at that position.
     */
    private ArrayList<String> values;

    public CheckAvailAdapter(Activity context, int textViewResourceId, ArrayList<String> values) {
        super(context, textViewResourceId, values);
        this.context = context;
        this.values = values;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // ArrayAdapter's default inflates textViewResourceId and shows the item's toString().
        return super.getView(position, convertView, parent);
    }

    // Drop-down rows use the custom spinner layout with black text
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // A new row is inflated on each call; convertView is not reused.
        View view = inflater.inflate(R.layout.layout_custom_spinner, parent, false);
        TextView textView = view.findViewById(R.id.spinner_text);

        textView.setText(values.get(position));

        textView.setTextColor(context.getResources().getColor(android.R.color.black));
        return view;
    }

    @Override
    public boolean isEnabled(int position) {
        // Every row can be selected.
        return true;
    }
}
