/*
 * Shows a simpler doctor list built from Doctorlisting items, with no listener. Each bind loads
 * the image, fills the text fields and attaches two taps. A tap on the row opens
 * DoctorDetailActivty with the doctor's id and image. A tap on tv_calls opens the phone dialer
 * with the doctor's mobile number when one is present.
 */
package com.galdatro.drlivepatient.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galdatro.drlivepatient.DoctorDetailActivty;
import com.galdatro.drlivepatient.R;
import com.galdatro.drlivepatient.response.Doctorlisting;

import java.util.ArrayList;

public class DoctorListAdapters extends RecyclerView.Adapter<DoctorListAdapters.ViewHolder> {


    public Context context;
    /**
     * Kept as passed in, not copied; getItemCount calls size() on it directly, so it must not be
     * null.
     */
    private ArrayList<Doctorlisting> ordersModelList;

    public DoctorListAdapters(Context c, ArrayList<Doctorlisting> ordersModelList) {
        this.context = c;
        this.ordersModelList = ordersModelList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_doctor_listed, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // Loads the image as-is, with no placeholder or transformation.
        Glide.with(context)
                .load(ordersModelList.get(position).getImage())
                .into(holder.img_doc);

        // Appends a right single quotation mark (U+2019) and "s Health Records", so a name N shows
        // as "N’s Health Records".
        holder.tv_dr_name.setText(ordersModelList.get(position).getName() +"\u2019s Health Records");
        holder.tv_spec.setText(ordersModelList.get(position).getSpecialty());
        holder.tv_exp.setText(ordersModelList.get(position).getExperience());
        holder.tv_rates.setText(ordersModelList.get(position).getRating());
        holder.tv_exp.setText(ordersModelList.get(position).getYear());
        holder.tv_fess.setText(ordersModelList.get(position).getCall_fee());
        // The click handlers read the list with the position captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, DoctorDetailActivty.class)
                        .putExtra("id", ordersModelList.get(position).getId())
                        .putExtra("image", ordersModelList.get(position).getImage()));

            }
        });
        holder.tv_calls.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both null and empty mobile values are skipped, so the dialer opens only when
                // there is a number to show.
                if (ordersModelList.get(position).getMobile() != null) {
                    if (!ordersModelList.get(position).getMobile().isEmpty()) {
                        openDialPad(ordersModelList.get(position).getMobile());
                    }
                }
            }
        });
    }

    /**
     * ACTION_DIAL opens the dialer prefilled with "tel:" plus the number, for example "tel:12345",
     * and does not place the call. A SecurityException is swallowed, so the tap just does nothing.
     */
    private void openDialPad(String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNumber));
        try {
            context.startActivity(intent);
        } catch (final SecurityException ex) {
            // Ignore the security exception.
        }
    }

    @Override
    public int getItemCount() {
        // Unlike DoctorListAdapter, there is no null check here.
        return ordersModelList.size();
    }

    /**
     * The fields are package-private so that the binding class can assign them during
     * ButterKnife.bind in the constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.img_doc)
        ImageView img_doc;
        @BindView(R.id.tv_dr_name)
        TextView tv_dr_name;
        @BindView(R.id.tv_spec)
        TextView tv_spec;
        @BindView(R.id.tv_exp)
        TextView tv_exp;
        @BindView(R.id.tv_rates)
        TextView tv_rates;
        @BindView(R.id.tv_fess)
        TextView tv_fess;
        @BindView(R.id.tv_calls)
        TextView tv_calls;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
