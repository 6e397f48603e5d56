/*
 * Shows the time slots of one visit day, one row per slot entry. Each row has a time and a clinic
 * name, and this adapter is created by AvailSLotVistAdapter for each day that has slots. A slot
 * whose time is blank is shown with a fixed message in place of the time.
 */
package com.galdatro.drlivepatient.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdatro.drlivepatient.R;
import com.galdatro.drlivepatient.response.AvailVistDataResponse;

import java.util.List;

public class AvailSLotVistSubAdapter extends RecyclerView.Adapter<AvailSLotVistSubAdapter.ViewHolder> {

    public Context context;
    private List<AvailVistDataResponse> ordersModelList;


    public AvailSLotVistSubAdapter(Context context, List<AvailVistDataResponse> ordersModelList) {
        this.context = context;
        this.ordersModelList = ordersModelList;

    }

    @NonNull
    @Override
    public AvailSLotVistSubAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_visit_time, parent, false);
        return new AvailSLotVistSubAdapter.ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull AvailSLotVistSubAdapter.ViewHolder holder, int position) {
        // The trim is used only for the blank test. A time made of spaces shows "No data!", while
        // a non-blank time is shown as given, without trimming.
        if (!ordersModelList.get(position).getTime().trim().isEmpty()) {
            // tv_name takes the time and tv_time takes the clinic name, so the view ids do not
            // match the data they show.
            holder.tv_name.setText(ordersModelList.get(position).getTime());
            holder.tv_time.setText(ordersModelList.get(position).getClinic_name());
        } else {
            holder.tv_name.setText("No data!");
        }

    }

    private void openDialPad(String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNumber));
        try {
            context.startActivity(intent);
        } catch (SecurityException e) {
            /* Ignore */
        }
    }


    @Override
    public int getItemCount() {
        // One row per slot entry, including entries with a blank time.
        return ordersModelList.size();
    }

    /**
     * Both text views are bound by ButterKnife in the constructor from the inflated
     * item_visit_time layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_time)
        TextView tv_time;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
