/*
 * Binds each AvailabilitySlotPhaseNew to a cell that shows its slot text, blue when its selected
 * flag is set and white otherwise. A tap sets the flag on the tapped slot, clears it on every
 * other slot, redraws all cells, then reports the slot text through SlotTSelect. The adapter keeps
 * the caller's list object, so the caller can see the flags it leaves behind.
 */
package com.galdatro.drlivepatient.newadapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galdatro.drlivepatient.R;
import com.galdatro.drlivepatient.response.AvailabilitySlotPhaseNew;

import java.util.List;

/**
 * The time slots of one day, one cell each. As in AvailSlotDaysNewAdapter, the chosen slot is a
 * flag on its AvailabilitySlotPhaseNew, so a slot the caller marked beforehand shows as chosen.
 */
public class AvailNewSlotAdapter extends RecyclerView.Adapter<AvailNewSlotAdapter.ViewHolder> {
    public Context context;
    private List<AvailabilitySlotPhaseNew> ordersModelList;
    /**
     * Receives only the slot text, never its position.
     */
    private SlotTSelect mListner;

    /**
     * Called when a slot is tapped, with its time text.
     */
    public interface SlotTSelect {
        void slotTimer(String time);
    }

    public AvailNewSlotAdapter(Context context, List<AvailabilitySlotPhaseNew> ordersModelList, SlotTSelect mListner) {
        this.context = context;
        this.ordersModelList = ordersModelList;
        this.mListner = mListner;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflated item_slots_avail layout must contain tv_des.
        View v = LayoutInflater.from(context).inflate(R.layout.item_slots_avail, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        AvailabilitySlotPhaseNew slot = ordersModelList.get(position);
        holder.tv_des.setText(slot.getSlot());

        // Both branches set the look, because holders are recycled.
        if (slot.isSelected()) {
            holder.itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_corner_blue));
            holder.tv_des.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_whites));
            holder.tv_des.setTextColor(context.getResources().getColor(R.color.black_light));
        }

        holder.itemView.setOnClickListener(v -> {
            // For three slots, tapping index 1 leaves the flags false, true, false, so after any
            // tap exactly one slot is chosen.
            for (int i = 0; i < ordersModelList.size(); i++) {
                ordersModelList.get(i).setSelected(i == position);
            }
            // The whole list is refreshed because both the old and the new chosen cell change.
            notifyDataSetChanged();
            mListner.slotTimer(slot.getSlot());
        });
    }

    @Override
    public int getItemCount() {
        // Counts the caller's list as it is now, so the caller must notify the adapter after
        // changing it.
        return ordersModelList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_des;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_des = itemView.findViewById(R.id.tv_des);
        }
    }
}
