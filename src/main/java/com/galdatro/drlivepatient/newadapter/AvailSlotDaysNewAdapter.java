/*
 * Lists one row per AvSlot day in a RecyclerView, showing its date and its number of slots, or a
 * red no-slot text when there are none, and highlighting the selected day. Selection is stored in
 * the AvSlot objects themselves through setSelected and isSelected, not in the adapter. A row tap
 * marks only that day as selected, redraws every row, and then hands that day's slot list and date
 * to the SlotTime listener. getSelectedPosition reads the same flags back.
 */
package com.galdatro.drlivepatient.newadapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdatro.drlivepatient.R;
import com.galdatro.drlivepatient.response.AvSlot;
import com.galdatro.drlivepatient.response.AvailabilitySlotPhaseNew;

import java.util.List;

public class AvailSlotDaysNewAdapter extends RecyclerView.Adapter<AvailSlotDaysNewAdapter.ViewHolder> {
    private int selected_position = -1;
    private int mSelectedPosition = -1, mPreviousSelected = -1;
    public Context context;
    /**
     * Kept as passed in, not copied, so the selection flags written here are visible to whoever
     * holds the same list.
     */
    private List<AvSlot> ordersModelList;
    private AvailNewSlotAdapter availabilitySlotPhaseNewAdapter;
    private int mainWidth;
    private SlotTime mListner;

    /**
     * Receives the tapped day's position, its slot list and its date string, after the selection
     * flags have already been updated.
     */
    public interface SlotTime {
        void slotTime(int pos, List<AvailabilitySlotPhaseNew> slots,String Date);
    }

    public AvailSlotDaysNewAdapter(Context context, List<AvSlot> ordersModelList,SlotTime mListner) {
        this.context = context;
        this.ordersModelList = ordersModelList;
        this.mListner = mListner;
    }

    @NonNull
    @Override
    public AvailSlotDaysNewAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(context).inflate(R.layout.item_vc_row_day, parent, false);

        return new AvailSlotDaysNewAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final AvailSlotDaysNewAdapter.ViewHolder holder, @SuppressLint("RecyclerView") final int position1) {
        final AvSlot ordersModel = ordersModelList.get(position1);

        // The slot count is turned into text; for example, a day with 3 slots gives "3".
        // getSlots() must not return null here.
        String availablity = String.valueOf(ordersModelList.get(position1).getSlots().size());


        if (ordersModel != null) {
            holder.tv_days_month.setText(ordersModel.getDate());
            // A count of "0" shows the no_slot string in red. Any other count, such as 3, shows "3
            // " followed by the slot string in green.
            if (availablity.equals("0")) {
                holder.tv_days_slots.setText(R.string.no_slot);
                holder.tv_days_slots.setTextColor(context.getResources().getColor(R.color.red_tex));
            } else {
                holder.tv_days_slots.setTextColor(context.getResources().getColor(R.color.green));

                holder.tv_days_slots.setText(availablity + " " + context.getString(R.string.slot));
            }
        }

        // position1 is captured when the row is bound. The listener reads that day's slots and
        // date from the list at click time, after updatelist has changed the flags.
        holder.con_home.setOnClickListener(v -> {
            updatelist(position1);
            mListner.slotTime(position1, ordersModelList.get(position1).getSlots(),ordersModelList.get(position1).getDate());

        });


        // Both branches set a background because recycled holders keep whatever background their
        // previous row had.
        if (ordersModel.isSelected()) {
            holder.con_home.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_corner_blue));
        } else {
            holder.con_home.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_whites));
        }
    }

    /**
     * Leaves at most one item selected: an index inside the list selects just that item, and an
     * index outside it clears every flag. notifyDataSetChanged rebinds all rows so the old
     * highlight disappears.
     */
    private void updatelist(int selected_position) {
        for (int i = 0; i < ordersModelList.size(); i++) {
            if (i == selected_position) {
                ordersModelList.get(i).setSelected(true);
            } else {
                ordersModelList.get(i).setSelected(false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the index of the first item flagged as selected, or -1 if the list is empty or
     * nothing is selected.
     */
    public int getSelectedPosition() {
        for (int i = 0; i < ordersModelList.size(); i++) {
            if (ordersModelList.get(i).isSelected()) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return ordersModelList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_days_month)
        TextView tv_days_month;
        @BindView(R.id.tv_days_slots)
        TextView tv_days_slots;
        @BindView(R.id.day_time_recycler)
        RecyclerView day_time_recycler;
        @BindView(R.id.con_home)
        ConstraintLayout con_home;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
