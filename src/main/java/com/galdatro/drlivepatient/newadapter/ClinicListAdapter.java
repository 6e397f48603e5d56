/*
 * Lists clinics in a RecyclerView, with name, address, distance and a radio-style icon marking the
 * chosen clinic. The chosen state lives in each CliniclistingD item's selected flag, not in the
 * adapter. Tapping a row sets that flag on that item alone and redraws all rows. Tapping the map
 * icon passes the row's item to the ClinicClick listener, and getSelectedPosition reports which
 * item is currently flagged.
 */
package com.galdatro.drlivepatient.newadapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdatro.drlivepatient.R;
import com.galdatro.drlivepatient.response.ClinicListDataResponse;

import java.util.List;

public class ClinicListAdapter extends RecyclerView.Adapter<ClinicListAdapter.ViewHolder> {
    private int selected_position = 0;
    private int mSelectedPosition = -1, mPreviousSelected = -1;
    public Context context;
    /**
     * Stored as given, so the selected flags set here are shared with the caller's list objects.
     */
    private List<ClinicListDataResponse.CliniclistingD> ordersModelList;
    private ClinicClick mListner;

    public interface ClinicClick {
        void clinicSelect(ClinicListDataResponse.CliniclistingD detailsItem);
        /**
         * Called from the map icon with the item bound to that row.
         */
        void ivMap(ClinicListDataResponse.CliniclistingD detailsItem);
    }

    public ClinicListAdapter(Context context, List<ClinicListDataResponse.CliniclistingD> ordersModelList, ClinicClick mListner) {
        this.context = context;
        this.ordersModelList = ordersModelList;
        this.mListner = mListner;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(context).inflate(R.layout.item_clinic_book_row, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, @SuppressLint("RecyclerView") final int position1) {
        final ClinicListDataResponse.CliniclistingD ordersModel = ordersModelList.get(position1);

        if (ordersModel != null) {
            holder.tv_clinicName.setText(ordersModel.getClinicName());
            holder.tv_clinicAddress.setText(ordersModel.getAddress());
            // The distance value is followed by " km"; a distance of 4 shows as "4 km".
            holder.tv_clinicDistance.setText(ordersModel.getDistance() + " km");
            // A row tap only moves the selection and calls no listener. The tap handler is
            // attached only when the item is non-null.
            holder.cl_clinicselectItem.setOnClickListener(v -> {
                updatelist(position1);
            });

        }
        // A null item or an unflagged item gets the grey circle. Setting the background in both
        // branches matters because a recycled holder would otherwise keep the previous row's icon.
        if (ordersModel != null && ordersModel.isSelected()) {
            holder.tv_clinicIcon.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_select_radio));
        } else {
            holder.tv_clinicIcon.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_grey_circle));
        }
        // Captures ordersModel at bind time, so the listener gets this row's item, which may be
        // null.
        holder.iv_map.setOnClickListener(v -> {
            mListner.ivMap(ordersModel);
        });
    }

    /**
     * Selects only the item at selected_position and clears all others; an index outside the list
     * clears every flag. The full refresh rebinds every row so their icons match the new flags.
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
     * Returns the first flagged index, or -1 when the list is empty or no clinic is selected.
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

    /**
     * The view fields are filled by ButterKnife.bind in the constructor and must be bound before
     * onBindViewHolder uses them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_clinicName)
        TextView tv_clinicName;
        @BindView(R.id.tv_clinicAddress)
        TextView tv_clinicAddress;
        @BindView(R.id.tv_clinicDistance)
        TextView tv_clinicDistance;
        @BindView(R.id.tv_clinicIcon)
        ImageView tv_clinicIcon;
        @BindView(R.id.cl_clinicselectItem)
        ConstraintLayout cl_clinicselectItem;
        @BindView(R.id.iv_map)
        ImageView iv_map;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
