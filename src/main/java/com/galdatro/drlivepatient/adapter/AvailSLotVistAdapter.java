/*
 * Shows visit availability as one row per day entry, and each row holds a nested vertical list of
 * time slots built with AvailSLotVistSubAdapter. At bind time the day label is shown only when the
 * entry has at least one slot. The nested list setup is then posted to a Handler. When that task
 * runs, it either shows the slot list and hides the placeholder text, or does the reverse. The
 * slot count is read again inside the posted task, so the two visibility choices come from
 * separate reads of the same entry.
 */
package com.galdatro.drlivepatient.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdatro.drlivepatient.R;
import com.galdatro.drlivepatient.response.AvailabilityVisit;

import java.util.List;

public class AvailSLotVistAdapter extends RecyclerView.Adapter<AvailSLotVistAdapter.ViewHolder> {

    public Context context;
    private List<AvailabilityVisit> ordersModelList;
    /**
     * Shared by all rows and replaced by every posted task, so it only holds the sub-adapter made
     * by the task that ran last.
     */
    AvailSLotVistSubAdapter availSlotAdapter;

    public AvailSLotVistAdapter(Context context, List<AvailabilityVisit> ordersModelList) {
        this.context = context;
        this.ordersModelList = ordersModelList;

    }

    @NonNull
    @Override
    public AvailSLotVistAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_date_avail, parent, false);
        return new AvailSLotVistAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AvailSLotVistAdapter.ViewHolder holder, int position) {
        // A day with zero slots keeps its row but hides the day name; for example, an entry with
        // an empty slot list ends up showing only the placeholder text chosen in the posted task.
        if (ordersModelList.get(position).getSlots().size() >0) {
            holder.tv_des.setText(ordersModelList.get(position).getDays());
            holder.tv_des.setVisibility(View.VISIBLE);
        } else
        {
            holder.tv_des.setVisibility(View.GONE);
        }

        // A Handler made with no arguments uses the current thread's Looper, so this task runs
        // later on the same thread, after onBindViewHolder has returned.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (ordersModelList.get(position).getSlots().size() >0) {
                    // Every bind builds a fresh sub-adapter and layout manager, which replace
                    // whatever a recycled holder still had from an earlier row.
                    availSlotAdapter = new AvailSLotVistSubAdapter(context, ordersModelList.get(position).getSlots());
                    holder.recy_datas.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                    holder.recy_datas.setHasFixedSize(true);
                    holder.recy_datas.setAdapter(availSlotAdapter);
                    holder.recy_datas.setVisibility(View.VISIBLE);

                    // The slot list and the placeholder text are switched as a pair, so exactly
                    // one of them is visible after the task runs.
                    holder.recler_text.setVisibility(View.GONE);
                }
                else
                {
                    holder.recy_datas.setVisibility(View.GONE);
                    holder.recler_text.setVisibility(View.VISIBLE);
                }
            }
        });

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
        // Days with no slots still count here, because they still get a row with their
        // placeholder.
        return ordersModelList.size();
    }

    /**
     * ButterKnife fills the annotated fields from the item view in the constructor, so they are
     * usable as soon as onCreateViewHolder returns the holder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_des)
        TextView tv_des;
        @BindView(R.id.recy_datas)
        RecyclerView recy_datas;
        @BindView(R.id.recler_text)
        TextView recler_text;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
