/*
 * Shows pending bookings in a RecyclerView, one row per Mybooking with the doctor's photo, name,
 * speciality, fee, booking type, schedule and patient name. Each row wires three actions. Tapping
 * the reason label opens a dialog with the visit reason, tapping the payment view starts
 * PaymentActivty with the booking's details, and tapping the cancel area passes the booking id to
 * the PendingCallback. Every handler looks the booking up again by the position captured at bind,
 * so it reads whatever element is at that index when tapped.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galdatro.drlivepatient.PaymentActivty;
import com.galdatro.drlivepatient.R;
import com.galdatro.drlivepatient.callback.PendingCallback;
import com.galdatro.drlivepatient.response.Mybooking;

import java.util.ArrayList;
import java.util.StringTokenizer;

public class PendingAdapter extends RecyclerView.Adapter<PendingAdapter.ViewHolder> {

    public Context context;
    private ArrayList<Mybooking> ordersModelList;
    PendingCallback pendingCallback;


    public PendingAdapter(Context context, ArrayList<Mybooking> ordersModelList, PendingCallback pendingCallback) {
        this.context = context;
        this.ordersModelList = ordersModelList;
        this.pendingCallback = pendingCallback;

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_pending, parent, false);
        return new ViewHolder(view);


    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // The photo is loaded on every bind, so a reused row gets this booking's image.
        Glide.with(context).load(ordersModelList.get(position).getImage()).into(holder.img_srcs);
        holder.tv_name.setText(ordersModelList.get(position).getDoctorName());

        holder.tv_special.setText(ordersModelList.get(position).getDoctorSpeciality());

        holder.tv_fees.setText(ordersModelList.get(position).getFees());
        holder.tv_consult.setText(ordersModelList.get(position).getBookingType());


        StringTokenizer st2 = new StringTokenizer(ordersModelList.get(position).getCreatedDate());
        st2.nextToken();
        st2.nextToken();
        // Schedule date and time are joined as "date, time".
        holder.tv_date.setText(ordersModelList.get(position).getScheduleDate() + ", " + ordersModelList.get(position).getScheduleTime());

        // A booking type of "visit", in any case, labels the reason link for a visit, and every
        // other type gets the call label; the type must not be null.
        if (ordersModelList.get(position).getBookingType().equalsIgnoreCase("visit")) {
            holder.tv_reasons.setText(R.string.reason_for_visit);

        } else {
            holder.tv_reasons.setText(R.string.reason_for_call);
        }

        holder.tv_eta_time.setText(ordersModelList.get(position).getEtatime());

        holder.tv_reasons.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDIalog(ordersModelList.get(position).getReasonVisit());
            }
        });
        // The payment view appears only when the status name is "Pending Payment", compared
        // without regard to case, and is hidden otherwise so reused rows reset.
        if (ordersModelList.get(position).getBookingStatusName().equalsIgnoreCase("Pending Payment")) {
            holder.tv_payment.setVisibility(View.VISIBLE);
        } else {
            holder.tv_payment.setVisibility(View.GONE);
        }
        // Shown as the patient_name label, a colon and a space, then the booking's name.
        holder.tv_patient_name.setText(context.getString(R.string.patient_name) + ": " + ordersModelList.get(position).getName());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }

        });
        holder.tv_payment.setOnClickListener(v -> {
            // Payment opens only when the doctor id is present and non-empty and the booking
            // status is not "0"; otherwise the tap does nothing.
            if (ordersModelList.get(position).getDoctor_id() != null && !ordersModelList.get(position).getDoctor_id().isEmpty()) {
                if (!ordersModelList.get(position).getBookingStatus().equals("0")) {

                    // The extras use the keys name, add, type, bookingid and id, which the payment
                    // screen must read by the same keys; name comes from getMemberName, not the
                    // getName shown in the row.
                    context.startActivity(new Intent(context, PaymentActivty.class)
                                    .putExtra("name", ordersModelList.get(position).getMemberName())
                                    .putExtra("add", ordersModelList.get(position).getAddress())
                                    .putExtra("type", ordersModelList.get(position).getBookingType())
                                    .putExtra("bookingid", ordersModelList.get(position).getBooking_id())
                                    .putExtra("id", ordersModelList.get(position).getDoctor_id())
                    );
                }

            }

        });

        holder.con_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancellation itself is left to the callback, and the adapter does not remove
                // the row here.
                pendingCallback.onPending(ordersModelList.get(position).getBooking_id());
            }
        });



    }

    /**
     * Builds a cancelable dialog whose only content is the given reason text, so the user can
     * dismiss it with back.
     */
    void openDIalog(String visitReason) {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setMessage(visitReason);
        dialogBuilder.setCancelable(true);

        AlertDialog dialog = dialogBuilder.create();
        dialog.show();


    }


    @Override
    public int getItemCount() {
        return ordersModelList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.img_srcs)
        ImageView img_srcs;
        @BindView(R.id.tv_special)
        TextView tv_special;
        @BindView(R.id.tv_consult)
        TextView tv_consult;
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.tv_eta)
        TextView tv_eta;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_fees)
        TextView tv_fees;
        @BindView(R.id.tv_pat_name)
        TextView tv_pat_name;
        @BindView(R.id.con_cancel)
        ConstraintLayout con_cancel;
        @BindView(R.id.tv_reasons)
        TextView tv_reasons;
        @BindView(R.id.tv_payment)
        TextView tv_payment;
        @BindView(R.id.tv_eta_time)
        TextView tv_eta_time;
        @BindView(R.id.tv_patient_name)
        TextView tv_patient_name;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);


        }


    }

}
