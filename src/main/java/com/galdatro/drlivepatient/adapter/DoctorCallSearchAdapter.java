/*
 * Shows doctor search results in a RecyclerView, using the same item_doctor_listing row as the
 * call list but with DoctorListsResponse entries. Each bind loads the photo with Glide, fills in
 * the text fields, and sets the bookmark icon, availability image and recommended label from
 * string flags. Tapping the row opens DoctorDetailActivty, and tapping the call text opens
 * CallBookingActivty, both with id and image extras. Bookmark taps go to the FavouriteSearch
 * listener with the index, id and requested state; the adapter never edits the list itself, so the
 * caller must update the entry and refresh the row.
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
import com.galdatro.drlivepatient.response.DoctorListsResponse;

import java.util.ArrayList;

public class DoctorCallSearchAdapter extends RecyclerView.Adapter<DoctorCallSearchAdapter.ViewHolder> {
    public Context context;
    /**
     * Kept by reference, so entries the caller changes are read on the next bind or click.
     */
    private ArrayList<DoctorListsResponse.Doctorlisting> ordersModelList;
    private FavouriteSearch mListener;


    /**
     * condition carries the requested bookmark state: "0" to remove and "1" to add.
     */
    public interface FavouriteSearch {
        void fav_unfav_click_Search(int i, String id, String condition);
    }

    public DoctorCallSearchAdapter(Context context, ArrayList<DoctorListsResponse.Doctorlisting> ordersModelList, FavouriteSearch mListener) {
        this.context = context;
        this.ordersModelList = ordersModelList;
        this.mListener = mListener;
    }


    @Override
    public DoctorCallSearchAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_doctor_listing, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DoctorCallSearchAdapter.ViewHolder holder, final int position) {

        Glide.with(context)
                .load(ordersModelList.get(position).getImage())
                .into(holder.img_doc);
        holder.tv_dr_name.setText(ordersModelList.get(position).getName());
        holder.tv_spec.setText(ordersModelList.get(position).getSpecialty());
        // This experience text is replaced by the year value a few lines below, so the row ends up
        // showing only getYear().
        holder.tv_exp.setText(ordersModelList.get(position).getExperience());
        holder.tv_rates.setText(ordersModelList.get(position).getRating());
        holder.tv_exp.setText(ordersModelList.get(position).getYear());
        holder.tv_fess.setText(ordersModelList.get(position).getCall_fee());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position was fixed at bind time, so a click after the list shifts without a
                // rebind opens whichever doctor is now at that index.
                context.startActivity(new Intent(context, DoctorDetailActivty.class).putExtra("id", ordersModelList.get(position).getId()).putExtra("image", ordersModelList.get(position).getImage()));


            }
        });
        // Values other than "1" or "0" leave the background from the row's previous use; a null
        // flag throws NullPointerException here.
        if (ordersModelList.get(position).getFavourite().equalsIgnoreCase("1")) {
            holder.iv_favourites.setBackgroundResource(R.drawable.iv_bookamrk);
        } else if (ordersModelList.get(position).getFavourite().equalsIgnoreCase("0")) {
            holder.iv_favourites.setBackgroundResource(R.drawable.ic_unbookmark);
        }
        // Toggles the reported state: a current "1" sends "0", and any other value sends "1".
        holder.iv_favourites.setOnClickListener(view -> {


            if (ordersModelList.get(position).getFavourite().equalsIgnoreCase("1")) {
                mListener.fav_unfav_click_Search(position, ordersModelList.get(position).getId(), "0");
            } else {
                mListener.fav_unfav_click_Search(position, ordersModelList.get(position).getId(), "1");
            }

        });

        holder.tv_calls.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, CallBookingActivty.class).putExtra("id", ordersModelList.get(position).getId()).putExtra("image", ordersModelList.get(position).getImage()));

            }
        });

        // The match against "on" is case-sensitive, so any other value hides the availability
        // image.
        if(ordersModelList.get(position).getAvailable_status().equals("on")){
            holder.img_bg.setVisibility(View.VISIBLE);
        }
        else {
            holder.img_bg.setVisibility(View.GONE);
        }
        // Both branches set visibility so that a recycled holder does not keep the label from
        // another doctor.
        if(ordersModelList.get(position).getRecommended().equalsIgnoreCase("1")){
            holder.tv_recommended.setText(R.string.recommende);
            holder.tv_recommended.setVisibility(View.VISIBLE);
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
        // Returns 0 for a null list, so the RecyclerView shows nothing instead of failing.
        return ordersModelList != null ? ordersModelList.size() : 0;
    }

    /**
     * ButterKnife.bind fills these package-private fields through
     * DoctorCallSearchAdapter$ViewHolder_ViewBinding once the row is inflated.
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
