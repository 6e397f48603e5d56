/*
 * Shows call availability as one row per day entry, and each row nests a vertical list of slot
 * times built with AvailSlotAdapter. The day label's visibility depends on whether the entry has
 * slots, and its text falls back to a fixed word when the day name is null. A task posted to a
 * Handler later fills the nested list, or shows the placeholder text when the day has no slots.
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
import com.galdatro.drlivepatient.response.AvailabilityCall;

import java.util.List;

public class AvailSlotDaysAdapter extends RecyclerView.Adapter<AvailSlotDaysAdapter.ViewHolder> {

    public Context context;
    private List<AvailabilityCall> ordersModelList;
    /**
     * Shared across rows and overwritten by each posted task, so it only refers to the adapter
     * from the most recent run.
     */
    AvailSlotAdapter availSlotAdapter;

    public AvailSlotDaysAdapter(Context context, List<AvailabilityCall> ordersModelList) {
        this.context = context;
        this.ordersModelList = ordersModelList;

    }

    @NonNull
    @Override
    public AvailSlotDaysAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_date_avail_call, parent, false);
        return new AvailSlotDaysAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AvailSlotDaysAdapter.ViewHolder holder, int position) {

        // Visibility is decided here from the slot count; the text set in this branch is set again
        // just below.
        if (ordersModelList.get(position).getSlots().size() >0) {

            holder.tv_des.setText(ordersModelList.get(position).getDays());
            holder.tv_des.setVisibility(View.VISIBLE);
        } else
        {
            holder.tv_des.setVisibility(View.GONE);

        }
        // These lines run after the visibility choice, so the label text is set even when the
        // label is hidden; a null day name shows "Days".
        if (ordersModelList.get(position).getDays() == null)
        {
            holder.tv_des.setText("Days");
        }else {
            holder.tv_des.setText(ordersModelList.get(position).getDays());
        }

        // The Handler uses the current thread's Looper, so the nested setup runs after this bind
        // call returns, reading the entry at the captured position at that time.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (ordersModelList.get(position).getSlots().size() >0) {
                    // A new AvailSlotAdapter receives this day's slot list, replacing any adapter
                    // a recycled holder kept.
                    availSlotAdapter = new AvailSlotAdapter(context, ordersModelList.get(position).getSlots());
                    holder.recy_datas.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                    holder.recy_datas.setHasFixedSize(true);
                    holder.recy_datas.setAdapter(availSlotAdapter);

                    // The placeholder is hidden and the list shown together; the else branch does
                    // the opposite, so only one is visible.
                    holder.recycler_text.setVisibility(View.GONE);
                    holder.recy_datas.setVisibility(View.VISIBLE);
                }
                else
                {
                    holder.recy_datas.setVisibility(View.GONE);
                    holder.recycler_text.setVisibility(View.VISIBLE);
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
        // Each day entry takes a row, even when its slot list is empty.
        return ordersModelList.size();
    }

    /**
     * The fields are filled by ButterKnife in the constructor from the item_date_avail_call
     * layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_des)
        TextView tv_des;
        @BindView(R.id.recy_datas)
        RecyclerView recy_datas;
        @BindView(R.id.recycler_text)
        TextView recycler_text;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
