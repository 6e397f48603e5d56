/*
 * Lists the call availability slots of one day, one text row per slot showing its time.
 * AvailSlotDaysAdapter creates one of these for each day row that has slots, passing that day's
 * slot list.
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
import com.galdatro.drlivepatient.response.AvailablityCallsData;

import java.util.List;

public class AvailSlotAdapter extends RecyclerView.Adapter<AvailSlotAdapter.ViewHolder> {

    public Context context;
    private List<AvailablityCallsData> ordersModelList;


    public AvailSlotAdapter(Context context, List<AvailablityCallsData> ordersModelList) {
        this.context = context;
        this.ordersModelList = ordersModelList;

    }

    @NonNull
    @Override
    public AvailSlotAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_slots_avail, parent, false);
        return new AvailSlotAdapter.ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull AvailSlotAdapter.ViewHolder holder, int position) {
        if (!ordersModelList.get(position).getTime().trim().equals(null)) {
            // The time is trimmed before display, so leading and trailing spaces in the data are
            // not shown.
            holder.tv_des.setText(ordersModelList.get(position).getTime().trim());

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
        // The row count follows the list passed in, which is the slot list of one day entry.
        return ordersModelList.size();
    }

    /**
     * Only one view is bound: the time text inflated from item_slots_avail.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_des)
        TextView tv_des;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
