/*
 * Shows a user's past bookings as rows in a RecyclerView, one Mybooking per row. onBindViewHolder
 * fills the texts, then decides which action areas (chat, prescription, rating, invoice) are
 * visible; several steps write the same view in turn, so the last write wins. Taps on those areas
 * open the chat, prescription or rating screen with booking details as Intent extras, or hand the
 * receipt file to the OnClick callback. A tap on the reason label shows the reason text in a
 * dialog. The list is held by reference, and every listener reads it at the position the row had
 * when it was bound.
 */
package com.galdatro.drlivepatient.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galdatro.drlivepatient.ChatActivityNew;
import com.galdatro.drlivepatient.PrescriptionActivty;
import com.galdatro.drlivepatient.R;
import com.galdatro.drlivepatient.RatingActivty;
import com.galdatro.drlivepatient.response.Mybooking;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class PreviousAdapter extends RecyclerView.Adapter<PreviousAdapter.ViewHolder> {
    /**
     * Receives the receipt file of a row when its invoice area is tapped; it is called with
     * non-empty values only.
     */
    private OnClick onClick;

    public interface OnClick {
        void receiptFile(String fileUrl);
    }

    public Context context;
    /**
     * Backing list, kept by reference; the row count and every bound value come from it.
     */
    private ArrayList<Mybooking> ordersModelList;

    public PreviousAdapter(Context context, ArrayList<Mybooking> ordersModelList, OnClick onClick) {
        this.context = context;
        this.ordersModelList = ordersModelList;
        this.onClick = onClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching to parent, because RecyclerView adds the row itself.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_previous, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // bg_bgs is shown while the image loads.
        Glide.with(context).load(ordersModelList.get(position).getImage()).placeholder(R.drawable.bg_bgs).into(holder.img_srcs);
        holder.tv_name.setText(ordersModelList.get(position).getDoctorName());
        holder.tv_special.setText(ordersModelList.get(position).getDoctorSpeciality());
        holder.tv_consult.setText(ordersModelList.get(position).getBookingType());
        // Shown as the schedule date and time joined by a comma and a space.
        holder.tv_date.setText(ordersModelList.get(position).getScheduleDate() + ", " + ordersModelList.get(position).getScheduleTime());
        // getHaveRating must not be null. The result of this hide is overwritten by the status
        // block below.
        if (ordersModelList.get(position).getHaveRating().equals("0")) {
            holder.con_rate.setVisibility(View.GONE);
        }
        // Booking type 'visit', in any letter case, gets the visit label; every other type gets
        // the call label.
        if (ordersModelList.get(position).getBookingType().equalsIgnoreCase("visit")) {
            holder.tv_reasons.setText(R.string.reason_for_visit);
        } else {
            holder.tv_reasons.setText(R.string.reason_for_call);
        }

        // Status names are compared case-sensitively here, so only 'Cancel', 'Reject' and 'reject'
        // hide the four action areas; any other status shows them all.
        if (ordersModelList.get(position).getBookingStatusName().equals("Cancel") || ordersModelList.get(position).getBookingStatusName().equals("Reject") || ordersModelList.get(position).getBookingStatusName().equals("reject")) {
            holder.cons_chat.setVisibility(View.GONE);
            holder.con_pre.setVisibility(View.GONE);
            holder.con_rate.setVisibility(View.GONE);
            holder.cons_invoice.setVisibility(View.GONE);
        } else {
            holder.cons_chat.setVisibility(View.VISIBLE);
            holder.con_pre.setVisibility(View.VISIBLE);
            holder.con_rate.setVisibility(View.VISIBLE);
            holder.cons_invoice.setVisibility(View.VISIBLE);
        }
        // The label uses case-insensitive matching, so 'REJECT' also gets the rejected text; other
        // statuses clear the label, which also removes text left from a recycled row.
        if (ordersModelList.get(position).getBookingStatusName().equalsIgnoreCase("Reject")) {
            holder.tv_booking_status.setText(context.getString(R.string.rejected));
        } else {
            if (ordersModelList.get(position).getBookingStatusName().equalsIgnoreCase("Cancel")) {
                holder.tv_booking_status.setText(R.string.cancelled);
            } else {
                holder.tv_booking_status.setText("");
            }
        }

        // Shown as the localized label, a colon, a space and the patient's name.
        holder.tv_patient_name.setText(context.getString(R.string.patient_name) + ": " + ordersModelList.get(position).getName());

        // Runs after the status block and replaces its choice for the invoice area: a null or
        // empty receipt hides it, and any other receipt shows it, whatever the status.
        if (ordersModelList.get(position).getFile_receipt() == null || ordersModelList.get(position).getFile_receipt().equalsIgnoreCase("")) {
            holder.cons_invoice.setVisibility(View.GONE);
        } else {
            holder.cons_invoice.setVisibility(View.VISIBLE);
        }


        // The tap repeats the receipt check, so the callback gets only a non-empty receipt.
        holder.cons_invoice.setOnClickListener(view -> {
             if (ordersModelList.get(position).getFile_receipt()==null || ordersModelList.get(position).getFile_receipt().equalsIgnoreCase("")) {
            }else{
                  onClick.receiptFile(ordersModelList.get(position).getFile_receipt());
             }

        });

        // getFile_img must not be null. This is the last step that sets con_rate. It only hides,
        // so a hide by status is kept.
        if (ordersModelList.get(position).getFile_img().isEmpty()) {
            holder.con_rate.setVisibility(View.GONE);
        }
        // The prescription area stays tappable either way; only its border changes, using
        // rounded_border_greyy when the image file is empty.
        if (ordersModelList.get(position).getFile_img().equalsIgnoreCase("")) {
            holder.con_pre.setBackground(context.getApplicationContext().getResources().getDrawable(R.drawable.rounded_border_greyy));
        } else {
            holder.con_pre.setBackground(context.getApplicationContext().getResources().getDrawable(R.drawable.rounded_border_second));
        }
        // Whether the prescription screen opens depends on getFile_pdf, not on getFile_img, which
        // only set the border above; an empty PDF value shows a toast instead.
        holder.con_pre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ordersModelList.get(position).getFile_pdf().equalsIgnoreCase("")) {
                    context.startActivity(new Intent(context, PrescriptionActivty.class).putExtra("imageString", ordersModelList.get(position).getFile_img()).putExtra("image", ordersModelList.get(position).getFile_pdf()));
                } else {
                    Toast.makeText(context, "No Prescription is generated!", Toast.LENGTH_SHORT).show();
                }

            }
        });

        holder.cons_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes doctor name, patient name, image, address, booking id, doctor id and chat
                // mode under the extra keys used here; the receiving screen must read the same
                // keys.
                context.startActivity(new Intent(context, ChatActivityNew.class).putExtra("namee", ordersModelList.get(position).getDoctorName()).putExtra("name", ordersModelList.get(position).getName()).putExtra("image", ordersModelList.get(position).getImage()).putExtra("add", ordersModelList.get(position).getAddress()).putExtra("bookingid", ordersModelList.get(position).getBooking_id()).putExtra("id", ordersModelList.get(position).getDoctor_id()).putExtra("chatMode", ordersModelList.get(position).getChatMode()));

            }
        });
        holder.con_rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The rating value is sent as a String under 'rate', together with the booking id
                // and the patient name.
                context.startActivity(new Intent(context, RatingActivty.class).putExtra("id", ordersModelList.get(position).getBooking_id()).putExtra("rate", String.valueOf(ordersModelList.get(position).getHaveRating())).putExtra("name", ordersModelList.get(position).getName()));

            }
        });
        // Tapping the reason label shows the booking's reason text in a dialog.
        holder.tv_reasons.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDIalog(ordersModelList.get(position).getReasonVisit());
            }
        });

        // Runs only on API 24 and above. The quoted 'Z' in the pattern is matched as a literal, so
        // the created time is read in the device's default time zone; a string in another format
        // goes to the catch, which only prints its stack trace.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            SimpleDateFormat dd = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            SimpleDateFormat SS = new SimpleDateFormat("HH:mm");
            SimpleDateFormat yy = new SimpleDateFormat("yyyy");
            SimpleDateFormat mm = new SimpleDateFormat("MM");
            SimpleDateFormat zz = new SimpleDateFormat("dd");
            SimpleDateFormat Dd = new SimpleDateFormat("dd-MM-yyyy");

            try {
                Date date = dd.parse(ordersModelList.get(position).getCreatedDate());
                String time = SS.format(date);
                String year = yy.format(date);
                String month = mm.format(date);
                String dates = zz.format(date);
                String date_book = Dd.format(date);
                int year1 = Integer.parseInt(year);
                int month1 = Integer.parseInt(month);
                int date1 = Integer.parseInt(dates);
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }


    }

    /**
     * Shows the given text in a dialog with no buttons; setCancelable(true) lets the user dismiss
     * it with back.
     */
    void openDIalog(String name) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(name);
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        dialog.show();

    }


    @Override
    public int getItemCount() {
        // The row count follows the list size at call time; the adapter does not notify changes
        // itself.
        return ordersModelList.size();
    }

    /**
     * Views of one row. ButterKnife.bind fills the fields by the ids in their annotations, so each
     * id must exist in item_previous. The fields are package-private so the binding class in this
     * package can assign them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_srcs)
        ImageView img_srcs;
        @BindView(R.id.tv_spe)
        TextView tv_special;
        @BindView(R.id.tv_type)
        TextView tv_consult;
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.cons_chat)
        ConstraintLayout cons_chat;
        @BindView(R.id.con_pre)
        ConstraintLayout con_pre;
        @BindView(R.id.con_rate)
        ConstraintLayout con_rate;
        @BindView(R.id.tv_reasons)
        TextView tv_reasons;
        @BindView(R.id.tv_booking_status)
        TextView tv_booking_status;

        @BindView(R.id.cons_invoice)
        ConstraintLayout cons_invoice;
        @BindView(R.id.tv_patient_name)
        TextView tv_patient_name;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
