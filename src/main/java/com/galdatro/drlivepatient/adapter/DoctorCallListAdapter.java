/*
 * Shows doctors in a RecyclerView, one item_doctor_listing row per entry of the list given to the
 * constructor. Each bind loads the photo with Glide, fills in name, specialty, experience, rating
 * and call fee, and sets the bookmark icon, availability image and recommended label from string
 * flags. Tapping the row opens DoctorDetailActivty, and tapping the call text opens
 * CallBookingActivty, both with the doctor's id and image as extras. A bookmark tap does not touch
 * the list; it reports the index, id and requested state to the Favourite listener, so the caller
 * must update the data and refresh the row.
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
import com.galdatro.drlivepatient.CallBookingActivty;
import com.galdatro.drlivepatient.DoctorDetailActivty;
import com.galdatro.drlivepatient.R;
import com.galdatro.drlivepatient.response.DoctorCallListResponse;

import java.util.ArrayList;

public class DoctorCallListAdapter extends RecyclerView.Adapter<DoctorCallListAdapter.ViewHolder> {
    /**
     * Used to inflate rows, load images with Glide, read string resources and start activities.
     */
    public Context context;
    /**
     * Held by reference from the constructor, so the caller's later edits show up once it notifies
     * the adapter.
     */
    private ArrayList<DoctorCallListResponse.Doctorlisting> ordersModelList;
    private Favourite mListener;


    /**
     * Callback for bookmark taps; condition is the state being asked for, "0" to remove and "1" to
     * add.
     */
    public interface Favourite {
        void fav_unfav_click(int i, String id, String condition);
    }

    public DoctorCallListAdapter(Context context, ArrayList<DoctorCallListResponse.Doctorlisting> ordersModelList, Favourite mListener) {
        this.context = context;
        this.ordersModelList = ordersModelList;
        this.mListener = mListener;
    }


    @Override
    public DoctorCallListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_doctor_listing, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        Glide.with(context)
                .load(ordersModelList.get(position).getImage())
                .into(holder.img_doc);
        holder.tv_dr_name.setText(ordersModelList.get(position).getName());
        holder.tv_spec.setText(ordersModelList.get(position).getSpecialty());
        // With year 5 and month 3 this gives "5 <years> 3 <months>", where the two unit words come
        // from string resources.
        holder.tv_exp.setText(ordersModelList.get(position).getYear()+" "+context.getString(R.string.years)+" "+
                ordersModelList.get(position).getMonth()+" "+context.getString(R.string.months));
        holder.tv_rates.setText(ordersModelList.get(position).getRating());
        holder.tv_fess.setText(ordersModelList.get(position).getCall_fee());

        // The click reads the list at the position captured during this bind, so if entries move
        // without a rebind it acts on whichever doctor now sits at that index.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                context.startActivity(new Intent(context, DoctorDetailActivty.class).putExtra("id", ordersModelList.get(position).getId()).putExtra("image", ordersModelList.get(position).getImage()));

            }
        });


        holder.tv_calls.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                context.startActivity(new Intent(context, CallBookingActivty.class).putExtra("id", ordersModelList.get(position).getId()).putExtra("image", ordersModelList.get(position).getImage()));


            }
        });


        // Only "1" or "0", in any case, set a background; any other value leaves whatever
        // background the reused row view had from an earlier bind. The flag is dereferenced
        // directly, so a null value throws NullPointerException.
        if (ordersModelList.get(position).getFavourite().equalsIgnoreCase("1")) {
            holder.iv_favourites.setBackgroundResource(R.drawable.iv_bookamrk);
        } else if (ordersModelList.get(position).getFavourite().equalsIgnoreCase("0")) {
            holder.iv_favourites.setBackgroundResource(R.drawable.ic_unbookmark);
        }
        // The match against "on" is case-sensitive; any other value, such as "ON", hides img_bg.
        if(ordersModelList.get(position).getAvailable_status().equals("on")){
            holder.img_bg.setVisibility(View.VISIBLE);
        }
        else {
            holder.img_bg.setVisibility(View.GONE);
        }
        // Sends the opposite of the current flag: "1" becomes "0", and any other value becomes
        // "1".
        holder.iv_favourites.setOnClickListener(view -> {


            if (ordersModelList.get(position).getFavourite().equalsIgnoreCase("1")) {
                mListener.fav_unfav_click(position, ordersModelList.get(position).getId(), "0");
            } else {
                mListener.fav_unfav_click(position, ordersModelList.get(position).getId(), "1");
            }

        });
        // Visibility is set in both branches because a reused holder may still show the label from
        // a previous row.
        if(ordersModelList.get(position).getRecommended().equalsIgnoreCase("1")){
            holder.tv_recommended.setVisibility(View.VISIBLE);
            holder.tv_recommended.setText(R.string.recommende);
        }
        else {
            holder.tv_recommended.setVisibility(View.GONE);
        }

    }


    private void openDialPad(String phoneNumber) {
        Intent intent;
        intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNumber));
        try {
            context.startActivity(intent);
        } catch (SecurityException e) {
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are shown instead of throwing.
        return ordersModelList != null ? ordersModelList.size() : 0;
    }

    /**
     * The view fields are package-private so the matching _ViewBinding class can assign them when
     * ButterKnife.bind runs in the constructor.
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
        @BindView(R.id.tv_recommended)
        TextView tv_recommended;
        @BindView(R.id.img_bg)
        ImageView img_bg;
        @BindView(R.id.iv_favourites)
        ImageView iv_favourites;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

}
