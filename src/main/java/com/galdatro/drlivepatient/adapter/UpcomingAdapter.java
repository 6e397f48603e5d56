/*
 * Lists Mybooking entries as rows showing the doctor's image, name and speciality, the booking
 * type, the schedule, the ETA and the patient name. The booking type drives two choices: whether
 * the chat area is shown and which label the reasons text carries. Tapping the reasons text opens
 * a dialog with the booking's reason. Tapping the chat area starts ChatActivityNew with the
 * booking's details as extras.
 */
package com.galdatro.drlivepatient.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galdatro.drlivepatient.ChatActivityNew;
import com.galdatro.drlivepatient.R;
import com.galdatro.drlivepatient.response.Mybooking;

import java.util.ArrayList;

public class UpcomingAdapter extends RecyclerView.Adapter<UpcomingAdapter.ViewHolder> {
    private ArrayList<Mybooking> ordersModelList;
    public Context context;

    public UpcomingAdapter(Context context, ArrayList<Mybooking> ordersModelList) {
        this.context = context;
        this.ordersModelList = ordersModelList;
    }

    @NonNull
    @Override
    public UpcomingAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(context).inflate(R.layout.item_previouss, parent, false);
        return new ViewHolder(layoutView);
    }

    @Override
    public void onBindViewHolder(final UpcomingAdapter.ViewHolder holder, final int position) {


        // No placeholder is given here, so nothing is drawn from Glide until the image loads.
        Glide.with(context).load(ordersModelList.get(position).getImage()).into(holder.img_srcs);

        holder.tv_name.setText(ordersModelList.get(position).getDoctorName());
        holder.tv_special.setText(ordersModelList.get(position).getDoctorSpeciality());
        holder.tv_consult.setText(ordersModelList.get(position).getBookingType());
        // Date and time are joined with a comma and a space; for example, values D and T display
        // as "D, T".
        holder.tv_date.setText(ordersModelList.get(position).getScheduleDate() + ", " + ordersModelList.get(position).getScheduleTime());
        holder.tv_reasons.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener reads the list at the captured position only when tapped, so it
                // shows that item's reason as it is held at tap time.
                openDIalog(ordersModelList.get(position).getReasonVisit());
            }
        });

        // con_chat is shown only when the booking type equals "call", ignoring case; every other
        // type, including "visit", hides it. getBookingType must not be null here or at the visit
        // check below.
        if (ordersModelList.get(position).getBookingType().equalsIgnoreCase("call")) {
            holder.con_chat.setVisibility(View.VISIBLE);
        } else {
            holder.con_chat.setVisibility(View.GONE);
        }

        holder.tv_eta_time.setText(ordersModelList.get(position).getEtatime());
        // Prefixes the patient's name with the localized patient_name string followed by ": ".
        holder.tv_patient_name.setText(context.getString(R.string.patient_name) + ": " + ordersModelList.get(position).getName());

        // A booking type of "visit" gets the reason_for_visit label; any other type, including
        // "call", gets reason_for_call.
        if (ordersModelList.get(position).getBookingType().equalsIgnoreCase("visit")) {
            holder.tv_reasons.setText(R.string.reason_for_visit);
        } else {
            holder.tv_reasons.setText(R.string.reason_for_call);
        }

        holder.con_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the doctor name, address, booking id, image, patient name and doctor id
                // under the keys "namee", "add", "bookingid", "image", "name" and "id"; the
                // started activity must read the same keys. No new-task flag is added, so context
                // should be an Activity.
                context.startActivity(new Intent(context, ChatActivityNew.class)
                        .putExtra("namee", ordersModelList.get(position).getDoctorName())
                        .putExtra("add", ordersModelList.get(position).getAddress())
                        .putExtra("bookingid", ordersModelList.get(position).getBooking_id())
                        .putExtra("image", ordersModelList.get(position).getImage())
                        .putExtra("name", ordersModelList.get(position).getName())
                        .putExtra("id", ordersModelList.get(position).getDoctor_id()));
            }
        });

    }

    /**
     * Shows message in a plain dialog built on the adapter's context. The dialog has no buttons,
     * so cancelling it is the only way to close it.
     */
    void openDIalog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        // Set the message show for the Alert time
        builder.setMessage(message);

        // Cancelable, so a tap outside the dialog closes it
        builder.setCancelable(true);


        builder.create().show();
    }


    @Override
    public int getItemCount() {
        return ordersModelList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        // init the item view's
        @BindView(R.id.img_srcs)
        ImageView img_srcs;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_spec)
        TextView tv_special;
        @BindView(R.id.tv_type)
        TextView tv_consult;
        @BindView(R.id.tv_time)
        TextView tv_date;
        @BindView(R.id.tv_eta)
        TextView tv_eta;
        @BindView(R.id.tv_pat)
        TextView tv_pat;
        @BindView(R.id.tv_reasons)
        TextView tv_reasons;
        @BindView(R.id.con_chat)
        ConstraintLayout con_chat;
        @BindView(R.id.tv_eta_time)
        TextView tv_eta_time;
        @BindView(R.id.tv_patient_name)
        TextView tv_patient_name;


        public ViewHolder(View itemView) {
            super(itemView);
            // get the reference of item view's
            ButterKnife.bind(this, itemView);

        }
    }

}
